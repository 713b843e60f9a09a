/*
 * Publishes three SOAP operations from a stateless bean, each delegating to the injected user
 * service and turning NegocioException or SistemaException into a null or false reply.
 * Authentication returns either the user's operation codes or a web-service DTO copied from the
 * service's UsuarioDto; a password change first looks the user up with the old password, then
 * saves the new one.
 */
package br.gov.pa.controleacesso.facade;

import br.gov.pa.controleacesso.converter.UsuarioConverter;
import br.gov.pa.controleacesso.dto.UsuarioDto;
import br.gov.pa.controleacesso.dto.UsuarioDtoWebService;
import br.gov.pa.controleacesso.entity.Usuario;
import br.gov.pa.controleacesso.servico.UsuarioServicoLocal;
import br.gov.prodepa.exception.NegocioException;
import br.gov.prodepa.exception.SistemaException;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@Stateless
@SOAPBinding(style = SOAPBinding.Style.RPC)
@WebService(endpointInterface = "br.gov.pa.controleacesso.facade.ControleAcessoFacadeWS", 
targetNamespace = "http://www.orgao.example/controleacesso")
public class ControleAcessoFacadeBeanWS implements ControleAcessoFacadeWS {

	@EJB
	private UsuarioServicoLocal usuarioServico;

	@WebMethod
	public String[] autenticar(@WebParam(name="aplicacao") long aplicacao,
			@WebParam(name="login") String login, @WebParam(name="senha") String senha) 
	{
	    
	    	
		try {
		    
		    // The result of autenticarDto is dereferenced directly; only the two caught exception
		    // types are mapped to null.
		    List<String> operacoes = usuarioServico.autenticarDto(aplicacao, login, senha).getOperacoes();
			if(operacoes == null){
				return null;
			}
			
			// An empty list yields an empty array rather than null, so the two replies stay
			// distinct.
			String[] lista = new String[operacoes.size()];
			int i = 0;
			if(operacoes.size() > 0){
				for(String codigo : operacoes){
					lista[i] = codigo;
					i++;
				}
			}
			return lista;
			
		} catch (NegocioException e) {
			return null;
		} catch (SistemaException e) {
			return null;
		}
	}

	@WebMethod
	public UsuarioDtoWebService autenticarDto(@WebParam(name="aplicacao") long idAplicacao,
			@WebParam(name="login") String login, @WebParam(name="senha") String senha) 
	{
		try {
			
			UsuarioDto usuarioDto = usuarioServico.autenticarDto(idAplicacao, login, senha);
	
			// Only these seven fields reach the SOAP reply; the password held by UsuarioDto is not
			// copied.
			return new UsuarioDtoWebService(usuarioDto.getAtivo(), usuarioDto.getId(),
							    usuarioDto.getLogin(), usuarioDto.getMatricula(),
							    usuarioDto.getNome(),usuarioDto.getOperacoes(),
							    usuarioDto.getTrocouSenha());
			
		} catch (NegocioException e) {
		    e.printStackTrace();
		} catch (SistemaException e) {
		    e.printStackTrace();
		}
		return null;
	}

	@WebMethod
	public Boolean alterarSenha(@WebParam(name="login") String login,
			@WebParam(name="senhaAntiga")String senhaAntiga, @WebParam(name="senhaNova")String senhaNova) 
	{
		try {
			// The lookup with login and old password acts as the credential check; a null user
			// skips the change and the reply is false.
			Usuario usuario = usuarioServico.buscarPorLogin(login, senhaAntiga);
			if(usuario != null){
				UsuarioDto usuarioDto = UsuarioConverter.getUsuarioDto(usuario);
				// The DTO carries the new password while the old one goes to alterarSenhaGlobal as
				// a separate argument.
				usuarioDto.setSenha(senhaNova);
				
				UsuarioDto usuarioAlterado = usuarioServico.alterarSenhaGlobal(usuarioDto, senhaAntiga);
				if(usuarioAlterado != null){
					return true;
				}
			}

		} catch (NegocioException e) {
			return false;
		} catch (SistemaException e) {
			return false;
		}
		return false;
	}
}
