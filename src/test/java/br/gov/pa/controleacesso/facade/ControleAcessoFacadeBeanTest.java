/*
 * Exercises the facade end to end inside the embedded container, one test per group of operations.
 * Each test that needs data calls cenario with its own login, so applications, users and operation
 * codes never collide between tests. The session tests close the sessions they open, and the
 * empty-passport check in autorizar depends on that. Results are checked through either view, and
 * errors are compared as ordered lists.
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
import br.gov.prodepa.exception.security.PassaportInvalidoException;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

import static br.gov.pa.controleacesso.business.error.UsuarioError.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

/** Calls the bean through its local and its remote view; the remote one passes every argument and answer by value. */
public class ControleAcessoFacadeBeanTest extends ContainerTest {

	private static ControleAcessoFacadeRemote remoto;

	@BeforeClass
	public static void conectar() throws Exception {
		remoto = (ControleAcessoFacadeRemote) container.getContext().lookup(BEAN + "ControleAcessoFacadeRemote");
	}

	/**
	 * Builds a new user when id is null, with password senha1 and no profiles.
	 */
	private static UsuarioDto usuario(Long id, String login, String cpf, Long matricula, String numeroPassaporte) {
		return new UsuarioDto(true, cpf, null, id, login, matricula, "Usuario " + login, "SEAD", numeroPassaporte, null, "senha1", false, null);
	}

	@Test
	public void aplicacoes() throws Exception {
		// Code 901 lies far beyond the codes cenario hands out from 1, so this application is not
		// confused with theirs.
		AplicacaoDto aplicacao = facade.cadastrarAplicacao(new AplicacaoDto(null, 901, "Protocolo", true));
		facade.alterarAplicacao(new AplicacaoDto(aplicacao.getId(), 901, "Protocolo Geral", true));
		facade.desativarAplicacao(aplicacao);
		// The name filter is expected to ignore case and match a fragment, and a false active
		// filter to find the deactivated application.
		assertEquals("Protocolo Geral", facade.buscarAplicacaoDto(new AplicacaoDto(null, null, "geral", false)).get(0).getNome());
		assertEquals(aplicacao.getId(), facade.buscarAplicacaoEntity(new AplicacaoDto(null, 901, null, null)).get(0).getId());
		// Read through the remote view, the deactivation has been kept even though no save was
		// called.
		assertFalse(remoto.buscarAplicacaoPorCodigo(901).getAtivo());
	}

	@Test
	public void funcionalidades() throws Exception {
		Aplicacao aplicacao = cenario("f2").getAplicacoes().get(0);
		FuncionalidadeDto funcionalidade = facade.cadastrarFuncionalidade(new FuncionalidadeDto(null, "Relatorios", aplicacao, true));
		facade.alterarFuncionalidade(new FuncionalidadeDto(funcionalidade.getId(), "Relatorios Gerenciais", aplicacao, true));
		facade.desativarFuncionalidade(funcionalidade);
		// Renamed and then deactivated, the functionality is found by a lowercase fragment of its
		// new name with the active filter false.
		assertEquals(funcionalidade.getId(), facade.buscarFuncionalidadeDto(new FuncionalidadeDto(null, "gerenciais", aplicacao, false)).get(0).getId());
		// Relatorios is now inactive, so the active filter is expected to return Cadastro from
		// cenario first.
		assertEquals("Cadastro", facade.buscarFuncionalidadeEntity(new FuncionalidadeDto(null, null, aplicacao, true)).get(0).getNome());
	}

	@Test
	public void operacoes() throws Exception {
		Funcionalidade funcionalidade = facade.buscarFuncionalidadeEntity(new FuncionalidadeDto(null, null, cenario("f3").getAplicacoes().get(0), null)).get(0);
		OperacaoDto operacao = facade.cadastrarOperacao(new OperacaoDto(null, "f3_LER", "Ler", funcionalidade, true));
		facade.alterarOperacao(new OperacaoDto(operacao.getId(), "f3_CONSULTAR", "Consultar", funcionalidade, true));
		facade.desativarOperacao(operacao);
		OperacaoDto achada = facade.buscarOperacaoDto(new OperacaoDto(null, "f3_CONSULTAR", null, null, null)).get(0);
		assertEquals("Consultar", achada.getNome());
		assertFalse(achada.getAtivo());
		// Three operations: the active and inactive ones from cenario plus the renamed one, since
		// a null active filter keeps all of them.
		assertEquals(3, facade.buscarOperacaoEntity(new OperacaoDto(null, null, null, funcionalidade, null)).size());
	}

