/*
 * Sends a fixed SOAP envelope with a Dummy body to a gateway endpoint through an Axis Call and
 * prints whatever comes back. main builds a SAAJ message, loads the XML string into its SOAP part
 * and sets the Call properties. It then invokes the operation one-way and, when a response exists,
 * prints its fault flag, its envelope and the content id of each attachment. AxisFault,
 * SOAPException and any other exception are printed with their stack trace rather than rethrown.
 * getContents reads a text file into a string.
 */
package it.norvolin.rupar.egov.pdd.gatewaytest;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;
import javax.xml.transform.stream.StreamSource;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.attachments.AttachmentPart;
import org.apache.axis.client.Call;
import org.apache.axis.transport.http.HTTPConstants;

public class ClientAXIS3 {
	public static void main(String[] args) throws Exception {
		
		// The envelope has no header and only a body with one Dummy element; the string is parsed
		// below as the SOAP part's content.
		String soapStringa = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"+
			 "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "+
			 "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"+
			 "<soapenv:Body><Dummy><primotag>contenuto richiesta del client</primotag></Dummy></soapenv:Body></soapenv:Envelope>";

		// Creazione del messaggio e dei message->SOAPPart e SOAPEnvelope
		MessageFactory mf = MessageFactory.newInstance();

		SOAPMessage richiestaSOAP = mf.createMessage();
		SOAPPart sp = richiestaSOAP.getSOAPPart();

		MimeHeaders headers = richiestaSOAP.getMimeHeaders();

		// An empty SOAPAction MIME header is put on the request message before its content is set.
		headers.addHeader("SOAPAction", "");
		byte[] buffer = soapStringa.getBytes();
		ByteArrayInputStream stream = new ByteArrayInputStream(buffer);
		StreamSource source = new StreamSource(stream);
		// Setting the content replaces the SOAP part's default empty envelope with the parsed
		// string, so the envelope printed below is the one from the string.
		sp.setContent(source);

		try {

			// The target can be changed with the endpoint system property, e.g. -Dendpoint=<url>;
			// without it the local default is used.
			Call call = new Call(System.getProperty("endpoint", "http://127.0.0.1:9090/PDDS_3.0/services/GatewayPortaDelegata"));
			System.out.println("*** SOAPRichiesta ***************************************");
			System.out.println(richiestaSOAP.getSOAPPart().getEnvelope().toString());
			System.out.println("*********************************************************");

			call.setProperty("sendXMLDeclaration", new Boolean(false));
			call.setProperty("axis.transport.version", HTTPConstants.HEADER_PROTOCOL_V11);
			// Turns off the check that response headers marked mustUnderstand are understood.
			call.setProperty("call.CheckMustUnderstand", false);

			// With one-way set, Axis does not wait for a reply, so getResponseMessage may return
			// null, which the null check below handles.
			call.setProperty("axis.one.way", Boolean.TRUE);

			call.setOperationName("esegui");
			call.setReturnClass(SOAPMessage.class);
			// The cast requires the SAAJ factory in use to be Axis's own; with another
			// implementation it throws ClassCastException, which the generic handler reports.
			call.invoke((Message) richiestaSOAP);
			SOAPMessage rispostaSOAP = call.getResponseMessage();

			System.out.println(rispostaSOAP);
			if (rispostaSOAP != null) {
				System.out.println("*** SOAPRisposta hasFault:" + rispostaSOAP.getSOAPBody().hasFault());
				SOAPPart spRispClient = rispostaSOAP.getSOAPPart();
				SOAPEnvelope sEnvRispClient = spRispClient.getEnvelope();
				sEnvRispClient.getHeader();
				SOAPBody sBodyRispClient = spRispClient.getEnvelope().getBody();

				System.out.println("***  hasFault : " + sBodyRispClient.hasFault());

				System.out.println("*** SOAPRisposta ***************************************");
				System.out.println(rispostaSOAP.getSOAPPart().getEnvelope().toString());
				System.out.println("********************************************************");

				if (rispostaSOAP.getAttachments() != null) {
					Iterator i = rispostaSOAP.getAttachments();

					while (i.hasNext()) {
						AttachmentPart value = (AttachmentPart) i.next();
						String id = value.getContentId();
						System.out.println("*** getContentId: " + id + "\n");

						System.out.println("******************************************");
					}
					return;
				}

			}

		}

		catch (AxisFault ex) {
			System.out.println("[ERRORE]:  AxisFault");
			ex.printStackTrace();
		}

		catch (SOAPException ex) {
			System.out.println("[ERRORE]:  SOAPException");
			ex.printStackTrace();
		}

		catch (Exception ex) {
			System.out.println("[ERRORE]:  Exception");
			ex.printStackTrace();
		}

	}

	/**
	 * Reads the file line by line with the platform default charset and appends the system line
	 * separator after every line. Lines "a" and "b" give "a\nb\n" on Unix, and an empty file gives
	 * "". Open and read errors propagate to the caller.
	 */
	public static String getContents(File aFile) throws FileNotFoundException, IOException {
		StringBuilder contents = new StringBuilder();
		BufferedReader input = new BufferedReader(new FileReader(aFile));
		// use buffering, reading one line at a time
		// FileReader always assumes default encoding is OK!

		String line = null;
		while ((line = input.readLine()) != null) {
			contents.append(line);
			contents.append(System.getProperty("line.separator"));
		}

		input.close();

		return contents.toString();
	}
}
