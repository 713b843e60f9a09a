/*
 * Local EJB view that AplicacaoServico implements, giving each of the four record kinds a save, a
 * search and a deactivate method. Save and deactivate hand back DTOs, while the searches hand back
 * entities.
 */
package br.gov.pa.controleacesso.servico;

import br.gov.pa.controleacesso.dto.AplicacaoDto;
import br.gov.pa.controleacesso.dto.FuncionalidadeDto;
import br.gov.pa.controleacesso.dto.OperacaoDto;
import br.gov.pa.controleacesso.dto.PerfilDto;
import br.gov.pa.controleacesso.entity.Aplicacao;
import br.gov.pa.controleacesso.entity.Funcionalidade;
import br.gov.pa.controleacesso.entity.Operacao;
import br.gov.pa.controleacesso.entity.Perfil;

import java.util.List;

import javax.ejb.Local;

/**
 * Cadastro das aplicações e das suas funcionalidades, operações e perfis.
 */
@Local
public interface AplicacaoServicoLocal {

	AplicacaoDto salvarAplicacao(AplicacaoDto aplicacaoDto);
	List<Aplicacao> buscarAplicacao(AplicacaoDto aplicacaoDto);
	/**
	 * The implementation reads only the id from the argument.
	 */
	AplicacaoDto desativarAplicacao(AplicacaoDto aplicacaoDto);
	/**
	 * Finds a single application by its business code; buscarAplicacao returns a list instead.
	 */
	Aplicacao buscarAplicacaoPorCodigo(int codigo);

	FuncionalidadeDto salvarFuncionalidade(FuncionalidadeDto funcionalidadeDto);
	List<Funcionalidade> buscarFuncionalidade(FuncionalidadeDto funcionalidadeDto);
	FuncionalidadeDto desativarFuncionalidade(FuncionalidadeDto funcionalidadeDto);

	OperacaoDto salvarOperacao(OperacaoDto operacaoDto);
	List<Operacao> buscarOperacao(OperacaoDto operacaoDto);
	OperacaoDto desativarOperacao(OperacaoDto operacaoDto);

	PerfilDto salvarPerfil(PerfilDto perfilDto);
	List<Perfil> buscarPerfil(PerfilDto perfilDto);
	PerfilDto desativarPerfil(PerfilDto perfilDto);
}
