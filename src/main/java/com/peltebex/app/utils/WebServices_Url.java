package com.peltebex.app.utils;

/**
 * Server addresses. Each is read once from a Java system property; the payment URLs default to
 * the live services, the shop URL to a server on localhost port 8080. The PayPal pair is switched
 * to the sandbox at run time when the shop says so.
 */
public class WebServices_Url {

    /** Base URL of the shop's mobile API, ending in "/"; endpoint names are appended to it. */
    public static String WebServiceUrl = System.getProperty("shop.url", "http://localhost:8080/");

    /** PayPal NVP endpoint. */
    public static String paypal_url = System.getProperty("paypal.url", "https://api-3t.paypal.com/nvp");

    /** PayPal web checkout prefix, ending in "cmd=". */
    public static String paypal_apicred = System.getProperty("paypal.apicred", "https://www.paypal.com/cgi-bin/webscr?cmd=");

    /** PayU hosted payment page. */
    public static String payu_url = System.getProperty("payu.url", "https://secure.payu.in/_payment");
}
