/*
 * Remote contract: getSomma takes two ints and returns an int.
 */
package localhost.pdds.services.Somma;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Somma.java
 */
public interface Somma extends Remote {
    public int getSomma(int a, int b) throws RemoteException;
}
