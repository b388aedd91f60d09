/*
 * Sends a SOAP request carrying a file attachment to a gateway service with an Axis Call, then
 * prints the response envelope, its header, its body and the content id of each attachment. main
 * builds a SAAJ message and wraps it in a SOAPMessageHolder, whose value field gives the SOAP
 * part. It attaches a file's bytes, sets the envelope from a fixed string and invokes the
 * operation. The static JAXB context is set only by the constructor.
 */
package it.norvolin.rupar.egov.pdd.gatewaytest;

import it.norvolin.rupar.egov.pdd.gateway.UtilitiesGateway;
import it.norvolin.rupar.egov.pdd.soap.SOAPMessageHolder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;
import javax.xml.transform.stream.StreamSource;

import org.apache.axis.Message;
import org.apache.axis.attachments.AttachmentPart;
import org.apache.axis.client.Call;
import org.apache.axis.transport.http.HTTPConstants;

public class ClientAxisSvim {

	static Unmarshaller u = null;
	/**
	 * Static, so the context built by any instance is shared across the class.
	 */
	static JAXBContext jcBusta = null;

	/**
	 * Builds a JAXB context for the busta package with this class's loader; on failure jcBusta
	 * stays as it was and only the stack trace is printed.
	 */
	public ClientAxisSvim() {
		super();

		try {
			jcBusta = JAXBContext.newInstance("it.norvolin.rupar.egov.pdd.xml.busta", getClass().getClassLoader());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) throws Exception {
		System.out.println("*** preparazione soapMsgStringa1**********************************");
		// The envelope has no header; the body's content element refers to an attachment through
		// an href with a cid: value.
		String soapMsgStringa1 = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><soapenv:Body><allDatiContesto xmlns=\"http://webservices.csp.eng.it\"><inMessage xmlns=\"\"><credenziali><idAmministrazione>idAmministrazione</idAmministrazione><idSistema>12345</idSistema><password>password</password></credenziali></inMessage><content href=\"cid:F3DF4EB23A34F588C75ED583A39E9751\" xmlns=\"\"/></allDatiContesto></soapenv:Body></soapenv:Envelope>";

		System.out.println("*** preparazione MessageFactory**********************************");
		// Creazione del messaggio e dei message->SOAPPart e SOAPEnvelope
		MessageFactory mf = MessageFactory.newInstance();
		
		SOAPMessage  richiestaSOAP = mf.createMessage();
		SOAPMessageHolder mSoapHolder = new SOAPMessageHolder(richiestaSOAP);
		SOAPPart  sp = mSoapHolder.value.getSOAPPart();
		
		AttachmentPart attachment = (AttachmentPart)richiestaSOAP.createAttachmentPart();
		attachment.setContentId("AttachDiProva");
		// The attachment path comes from the allegato system property. This step runs before the
		// try, so any exception while reading the file propagates out of main instead of reaching
		// the handlers below.
		byte[] allegato = UtilitiesGateway.getBytesFromFile(new File(System.getProperty("allegato", "D://attachPDDS//prova.zip")));
		// The bytes are labelled text/xml whatever the file holds; the content id set above
		// identifies this part in the MIME package.
		attachment.setContent(new ByteArrayInputStream(allegato), "text/xml");
		richiestaSOAP.addAttachmentPart(attachment);

		byte[] buffer=soapMsgStringa1.getBytes();
		ByteArrayInputStream stream=new ByteArrayInputStream(buffer) ;	
		StreamSource source=new StreamSource(stream);
		sp.setContent(source);

		try {
			System.out.println("*** preparazione della call**********************************");
		// The endpoint system property overrides the default HTTPS target.
		Call call = new Call(System.getProperty("endpoint", "https://203.0.113.10:8443/pdds/services/PortaDelegataFinanzeTipologie1Service"));
        
		System.out.println("*** call.setProperty **********************************");
		call.setProperty("sendXMLDeclaration", new Boolean(false));
		call.setProperty("axis.transport.version", HTTPConstants.HEADER_PROTOCOL_V11);
		// mustUnderstand checking stays enabled for this call.
		call.setProperty("call.CheckMustUnderstand", true); 
		call.setOperationName("esegui");
		call.setReturnClass(SOAPMessage.class); 
		
		System.out.println("*** call.invoke ***************************************");
		// Request-response call; the cast needs Axis's own SAAJ implementation.
		call.invoke((Message) richiestaSOAP);
		SOAPMessage rispostaSOAP = call.getResponseMessage();
		
		SOAPMessageHolder mSoapHolderRispostaClient = new SOAPMessageHolder(rispostaSOAP);

		SOAPPart spRispClient = mSoapHolderRispostaClient.value.getSOAPPart();
		SOAPEnvelope sEnvRispClient= spRispClient.getEnvelope();
		SOAPHeader sHeaderRispClient = sEnvRispClient.getHeader();
		SOAPBody sBodyRispClient =  spRispClient.getEnvelope().getBody();
        
		System.out.println("*** sEnvRispClient***************************************");
		System.out.println(sEnvRispClient.toString());
		System.out.println("*** HeaderRisposta***************************************");
		System.out.println(sHeaderRispClient);

		System.out.println("*** BodyRisposta***************************************");
		System.out.println(sBodyRispClient);
		System.out.println("******************************************");
		

			
		// Each response attachment's content id is printed between separator lines.
		if (mSoapHolderRispostaClient.value.getAttachments()!=null ) {
			Iterator<?> i = mSoapHolderRispostaClient.value.getAttachments();

			while (i.hasNext()) {
				AttachmentPart value = (AttachmentPart) i.next();
				String id = value.getContentId();
				System.out.println("*** getContentId***************************************");
				System.out.println(id + "\n");

				System.out.println(
						"******************************************");
			}
		};
	
		
	} catch (IOException ioex) {
		// AxisFault extends RemoteException, which is an IOException, so faults from invoke are
		// reported by this handler rather than the generic one.
		System.out.println("**********  IOException  ***************");
		ioex.printStackTrace();
	}catch (Exception ex) {
		System.out.println("**********  Exception  ***************");
		ex.printStackTrace();
	}
	}
}
