/*
 * Base for container tests: one embedded container per test class, opened before its tests and
 * closed after them, with the local facade looked up once and shared. cenario builds a fresh
 * application, profile and user for a test. erros turns an expected NegocioException into its list
 * of errors for comparison.
 */
package br.gov.pa.controleacesso.facade;

import br.gov.pa.controleacesso.dto.AplicacaoDto;
import br.gov.pa.controleacesso.dto.FuncionalidadeDto;
import br.gov.pa.controleacesso.dto.OperacaoDto;
import br.gov.pa.controleacesso.dto.PerfilDto;
import br.gov.pa.controleacesso.dto.UsuarioDto;
import br.gov.pa.controleacesso.entity.Aplicacao;
import br.gov.pa.controleacesso.entity.Funcionalidade;
import br.gov.prodepa.exception.NegocioException;
import br.gov.prodepa.exception.retorno.retenum.IReturnError;

import java.util.List;
import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.function.ThrowingRunnable;

import static org.junit.Assert.assertThrows;

/** Starts the module in the embedded container, its SOAP service on port 4204. */
public abstract class ContainerTest {

	/**
	 * Global JNDI name up to the '!'; the interface's simple name is appended to select the local
	 * or the remote view.
	 */
	protected static final String BEAN = "java:global/controleacesso/ControleAcessoFacadeBean!br.gov.pa.controleacesso.facade.";

	protected static EJBContainer container;
	protected static ControleAcessoFacadeLocal facade;
	/**
	 * Counts cenario calls so that each builds an application with a new code, starting at 1.
	 */
	private static int codigo;

	@BeforeClass
	public static void iniciar() throws Exception {
		Properties propriedades = new Properties();
		propriedades.put("openejb.embedded.remotable", "true");
		propriedades.put("httpejbd.port", "4204");
		container = EJBContainer.createEJBContainer(propriedades);
		facade = (ControleAcessoFacadeLocal) container.getContext().lookup(BEAN + "ControleAcessoFacadeLocal");
	}

	@AfterClass
	public static void parar() {
		container.close();
	}

	/**
	 * A new application with one functionality, the operations login_INCLUIR (active) and login_EXCLUIR
	 * (inactive), an active profile holding both, and the user login (password "senha1") with that profile.
	 */
	protected static UsuarioDto cenario(String login) throws Exception {
		codigo++;
		facade.cadastrarAplicacao(new AplicacaoDto(null, codigo, "Aplicacao " + codigo, true));
		Aplicacao aplicacao = facade.buscarAplicacaoPorCodigo(codigo);
		FuncionalidadeDto funcionalidadeDto = facade.cadastrarFuncionalidade(new FuncionalidadeDto(null, "Cadastro", aplicacao, true));
		// The operations need the Funcionalidade entity, not the returned DTO; the new application
		// has just this one functionality, so the search finds one.
		Funcionalidade funcionalidade = facade.buscarFuncionalidadeEntity(funcionalidadeDto).get(0);
		facade.cadastrarOperacao(new OperacaoDto(null, login + "_INCLUIR", "Incluir", funcionalidade, true));
		facade.cadastrarOperacao(new OperacaoDto(null, login + "_EXCLUIR", "Excluir", funcionalidade, false));
		facade.cadastrarPerfil(new PerfilDto(null, "Gestor", aplicacao, true,
				facade.buscarOperacaoEntity(new OperacaoDto(null, null, null, funcionalidade, null))));
		return facade.cadastrarUsuario(new UsuarioDto(true, "", null, null, login, null, "Usuario " + login, "SEAD",
				login, facade.buscarPerfilEntity(new PerfilDto(null, null, aplicacao, null, null)), "senha1", false, null));
	}

	/**
	 * Fails the test if the call throws no NegocioException.
	 */
	protected static List<IReturnError> erros(ThrowingRunnable chamada) {
		return assertThrows(NegocioException.class, chamada).getErros();
	}
}
