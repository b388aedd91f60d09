/*
 * Reads a SOAP envelope from a file, sends it to a gateway endpoint with an Axis Call and prints
 * the response envelope, its fault flags and its attachment ids. main first checks a sample
 * envelope id against a pattern, then loads the file through getContents and parses it into a SAAJ
 * message. It then invokes the operation and waits for the reply. Exceptions raised inside the
 * call are printed rather than rethrown.
 */
package it.norvolin.rupar.egov.pdd.gatewaytest;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;

import javax.xml.soap.MessageFactory;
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

public class ClientAXIS4 {
	
	public static void main(String[] args) throws Exception {

		String idBusta= "ASLBASPCoopIT_RegioneNorvolinSPCoopIT_0002222_2012-07-24_15:57";
				
			// matches needs the whole string to fit: two word segments, a seven-digit number, a
			// four-two-two digit group and a two:two digit group, all joined by underscores. Only
			// digit counts are checked, so "A_B_1234567_1111-22-33_44:55" passes. Because \w also
			// matches underscores, the first two segments may contain underscores of their own.
			// The result is only printed, and execution continues either way.
			if(!idBusta.matches("[\\w]+_[\\w]+_\\d{7}_\\d{4}\\-\\d{2}\\-\\d{2}_\\d{2}:\\d{2}")) {
				System.out.println("ERRORE");
				}
			else {
				System.out.println("OK");
			};		
		
			// The request file path comes from the richiesta system property, with a local
			// default.
			File testFile =
			         new File(System.getProperty("richiesta", "D:\\attachPDDS\\getAssistibileInAnagrafe.xml"));
			 
			      System.out.println("Original file contents: " +  getContents(testFile));
		
		// getContents runs a second time here, so the file is read twice; the text it returns has
		// its line breaks removed.
		String soapStringa =getContents(testFile);
		
		// Creazione del messaggio e dei message->SOAPPart e SOAPEnvelope
		MessageFactory mf = MessageFactory.newInstance();
		
		SOAPMessage  richiestaSOAP = mf.createMessage();
		SOAPPart  sp = richiestaSOAP.getSOAPPart();
		
		richiestaSOAP.saveChanges();
		byte[] buffer=soapStringa.getBytes();
		ByteArrayInputStream stream=new ByteArrayInputStream(buffer) ;	
		StreamSource source=new StreamSource(stream);
		sp.setContent(source);

		try {
		
		// The endpoint system property overrides the default target.
		Call call = new Call(System.getProperty("endpoint", "http://pdd10.example:8080/pddedotto/services/GatewayPortaDelegata"));
        
		System.out.println("*** SOAPRichiesta ***************************************");
		System.out.println(richiestaSOAP.getSOAPPart().getEnvelope().toString());
		System.out.println("*********************************************************");

		call.setProperty("sendXMLDeclaration", new Boolean(false));
		call.setProperty("axis.transport.version", HTTPConstants.HEADER_PROTOCOL_V11);
		call.setProperty("call.CheckMustUnderstand", false); 
		call.setOperationName("esegui");
		
		call.setReturnClass(SOAPMessage.class);
		call.setProperty("addressing.namespace.URI", "http://schemas.xmlsoap.org/ws/2004/03/addressing");
		
		// No one-way property is set, so the call waits for the reply. The cast needs Axis's own
		// SAAJ implementation.
		call.invoke((Message) richiestaSOAP);
		SOAPMessage rispostaSOAP = call.getResponseMessage();
		
		System.out.println(rispostaSOAP);

		System.out.println("*** SOAPRisposta hasFault:"+rispostaSOAP.getSOAPBody().hasFault());
		SOAPPart spRispClient =  rispostaSOAP.getSOAPPart();
		SOAPEnvelope sEnvRispClient= spRispClient.getEnvelope();
		sEnvRispClient.getHeader();
		SOAPBody sBodyRispClient =  spRispClient.getEnvelope().getBody();
		
		
		System.out.println("***  hasFault : "+sBodyRispClient.hasFault());
	
		System.out.println("*** SOAPRisposta ***************************************");
		System.out.println(rispostaSOAP.getSOAPPart().getEnvelope().toString());
		System.out.println("********************************************************");
		
		
		if (rispostaSOAP.getAttachments()!=null ) {
			Iterator i = rispostaSOAP.getAttachments();
						
		
			while (i.hasNext()) {
				AttachmentPart value = (AttachmentPart) i.next();
				String id = value.getContentId();
				System.out.println("*** getContentId: "+id + "\n");
		
				System.out.println(
						"******************************************");
			}
			return;
		};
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
	 * Reads the file with the platform default charset and joins the lines with no separator, so
	 * lines "<a>" and "</a>" give "<a></a>". If opening or reading fails, the stack trace is
	 * printed and the text read so far is returned, which is "" when the file cannot be opened.
	 * The finally block closes the reader even when readLine throws.
	 */
	public static String getContents(File aFile) {
		StringBuilder contents = new StringBuilder();
		
		try {
			BufferedReader input =  new BufferedReader(new FileReader(aFile));
			try {
				String line = null;
				while (( line = input.readLine()) != null){
					contents.append(line);
				}
			}
			finally {
				input.close();
			}
		}
		catch (IOException ex){
			ex.printStackTrace();
		}
		
		return contents.toString();
	}
}
