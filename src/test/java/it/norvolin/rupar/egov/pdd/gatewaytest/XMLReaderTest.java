/*
 * Runs XMLReader's main and checks its printout: the root element, a count of four services, one
 * service with its URL, and exactly four action lines.
 */
package it.norvolin.rupar.egov.pdd.gatewaytest;

import static it.norvolin.rupar.egov.pdd.gatewaytest.WebAppPdds.stampa;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class XMLReaderTest {

	@Test
	public void elencaServiziEAzioni() throws Exception {
		String stampato = stampa(() -> XMLReader.main(new String[0]));
		assertTrue(stampato, stampato.startsWith("*** Root element > servizi < ***"));
		assertTrue(stampato, stampato.contains("Information per n. 4 servizi"));
		assertTrue(stampato, stampato.contains("nome = StringaConAttach\nurl = http://localhost:8080/pdds/services/StringaConAttach"));
		assertTrue(stampato, stampato.contains("****** elementTextContent Azione: getSomma"));
		// With limit -1, split keeps trailing empty pieces, so pieces minus one equals the number
		// of matches: "xAyA" splits into x, y and an empty piece, which is two matches.
		assertEquals(stampato, 4, stampato.split("elementTextContent Azione: getStringa|elementTextContent Azione: getSomma", -1).length - 1);
	}
}
