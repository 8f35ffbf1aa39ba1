/*
 * Callback pair for the outcome of an HTTP request, passing the status code, headers and raw body
 * bytes.
 */
package com.peltebex.app.API;

import org.apache.http.Header;

public interface APIResponseInterface {
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) ;
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) ;

}
