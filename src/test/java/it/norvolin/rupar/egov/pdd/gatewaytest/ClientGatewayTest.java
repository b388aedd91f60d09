/*
 * Runs the client main programs against a local HTTP gateway that forwards each request to a
 * service of the Jetty web app, and checks what they print. portaDelegata starts a new gateway on
 * a free port for each test. The gateway replaces the request body with the RPC call for the given
 * action. stampa captures System.out and System.err from the client and from the in-JVM services
 * together. System properties are global to the JVM, so each test sets every property its client
 * reads.
 */
package it.norvolin.rupar.egov.pdd.gatewaytest;

import static it.norvolin.rupar.egov.pdd.gatewaytest.WebAppPdds.portaDelegata;
import static it.norvolin.rupar.egov.pdd.gatewaytest.WebAppPdds.stampa;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * I client della Porta Delegata contro gli stand-in, che girano le richieste ai servizi della web app.
 */
public class ClientGatewayTest {

	@Test
	public void clientAXIS3ArrivaAlServizioStringa() throws Exception {
		System.setProperty("endpoint", portaDelegata("Stringa", "getStringa"));
		String stampato = stampa(() -> ClientAXIS3.main(new String[0]));
		assertTrue(stampato, stampato.contains("*** SERVIZIO:Stringa SOAPRichiesta"));
		// Whatever body the client sent, the forwarded body holds only the empty getStringa
		// element added by the gateway.
		assertTrue(stampato, stampato.contains("<soapenv:Body><getStringa/></soapenv:Body>"));
		assertTrue(stampato, stampato.contains("*** SOAPRisposta hasFault:false"));
	}

	@Test
	public void clientAXIS4RiceveStringaEAllegato() throws Exception {
		System.setProperty("endpoint", portaDelegata("StringaConAttach", "getStringa"));
		// The XML file that ClientAXIS4 reads to build its request.
		System.setProperty("richiesta", "src/test/resources/getAssistibileInAnagrafe.xml");
		String stampato = stampa(() -> ClientAXIS4.main(new String[0]));
		assertTrue(stampato, stampato.startsWith("OK"));
		assertTrue(stampato, stampato.contains("Servizio Axis 1.4 con Attachment"));
		assertTrue(stampato, stampato.contains("*** getContentId: id-3"));
	}

	@Test
	public void clientAXIS4SenzaFileDiRichiesta() throws Exception {
		System.setProperty("endpoint", portaDelegata("StringaConAttach", "getStringa"));
		// A path meant not to exist; the test expects main to print the FileNotFoundException and
		// an [ERRORE] line instead of throwing.
		System.setProperty("richiesta", "target/nessuna-richiesta.xml");
		String stampato = stampa(() -> ClientAXIS4.main(new String[0]));
		assertTrue(stampato, stampato.contains("java.io.FileNotFoundException"));
		assertTrue(stampato, stampato.contains("[ERRORE]"));
	}

	@Test
	public void clientAxisSvimInviaAllegatoERiceveBusta() throws Exception {
		System.setProperty("endpoint", portaDelegata("StringaXML", "getStringa"));
		// The file ClientAxisSvim sends as an attachment.
		System.setProperty("allegato", "src/test/resources/getAssistibileInAnagrafe.xml");
		String stampato = stampa(() -> ClientAxisSvim.main(new String[0]));
		assertTrue(stampato, stampato.contains("*** BodyRisposta***************************************\n<soapenv:Body"));
		assertTrue(stampato, stampato.contains("<allDatiContesto xmlns=\"http://webservices.provider.example\">"));
		assertTrue(stampato, stampato.contains("*** richiestaSOAP getContentId***************************************\nAttachDiProva"));
	}
}
