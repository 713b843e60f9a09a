/*
 * A stateless EJB that exposes the access-control operations through local and remote interfaces
 * and hands each call to one of two injected services. Search methods come in pairs: the Entity
 * form returns the service's entities as they are, and the Dto form runs each one through the
 * matching converter via the private converter helper. Create and alter methods call the same
 * service save method, so any difference between them is decided in the service. The bean keeps no
 * state beyond the two service references.
 */
package br.gov.pa.controleacesso.facade;

import br.gov.pa.controleacesso.converter.AplicacaoConverter;
import br.gov.pa.controleacesso.converter.FuncionalidadeConverter;
import br.gov.pa.controleacesso.converter.OperacaoConverter;
import br.gov.pa.controleacesso.converter.PerfilConverter;
import br.gov.pa.controleacesso.converter.UsuarioConverter;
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
import br.gov.pa.controleacesso.servico.AplicacaoServicoLocal;
import br.gov.pa.controleacesso.servico.UsuarioServicoLocal;
import br.gov.prodepa.exception.NegocioException;
import br.gov.prodepa.exception.SistemaException;
import br.gov.prodepa.exception.security.PassaportInvalidoException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import javax.ejb.EJB;
import javax.ejb.Stateless;

@Stateless
public class ControleAcessoFacadeBean implements ControleAcessoFacadeLocal, ControleAcessoFacadeRemote {

	/**
	 * Serves the Aplicacao, Funcionalidade, Operacao and Perfil calls.
	 */
	@EJB
	private AplicacaoServicoLocal aplicacaoServico;

	/**
	 * Serves every user, password, authentication, passport and session call.
	 */
	@EJB
	private UsuarioServicoLocal usuarioServico;

	/**
	 * Builds a new ArrayList in source order, applying the converter once per element; an empty
	 * list gives an empty one, and a null list throws NullPointerException at the loop.
	 */
	private static <E, D> List<D> converter(List<E> entidades, Function<E, D> conversor) {
		List<D> lista = new ArrayList<D>();
		for (E entidade : entidades) {
			lista.add(conversor.apply(entidade));
		}
		return lista;
	}

	public AplicacaoDto cadastrarAplicacao(AplicacaoDto aplicacaoDto) {
		return aplicacaoServico.salvarAplicacao(aplicacaoDto);
	}

	public AplicacaoDto alterarAplicacao(AplicacaoDto aplicacaoDto) {
		return aplicacaoServico.salvarAplicacao(aplicacaoDto);
	}

	public List<AplicacaoDto> buscarAplicacaoDto(AplicacaoDto aplicacaoDto) {
		// Converts each entity with AplicacaoConverter.getAplicacaoDto; the service's list is
		// neither returned nor modified.
		return converter(aplicacaoServico.buscarAplicacao(aplicacaoDto), AplicacaoConverter::getAplicacaoDto);
	}

	/**
	 * Returns the service's list unchanged, with no conversion.
	 */
	public List<Aplicacao> buscarAplicacaoEntity(AplicacaoDto aplicacaoDto) {
		return aplicacaoServico.buscarAplicacao(aplicacaoDto);
	}

	public AplicacaoDto desativarAplicacao(AplicacaoDto aplicacaoDto) {
		return aplicacaoServico.desativarAplicacao(aplicacaoDto);
	}

	/**
	 * Whatever the service returns for an unknown code reaches the caller unchanged.
	 */
	public Aplicacao buscarAplicacaoPorCodigo(int codigo) {
		return aplicacaoServico.buscarAplicacaoPorCodigo(codigo);
	}

	public FuncionalidadeDto cadastrarFuncionalidade(FuncionalidadeDto funcionalidadeDto) {
		return aplicacaoServico.salvarFuncionalidade(funcionalidadeDto);
	}

	public FuncionalidadeDto alterarFuncionalidade(FuncionalidadeDto funcionalidadeDto) {
		return aplicacaoServico.salvarFuncionalidade(funcionalidadeDto);
	}