	@Test
	public void perfis() throws Exception {
		Aplicacao aplicacao = cenario("f4").getAplicacoes().get(0);
		Perfil perfil = facade.buscarPerfilEntity(new PerfilDto(null, "gestor", aplicacao, true, null)).get(0);
		facade.cadastrarPerfil(new PerfilDto(null, "Auditor", aplicacao, true, perfil.getOperacoes()));
		// Auditor was built from Gestor's list, which holds both cenario operations.
		assertEquals(2, facade.buscarPerfilDto(new PerfilDto(null, "auditor", aplicacao, null, null)).get(0).getOperacoes().size());
		facade.alterarPerfil(new PerfilDto(perfil.getId(), "Gestor", aplicacao, true, new ArrayList<Operacao>()));
		// The user still holds Gestor, so login passes, but the emptied profile grants no
		// operations.
		assertEquals(Collections.emptyList(), facade.autenticarDto(aplicacao, "f4", "senha1").getOperacoes());
		facade.desativarPerfil(new PerfilDto(perfil.getId(), null, null, null, null));
		// The user was given only Gestor, because Auditor did not exist when cenario ran; with
		// Gestor deactivated, no profile for the application is left.
		assertEquals(asList(APLICACAO_NEGADA), erros(() -> facade.autenticar(aplicacao, "f4", "senha1")));
	}

	@Test
	public void cadastrarUsuario() throws Exception {
		Aplicacao aplicacao = cenario("f5").getAplicacoes().get(0);
		// The CPF is sent formatted and comes back as digits only.
		UsuarioDto usuarioDto = new UsuarioDto(true, "529.982.247-25", null, null, "f5b", 5L, "Usuario f5b", "SEAD", "",
				facade.buscarPerfilEntity(new PerfilDto(null, null, aplicacao, null, null)), "senha1", false, null);
		UsuarioDto usuario = facade.cadastrarUsuario(usuarioDto);
		assertNull(usuario.getSenha());
		assertEquals("52998224725", remoto.buscarUsuarioPorId(usuario.getId()).getCpf());
		assertEquals(usuario.getId(), facade.autenticar(aplicacao, "f5b", "senha1").getId());
		// A user with only a matrícula, and no CPF or passport number, is accepted.
		assertNotNull(facade.cadastrarUsuario(usuario(null, "f5f", null, 56L, null)).getId());
	}

	@Test
	public void cadastrarUsuarioReportaCadaErro() throws Exception {
		facade.cadastrarUsuario(usuario(null, "f5c", "11144477735", 55L, "P55"));
		// Without CPF, matrícula and passport number, whether empty or null, CAMPOS_OBRIGATORIOS
		// is the single error.
		assertEquals(asList(CAMPOS_OBRIGATORIOS), erros(() -> facade.cadastrarUsuario(usuario(null, "f5d", "", null, ""))));
		assertEquals(asList(CAMPOS_OBRIGATORIOS), erros(() -> facade.cadastrarUsuario(usuario(null, "f5d", null, null, null))));
		// Every unique field repeats the first user's, the CPF in formatted form, and all four
		// errors come back at once in this order.
		assertEquals(asList(LOGIN_UNICO, MATRICULA_UNICA, CPF_UNICO, NUMERO_PASSAPORTE_UNICO),
				erros(() -> facade.cadastrarUsuario(usuario(null, "f5c", "111.444.777-35", 55L, "P55"))));
		// Only the last digit differs from the valid CPF above, which yields CPF_INVALIDO alone.
		assertEquals(asList(CPF_INVALIDO), erros(() -> facade.cadastrarUsuario(usuario(null, "f5e", "111.444.777-36", null, ""))));
	}

	@Test
	public void alterarUsuario() throws Exception {
		UsuarioDto usuario = cenario("f6");
		// A second user, whose login is taken at the end to provoke LOGIN_UNICO.
		cenario("f6b");
		// An empty password is sent here; login with senha1 still working afterwards shows that
		// the edit leaves the password alone.
		UsuarioDto alterado = facade.alterarUsuario(new UsuarioDto(true, "", "f6@pa.gov.br", usuario.getId(), "f6", 66L, "Novo Nome", "SEAD", "f6", null, "", false, null));
		assertEquals("Novo Nome", alterado.getNome());
		assertNull(facade.alterarUsuario(usuario(usuario.getId(), "f6", null, 66L, "f6")).getCpf());
		assertNotNull(facade.autenticar(usuario.getAplicacoes().get(0), "f6", "senha1"));
		assertEquals(asList(LOGIN_UNICO), erros(() -> facade.alterarUsuario(usuario(usuario.getId(), "f6b", "", null, "f6"))));
	}

