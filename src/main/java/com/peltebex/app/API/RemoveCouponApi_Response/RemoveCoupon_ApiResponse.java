/*
 * Holds a reply in two parts: a ResponseEntity with a removed flag and the grand total, subtotal,
 * discount and tax, and a ReturnCodeEntity with a numeric result and its text. The shape matches
 * AddcouponApi_response except that removed takes the place of applied, and both parts only store
 * and return values through setters and getters, with no checks.
 */
package com.peltebex.app.API.RemoveCouponApi_Response;

public class RemoveCoupon_ApiResponse {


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
         * Reads as false until set, so an unset response cannot be told apart from one reporting
         * no removal.
         */
        private boolean removed;
        /**
         * Totals are strings kept as given; parse them before comparing or adding.
         */
        private String grandtotal;
        private String subtotal;
        private String discount;
        private String tax;

        public void setRemoved(boolean removed) {
            this.removed = removed;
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

        public boolean isRemoved() {
            return removed;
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
         * Stays 0 until set, like the other return codes.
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
