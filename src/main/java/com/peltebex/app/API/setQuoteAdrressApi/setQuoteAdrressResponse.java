/*
 * Turns a JSON string into a response object through Gson, which fills response and the nested
 * returnCode's result and resultText by matching field names.
 */
package com.peltebex.app.API.setQuoteAdrressApi;

import com.google.gson.Gson;

public class setQuoteAdrressResponse {


private boolean response;

private ReturnCodeEntity returnCode;

/**
 * Keys absent from the JSON keep their defaults, so response reads false and returnCode null; a
 * non-numeric result makes Gson throw.
 */
public static setQuoteAdrressResponse objectFromData(String str) {

return new Gson().fromJson(str, setQuoteAdrressResponse.class);
}

public void setResponse(boolean response) {
this.response = response;
}

public void setReturnCode(ReturnCodeEntity returnCode) {
this.returnCode = returnCode;
}

public boolean getResponse() {
return response;
}

public ReturnCodeEntity getReturnCode() {
return returnCode;
}

public static class ReturnCodeEntity {


private int result;

private String resultText;

/**
 * Parses a return-code object on its own; if the key is missing, result reads as 0.
 */
public static ReturnCodeEntity objectFromData(String str) {

return new Gson().fromJson(str, ReturnCodeEntity.class);
}

public void setResult(int result) {
this.result = result;
}

public void setResultText(String resultText) {
this.resultText = resultText;
}

public int getResult() {
return result;
}

public String getResultText() {
return resultText;
}
}
}
