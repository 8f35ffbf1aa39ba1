/*
 * Holds the reply to adding an item to the cart: a message, the quote id and a count, plus the
 * result code. It has no parsing helper. A Gson instance fills the fields by reflection, using
 * their exact names as JSON keys.
 */
package com.peltebex.app.API.addToCartApi;

public class addToCartResponse {
    private ResponseEntity response;
    private ReturnCodeEntity returnCode;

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
        private String msg;
        /**
         * Text, so a numeric JSON quote id such as 15 is stored as "15".
         */
        private String quote_id;
        /**
         * A primitive int, so a missing key gives 0. Gson also accepts a numeric string such as
         * "3" here and reads it as 3.
         */
        private int quote_count;

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setQuote_id(String quote_id) {
            this.quote_id = quote_id;
        }

        public void setQuote_count(int quote_count) {
            this.quote_count = quote_count;
        }

        public String getMsg() {
            return msg;
        }

        public String getQuote_id() {
            return quote_id;
        }

        public int getQuote_count() {
            return quote_count;
        }
    }

    /**
     * result defaults to 0 when the reply has no result key, the same as an explicit 0.
     */
    public static class ReturnCodeEntity {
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
