/*
 * Wraps a SOAPMessage in a public field so a JAX-RPC call can pass the message in and hand a
 * replacement back out.
 */
package it.norvolin.rupar.egov.pdd.soap;

import javax.xml.rpc.holders.Holder;
import javax.xml.soap.SOAPMessage;

public class SOAPMessageHolder implements Holder {

	public SOAPMessage value;

	public SOAPMessageHolder(SOAPMessage value) {
		this.value = value;
	}
}
