/*
 * Tests the service locators and stubs directly against the web app services. servizi starts Jetty
 * only on its first call in the JVM. The tests cover an addition, a printing client, a string with
 * an attachment, and the errors a locator raises for an unknown port name or an unsupported
 * interface.
 */
package localhost.pdds.services;

import static it.norvolin.rupar.egov.pdd.gatewaytest.WebAppPdds.servizi;
import static it.norvolin.rupar.egov.pdd.gatewaytest.WebAppPdds.stampa;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.xml.rpc.ServiceException;

import org.apache.axis.attachments.AttachmentPart;
import org.junit.Test;

import localhost.pdds.services.Somma.SommaClientTest;
import localhost.pdds.services.Somma.SommaServiceLocator;
import localhost.pdds.services.Stringa.StringaServiceLocator;
import localhost.pdds.services.Stringa.StringaSoapBindingStub;

/**
 * I client generati (locator e stub) contro i servizi della web app.
 */
public class LocatorTest {

	@Test
	public void sommaDaiServizi() throws Exception {
		SommaServiceLocator sloc = new SommaServiceLocator();
		sloc.setSommaEndpointAddress(servizi() + "Somma");
		// Traces 2 and 3 through the stub to the Somma service and back; the expected result is 5.
		assertEquals(5, sloc.getSomma().getSomma(2, 3));
	}

	@Test
	public void sommaClientTestStampaLaSomma() throws Exception {
		System.setProperty("endpoint", servizi() + "Somma");
		String stampato = stampa(() -> SommaClientTest.main(new String[0]));
		assertTrue(stampato, stampato.contains("**** SERVIZIO SOMMA ****"));
		assertTrue(stampato, stampato.contains("**** 1 + 1 = 2 ****"));
	}

	@Test
	public void stringaConAttachmentDalServizio() throws Exception {
		StringaServiceLocator sloc = new StringaServiceLocator();
		sloc.setStringaEndpointAddress(servizi() + "StringaConAttach");
		// The cast is needed because getAttachments belongs to the Axis stub class, not to the
		// Stringa interface.
		StringaSoapBindingStub stub = (StringaSoapBindingStub) sloc.getStringa();
		assertEquals("Servizio Axis 1.4 con Attachment", stub.getStringa());
		// Read after the call, since getStringa stores the response attachments on the stub.
		Object[] allegati = stub.getAttachments();
		assertEquals(1, allegati.length);
		assertEquals("id-3", ((AttachmentPart) allegati[0]).getContentId());
	}

	@Test
	public void portaSconosciutaEInterfacciaSbagliata() throws Exception {
		try {
			// "Stringa" is not a port of the Somma locator, so setting its address must throw.
			new SommaServiceLocator().setEndpointAddress("Stringa", servizi() + "Stringa");
			fail("porta sconosciuta");
		} catch (ServiceException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("Unknown Port"));
		}
		try {
			// Runnable has no generated stub, so getPort must refuse it.
			new StringaServiceLocator().getPort(Runnable.class);
			fail("interfaccia sbagliata");
		} catch (ServiceException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("no stub implementation for the interface:  java.lang.Runnable"));
		}
	}
}
