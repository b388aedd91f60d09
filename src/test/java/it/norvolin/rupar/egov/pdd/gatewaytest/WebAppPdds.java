package it.norvolin.rupar.egov.pdd.gatewaytest;

import it.norvolin.rupar.egov.pdd.gateway.GatewayPortaDelegata;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Per i test: la web app pdds in Jetty, gli stand-in della Porta Delegata e la stampa dei main.
 */
public class WebAppPdds {

	public interface Main {
		void run() throws Exception;
	}

	/**
	 * The server is started once and shared by all tests; the code never stops it.
	 */
	private static Server server;

	/** Avvia una volta sola la web app (src/main/webapp su /pdds) e torna l'indirizzo dei servizi. */
	public static synchronized String servizi() throws Exception {
		if (server == null) {
			// Port 0 lets the system pick a free port, which is read back from the connector.
			server = new Server(new InetSocketAddress("localhost", 0));
			server.setHandler(new WebAppContext("src/main/webapp", "/pdds"));
			server.start();
		}
		return "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/pdds/services/";
	}

	/** Avvia uno stand-in della Porta Delegata che gira le richieste all'azione del servizio. */
	public static String portaDelegata(String servizio, String azione) throws Exception {
		ServerSocket socket = new ServerSocket(0);
		String porta = String.valueOf(socket.getLocalPort());
		socket.close();
		GatewayPortaDelegata.main(new String[] { porta, servizi() + servizio, azione });
		return "http://localhost:" + porta + "/pdds/services/GatewayPortaDelegata";
	}

	/** Quanto il main (e i servizi, nella stessa JVM) stampa su System.out e System.err. */
	public static String stampa(Main main) throws Exception {
		PrintStream out = System.out;
		PrintStream err = System.err;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush is on, and the output is decoded with the same UTF-8 charset on return.
		PrintStream stampa = new PrintStream(buffer, true, "UTF-8");
		System.setOut(stampa);
		System.setErr(stampa);
		// The streams are restored even if main throws; the exception still propagates.
		try {
			main.run();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return buffer.toString("UTF-8");
	}
}
