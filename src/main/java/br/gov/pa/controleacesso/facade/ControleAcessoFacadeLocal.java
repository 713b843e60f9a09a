/*
 * Declares the local EJB view of the access-control facade: create, change, search and deactivate
 * calls for applications, functionalities, operations, profiles and users, plus password changes,
 * several authentication forms and session removal. Most calls take and return DTOs, while the
 * Entity search variants return entities directly. Every method declares NegocioException and
 * SistemaException, and all but the two excluirSessao forms also declare
 * PassaportInvalidoException.
 */
package br.gov.pa.controleacesso.facade;

import br.gov.pa.controleacesso.dto.AplicacaoDto;
import br.gov.pa.controleacesso.dto.BuscaUsuarioDto;
import br.gov.pa.controleacesso.dto.FuncionalidadeDto;
import br.gov.pa.controleacesso.dto.OperacaoDto;
import br.gov.pa.controleacesso.dto.PerfilDto;
import br.gov.pa.controleacesso.dto.SessaoDto;
import br.gov.pa.controleacesso.dto.UsuarioDto;
import br.gov.pa.controleacesso.entity.Aplicacao;
import br.gov.pa.controleacesso.entity.Funcionalidade;
import br.gov.pa.controleacesso.entity.Operacao;
import br.gov.pa.controleacesso.entity.Perfil;
import br.gov.pa.controleacesso.entity.Usuario;
import br.gov.prodepa.exception.NegocioException;
import br.gov.prodepa.exception.SistemaException;
import br.gov.prodepa.exception.security.PassaportInvalidoException;

import java.util.List;

import javax.ejb.Local;

@Local
public interface ControleAcessoFacadeLocal {

	/**
	 * Each of the five managed kinds follows one pattern: cadastrar, alterar and desativar take
	 * and return that kind's DTO, and buscar comes in a Dto and an Entity flavour that take the
	 * same DTO as filter.
	 */
	AplicacaoDto cadastrarAplicacao(AplicacaoDto aplicacaoDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	AplicacaoDto alterarAplicacao(AplicacaoDto aplicacaoDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	List<AplicacaoDto> buscarAplicacaoDto(AplicacaoDto aplicacaoDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	List<Aplicacao> buscarAplicacaoEntity(AplicacaoDto aplicacaoDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	AplicacaoDto desativarAplicacao(AplicacaoDto aplicacaoDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	
	FuncionalidadeDto cadastrarFuncionalidade(FuncionalidadeDto funcionalidadeDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	FuncionalidadeDto alterarFuncionalidade(FuncionalidadeDto funcionalidadeDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	List<FuncionalidadeDto> buscarFuncionalidadeDto(FuncionalidadeDto funcionalidadeDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	List<Funcionalidade> buscarFuncionalidadeEntity(FuncionalidadeDto funcionalidadeDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	FuncionalidadeDto desativarFuncionalidade(FuncionalidadeDto funcionalidadeDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	
	OperacaoDto cadastrarOperacao(OperacaoDto operacaoDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	OperacaoDto alterarOperacao(OperacaoDto operacaoDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	List<OperacaoDto> buscarOperacaoDto(OperacaoDto operacaoDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	List<Operacao> buscarOperacaoEntity(OperacaoDto operacaoDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	OperacaoDto desativarOperacao(OperacaoDto operacaoDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	
	PerfilDto cadastrarPerfil(PerfilDto perfilDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	PerfilDto alterarPerfil(PerfilDto perfilDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	List<PerfilDto> buscarPerfilDto(PerfilDto perfilDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	List<Perfil> buscarPerfilEntity(PerfilDto perfilDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	PerfilDto desativarPerfil(PerfilDto perfilDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	
	UsuarioDto cadastrarUsuario(UsuarioDto usuarioDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	UsuarioDto alterarUsuario(UsuarioDto usuarioDto) throws PassaportInvalidoException, NegocioException, SistemaException;	
	UsuarioDto alterarSituacao(UsuarioDto usuarioDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	List<UsuarioDto> buscarUsuarioDto(UsuarioDto usuarioDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	List<Usuario> buscarUsuarioEntity(UsuarioDto usuarioDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	/**
	 * These two user searches take BuscaUsuarioDto, the filter type UsuarioDao's list searches
	 * read, instead of a UsuarioDto.
	 */
	List<UsuarioDto> buscarUsuarioDtoPorAplicacao(BuscaUsuarioDto buscaUsuarioDto) throws PassaportInvalidoException, NegocioException, SistemaException;  
	List<UsuarioDto> buscarUsuario(BuscaUsuarioDto buscaUsuarioDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	UsuarioDto desativarUsuario(UsuarioDto usuarioDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	
	/**
	 * In alterarSenha and alterarSenhaGlobal the UsuarioDto carries the new password and the old
	 * one is a separate argument, as ControleAcessoFacadeBeanWS does when it calls the service.
	 */
	UsuarioDto alterarSenha(UsuarioDto usuarioDto, String senhaAntiga) throws PassaportInvalidoException, NegocioException, SistemaException;
	/**
	 * Here the second argument is the password to set, not an old one to check.
	 */
	UsuarioDto resetarSenha(UsuarioDto usuarioDto, String senha) throws PassaportInvalidoException, NegocioException, SistemaException;
	
	Usuario autenticar(Aplicacao aplicacao, String login, String senha) throws PassaportInvalidoException, NegocioException, SistemaException;
	Usuario autenticarSessao(Aplicacao aplicacao, String login, String senha) throws PassaportInvalidoException, NegocioException, SistemaException;
        /**
         * autenticarDto is overloaded on the application, taking either an Aplicacao entity or its
         * primitive long id, which can never be null.
         */
        UsuarioDto autenticarDto(Aplicacao aplicacao, String login, String senha) throws PassaportInvalidoException, NegocioException, SistemaException;
        UsuarioDto autenticarDto(long idAplicacao, String login, String senha) throws PassaportInvalidoException, NegocioException, SistemaException;
        
        /**
         * The Sessao forms cover the entity case returning Usuario and the id case returning
         * UsuarioDto; no Sessao form takes an Aplicacao and returns a DTO.
         */
        UsuarioDto autenticarDtoSessao(long idAplicacao, String login, String senha) throws PassaportInvalidoException, NegocioException, SistemaException;

    /**
     * Applications are looked up here by an int code, not by the Long id used elsewhere.
     */
    public Aplicacao buscarAplicacaoPorCodigo(int codigo) throws PassaportInvalidoException, NegocioException, SistemaException;
    
    public UsuarioDto alterarSenhaGlobal(UsuarioDto usuarioDto, String senhaAntiga) throws PassaportInvalidoException, NegocioException, SistemaException;
	
    // Serviço de excluir sessão de um usuário em uma aplicação  
    SessaoDto excluirSessao(Long idUsuario, Long idAplicacao) throws NegocioException, SistemaException;
    
    /**
     * This overload is keyed by login alone and returns nothing, whereas the other form targets
     * one user in one application and returns a SessaoDto.
     */
    void excluirSessao(String login)throws NegocioException, SistemaException;
    
}
