/*
 * Declares one contract exposed both as a remote EJB interface and as an RPC-style SOAP service,
 * with two login checks per application and a password change.
 */
package br.gov.pa.controleacesso.facade;

import br.gov.pa.controleacesso.dto.UsuarioDtoWebService;

import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@Remote
@WebService(targetNamespace = "http://www.agency.example/controleacesso",
            name = "GeneralSecurity")
@SOAPBinding(style = SOAPBinding.Style.RPC)
public interface ControleAcessoFacadeWS {
    @WebMethod
    public String[] autenticar(@WebParam(name = "aplicacao") long aplicacao,
                               @WebParam(name = "login") String login,
                               @WebParam(name = "senha") String senha);

    /**
     * Takes the same inputs as autenticar but returns a DTO rather than a string array.
     */
    @WebMethod
    public UsuarioDtoWebService autenticarDto(@WebParam(name = "aplicacao") long aplicacao,
                                              @WebParam(name = "login") String login,
                                              @WebParam(name = "senha") String senha);

    /**
     * The boxed Boolean return type allows a null result as well as true or false.
     */
    @WebMethod
    public Boolean alterarSenha(@WebParam(name = "login") String login,
                                @WebParam(name = "senhaAntiga") String senhaAntiga,
                                @WebParam(name = "senhaNova") String senhaNova);
}
