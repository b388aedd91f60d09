/*
 * Axis client locator for the Stringa port. It holds a changeable endpoint address and port name,
 * and builds StringaSoapBindingStub proxies from them. Those values are read each time a stub is
 * built, so the setters must run before a stub is requested. getStringa() parses the stored
 * address, getPort chooses a stub by interface or by QName, and setEndpointAddress changes the
 * address by port name.
 */
package localhost.pdds.services.Stringa;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.EngineConfiguration;

/**
 * StringaServiceLocator.java
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class StringaServiceLocator extends org.apache.axis.client.Service implements StringaService {

    public StringaServiceLocator() {
    }


    public StringaServiceLocator(EngineConfiguration config) {
        super(config);
    }

    // The WSDL location and service QName are passed to the Axis Service constructor, and any
    // failure there surfaces as a ServiceException.
    public StringaServiceLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for Stringa
    private String Stringa_address = "http://localhost:8080/pdds/services/Stringa";

    public String getStringaAddress() {
        return Stringa_address;
    }

    // The WSDD service name defaults to the port name.
    private String StringaWSDDServiceName = "Stringa";

    public String getStringaWSDDServiceName() {
        return StringaWSDDServiceName;
    }

    // This name is applied with setPortName by getStringa(URL) and getPort(Class); getPort(QName,
    // Class) replaces it with the full QName for names other than "Stringa".
    public void setStringaWSDDServiceName(String name) {
        StringaWSDDServiceName = name;
    }

    public Stringa getStringa() throws ServiceException {
       URL endpoint;
        try {
            // The address is parsed on every call. A string with no known scheme, such as one
            // beginning with "localhost:", fails as a MalformedURLException, which is wrapped in a
            // ServiceException.
            endpoint = new URL(Stringa_address);
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getStringa(endpoint);
    }

    public Stringa getStringa(URL portAddress) throws ServiceException {
        try {
            StringaSoapBindingStub _stub = new StringaSoapBindingStub(portAddress, this);
            _stub.setPortName(getStringaWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // An AxisFault raised while creating the stub yields null instead of an exception, so
            // callers of either getStringa method must check for null.
            return null;
        }
    }

    public void setStringaEndpointAddress(String address) {
        Stringa_address = address;
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            // This is true for Stringa itself or any subinterface. A null argument throws a
            // NullPointerException here, which the catch wraps as a ServiceException.
            if (Stringa.class.isAssignableFrom(serviceEndpointInterface)) {
                // Unlike getStringa(URL), a malformed address or an AxisFault here is rethrown as
                // a ServiceException instead of being turned into null.
                StringaSoapBindingStub _stub = new StringaSoapBindingStub(new URL(Stringa_address), this);
                _stub.setPortName(getStringaWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            throw new ServiceException(t);
        }
        // Reached when the interface is not Stringa or a subtype of it, for example Remote.class
        // itself.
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
        // Only the local part is compared and the namespace is ignored, so any QName with local
        // part "Stringa" goes through getStringa(), which can return null.
        if ("Stringa".equals(inputPortName)) {
            return getStringa();
        }
        else  {
            // Other port names still need a Stringa-compatible interface; the resulting stub's
            // port name is then replaced with the full QName given.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        // The namespace URI is the same string as the default endpoint address.
        return new QName("http://localhost:8080/pdds/services/Stringa", "StringaService");
    }

    private java.util.HashSet ports = null;

    // The set is built on the first call and reused afterwards; it always holds exactly one QName.
    public Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new QName("http://localhost:8080/pdds/services/Stringa", "Stringa"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(String portName, String address) throws ServiceException {
        // The match is exact and case-sensitive, so "stringa" is rejected with a ServiceException.
        if ("Stringa".equals(portName)) {
            setStringaEndpointAddress(address);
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
        // The namespace is dropped and only the local part decides; a null QName throws a
        // NullPointerException here.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
