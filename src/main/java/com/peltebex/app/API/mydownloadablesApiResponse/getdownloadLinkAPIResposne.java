/*
 * Holds a reply whose response is a single string rather than a nested object, paired with its own
 * return code of an integer result and a text. Both are plain fields, set and read through
 * accessors with no checks, and stay null or 0 until assigned.
 */
package com.peltebex.app.API.mydownloadablesApiResponse;

public class getdownloadLinkAPIResposne {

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
