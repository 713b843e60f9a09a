/*
 * Tests the access-control web service through a JAX-WS client port created once for the class
 * from the WSDL of a locally running endpoint. Each test builds its own scenario under a distinct
 * login, so users do not overlap between tests. Refused cases are expected to return null or
 * false, not to throw.
 */
package br.gov.pa.controleacesso.facade;

import br.gov.pa.controleacesso.dto.UsuarioDto;
import br.gov.pa.controleacesso.dto.UsuarioDtoWebService;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

public class ControleAcessoFacadeWSTest extends ContainerTest {

	private static ControleAcessoFacadeWS servico;

	@BeforeClass
	public static void conectar() throws Exception {
		// Service.create reads the WSDL at this URL, so the endpoint must already be listening on
		// port 4204. The QName's namespace and service name must match the published service, or
		// the lookup fails.
		servico = Service.create(new URL("http://localhost:4204/controleacesso/ControleAcessoFacadeBeanWS?wsdl"),
				new QName("http://www.orgao.example/controleacesso", "ControleAcessoFacadeBeanWSService"))
				.getPort(ControleAcessoFacadeWS.class);
	}

	@Test
	public void autenticarDevolveAsOperacoesAtivas() throws Exception {
		long aplicacao = cenario("w1").getAplicacoes().get(0).getId();
		assertArrayEquals(new String[] {"w1_INCLUIR"}, servico.autenticar(aplicacao, "w1", "senha1"));
	}

	@Test
	public void autenticarRecusaSemResposta() throws Exception {
		UsuarioDto usuario = cenario("w1b");
		long aplicacao = usuario.getAplicacoes().get(0).getId();
		long outraAplicacao = cenario("w1c").getAplicacoes().get(0).getId();
		assertNull(servico.autenticar(aplicacao, "w1b", "errada"));
		// The correct password is refused when it is sent for an application from another
		// scenario.
		assertNull(servico.autenticar(outraAplicacao, "w1b", "senha1"));
		// The DTO carries only the user's id; its other fields are left empty or null.
		facade.desativarUsuario(new UsuarioDto(false, "", null, usuario.getId(), null, null, null, null, "", null, null, null, null));
		assertNull(servico.autenticar(aplicacao, "w1b", "senha1"));
	}

	@Test
	public void autenticarDto() throws Exception {
		UsuarioDto usuario = cenario("w2");
		UsuarioDtoWebService resposta = servico.autenticarDto(usuario.getAplicacoes().get(0).getId(), "w2", "senha1");
		assertEquals(usuario.getId(), resposta.getId());
		assertEquals("w2", resposta.getLogin());
		assertEquals(java.util.Arrays.asList("w2_INCLUIR"), resposta.getOperacoes());
		assertNull(servico.autenticarDto(usuario.getAplicacoes().get(0).getId(), "w2", "errada"));
	}

	@Test
	public void alterarSenha() throws Exception {
		long aplicacao = cenario("w3").getAplicacoes().get(0).getId();
		assertTrue(servico.alterarSenha("w3", "senha1", "senha2"));
		assertNotNull(servico.autenticar(aplicacao, "w3", "senha2"));
		assertNull(servico.autenticar(aplicacao, "w3", "senha1"));
	}

	@Test
	public void alterarSenhaRecusaSenhaErradaCurtaOuIgual() throws Exception {
		cenario("w3b");
		assertFalse(servico.alterarSenha("w3b", "errada", "senha2"));
		assertFalse(servico.alterarSenha("w3b", "senha1", "curta"));
		// The assertion expects a trailing space to count as the same password.
		assertFalse(servico.alterarSenha("w3b", "senha1", "senha1 "));
	}
}
