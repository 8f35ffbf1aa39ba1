/*
 * Parses the registration reply from JSON with Gson into a body carrying a customer id and a
 * return code with a number and text; each level has its own objectFromData, so a fragment can be
 * parsed on its own.
 */
package com.peltebex.app.API.loginApiResponse;

import com.google.gson.Gson;

public class Register_apiResponse {

    private ResponseEntity response;
    private ReturnCodeEntity returnCode;

    /**
     * Builds a new Gson on each call, which fills fields by name through reflection without using
     * the setters; absent keys leave defaults, and malformed JSON throws JsonSyntaxException.
     */
    public static Register_apiResponse objectFromData(String str) {

        return new Gson().fromJson(str, Register_apiResponse.class);
    }

    public void setResponse(ResponseEntity response) {
        this.response = response;
    }

    public void setReturnCode(ReturnCodeEntity returnCode) {
        this.returnCode = returnCode;
    }

    public ResponseEntity getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    public static class ResponseEntity {


        public static ResponseEntity objectFromData(String str) {
            return new Gson().fromJson(str, ResponseEntity.class);
        }

        private String cust_id;


        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public String getCust_id() {
            return cust_id;
        }
    }

    public static class ReturnCodeEntity {
        /**
         * The input must be the inner return-code object; passing the full reply leaves result at
         * 0 and resultText null, because the outer keys are ignored.
         */
        public static ReturnCodeEntity objectFromData(String str) {
            return new Gson().fromJson(str, ReturnCodeEntity.class);
        }

        private int result;
        private String resultText;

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
