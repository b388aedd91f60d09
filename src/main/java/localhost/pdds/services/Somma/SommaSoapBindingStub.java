/*
 * Client stub that calls a remote addition over SOAP 1.1 in RPC/encoded style through Apache Axis.
 * A static block builds the single operation descriptor (two int inputs, one int result) once,
 * when the class loads. The constructor only stores the service and the endpoint. Each getSomma
 * call builds a fresh Call with createCall, which copies onto it whatever session, credentials,
 * endpoint, timeout, port and properties are cached on the stub. getSomma then attaches the
 * descriptor, invokes it and unboxes the result.
 */
package localhost.pdds.services.Somma;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Enumeration;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.NoEndPointException;
import org.apache.axis.client.Call;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.soap.SOAPConstants;
import org.apache.axis.utils.JavaUtils;

/**
 * SommaSoapBindingStub.java
 */
public class SommaSoapBindingStub extends org.apache.axis.client.Stub implements Somma {

    /**
     * Shared by every instance; slot 0 holds the getSomma descriptor that getSomma reads on each
     * call.
     */
    static OperationDesc [] _operations;

    static {
        _operations = new OperationDesc[1];
        // Must run after the array is allocated, since it writes slot 0.
        _initOperationDesc1();
    }

    private static void _initOperationDesc1(){
        OperationDesc oper;
        ParameterDesc param;
        oper = new OperationDesc();
        oper.setName("getSomma");
        // The last two false flags keep the argument in the SOAP body rather than in a header; the
        // parameter element has no namespace and is typed xsd:int.
        param = new ParameterDesc(new QName("", "a"), ParameterDesc.IN, new QName("http://www.w3.org/2001/XMLSchema", "int"), int.class, false, false);
        oper.addParameter(param);
        param = new ParameterDesc(new QName("", "b"), ParameterDesc.IN, new QName("http://www.w3.org/2001/XMLSchema", "int"), int.class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        oper.setReturnClass(int.class);
        // The result is expected in an unnamespaced getSommaReturn element.
        oper.setReturnQName(new QName("", "getSommaReturn"));
        oper.setStyle(Style.RPC);
        oper.setUse(Use.ENCODED);
        _operations[0] = oper;

    }

    public SommaSoapBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        super.service = service;
        ((org.apache.axis.client.Service)super.service).setTypeMappingVersion("1.2");
        // A null URL is accepted here; getSomma then refuses to call with NoEndPointException.
        super.cachedEndpoint = endpointURL;
    }

    /**
     * Optional settings are copied only when set, so the Call keeps its own defaults otherwise.
     * Any failure, including a non-String property key failing its cast, is wrapped in an
     * AxisFault.
     */
    protected Call createCall() throws RemoteException {
        try {
            Call _call = super._createCall();
            if (super.maintainSessionSet) {
                _call.setMaintainSession(super.maintainSession);
            }
            if (super.cachedUsername != null) {
                _call.setUsername(super.cachedUsername);
            }
            if (super.cachedPassword != null) {
                _call.setPassword(super.cachedPassword);
            }
            if (super.cachedEndpoint != null) {
                _call.setTargetEndpointAddress(super.cachedEndpoint);
            }
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            Enumeration keys = super.cachedProperties.keys();
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            return _call;
        }
        catch (Throwable _t) {
            throw new AxisFault("Failure trying to get the Call object", _t);
        }
    }

    public int getSomma(int a, int b) throws RemoteException {
        // Checked before a Call is built, so no Call is created without an endpoint.
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        Call _call = createCall();
        _call.setOperation(_operations[0]);
        _call.setUseSOAPAction(true);
        // A SOAPAction header is sent, but with an empty value.
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new QName("http://gatewaytest.pdd.egov.rupar.norvolin.it", "getSomma"));

        // Headers and attachments added to the stub are moved onto this Call before sending.
        setRequestHeaders(_call);
        setAttachments(_call);
        // Arguments are boxed in the descriptor's order, a then b; for 2 and 3 the service is
        // expected to return 5.
        Object _resp = _call.invoke(new Object[] {new Integer(a), new Integer(b)});

        // Axis can return a RemoteException as the response value instead of throwing it, so it is
        // rethrown here.
        if (_resp instanceof RemoteException) {
            throw (RemoteException)_resp;
        }
        else {
            // Response attachments are kept on the stub, where getAttachments reads them after the
            // call.
            extractAttachments(_call);
            try {
                return ((Integer) _resp).intValue();
            } catch (Exception _exception) {
                // A non-Integer response fails the cast; JavaUtils.convert then turns it into an
                // int.
                return ((Integer) JavaUtils.convert(_resp, int.class)).intValue();
            }
        }
    }

}