	@Test
	public void situacaoDoUsuario() throws Exception {
		UsuarioDto usuario = cenario("f7");
		Aplicacao aplicacao = usuario.getAplicacoes().get(0);
		facade.desativarUsuario(new UsuarioDto(false, "", null, usuario.getId(), null, null, null, null, "", null, null, null, null));
		// A deactivated user fails as if the credentials were wrong, not with APLICACAO_NEGADA.
		assertEquals(asList(DADOS_NAO_CONFEREM), erros(() -> facade.autenticar(aplicacao, "f7", "senha1")));
		facade.alterarSituacao(new UsuarioDto(true, "", null, usuario.getId(), null, null, null, null, "", null, null, null, null));
		assertNotNull(facade.autenticar(aplicacao, "f7", "senha1"));
	}

	@Test
	public void buscarUsuarios() throws Exception {
		UsuarioDto usuario = cenario("f8");
		Aplicacao aplicacao = usuario.getAplicacoes().get(0);
		// The name is given in a different case from the stored Usuario f8.
		UsuarioDto filtro = new UsuarioDto(true, null, null, null, null, null, "usuario F8", "SEAD", "f8", null, null, null, null);
		assertEquals(usuario.getId(), facade.buscarUsuarioDto(filtro).get(0).getId());
		assertEquals("f8", remoto.buscarUsuarioEntity(filtro).get(0).getLogin());
		assertEquals(usuario.getId(), facade.buscarUsuario(new BuscaUsuarioDto(null, null, aplicacao, null, true, null, null, null)).get(0).getId());
		// Filtered by the SEAD text and the application's id rather than the entity.
		assertEquals(usuario.getId(), remoto.buscarUsuarioDtoPorAplicacao(new BuscaUsuarioDto("SEAD", aplicacao.getId(), null, null, null, null, null, null)).get(0).getId());
		assertEquals("f8", remoto.buscarUsuarioPorId(usuario.getId()).getLogin());
	}

	@Test
	public void senhas() throws Exception {
		UsuarioDto usuario = cenario("f9");
		Aplicacao aplicacao = usuario.getAplicacoes().get(0);
		// The new password equals the old one, so the first call can fail only on the old-password
		// check.
		usuario.setSenha("senha1");
		// A wrong old password is reported alone, before the new one is validated.
		assertEquals(asList(SENHA_NAO_CONFERE), erros(() -> facade.alterarSenha(usuario, "errada")));
		assertEquals(asList(NOVA_SENHA_IGUAL_SENHA_ANTIGA), erros(() -> facade.alterarSenha(usuario, "senha1")));
		usuario.setSenha("curta");
		// Too short a new password also fails through the remote view.
		assertEquals(asList(TAMANHO_SENHA), erros(() -> remoto.alterarSenhaGlobal(usuario, "senha1")));
		usuario.setSenha("senha2");
		facade.alterarSenha(usuario, "senha1");
		usuario.setSenha("senha3");
		remoto.alterarSenhaGlobal(usuario, "senha2");
		assertNotNull(facade.autenticar(aplicacao, "f9", "senha3"));
		// Resetting still checks the new password's length but needs no old password.
		assertEquals(asList(TAMANHO_SENHA), erros(() -> facade.resetarSenha(usuario, "curta")));
		remoto.resetarSenha(usuario, "nova123");
		assertEquals(asList(DADOS_NAO_CONFEREM), erros(() -> facade.autenticar(aplicacao, "f9", "senha3")));
		assertNotNull(facade.autenticar(aplicacao, "f9", "nova123"));
	}

