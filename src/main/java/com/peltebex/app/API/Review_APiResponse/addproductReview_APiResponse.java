/*
 * Holds the reply to adding a product review as plain mutable data: a ResponseEntity with an error
 * flag and a message, and a ReturnCodeEntity with a numeric result and its text, each set and then
 * read back through its getter.
 */
package com.peltebex.app.API.Review_APiResponse;

public class addproductReview_APiResponse {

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

        /**
         * False when never set, so an object whose setError was not called reads as no error.
         */
        private boolean error;
        private String msg;

        public void setError(boolean error) {
            this.error = error;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public boolean isError() {
            return error;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class ReturnCodeEntity {

        /**
         * Declared separately from the like-named classes in the other response files, so the
         * types are not interchangeable even though their fields match.
         */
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
