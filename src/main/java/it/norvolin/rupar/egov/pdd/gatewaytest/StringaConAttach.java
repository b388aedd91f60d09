/*
 * Axis service that prints the current request and answers with a fixed string plus an attachment.
 * getStringa reads the request from the current MessageContext and prints each body element, the
 * envelope and each attachment's content id. It then adds a text/plain part with id "id-3" to the
 * response message of the same context. A SOAPException is printed and skipped, and the fixed
 * string is still returned.
 */
package it.norvolin.rupar.egov.pdd.gatewaytest;

import java.util.Iterator;

import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPBodyElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.apache.axis.MessageContext;
import org.apache.axis.attachments.AttachmentPart;
import org.apache.log4j.Logger;

public class StringaConAttach {

	private Logger cat;

	public String getStringa() {
		cat = Logger.getLogger(this.getClass().getName());

		System.out.println("**** SERVIZIO:Stringa Method getStringa ****");

		try {
			MessageContext msgContext = MessageContext.getCurrentContext();

			SOAPMessage richiestaSOAP = msgContext.getRequestMessage();
			richiestaSOAP.getSOAPHeader();
			SOAPBody sBodyReq = richiestaSOAP.getSOAPBody();

			Iterator<?> iceReqBody = sBodyReq.getChildElements();
			while (iceReqBody.hasNext()) {
				// Each body element's toString output is printed in turn.
				SOAPBodyElement value = (SOAPBodyElement) iceReqBody.next();
				System.out.println(value);
			}

			System.out.println("*** SERVIZIO:Stringa SOAPRichiesta ***************************************");
			System.out.println(richiestaSOAP.getSOAPPart().getEnvelope().toString());
			System.out.println("**************************************************************************");

			System.out.println(
					"*** SERVIZIO:Stringa richiestaSOAP.getAttachments().hasNext() : "+ richiestaSOAP.getAttachments().hasNext());

			// attach request message
			if (richiestaSOAP.getAttachments() != null) {
				Iterator<?> i = richiestaSOAP.getAttachments();

				while (i.hasNext()) {
					AttachmentPart value = (AttachmentPart) i.next();
					String id = value.getContentId();
					System.out.println("*** richiestaSOAP getContentId***************************************");
					System.out.println(id + "\n");
					System.out.println("******************************************");
				}
			}

			// The response message comes from the same context as the request, so the attachment
			// added below goes with this call's reply.
			SOAPMessage rispostaSOAP = msgContext.getResponseMessage();

			AttachmentPart ap = new AttachmentPart();
			ap.setContentId("id-3");
			// The payload looks like XML but is declared as text/plain in UTF-8.
			ap.setContent("<numero>quattro</numero>", "text/plain; charset=UTF-8");

			rispostaSOAP.addAttachmentPart(ap);

		} catch (SOAPException e) {
			e.printStackTrace();
		}
		System.out.println("*** SERVIZIO:Stringa imposto in SOAPRisposta :Servizio Axis!!! ");

		// Returned even when the try block failed, so the result does not show whether the
		// attachment was added.
		return "Servizio Axis 1.4 con Attachment";
	}

}
