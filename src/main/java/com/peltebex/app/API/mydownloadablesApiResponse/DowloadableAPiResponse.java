/*
 * Holds a reply made of two parts, a response payload and a return code, each set and read through
 * plain accessor pairs with no checks. The payload carries an integer named more and a list of
 * item records. Each item is a flat set of seven strings about one order line. The return code
 * carries an integer result and a text. Nothing here fills or validates the values, so every field
 * stays at its Java default (null, or 0 for the ints) until a setter assigns it.
 */
package com.peltebex.app.API.mydownloadablesApiResponse;

import java.util.List;

public class DowloadableAPiResponse {

    /**
     * Null until setResponse is called; check it before reaching into getItems, or the nested call
     * fails on an unset reply.
     */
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
     * The items setter keeps the caller's list reference rather than a copy, so later changes to
     * that list show up through getItems.
     */
    public static class ResponseEntity {
        private int more;

        private List<ItemsEntity> items;

        public void setMore(int more) {
            this.more = more;
        }

        public void setItems(List<ItemsEntity> items) {
            this.items = items;
        }

        public int getMore() {
            return more;
        }

        public List<ItemsEntity> getItems() {
            return items;
        }

        /**
         * Every value, including the order id and the remaining value, is kept as a String, so any
         * numeric use needs parsing by the caller.
         */
        public static class ItemsEntity {
            private String order_id;
            private String order_date;
            private String product_title;
            private String status;
            private String remaining;
            private String link_title;
            private String link_hash;

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public void setOrder_date(String order_date) {
                this.order_date = order_date;
            }

            public void setProduct_title(String product_title) {
                this.product_title = product_title;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setRemaining(String remaining) {
                this.remaining = remaining;
            }

            public void setLink_title(String link_title) {
                this.link_title = link_title;
            }

            public void setLink_hash(String link_hash) {
                this.link_hash = link_hash;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getOrder_date() {
                return order_date;
            }

            public String getProduct_title() {
                return product_title;
            }

            public String getStatus() {
                return status;
            }

            public String getRemaining() {
                return remaining;
            }

            public String getLink_title() {
                return link_title;
            }

            public String getLink_hash() {
                return link_hash;
            }
        }
    }

    /**
     * Result defaults to 0 when never set, which a reader cannot tell apart from a result
     * explicitly set to 0.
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
