/*
 * Service contract for the Stringa port: its endpoint address, plus a stub for the default address
 * or a given URL.
 */
package localhost.pdds.services.Stringa;

/**
 * StringaService.java
 */
public interface StringaService extends javax.xml.rpc.Service {
    public String getStringaAddress();

    public Stringa getStringa() throws javax.xml.rpc.ServiceException;

    public Stringa getStringa(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
