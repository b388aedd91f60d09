/*
 * Axis service whose getStringa inspects the request being served. It takes the request from the
 * current MessageContext, walks the body's child elements, and prints the envelope and each
 * attachment's content id, type and size. It then builds a text attachment. Only SOAPException is
 * caught; it is printed, and the method returns normally with no value.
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

public class Stringa {

	private Logger cat;

	public void getStringa() {
		cat = Logger.getLogger(this.getClass().getName());

		System.out.println("**** SERVIZIO:Stringa Method getStringa ****");

		try {
			// getCurrentContext gives the context of the request being served, so this works only
			// while Axis is invoking the method.
			MessageContext msgContext = MessageContext.getCurrentContext();

			SOAPMessage richiestaSOAP = msgContext.getRequestMessage();
			richiestaSOAP.getSOAPHeader();
			SOAPBody sBodyReq = richiestaSOAP.getSOAPBody();

			// estraggo dal body
			Iterator<?> iceReqBody = sBodyReq.getChildElements();
			while (iceReqBody.hasNext()) {
				SOAPBodyElement element = (SOAPBodyElement) iceReqBody.next();
			}

			System.out.println("*** SERVIZIO:Stringa SOAPRichiesta ***************************************");
			System.out.println(richiestaSOAP.getSOAPPart().getEnvelope().toString());
			System.out.println("**************************************************************************");

			System.out.println(
					"*** SERVIZIO:Stringa richiestaSOAP.getAttachments().hasNext() : " + richiestaSOAP.getAttachments().hasNext());

			// attach request message
			if (richiestaSOAP.getAttachments() != null) {
				Iterator<?> i = richiestaSOAP.getAttachments();

				while (i.hasNext()) {
					AttachmentPart value = (AttachmentPart) i.next();

					System.out.println("*** richiestaSOAP getContentId : " + value.getContentId());

					System.out.println("*** richiestaSOAP getContentType : " + value.getContentType());
					System.out.println("*** richiestaSOAP getSize : " + value.getSize());

					System.out.println("******************************************");
				}
			}

			System.out.println("*** SERVIZIO:Stringa imposto in SOAPRisposta :Servizio Axis! ");

			AttachmentPart ap = new AttachmentPart();
		
			ap.setContentId("contentID1");
			ap.setContent("questo \u00E8 un attachment", "text/plain; charset=UTF-8");

		} catch (SOAPException e) {
			e.printStackTrace();
		}

	}

}