	@Test
	public void autenticar() throws Exception {
		UsuarioDto usuario = cenario("f10");
		Aplicacao aplicacao = usuario.getAplicacoes().get(0);
		assertEquals(usuario.getId(), remoto.autenticar(aplicacao, "f10", "senha1").getId());
		// The profile holds both operations, but only the active f10_INCLUIR is listed.
		assertEquals(asList("f10_INCLUIR"), facade.autenticarDto(aplicacao, "f10", "senha1").getOperacoes());
		assertEquals(asList("f10_INCLUIR"), remoto.autenticarDto(aplicacao.getId(), "f10", "senha1").getOperacoes());
		assertEquals(asList(DADOS_NAO_CONFEREM), erros(() -> facade.autenticar(aplicacao, "f10", "errada")));
		long outra = cenario("f10b").getAplicacoes().get(0).getId();
		// f10 holds no profile in f10b's application, so the right password still gives
		// APLICACAO_NEGADA.
		assertEquals(asList(APLICACAO_NEGADA), erros(() -> remoto.autenticarDto(outra, "f10", "senha1")));
	}

	@Test
	public void autenticarComSessao() throws Exception {
		UsuarioDto usuario = cenario("f11");
		Aplicacao aplicacao = usuario.getAplicacoes().get(0);
		assertNotNull(remoto.autenticarDtoSessao(aplicacao.getId(), "f11", "senha1").getPassaporte());
		// The session opened above is still there, so a second login is refused whichever overload
		// is used.
		assertEquals(asList(SESSAO_ABERTA), erros(() -> facade.autenticarSessao(aplicacao, "f11", "senha1")));
		facade.excluirSessao(usuario.getId(), aplicacao.getId());
		assertEquals(usuario.getId(), remoto.autenticarSessao(aplicacao, "f11", "senha1").getId());
		// Closed by login so that no session of f11 stays open for the other tests.
		facade.excluirSessao("f11");
	}

	@Test
	public void autorizar() throws Exception {
		UsuarioDto usuario = cenario("f12");
		Aplicacao aplicacao = usuario.getAplicacoes().get(0);
		String passaporte = facade.autenticarDtoSessao(aplicacao.getId(), "f12", "senha1").getPassaporte();
		// Lets time pass so the access time that autorizar records is strictly after the login
		// time checked at the end.
		Thread.sleep(10);
		remoto.autorizar(passaporte, "f12_INCLUIR");
		// f12_EXCLUIR is in the profile but inactive, so it is not among the user's operations.
		assertEquals(asList(APLICACAO_NEGADA), erros(() -> remoto.autorizar(passaporte, "f12_EXCLUIR")));
		assertThrows(PassaportInvalidoException.class, () -> remoto.autorizar("desconhecido", "f12_INCLUIR"));
		// The other tests close their sessions, so this is the only one open: an empty passport must not find it.
		assertThrows(PassaportInvalidoException.class, () -> remoto.autorizar("", "f12_INCLUIR"));
		SessaoDto sessao = remoto.excluirSessao(usuario.getId(), aplicacao.getId());
		// The session is deleted, but its returned DTO keeps both dates for this comparison.
		assertTrue(sessao.getDataUltimoAcesso().after(sessao.getDataUltimoLogin()));
	}

	@Test
	public void passaporteUsuario() throws Exception {
		long aplicacao = cenario("f13").getAplicacoes().get(0).getId();
		String passaporte = facade.autenticarDtoSessao(aplicacao, "f13", "senha1").getPassaporte();
		UsuarioDto usuario = remoto.passaporteUsuario(passaporte);
		assertEquals("f13", usuario.getLogin());
		assertEquals(passaporte, usuario.getPassaporte());
		assertEquals(asList("f13_INCLUIR"), usuario.getOperacoes());
		assertThrows(PassaportInvalidoException.class, () -> remoto.passaporteUsuario("desconhecido"));
		facade.excluirSessao("f13");
	}

	@Test
	public void excluirSessao() throws Exception {
		UsuarioDto usuario = cenario("f14");
		long aplicacao = usuario.getAplicacoes().get(0).getId();
		facade.autenticarDtoSessao(aplicacao, "f14", "senha1");
		assertEquals(usuario.getId(), remoto.excluirSessao(usuario.getId(), aplicacao).getIdUsuario());
		// The pair's session is already gone, so the second delete fails.
		assertEquals(asList(EXCLUIR_SESSAO), erros(() -> facade.excluirSessao(usuario.getId(), aplicacao)));
		facade.autenticarDtoSessao(aplicacao, "f14", "senha1");
		remoto.excluirSessao("f14");
		// Deleting by login freed the pair, so a new session opens and gets a passport.
		assertNotNull(facade.autenticarDtoSessao(aplicacao, "f14", "senha1").getPassaporte());
		facade.excluirSessao("f14");
	}
}
