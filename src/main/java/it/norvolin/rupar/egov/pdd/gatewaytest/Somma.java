/*
 * Adds two ints; overflow wraps, so Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
 */
package it.norvolin.rupar.egov.pdd.gatewaytest;

public class Somma {
	
	public int getSomma(int a,int b)
	{
		System.out.println("**** SERVIZIO SOMMA ****");
		return a+b;
	}
}