	public List<FuncionalidadeDto> buscarFuncionalidadeDto(FuncionalidadeDto funcionalidadeDto) {
		return converter(aplicacaoServico.buscarFuncionalidade(funcionalidadeDto), FuncionalidadeConverter::getFuncionalidadeDto);
	}

	public List<Funcionalidade> buscarFuncionalidadeEntity(FuncionalidadeDto funcionalidadeDto) {
		return aplicacaoServico.buscarFuncionalidade(funcionalidadeDto);
	}

	public FuncionalidadeDto desativarFuncionalidade(FuncionalidadeDto funcionalidadeDto) {
		return aplicacaoServico.desativarFuncionalidade(funcionalidadeDto);
	}

	public OperacaoDto cadastrarOperacao(OperacaoDto operacaoDto) {
		return aplicacaoServico.salvarOperacao(operacaoDto);
	}

	public OperacaoDto alterarOperacao(OperacaoDto operacaoDto) {
		return aplicacaoServico.salvarOperacao(operacaoDto);
	}

	public List<OperacaoDto> buscarOperacaoDto(OperacaoDto operacaoDto) {
		return converter(aplicacaoServico.buscarOperacao(operacaoDto), OperacaoConverter::getOperacaoDto);
	}

	public List<Operacao> buscarOperacaoEntity(OperacaoDto operacaoDto) {
		return aplicacaoServico.buscarOperacao(operacaoDto);
	}

	public OperacaoDto desativarOperacao(OperacaoDto operacaoDto) {
		return aplicacaoServico.desativarOperacao(operacaoDto);
	}

	public PerfilDto cadastrarPerfil(PerfilDto perfilDto) {
		return aplicacaoServico.salvarPerfil(perfilDto);
	}

	public PerfilDto alterarPerfil(PerfilDto perfilDto) {
		return aplicacaoServico.salvarPerfil(perfilDto);
	}

	public List<PerfilDto> buscarPerfilDto(PerfilDto perfilDto) {
		// PerfilConverter passes each entity's operation list into its DTO, so these DTOs share
		// those lists with the entities.
		return converter(aplicacaoServico.buscarPerfil(perfilDto), PerfilConverter::getPerfilDto);
	}

	public List<Perfil> buscarPerfilEntity(PerfilDto perfilDto) {
		return aplicacaoServico.buscarPerfil(perfilDto);
	}

	public PerfilDto desativarPerfil(PerfilDto perfilDto) {
		return aplicacaoServico.desativarPerfil(perfilDto);
	}

	public UsuarioDto cadastrarUsuario(UsuarioDto usuarioDto) throws NegocioException {
		return usuarioServico.cadastrarUsuario(usuarioDto);
	}

	public UsuarioDto alterarUsuario(UsuarioDto usuarioDto) throws NegocioException {
		return usuarioServico.alterarUsuario(usuarioDto);
	}

	public UsuarioDto alterarSituacao(UsuarioDto usuarioDto) {
		return usuarioServico.alterarSituacao(usuarioDto);
	}

	public UsuarioDto desativarUsuario(UsuarioDto usuarioDto) {
		return usuarioServico.desativarUsuario(usuarioDto);
	}

	public List<UsuarioDto> buscarUsuarioDto(UsuarioDto usuarioDto) {
		// Reuses buscarUsuarioEntity, so this search sees the same reduced set of criteria before
		// each Usuario is converted with UsuarioConverter.
		return converter(buscarUsuarioEntity(usuarioDto), UsuarioConverter::getUsuarioDto);
	}

	public List<Usuario> buscarUsuarioEntity(UsuarioDto usuarioDto) {
		// Copies orgao, nome, ativo, matricula, cpf and numeroPassaporte and passes null for both
		// application fields; id, login and email of the argument are not used as criteria. For
		// example, a UsuarioDto with only login set reaches the service as an all-null search.
		return usuarioServico.buscarUsuario(new BuscaUsuarioDto(usuarioDto.getOrgao(), null, null, usuarioDto.getNome(),
				usuarioDto.getAtivo(), usuarioDto.getMatricula(), usuarioDto.getCpf(), usuarioDto.getNumeroPassaporte()));
	}

