/*
 * Maps a JSON object with response and returnCode keys onto holders, using @SerializedName so Gson
 * reads each key into a field whose Java name may differ, such as payment_status into
 * paymentStatus.
 */
package com.peltebex.app.API.Process_payu_response;

import com.google.gson.annotations.SerializedName;

public class payUResponse {

    @SerializedName("response")
    private ResponseEntity response;
    @SerializedName("returnCode")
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
         * The annotation string, not the field name, decides which key Gson reads, so renaming
         * paymentStatus is harmless but editing "payment_status" breaks the match and leaves the
         * field null.
         */
        @SerializedName("payment_status")
        private String paymentStatus;
        @SerializedName("order_id")
        private String orderId;

        public void setPaymentStatus(String paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public String getOrderId() {
            return orderId;
        }
    }

    public static class ReturnCodeEntity {
        /**
         * Defaults to 0 when returnCode has no result key, which cannot be told apart from a sent
         * 0.
         */
        @SerializedName("result")
        private int result;
        @SerializedName("resultText")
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
