/*
 * Calls getSomma(1, 1) through the Axis locator and prints the result, using the endpoint from the
 * "endpoint" system property or a local gateway URL.
 */
package localhost.pdds.services.Somma;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

public class SommaClientTest {
	public static void main(String[] args) {
		try {
			SommaServiceLocator sloc = new SommaServiceLocator();
			// The address must be set before getSomma(), which reads the stored address when it
			// builds the stub.
			sloc.setSommaEndpointAddress(System.getProperty("endpoint", "http://localhost:7777/pdds/services/GatewayParameterPD"));
			Somma sum = sloc.getSomma();
			int risultato = sum.getSomma(1, 1);
			System.out.println("**** 1 + 1 = " + risultato + " ****");
		} catch (ServiceException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