	/**
	 * Takes the caller's BuscaUsuarioDto as it is, including its application fields, and converts
	 * the result with UsuarioConverter.
	 */
	public List<UsuarioDto> buscarUsuarioDtoPorAplicacao(BuscaUsuarioDto buscaUsuarioDto) {
		return converter(usuarioServico.buscarUsuarioPorAplicacao(buscaUsuarioDto), UsuarioConverter::getUsuarioDto);
	}

	/**
	 * Unlike buscarUsuarioDto, the caller builds the criteria, so idAplicacao and aplicacao reach
	 * the service as given.
	 */
	public List<UsuarioDto> buscarUsuario(BuscaUsuarioDto buscaUsuarioDto) {
		return converter(usuarioServico.buscarUsuario(buscaUsuarioDto), UsuarioConverter::getUsuarioDto);
	}

	public Usuario buscarUsuarioPorId(Long idUsuario) {
		return usuarioServico.buscarUsuarioPorId(idUsuario);
	}

	/**
	 * Calls the service's alterarSenhaGlobal, the same method the facade's alterarSenhaGlobal
	 * below calls, so the two facade methods behave identically.
	 */
	public UsuarioDto alterarSenha(UsuarioDto usuarioDto, String senhaAntiga) throws NegocioException, SistemaException {
		return usuarioServico.alterarSenhaGlobal(usuarioDto, senhaAntiga);
	}

	public UsuarioDto alterarSenhaGlobal(UsuarioDto usuarioDto, String senhaAntiga) throws NegocioException, SistemaException {
		return usuarioServico.alterarSenhaGlobal(usuarioDto, senhaAntiga);
	}

	public UsuarioDto resetarSenha(UsuarioDto usuarioDto, String senha) throws NegocioException {
		return usuarioServico.resetarSenha(usuarioDto, senha);
	}

	public Usuario autenticar(Aplicacao aplicacao, String login, String senha) throws NegocioException {
		return usuarioServico.autenticar(aplicacao, login, senha);
	}

	/**
	 * The Sessao variants call separate service methods; what each one adds over plain autenticar
	 * is decided in the service.
	 */
	public Usuario autenticarSessao(Aplicacao aplicacao, String login, String senha) throws NegocioException {
		return usuarioServico.autenticarSessao(aplicacao, login, senha);
	}

	public UsuarioDto autenticarDto(Aplicacao aplicacao, String login, String senha) throws NegocioException {
		return usuarioServico.autenticarDto(aplicacao, login, senha);
	}

	/**
	 * The long overloads take the application by id rather than as an entity; this one also
	 * declares SistemaException.
	 */
	public UsuarioDto autenticarDto(long idAplicacao, String login, String senha) throws NegocioException, SistemaException {
		return usuarioServico.autenticarDto(idAplicacao, login, senha);
	}

	public UsuarioDto autenticarDtoSessao(long idAplicacao, String login, String senha) throws NegocioException {
		return usuarioServico.autenticarDtoSessao(idAplicacao, login, senha);
	}

	/**
	 * Has no return value; any outcome other than normal completion reaches the caller as an
	 * exception, such as the declared NegocioException or PassaportInvalidoException.
	 */
	public void autorizar(String passaporte, String codigoOperacao) throws NegocioException, PassaportInvalidoException {
		usuarioServico.autorizar(passaporte, codigoOperacao);
	}

	public UsuarioDto passaporteUsuario(String passaporte) throws PassaportInvalidoException {
		return usuarioServico.passaporteUsuario(passaporte);
	}

	/**
	 * The two excluirSessao overloads pick sessions differently: this one by user and application
	 * ids, returning a SessaoDto, and the one below by login, returning nothing.
	 */
	public SessaoDto excluirSessao(Long idUsuario, Long idAplicacao) throws NegocioException {
		return usuarioServico.excluirSessao(idUsuario, idAplicacao);
	}

	public void excluirSessao(String login) throws NegocioException {
		usuarioServico.excluirSessao(login);
	}
}
