package br.gov.pa.controleacesso.facade;

import org.apache.cxf.message.Message;
import org.apache.cxf.message.MessageContentsList;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;

/**
 * Under RPC/literal a part can't be null (WS-I BP R2211), so CXF would answer the null that
 * ControleAcessoFacadeBeanWS returns on a refusal with a fault. A null answer is left out of the
 * response instead, and the client reads it as null.
 */
public class RespostaNulaInterceptor extends AbstractPhaseInterceptor<Message> {

	public RespostaNulaInterceptor() {
		super(Phase.MARSHAL);
		addBefore("org.apache.cxf.binding.soap.interceptor.RPCOutInterceptor");
	}

	public void handleMessage(Message message) {
		MessageContentsList resposta = MessageContentsList.getContentsList(message);
		if (resposta != null && resposta.size() == 1 && resposta.get(0) == null) {
			resposta.set(0, MessageContentsList.REMOVED_MARKER);
		}
	}
}
