/*
 * Describes a checkout-options reply mapped by Gson's @SerializedName. It holds a ResponseEntity
 * listing shipping and payment methods, two payment settings blocks and a ReturnCodeEntity.
 * Because every field is annotated, the JSON key is fixed apart from the Java field name: renaming
 * a field leaves parsing unchanged, but editing an annotation string changes which key is read.
 * The nested classes are plain holders whose setters and getters pass values through unchanged,
 * and several fields typed Object accept whatever JSON shape arrives.
 */
package com.peltebex.app.API.getMethodsApi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMethodsApiResponse  {

    @SerializedName("response")
    private ResponseEntity response;
    /**
     * paypal_info and payu_info sit at the top level beside response, not inside it, so they are
     * read from the outer JSON object.
     */
    @SerializedName("paypal_info")
    private PaypalInfoEntity paypalInfo;
    /**
     * The snake_case key payu_info fills the camelCase field payuInfo; when the key is absent from
     * the input, the field stays null.
     */
    @SerializedName("payu_info")
    private PayuInfoEntity payuInfo;
    @SerializedName("returnCode")
    private ReturnCodeEntity returnCode;

    public void setResponse(ResponseEntity response) {
        this.response = response;
    }

    public void setPaypalInfo(PaypalInfoEntity paypalInfo) {
        this.paypalInfo = paypalInfo;
    }

    public void setPayuInfo(PayuInfoEntity payuInfo) {
        this.payuInfo = payuInfo;
    }

    public void setReturnCode(ReturnCodeEntity returnCode) {
        this.returnCode = returnCode;
    }

    public ResponseEntity getResponse() {
        return response;
    }

    public PaypalInfoEntity getPaypalInfo() {
        return paypalInfo;
    }

    public PayuInfoEntity getPayuInfo() {
        return payuInfo;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    /**
     * Either list is null when its key is absent from the JSON, so a caller has to check before
     * iterating.
     */
    public static class ResponseEntity {
        @SerializedName("ship_method")
        private List<ShipMethodEntity> shipMethod;
        @SerializedName("payment")
        private List<PaymentEntity> payment;

        public void setShipMethod(List<ShipMethodEntity> shipMethod) {
            this.shipMethod = shipMethod;
        }

        public void setPayment(List<PaymentEntity> payment) {
            this.payment = payment;
        }

        /**
         * This returns the stored list itself, so a caller's changes to it alter this object.
         */
        public List<ShipMethodEntity> getShipMethod() {
            return shipMethod;
        }

        public List<PaymentEntity> getPayment() {
            return payment;
        }

        /**
         * One entry per shipping option. carrier, code and method are separate strings, and
         * nothing here combines them.
         */
        public static class ShipMethodEntity {
            @SerializedName("carrier")
            private String carrier;
            @SerializedName("carrier_title")
            private String carrierTitle;
            @SerializedName("code")
            private String code;
            @SerializedName("method")
            private String method;
            /**
             * method_description and error_message are Object, so Gson fills them from whatever
             * JSON value appears: a string stays a String, a number becomes a Double, an object
             * becomes a Map, and JSON null leaves null.
             */
            @SerializedName("method_description")
            private Object methodDescription;
            /**
             * price is text, so a value such as "5.00" has to be parsed, for example with
             * Double.parseDouble giving 5.0, before any arithmetic.
             */
            @SerializedName("price")
            private String price;
            @SerializedName("error_message")
            private Object errorMessage;
            @SerializedName("method_title")
            private String methodTitle;
            /**
             * carrierName uses a camelCase JSON key while its neighbours use snake_case, so the
             * annotation has to match the key exactly as sent.
             */
            @SerializedName("carrierName")
            private String carrierName;

            public void setCarrier(String carrier) {
                this.carrier = carrier;
            }

            public void setCarrierTitle(String carrierTitle) {
                this.carrierTitle = carrierTitle;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setMethod(String method) {
                this.method = method;
            }

            public void setMethodDescription(Object methodDescription) {
                this.methodDescription = methodDescription;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setErrorMessage(Object errorMessage) {
                this.errorMessage = errorMessage;
            }

            public void setMethodTitle(String methodTitle) {
                this.methodTitle = methodTitle;
            }

            public void setCarrierName(String carrierName) {
                this.carrierName = carrierName;
            }

            public String getCarrier() {
                return carrier;
            }

            public String getCarrierTitle() {
                return carrierTitle;
            }

            public String getCode() {
                return code;
            }

            public String getMethod() {
                return method;
            }

            public Object getMethodDescription() {
                return methodDescription;
            }

            public String getPrice() {
                return price;
            }

            public Object getErrorMessage() {
                return errorMessage;
            }

            public String getMethodTitle() {
                return methodTitle;
            }

            public String getCarrierName() {
                return carrierName;
            }
        }

        /**
         * One entry per payment method. code, title and data stay null when their keys are
         * missing.
         */
        public static class PaymentEntity {
            @SerializedName("title")
            private String title;
            @SerializedName("code")
            private String code;
            /**
             * cc_types and instructions are Object, so their runtime type follows the JSON: an
             * array arrives as a List, an object as a Map and a string as a String.
             */
            @SerializedName("cc_types")
            private Object ccTypes;
            @SerializedName("instructions")
            private Object instructions;
            /**
             * data is kept as a plain String, and any structure inside it is not parsed here.
             */
            @SerializedName("data")
            private String data;

            public void setTitle(String title) {
                this.title = title;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setInstructions(Object instructions) {
                this.instructions = instructions;
            }

            public void setCcTypes(Object ccTypes) {
                this.ccTypes = ccTypes;
            }

            public void setData(String data) {
                this.data = data;
            }

            public String getTitle() {
                return title;
            }

            public String getCode() {
                return code;
            }

            public Object getInstructions() {
                return instructions;
            }

            public Object getCcTypes() {
                return ccTypes;
            }

            public String getData() {
                return data;
            }
        }
    }

    /**
     * Values are stored exactly as received. The two booleans read false when their keys are
     * missing, and the four strings read null.
     */
    public static class PayuInfoEntity {
        @SerializedName("key")
        private String key;
        @SerializedName("salt")
        private String salt;
        /**
         * Here sandbox is a boolean, unlike the String field of the same key in PaypalInfoEntity.
         */
        @SerializedName("sandbox")
        private boolean sandbox;
        @SerializedName("addrand")
        private boolean addrand;
        @SerializedName("success_url")
        private String successUrl;
        @SerializedName("failure_url")
        private String failureUrl;

        public void setKey(String key) {
            this.key = key;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }

        public void setSandbox(boolean sandbox) {
            this.sandbox = sandbox;
        }

        public void setAddrand(boolean addrand) {
            this.addrand = addrand;
        }

        public void setSuccessUrl(String successUrl) {
            this.successUrl = successUrl;
        }

        public void setFailureUrl(String failureUrl) {
            this.failureUrl = failureUrl;
        }

        public String getKey() {
            return key;
        }

        public String getSalt() {
            return salt;
        }

        public boolean isSandbox() {
            return sandbox;
        }

        public boolean isAddrand() {
            return addrand;
        }

        public String getSuccessUrl() {
            return successUrl;
        }

        public String getFailureUrl() {
            return failureUrl;
        }
    }

    /**
     * Holds six text values exactly as received, and any key missing from the JSON leaves its
     * field null.
     */
    public static class PaypalInfoEntity {
        @SerializedName("username")
        private String username;
        @SerializedName("password")
        private String password;
        @SerializedName("signature")
        private String signature;
        @SerializedName("currency_code")
        private String currencyCode;
        @SerializedName("payment_action")
        private String paymentAction;
        /**
         * This sandbox is a String, not the boolean used in PayuInfoEntity, so a caller compares
         * its text rather than testing it as a flag. The two blocks are not interchangeable.
         */
        @SerializedName("sandbox")
        private String sandbox;

        public void setUsername(String username) {
            this.username = username;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setPaymentAction(String paymentAction) {
            this.paymentAction = paymentAction;
        }

        public void setSandbox(String sandbox) {
            this.sandbox = sandbox;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }

        public String getSignature() {
            return signature;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getPaymentAction() {
            return paymentAction;
        }

        public String getSandbox() {
            return sandbox;
        }
    }

    /**
     * result is an int, so a missing key leaves 0, which matches an explicit 0.
     */
    public static class ReturnCodeEntity {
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
