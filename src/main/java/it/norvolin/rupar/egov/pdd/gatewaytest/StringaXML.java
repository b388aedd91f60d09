/*
 * Handles one incoming Axis SOAP call: it reads the request in the current Axis message context,
 * prints each body child, the whole envelope and the content id of each attachment, then fills the
 * response message. The response body gets an allDatiContesto element holding fixed credential
 * values and a content element whose href points to a MIME part through a cid: reference. The
 * method returns nothing; its output is the response message it changes in place. It only works
 * while Axis is handling a request on the calling thread, because the request and response come
 * from MessageContext.getCurrentContext().
 */
package it.norvolin.rupar.egov.pdd.gatewaytest;

import java.util.Iterator;

import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPBodyElement;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;

import org.apache.axis.MessageContext;
import org.apache.axis.attachments.AttachmentPart;
import org.apache.log4j.Logger;

public class StringaXML {

	private Logger cat;

	public void getStringa() {
		cat = Logger.getLogger(this.getClass().getName());

		System.out.println("**** SERVIZIO:Stringa Method getStringa ****");
		try {
			// Axis gives the context of the call being served on this thread; outside a service
			// invocation there is no context to read.
			MessageContext msgContext = MessageContext.getCurrentContext();
			SOAPMessage richiestaSOAP = msgContext.getRequestMessage();
			richiestaSOAP.getSOAPHeader();
			SOAPBody sBodyReq = richiestaSOAP.getSOAPBody();
			Iterator iceReqBody = sBodyReq.getChildElements();
			while (iceReqBody.hasNext()) {
				// The cast requires every direct child of the request body to be a
				// SOAPBodyElement.
				SOAPBodyElement value = (SOAPBodyElement) iceReqBody.next();
				System.out.println(value);
			}
			System.out.println("*** SERVIZIO:Stringa SOAPRichiesta ***************************************");
			System.out.println(richiestaSOAP.getSOAPPart().getEnvelope().toString());
			System.out.println("**************************************************************************");
			System.out.println("*** SERVIZIO:Stringa richiestaSOAP.getAttachments().hasNext() : "
					+ richiestaSOAP.getAttachments().hasNext());
			if (richiestaSOAP.getAttachments() != null) {
				Iterator i = richiestaSOAP.getAttachments();
				while (i.hasNext()) {
					// Attachments are cast to the Axis AttachmentPart type so that their
					// Content-ID can be read and printed.
					AttachmentPart value = (AttachmentPart) i.next();
					String id = value.getContentId();
					System.out.println("*** richiestaSOAP getContentId***************************************");
					System.out.println(id + "\n");
					System.out.println("******************************************");
				}
			}
			System.out.println("*** SERVIZIO:Stringa imposto in SOAPRisposta :Servizio Axis! ");
			// inizio impostazione busta in risposta
			SOAPMessage rispostaSOAP = msgContext.getResponseMessage();
			SOAPPart sp = rispostaSOAP.getSOAPPart();
			SOAPBody sBody = sp.getEnvelope().getBody();
			SOAPEnvelope sEnvRisposta = sp.getEnvelope();
			// The element has an empty prefix, so its namespace is declared as the default
			// namespace on the element itself.
			SOAPBodyElement sbe = sBody.addBodyElement(sEnvRisposta.createName("allDatiContesto", "",
					"http://webservices.provider.example"));
			// The child gets an empty prefix and an empty namespace URI, so it is not in the
			// namespace of its allDatiContesto parent.
			SOAPElement seInMessage = sbe.addChildElement("inMessage", "", "");
			SOAPElement seCredenziali = seInMessage.addChildElement("credenziali");
			seCredenziali.addChildElement("idAmministrazione").addTextNode("idAmministrazione");
			seCredenziali.addChildElement("idSistema").addTextNode("12345");
			seCredenziali.addChildElement("password").addTextNode("password");
			// A cid: value refers to a MIME part by its Content-ID, so this element points at an
			// attachment rather than holding inline data.
			sbe.addChildElement("content", "", "").addAttribute(sEnvRisposta.createName("href", "", ""),
					"cid:F3DF4EB23A34F588C75ED583A39E9751");
			// Brings the message's MIME headers and structure up to date with the changes before
			// it is printed and sent back.
			rispostaSOAP.saveChanges();
			System.out.println("*** SERVIZIO:Stringa imposto in SOAPRisposta :"
					+ rispostaSOAP.getSOAPPart().getEnvelope().toString());
		} catch (SOAPException e) {
			// On a SOAPException the trace is printed and the method returns normally, so the
			// response may be only partly built.
			e.printStackTrace();
		}
	}

}
