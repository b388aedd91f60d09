/*
 * Server-side implementation of the Stringa contract; its getStringa returns null on every call.
 */
package localhost.pdds.services.Stringa;

import java.rmi.RemoteException;

/**
 * StringaSoapBindingImpl.java
 */
public class StringaSoapBindingImpl implements Stringa {
    public String getStringa() throws RemoteException {
    	return null; 
    }

}
