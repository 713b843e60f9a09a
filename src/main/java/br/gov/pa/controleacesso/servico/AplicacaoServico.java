/*
 * Maintains four kinds of access-control records (applications, their functionalities, operations
 * and profiles) with the same three steps for each: save, search and deactivate. Save turns the
 * DTO into an entity, hands it to a DAO built on the spot over the injected EntityManager, and
 * turns the DAO's result back into a DTO. Search returns the DAO's entities unconverted.
 * Deactivate loads by id, sets the active flag to FALSO and converts, with no save call after it.
 */
package br.gov.pa.controleacesso.servico;

import br.gov.pa.controleacesso.converter.AplicacaoConverter;
import br.gov.pa.controleacesso.converter.FuncionalidadeConverter;
import br.gov.pa.controleacesso.converter.OperacaoConverter;
import br.gov.pa.controleacesso.converter.PerfilConverter;
import br.gov.pa.controleacesso.dao.AplicacaoDao;
import br.gov.pa.controleacesso.dao.FuncionalidadeDao;
import br.gov.pa.controleacesso.dao.OperacaoDao;
import br.gov.pa.controleacesso.dao.PerfilDao;
import br.gov.pa.controleacesso.dto.AplicacaoDto;
import br.gov.pa.controleacesso.dto.FuncionalidadeDto;
import br.gov.pa.controleacesso.dto.OperacaoDto;
import br.gov.pa.controleacesso.dto.PerfilDto;
import br.gov.pa.controleacesso.entity.Aplicacao;
import br.gov.pa.controleacesso.entity.Funcionalidade;
import br.gov.pa.controleacesso.entity.Operacao;
import br.gov.pa.controleacesso.entity.Perfil;
import br.gov.prodepa.string.TipoBoleano;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class AplicacaoServico implements AplicacaoServicoLocal {

	/**
	 * Every DAO this bean creates is handed this same EntityManager.
	 */
	@PersistenceContext(unitName = "controleacesso")
	private EntityManager em;

	public AplicacaoDto salvarAplicacao(AplicacaoDto aplicacaoDto) {
		return AplicacaoConverter.getAplicacaoDto(new AplicacaoDao(em).salvar(AplicacaoConverter.getAplicacao(aplicacaoDto)));
	}

	/**
	 * Returns entities, not DTOs; the filtering rules live in findByParametros.
	 */
	public List<Aplicacao> buscarAplicacao(AplicacaoDto aplicacaoDto) {
		return new AplicacaoDao(em).findByParametros(aplicacaoDto);
	}

	/**
	 * Only the DTO's id is read; any other field it carries is ignored.
	 */
	public AplicacaoDto desativarAplicacao(AplicacaoDto aplicacaoDto) {
		Aplicacao aplicacao = new AplicacaoDao(em).buscarPorId(aplicacaoDto.getId());
		// No save follows, so FALSO reaches the database only because the loaded entity is
		// attached to em; if buscarPorId returns null, this line throws NullPointerException.
		aplicacao.setAtivo(TipoBoleano.FALSO);
		return AplicacaoConverter.getAplicacaoDto(aplicacao);
	}

	/**
	 * Looks an application up by its business code rather than its generated id.
	 */
	public Aplicacao buscarAplicacaoPorCodigo(int codigo) {
		return new AplicacaoDao(em).findByCodigo(codigo);
	}

	public FuncionalidadeDto salvarFuncionalidade(FuncionalidadeDto funcionalidadeDto) {
		return FuncionalidadeConverter.getFuncionalidadeDto(new FuncionalidadeDao(em).salvar(FuncionalidadeConverter.getFuncionalidade(funcionalidadeDto)));
	}

	public List<Funcionalidade> buscarFuncionalidade(FuncionalidadeDto funcionalidadeDto) {
		return new FuncionalidadeDao(em).findByParametros(funcionalidadeDto);
	}

	/**
	 * Same pattern as desativarAplicacao: only the id is used, and the flag change relies on the
	 * loaded entity being attached.
	 */
	public FuncionalidadeDto desativarFuncionalidade(FuncionalidadeDto funcionalidadeDto) {
		Funcionalidade funcionalidade = new FuncionalidadeDao(em).buscarPorId(funcionalidadeDto.getId());
		funcionalidade.setAtivo(TipoBoleano.FALSO);
		return FuncionalidadeConverter.getFuncionalidadeDto(funcionalidade);
	}

	public OperacaoDto salvarOperacao(OperacaoDto operacaoDto) {
		return OperacaoConverter.getOperacaoDto(new OperacaoDao(em).salvar(OperacaoConverter.getOperacao(operacaoDto)));
	}

	public List<Operacao> buscarOperacao(OperacaoDto operacaoDto) {
		return new OperacaoDao(em).findByParametros(operacaoDto);
	}

	public OperacaoDto desativarOperacao(OperacaoDto operacaoDto) {
		Operacao operacao = new OperacaoDao(em).buscarPorId(operacaoDto.getId());
		operacao.setAtivo(TipoBoleano.FALSO);
		return OperacaoConverter.getOperacaoDto(operacao);
	}

	public PerfilDto salvarPerfil(PerfilDto perfilDto) {
		return PerfilConverter.getPerfilDto(new PerfilDao(em).salvar(PerfilConverter.getPerfil(perfilDto)));
	}

	public List<Perfil> buscarPerfil(PerfilDto perfilDto) {
		return new PerfilDao(em).findByParametros(perfilDto);
	}

	public PerfilDto desativarPerfil(PerfilDto perfilDto) {
		Perfil perfil = new PerfilDao(em).buscarPorId(perfilDto.getId());
		perfil.setAtivo(TipoBoleano.FALSO);
		return PerfilConverter.getPerfilDto(perfil);
	}
}
