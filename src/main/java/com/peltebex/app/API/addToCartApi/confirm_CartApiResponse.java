/*
 * Holds the reply to a cart confirmation check: a salable flag, a list of product ids and a result
 * code. Gson fills these by reflection from keys named like the fields.
 */
package com.peltebex.app.API.addToCartApi;

import java.util.List;

public class confirm_CartApiResponse {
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
         * An int, so a missing key reads as 0.
         */
        private int isSalable;
        /**
         * List<?> gives Gson no element type, so each element takes its JSON shape. Numeric ids
         * become Double (42 becomes 42.0) and quoted ids become String. Callers must convert an
         * element before comparing it with other id values.
         */
        private List<?> prod_ids;

        public void setIsSalable(int isSalable) {
            this.isSalable = isSalable;
        }

        public void setProd_ids(List<?> prod_ids) {
            this.prod_ids = prod_ids;
        }

        public int getIsSalable() {
            return isSalable;
        }

        public List<?> getProd_ids() {
            return prod_ids;
        }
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
