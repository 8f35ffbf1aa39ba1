/*
 * Holds a removal reply as a response string and a nested ReturnCodeEntity with an int result and
 * its text, each stored and returned unchanged by plain accessors.
 */
package com.peltebex.app.API.addToWishList_ApiResponse;

public class removeFromWishList_APiResponse {

    private String response;
    private ReturnCodeEntity returnCode;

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

    /**
     * This type is declared after the accessors that use it, which Java permits. It is distinct
     * from the same-named classes in sibling reply classes, and result reads 0 until set.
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
