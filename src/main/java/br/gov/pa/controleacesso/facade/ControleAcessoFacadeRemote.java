package br.gov.pa.controleacesso.facade;

import br.gov.pa.controleacesso.dto.BuscaUsuarioDto;
import br.gov.pa.controleacesso.dto.SessaoDto;
import br.gov.pa.controleacesso.dto.UsuarioDto;
import br.gov.pa.controleacesso.entity.Aplicacao;
import br.gov.pa.controleacesso.entity.Usuario;
import br.gov.prodepa.exception.NegocioException;
import br.gov.prodepa.exception.SistemaException;
import br.gov.prodepa.exception.security.PassaportInvalidoException;

import java.util.List;

import javax.ejb.Remote;

@Remote
public interface ControleAcessoFacadeRemote {

	UsuarioDto resetarSenha(UsuarioDto usuarioDto, String senha) throws PassaportInvalidoException, NegocioException, SistemaException;
	
	public UsuarioDto alterarSenhaGlobal(UsuarioDto usuarioDto, String senha) throws PassaportInvalidoException, NegocioException, SistemaException;
	
	Usuario autenticar(Aplicacao aplicacao, String login, String senha) throws PassaportInvalidoException, NegocioException, SistemaException;

	/**
	 * Serviço de autenticação com controle de sessão.
	 * @param aplicacao
	 * @param login
	 * @param senha
	 * @return Usuario
	 * @throws SistemaException
	 * @throws NegocioException
	 * @throws PassaportInvalidoException
	 */
	Usuario autenticarSessao(Aplicacao aplicacao, String login, String senha) throws PassaportInvalidoException, NegocioException, SistemaException;
	
	UsuarioDto autenticarDto(Aplicacao aplicacao, String login, String senha) throws PassaportInvalidoException, NegocioException, SistemaException;
	UsuarioDto autenticarDto(long idAplicacao, String login, String senha) throws PassaportInvalidoException, NegocioException, SistemaException;
	
	
	/**
	 * Serviço de autenticação com controle de sessão.
	 * @param idAplicacao
	 * @param login
	 * @param senha
	 * @return UsuarioDto
	 * @throws PassaportInvalidoException
	 * @throws NegocioException
	 * @throws SistemaException
	 */
	UsuarioDto autenticarDtoSessao(long idAplicacao, String login, String senha) throws PassaportInvalidoException, NegocioException, SistemaException;
	
	/**
	 * Método responsável por ser verificar se As Operações são válidas.
	 * @param passaporte
	 * @param codigoOperacao
	 * @throws NegocioException
	 * @throws SistemaException
	 * @throws PassaportInvalidoException
	 */
	void autorizar(String passaporte, String codigoOperacao) throws NegocioException, SistemaException, PassaportInvalidoException;
	
	
	// consulta de usuários
	
	/**
	 * Busca usuários através de filtros.
	 * @param usuarioDto
	 * @return usuarios
	 * @throws PassaportInvalidoException
	 * @throws NegocioException
	 * @throws SistemaException
	 */
	List<Usuario> buscarUsuarioEntity(UsuarioDto usuarioDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	List<UsuarioDto> buscarUsuarioDto(UsuarioDto usuarioDto) throws PassaportInvalidoException, NegocioException, SistemaException;
	List<UsuarioDto> buscarUsuarioDtoPorAplicacao(BuscaUsuarioDto buscaUsuarioDto) throws PassaportInvalidoException, NegocioException, SistemaException;  
	
	/**
	 * @param idUsuario
	 * @return Usuario
	 * @throws PassaportInvalidoException
	 * @throws NegocioException
	 * @throws SistemaException
	 */
	Usuario buscarUsuarioPorId(Long idUsuario) throws PassaportInvalidoException, NegocioException, SistemaException;
	
	
	// 	consulta de outras entidades
	
	/**
	 * Método responsável por recuperar uma Aplicacao através de um código de identificador
	 * @param codigo
	 * @return Aplicacao
	 * @throws PassaportInvalidoException
	 * @throws NegocioException
	 * @throws SistemaException
	 */
	Aplicacao buscarAplicacaoPorCodigo(int codigo) throws PassaportInvalidoException, NegocioException, SistemaException;
	
	// Serviço de excluir sessão de um usuário em uma aplicação  
	SessaoDto excluirSessao(Long idUsuario, Long idAplicacao) throws NegocioException, SistemaException;
	
	// Serviço de excluir sessão de um usuário através do login
	void excluirSessao(String login) throws NegocioException, SistemaException;
	
	UsuarioDto passaporteUsuario(String passaporte) throws PassaportInvalidoException, NegocioException, SistemaException;
	
	
}
