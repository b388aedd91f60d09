/*
 * Service contract for the Somma port: its endpoint address, plus a stub for the default or a
 * given URL.
 */
package localhost.pdds.services.Somma;

/**
 * SommaService.java
 */
public interface SommaService extends javax.xml.rpc.Service {
    public String getSommaAddress();

    public Somma getSomma() throws javax.xml.rpc.ServiceException;

    public Somma getSomma(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
