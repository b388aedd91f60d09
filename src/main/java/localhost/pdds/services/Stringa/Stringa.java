/*
 * Remote contract with a single call that takes no arguments and returns a String.
 */
package localhost.pdds.services.Stringa;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Stringa.java
 */
public interface Stringa extends Remote {
    public String getStringa() throws RemoteException;
}
