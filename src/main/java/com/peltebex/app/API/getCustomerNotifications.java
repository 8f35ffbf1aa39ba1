/*
 * Holds a customer-notification result as mutable beans: an outer object pairs a response, which
 * holds a list of notification items, with a result code and its text. Every field is only stored
 * and returned through plain setters and getters, with no checks. Fields stay null, or 0 for the
 * numeric result, until set. Nothing here loads or validates data; callers fill it and read it.
 */
package com.peltebex.app.API;

import java.util.List;

public class getCustomerNotifications {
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
         * Stays null until setItems is called. The list reference is stored as passed, so later
         * changes to that list show through getItems.
         */
        private List<ItemsEntity> items;

        public void setItems(List<ItemsEntity> items) {
            this.items = items;
        }

        public List<ItemsEntity> getItems() {
            return items;
        }

        public static class ItemsEntity {
            /**
             * All eight fields are strings, including the ids, the offer flag and the creation
             * time, and nothing here parses or checks their format.
             */
            private String type_id;
            private String msg;
            private String order_id;
            private String quote_id;
            private String is_offer;
            private String item_type;
            private String item_value;
            private String created_at;

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public void setQuote_id(String quote_id) {
                this.quote_id = quote_id;
            }

            public void setIs_offer(String is_offer) {
                this.is_offer = is_offer;
            }

            public void setItem_type(String item_type) {
                this.item_type = item_type;
            }

            public void setItem_value(String item_value) {
                this.item_value = item_value;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getType_id() {
                return type_id;
            }

            public String getMsg() {
                return msg;
            }

            /**
             * Declared to return Object although the field is a String, so callers need a cast or
             * toString to use it as text; getQuote_id below does the same.
             */
            public Object getOrder_id() {
                return order_id;
            }

            public Object getQuote_id() {
                return quote_id;
            }

            public String getIs_offer() {
                return is_offer;
            }

            public String getItem_type() {
                return item_type;
            }

            public String getItem_value() {
                return item_value;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }

    public static class ReturnCodeEntity {
        /**
         * Defaults to 0 until setResult is called; no meaning is given to any particular value
         * here, and resultText is not tied to it.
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
