/*
 * Holds a two-part reply: a ResponseEntity with several flags, a message and quote data, and a
 * ReturnCodeEntity with a numeric result and its text. Values go in through the setters and come
 * back out through the getters. No method checks, converts or combines them.
 */
package com.peltebex.app.API.addToWishList_ApiResponse;

public class AddtoCartwishlist_APiResponse  {


    /**
     * This stays null until setResponse is called. After that, getResponse hands back that same
     * object and not a copy, so a caller's changes to it show up here.
     */
    private ResponseEntity response;
    private ReturnCodeEntity returnCode;


    public static class ResponseEntity {
        /**
         * The boolean flags default to false when never set, so an unset flag reads the same as an
         * explicit false.
         */
        private boolean enabled;
        private boolean canAddToCart;
        private boolean hasRequiredOpt;
        private boolean error;
        private String msg;
        /**
         * quote_id is text while quote_count is an int that defaults to 0. The two are stored
         * independently, and nothing here ties the count to the id.
         */
        private String quote_id;
        private int quote_count;


        public boolean isEnabled() {
            return enabled;
        }


        public boolean isCanAddToCart() {
            return canAddToCart;
        }


        public boolean isHasRequiredOpt() {
            return hasRequiredOpt;
        }


        public boolean isError() {
            return error;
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


        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setCanAddToCart(boolean canAddToCart) {
            this.canAddToCart = canAddToCart;
        }

        public void setHasRequiredOpt(boolean hasRequiredOpt) {
            this.hasRequiredOpt = hasRequiredOpt;
        }

        public void setError(boolean error) {
            this.error = error;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setQuote_id(String quote_id) {
            this.quote_id = quote_id;
        }

        public void setQuote_count(int quote_count) {
            this.quote_count = quote_count;
        }
    }

    /**
     * Because this class is nested here, it is a type of its own, distinct from the same-named
     * ReturnCodeEntity classes in the other reply classes of this package, and instances cannot be
     * passed between them.
     */
    public static class ReturnCodeEntity {
        private int result;
        private String resultText;


        public int getResult() {
            return result;
        }


        public String getResultText() {
            return resultText;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setResultText(String resultText) {
            this.resultText = resultText;
        }
    }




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
}
