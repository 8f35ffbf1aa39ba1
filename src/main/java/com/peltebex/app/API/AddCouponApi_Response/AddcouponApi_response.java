/*
 * Holds a reply in two parts: a ResponseEntity with an applied flag and the grand total, subtotal,
 * discount and tax, and a ReturnCodeEntity with a numeric result and its text. Both parts only
 * store and return values through setters and getters, with no checks or conversion, and a part
 * that is never set reads as null.
 */
package com.peltebex.app.API.AddCouponApi_Response;

public class AddcouponApi_response {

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

    /**
     * Totals are kept as strings exactly as given, so a caller must parse grandtotal, subtotal,
     * discount and tax before any arithmetic.
     */
    public static class ResponseEntity {
        /**
         * Reads as false until set, so an unset response looks the same as one reporting the
         * coupon not applied.
         */
        private boolean applied;
        private String grandtotal;
        private String subtotal;
        private String discount;
        private String tax;

        public void setApplied(boolean applied) {
            this.applied = applied;
        }

        public void setGrandtotal(String grandtotal) {
            this.grandtotal = grandtotal;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public boolean isApplied() {
            return applied;
        }

        public String getGrandtotal() {
            return grandtotal;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public String getDiscount() {
            return discount;
        }

        public String getTax() {
            return tax;
        }
    }

    public static class ReturnCodeEntity {
        /**
         * Stays 0 until set, so an unset code cannot be told apart from a real 0.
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
