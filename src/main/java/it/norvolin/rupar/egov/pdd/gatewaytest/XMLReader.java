/*
 * Parses a fixed XML file of servizio elements and prints, for each one, all of its attributes and
 * the text of every azione element nested inside it. Parsing is set up so that no external
 * entities or external DTDs are loaded. Any failure, from a missing file to malformed XML, is
 * printed, and main then ends.
 */
package it.norvolin.rupar.egov.pdd.gatewaytest;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLReader {
	public static void main(String argv[]) {
		try {

			// The relative path is resolved against the working directory, so this only finds the
			// file when run from the project root.
			File file = new File("src/main/java/it/norvolin/rupar/egov/pdd/gatewaytest/servizi.xml");
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// no external entities or DTDs are resolved while parsing
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// This feature name is specific to the Xerces parser; if the parser does not support
			// it, setFeature throws and the catch at the end handles it.
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(file);
			// Merges adjacent text nodes so that each run of text is read as a single node.
			doc.getDocumentElement().normalize();
			System.out.println("*** Root element > " + doc.getDocumentElement().getNodeName() + " < ***");

			// Matches servizio elements at any depth, in document order.
			NodeList nodeListServizi = doc.getElementsByTagName("servizio");
			System.out.println("Information per n. " + nodeListServizi.getLength() + " servizi");
			for (int i = 0; i < nodeListServizi.getLength(); i++) {

				NamedNodeMap attrs = nodeListServizi.item(i).getAttributes();
				System.out.println("*** Attr. Servizio ");
				for (int j = 0; j < attrs.getLength(); j++) {
					Attr attribute = (Attr) attrs.item(j);
					System.out.print(attribute.getName() + " = " + attribute.getValue() + "\n");
				}
				Node nodeServizi = nodeListServizi.item(i);

				Element nElement = (Element) nodeServizi;
				// Counts azione elements at any depth below this servizio, so one inside a nested
				// servizio is printed under both servizio elements.
				NodeList nlAzione = nElement.getElementsByTagName("azione");

				System.out.println("****** Num. azioni : " + nlAzione.getLength());
				for (int k = 0; k < nlAzione.getLength(); k++) {
					Element n = (Element) nlAzione.item(k);
					// Returns the text of all descendants joined together, so an azione with child
					// elements prints their text run together.
					String elementTextContent = n.getTextContent();
					System.out.println("****** elementTextContent Azione: "+elementTextContent);
					
				}
				System.out.println("---------------------------");

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
