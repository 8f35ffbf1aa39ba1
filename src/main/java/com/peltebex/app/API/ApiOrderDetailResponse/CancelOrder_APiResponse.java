/*
 * Turns JSON text into a boolean response plus a return code through Gson, which matches the JSON
 * keys response and returnCode to the field names as written.
 */
package com.peltebex.app.API.ApiOrderDetailResponse;

import com.google.gson.Gson;

public class CancelOrder_APiResponse {

    private ReturnCodeEntity returnCode;
    /**
     * Stays false when the key is missing or the JSON gives no value.
     */
    private boolean response;

    /**
     * Builds a fresh Gson on each call; null input gives null, and malformed text makes Gson throw
     * JsonSyntaxException to the caller.
     */
    public static CancelOrder_APiResponse objectFromData(String str) {

        return new Gson().fromJson(str, CancelOrder_APiResponse.class);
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
