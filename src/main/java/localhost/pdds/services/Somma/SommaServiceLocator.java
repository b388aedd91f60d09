package localhost.pdds.services.Somma;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.EngineConfiguration;

/**
 * SommaServiceLocator.java
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class SommaServiceLocator extends org.apache.axis.client.Service implements SommaService {

    // The endpoint starts as the built-in localhost:8080 Somma address until
    // setSommaEndpointAddress replaces it.
    public SommaServiceLocator() {
    }


    public SommaServiceLocator(EngineConfiguration config) {
        super(config);
    }

    public SommaServiceLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for Somma
    private String Somma_address = "http://localhost:8080/pdds/services/Somma";

    public String getSommaAddress() {
        return Somma_address;
    }

    // The WSDD service name defaults to the port name.
    private String SommaWSDDServiceName = "Somma";

    public String getSommaWSDDServiceName() {
        return SommaWSDDServiceName;
    }

    public void setSommaWSDDServiceName(String name) {
        SommaWSDDServiceName = name;
    }

    // Builds a stub for the current Somma_address. A malformed address surfaces as
    // ServiceException.
    public Somma getSomma() throws ServiceException {
       URL endpoint;
        try {
            endpoint = new URL(Somma_address);
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getSomma(endpoint);
    }

    // Returns null, not an exception, when stub construction throws AxisFault, so callers must
    // check the result.
    public Somma getSomma(URL portAddress) throws ServiceException {
        try {
            SommaSoapBindingStub _stub = new SommaSoapBindingStub(portAddress, this);
            // The port name comes from the WSDD service name, which setSommaWSDDServiceName can
            // change from "Somma".
            _stub.setPortName(getSommaWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    public void setSommaEndpointAddress(String address) {
        Somma_address = address;
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            // Also matches subinterfaces of Somma. A null argument throws NullPointerException,
            // which the catch wraps in ServiceException.
            if (Somma.class.isAssignableFrom(serviceEndpointInterface)) {
                SommaSoapBindingStub _stub = new SommaSoapBindingStub(new URL(Somma_address), this);
                _stub.setPortName(getSommaWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            throw new ServiceException(t);
        }
        // Reached only when the interface is not assignable to Somma.
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared; the namespace of portName is ignored.
        if ("Somma".equals(inputPortName)) {
            return getSomma();
        }
        else  {
            // For any other name, the stub is chosen by interface and then renamed to the
            // requested port.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        return new QName("http://localhost:8080/pdds/services/Somma", "SommaService");
    }

    private java.util.HashSet ports = null;

    // Builds the one-element port set on the first call and reuses it afterwards.
    public Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new QName("http://localhost:8080/pdds/services/Somma", "Somma"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(String portName, String address) throws ServiceException {
        // Unknown port names throw instead of being ignored.
        if ("Somma".equals(portName)) {
            setSommaEndpointAddress(address);
        }
        else
        { // Unknown Port Name
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(QName portName, String address) throws ServiceException {
        // The namespace is dropped and only the local part selects the port. A null portName
        // throws NullPointerException.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
