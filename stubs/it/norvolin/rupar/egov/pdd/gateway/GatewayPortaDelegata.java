/*
 * Stand-in della Porta Delegata della PDD (GatewayPortaDelegata): NON e' il prodotto,
 * solo quanto serve per provare i client ClientAXIS3, ClientAXIS4 e ClientAxisSvim.
 * Per ogni richiesta SOAP tiene header e allegati, sostituisce il body con la chiamata RPC
 * dell'azione, la invia con Axis al servizio e risponde con il messaggio del servizio.
 * Uso: GatewayPortaDelegata PORTA URL_SERVIZIO AZIONE
 */
package it.norvolin.rupar.egov.pdd.gateway;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.client.Call;
import org.apache.axis.message.RPCElement;
import org.apache.axis.message.SOAPEnvelope;
import org.apache.axis.soap.SOAPConstants;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class GatewayPortaDelegata implements HttpHandler {

	private String urlServizio;
	private String azione;

	public GatewayPortaDelegata(String urlServizio, String azione) {
		this.urlServizio = urlServizio;
		this.azione = azione;
	}

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/", new GatewayPortaDelegata(args[1], args[2]));
		server.start();
		System.out.println("*** GatewayPortaDelegata (stand-in) su http://localhost:" + args[0] + "/ -> " + args[1] + " azione " + args[2]);
	}

	public void handle(HttpExchange exchange) throws IOException {
		Message rispostaSOAP;
		int stato = 200;
		try {
			Message richiestaSOAP = new Message(exchange.getRequestBody(), false,
					exchange.getRequestHeaders().getFirst("Content-Type"), null);
			SOAPEnvelope sEnvRichiesta = richiestaSOAP.getSOAPEnvelope();
			sEnvRichiesta.clearBody();
			sEnvRichiesta.addBodyElement(new RPCElement("", azione, new Object[0]));

			Call call = new Call(urlServizio);
			call.invoke(richiestaSOAP);
			rispostaSOAP = call.getResponseMessage();
		} catch (Exception ex) {
			rispostaSOAP = new Message(AxisFault.makeFault(ex));
			stato = 500;
		}
		exchange.getResponseHeaders().set("Content-Type", rispostaSOAP.getContentType(SOAPConstants.SOAP11_CONSTANTS));
		exchange.sendResponseHeaders(stato, 0);
		OutputStream out = exchange.getResponseBody();
		try {
			rispostaSOAP.writeTo(out);
		} catch (javax.xml.soap.SOAPException ex) {
			throw new IOException(ex);
		} finally {
			out.close();
		}
	}
}
