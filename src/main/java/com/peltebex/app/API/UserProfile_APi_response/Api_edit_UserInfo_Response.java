/*
 * Holds the reply to a profile edit request: a true/false outcome plus a result code and text.
 * Gson fills both from JSON keys named exactly like the fields.
 */
package com.peltebex.app.API.UserProfile_APi_response;

import com.google.gson.Gson;

public class Api_edit_UserInfo_Response {
    /**
     * A primitive boolean, so a missing response key reads as false, the same as an explicit
     * false.
     */
    private boolean response;
    private ReturnCodeEntity returnCode;

    /**
     * Fresh default Gson on each call; a null argument returns null.
     */
    public static Api_edit_UserInfo_Response objectFromData(String str) {
        return new Gson().fromJson(str, Api_edit_UserInfo_Response.class);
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

    /**
     * A separate type from the return code classes of the other replies, so instances cannot be
     * passed between them.
     */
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
