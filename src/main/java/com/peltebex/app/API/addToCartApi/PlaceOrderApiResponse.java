/*
 * Holds the reply to placing an order: one text value under response plus a result code. Gson
 * parses both from keys named like the fields.
 */
package com.peltebex.app.API.addToCartApi;

import com.google.gson.Gson;

public class PlaceOrderApiResponse {
    /**
     * A plain String, so if the reply sends an object under response instead of text, Gson throws
     * rather than filling it.
     */
    private String response;
    private ReturnCodeEntity returnCode;

    /**
     * Fresh default Gson on each call; a null argument gives null.
     */
    public static PlaceOrderApiResponse objectFromData(String str) {
        return new Gson().fromJson(str, PlaceOrderApiResponse.class);
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setReturnCode(ReturnCodeEntity returnCode) {
        this.returnCode = returnCode;
    }

    public String getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    public static class ReturnCodeEntity {
        private int result;
        private String resultText;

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
