/*
 * Local EJB view implemented by UsuarioServico, covering user records, passwords, login with or
 * without a session, passport checks and session removal. Several declarations list
 * SistemaException although the implementing methods do not declare it, so callers through this
 * view must still handle it.
 */
package br.gov.pa.controleacesso.servico;

import br.gov.pa.controleacesso.dto.BuscaUsuarioDto;
import br.gov.pa.controleacesso.dto.SessaoDto;
import br.gov.pa.controleacesso.dto.UsuarioDto;
import br.gov.pa.controleacesso.entity.Aplicacao;
import br.gov.pa.controleacesso.entity.Usuario;
import br.gov.prodepa.exception.NegocioException;
import br.gov.prodepa.exception.SistemaException;
import br.gov.prodepa.exception.security.PassaportInvalidoException;

import java.util.List;

import javax.ejb.Local;

@Local
public interface UsuarioServicoLocal {

	UsuarioDto cadastrarUsuario(UsuarioDto usuarioDto) throws NegocioException;
	UsuarioDto alterarUsuario(UsuarioDto usuarioDto) throws NegocioException;
	UsuarioDto alterarSituacao(UsuarioDto usuarioDto);
	UsuarioDto desativarUsuario(UsuarioDto usuarioDto);
	List<Usuario> buscarUsuario(BuscaUsuarioDto buscaUsuarioDto);
	List<Usuario> buscarUsuarioPorAplicacao(BuscaUsuarioDto buscaUsuarioDto);
	Usuario buscarUsuarioPorId(Long idUsuario);

	UsuarioDto resetarSenha(UsuarioDto usuarioDto, String senha) throws NegocioException;
	UsuarioDto alterarSenhaGlobal(UsuarioDto usuarioDto, String senhaAntiga) throws NegocioException, SistemaException;
	/**
	 * autenticar treats a null result as a failed login.
	 */
	Usuario buscarPorLogin(String login, String senha) throws NegocioException, SistemaException;

	Usuario autenticar(Aplicacao aplicacao, String login, String senha) throws NegocioException;
	UsuarioDto autenticarDto(Aplicacao aplicacao, String login, String senha) throws NegocioException;
	/**
	 * Takes the application's id and looks it up before authenticating, unlike the overload above,
	 * which takes the entity.
	 */
	UsuarioDto autenticarDto(long idAplicacao, String login, String senha) throws NegocioException, SistemaException;
	Usuario autenticarSessao(Aplicacao aplicacao, String login, String senha) throws NegocioException;
	/**
	 * The returned DTO carries the passport of the session just opened.
	 */
	UsuarioDto autenticarDtoSessao(long idAplicacao, String login, String senha) throws NegocioException;

	/**
	 * Returns nothing on success; a refusal is signalled only through the exceptions.
	 */
	void autorizar(String passaporte, String codigoOperacao) throws NegocioException, PassaportInvalidoException;
	UsuarioDto passaporteUsuario(String passaporte) throws PassaportInvalidoException;
	SessaoDto excluirSessao(Long idUsuario, Long idAplicacao) throws NegocioException;
	void excluirSessao(String login) throws NegocioException;
}
