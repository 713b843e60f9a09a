/*
 * Handles users: registration and edits checked by UsuarioBusiness, password changes, and login.
 * autenticar matches login and password, then demands at least one profile for the requested
 * application; the session variants go on to open a session keyed by a random passport. autorizar
 * and passaporteUsuario later find that session by passport and rebuild the user's authenticated
 * DTO, so operations are read afresh on each call.
 */
package br.gov.pa.controleacesso.servico;

import br.gov.pa.controleacesso.business.UsuarioBusiness;
import br.gov.pa.controleacesso.business.error.UsuarioError;
import br.gov.pa.controleacesso.converter.SessaoConverter;
import br.gov.pa.controleacesso.converter.UsuarioConverter;
import br.gov.pa.controleacesso.dao.ISessaoDao;
import br.gov.pa.controleacesso.dao.SessaoDao;
import br.gov.pa.controleacesso.dao.UsuarioDao;
import br.gov.pa.controleacesso.dto.BuscaSessaoDto;
import br.gov.pa.controleacesso.dto.BuscaUsuarioDto;
import br.gov.pa.controleacesso.dto.SessaoDto;
import br.gov.pa.controleacesso.dto.UsuarioDto;
import br.gov.pa.controleacesso.entity.Aplicacao;
import br.gov.pa.controleacesso.entity.Sessao;
import br.gov.pa.controleacesso.entity.Usuario;
import br.gov.prodepa.exception.NegocioException;
import br.gov.prodepa.exception.security.PassaportInvalidoException;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class UsuarioServico implements UsuarioServicoLocal {

	@PersistenceContext(unitName = "controleacesso")
	private EntityManager em;

	public UsuarioDto cadastrarUsuario(UsuarioDto usuarioDto) throws NegocioException {
		new UsuarioBusiness(usuarioDto, em).validarCadastrar();
		// merge returns the managed copy, and flush forces the insert now, so the generated id is
		// in the returned DTO and database errors surface inside this method.
		Usuario usuario = em.merge(UsuarioConverter.getUsuario(usuarioDto));
		em.flush();
		return UsuarioConverter.getUsuarioDto(usuario);
	}

	public UsuarioDto alterarUsuario(UsuarioDto usuarioDto) throws NegocioException {
		new UsuarioBusiness(usuarioDto, em).validarAlterar();
		return UsuarioConverter.getUsuarioDto(UsuarioConverter.getUsuarioAlterado(usuarioDto, buscarUsuarioPorId(usuarioDto.getId())));
	}

	public UsuarioDto alterarSituacao(UsuarioDto usuarioDto) {
		return UsuarioConverter.getUsuarioDto(UsuarioConverter.getUsuarioAlterarSituacao(usuarioDto, buscarUsuarioPorId(usuarioDto.getId())));
	}

	public UsuarioDto desativarUsuario(UsuarioDto usuarioDto) {
		return UsuarioConverter.getUsuarioDto(UsuarioConverter.getUsuarioDesativado(usuarioDto, buscarUsuarioPorId(usuarioDto.getId())));
	}

	public List<Usuario> buscarUsuario(BuscaUsuarioDto buscaUsuarioDto) {
		return new UsuarioDao(em).findByParametros(buscaUsuarioDto);
	}

	public List<Usuario> buscarUsuarioPorAplicacao(BuscaUsuarioDto buscaUsuarioDto) {
		return new UsuarioDao(em).findByAplicacao(buscaUsuarioDto);
	}

	public Usuario buscarUsuarioPorId(Long idUsuario) {
		return new UsuarioDao(em).findById(idUsuario);
	}

	public UsuarioDto resetarSenha(UsuarioDto usuarioDto, String senha) throws NegocioException {
		// Only the new password is validated; the old one is neither asked for nor checked.
		new UsuarioBusiness(senha).validarResetarSenha();
		Usuario usuario = buscarUsuarioPorId(usuarioDto.getId());
		usuario.setSenha(senha);
		return UsuarioConverter.getUsuarioDto(usuario);
	}

	public UsuarioDto alterarSenhaGlobal(UsuarioDto usuarioDto, String senhaAntiga) throws NegocioException {
		Usuario usuario = buscarUsuarioPorId(usuarioDto.getId());
		// Checked before UsuarioBusiness runs, so a wrong old password is reported alone as
		// SENHA_NAO_CONFERE; a user stored with a null password would throw NullPointerException
		// here.
		if (!usuario.getSenha().equals(senhaAntiga)) {
			throw new NegocioException(UsuarioError.SENHA_NAO_CONFERE);
		}
		new UsuarioBusiness(usuarioDto, em, senhaAntiga).validarAlteracaoSenha();
		usuario.setSenha(usuarioDto.getSenha());
		return UsuarioConverter.getUsuarioDto(usuario);
	}

	public Usuario buscarPorLogin(String login, String senha) {
		return new UsuarioDao(em).login(login, senha);
	}

	public Usuario autenticar(Aplicacao aplicacao, String login, String senha) throws NegocioException {
		Usuario usuario = buscarPorLogin(login, senha);
		if (usuario == null) {
			throw new NegocioException(UsuarioError.DADOS_NAO_CONFEREM);
		}
		// The converter filters the user's profiles down to this application; if none are left,
		// the credentials are right but access to this application is refused.
		if (UsuarioConverter.getUsuarioAutenticadoDto(usuario, aplicacao).getPerfis().isEmpty()) {
			throw new NegocioException(UsuarioError.APLICACAO_NEGADA);
		}
		return usuario;
	}

	public UsuarioDto autenticarDto(Aplicacao aplicacao, String login, String senha) throws NegocioException {
		return UsuarioConverter.getUsuarioAutenticadoDto(autenticar(aplicacao, login, senha), aplicacao);
	}

	public UsuarioDto autenticarDto(long idAplicacao, String login, String senha) throws NegocioException {
		// em.find returns null for an unknown id, and that null is passed on as the application.
		return autenticarDto(em.find(Aplicacao.class, idAplicacao), login, senha);
	}

	public Usuario autenticarSessao(Aplicacao aplicacao, String login, String senha) throws NegocioException {
		Usuario usuario = autenticar(aplicacao, login, senha);
		abrirSessao(usuario, aplicacao);
		return usuario;
	}

	public UsuarioDto autenticarDtoSessao(long idAplicacao, String login, String senha) throws NegocioException {
		Aplicacao aplicacao = em.find(Aplicacao.class, idAplicacao);
		Usuario usuario = autenticar(aplicacao, login, senha);
		return UsuarioConverter.getUsuarioAutenticadoDto(usuario, aplicacao, abrirSessao(usuario, aplicacao));
	}

	/**
	 * Abre a sessão do usuário na aplicação e devolve o seu novo passaporte.
	 */
	private String abrirSessao(Usuario usuario, Aplicacao aplicacao) throws NegocioException {
		ISessaoDao sessaoDao = new SessaoDao(em);
		// Allows at most one session per user and application: while one exists, a new login is
		// refused with SESSAO_ABERTA until excluirSessao removes it.
		if (sessaoDao.findBySessao(new SessaoDto(null, aplicacao.getId(), usuario.getId(), null, null, null, null)) != null) {
			throw new NegocioException(UsuarioError.SESSAO_ABERTA);
		}
		String passaporte = UUID.randomUUID().toString();
		// The same instant fills both dates of the new session, so the last-access date starts
		// equal to the login date; autorizar later moves it forward.
		Date agora = new Date();
		sessaoDao.salvar(SessaoConverter.getSessaoParaCadastrar(new SessaoDto(null, aplicacao.getId(), usuario.getId(), passaporte, agora, null, agora)));
		return passaporte;
	}

	private Sessao buscarSessao(String passaporte) throws PassaportInvalidoException {
		// Looks the session up by passport alone; no session means PassaportInvalidoException
		// rather than a NegocioException.
		Sessao sessao = new SessaoDao(em).findByParametros(new BuscaSessaoDto(null, null, passaporte));
		if (sessao == null) {
			throw new PassaportInvalidoException();
		}
		return sessao;
	}

	private UsuarioDto getUsuarioSessao(Sessao sessao) {
		// Reloads user and application by the ids stored in the session, so profile or operation
		// changes made after login show up here.
		return UsuarioConverter.getUsuarioAutenticadoDto(buscarUsuarioPorId(sessao.getIdUsuario()),
				em.find(Aplicacao.class, sessao.getIdAplicacao()), sessao.getPassaporte());
	}

	public void autorizar(String passaporte, String codigoOperacao) throws NegocioException, PassaportInvalidoException {
		Sessao sessao = buscarSessao(passaporte);
		// The code must appear among the user's current operations for the session's application;
		// otherwise the refusal is APLICACAO_NEGADA, the same error login uses.
		if (!getUsuarioSessao(sessao).getOperacoes().contains(codigoOperacao)) {
			throw new NegocioException(UsuarioError.APLICACAO_NEGADA);
		}
		// A DTO holding only a date updates the loaded session through the converter; this is how
		// each successful authorisation refreshes the session's last-access time.
		SessaoConverter.getSessaoAlterada(new SessaoDto(null, null, null, null, new Date(), null, null), sessao);
	}

	public UsuarioDto passaporteUsuario(String passaporte) throws PassaportInvalidoException {
		return getUsuarioSessao(buscarSessao(passaporte));
	}

	public SessaoDto excluirSessao(Long idUsuario, Long idAplicacao) throws NegocioException {
		ISessaoDao sessaoDao = new SessaoDao(em);
		Sessao sessao = sessaoDao.findBySessao(new SessaoDto(null, idAplicacao, idUsuario, null, null, null, null));
		// If this user and application have no open session, the result is EXCLUIR_SESSAO, so
		// deleting twice fails the second time.
		if (sessao == null) {
			throw new NegocioException(UsuarioError.EXCLUIR_SESSAO);
		}
		sessaoDao.excluir(sessao);
		return SessaoConverter.getSessaoDto(sessao);
	}

	public void excluirSessao(String login) throws NegocioException {
		// The user is found by login alone; an unknown login fails with EXCLUIR_SESSAO before any
		// session is touched.
		Usuario usuario = new UsuarioDao(em).findByParametrosAdicionais(new UsuarioDto(null, login, null, null));
		if (usuario == null) {
			throw new NegocioException(UsuarioError.EXCLUIR_SESSAO);
		}
		new SessaoDao(em).excluirPorUsuario(usuario.getId());
	}
}
