/*
 * Holds an order review reply: a payload describing an order and a return code with an integer
 * result and a text. The payload keeps the totals, discount, tax, shipping cost and method, and a
 * quote id as strings. It also keeps a coupon value typed as Object, a boolean named is_virtual
 * and a list of products. Each product keeps its ids, sku, name, price, image and options as
 * strings, and qty and isSalable as ints. No totals are computed here; every amount is stored
 * exactly as set, so agreement between subtotal, tax and grandtotal depends on whoever fills the
 * object.
 */
package com.peltebex.app.API.order_reviewApi;

import java.util.List;

public class OrderReviewResponse {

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
         * Grand total, subtotal, discount, tax and ship cost are all strings; arithmetic on them
         * requires parsing, and a null means the value was never set.
         */
        private String grandtotal;
        private String subtotal;
        private String discount;
        private String tax;
        private String ship_cost;
        private String ship_method;
        /**
         * Typed as Object, so it accepts a value of any kind; callers must check its runtime type
         * before casting.
         */
        private Object coupon_applied;
        private String quote_id;
        /**
         * Defaults to false when never set.
         */
        private boolean is_virtual;

        /**
         * Stored by reference as passed to setProducts; null if never set.
         */
        private List<ProductsEntity> products;

        /**
         * Unlike the other getters, this one is named after the field itself: read it with
         * is_virtual(), not getIs_virtual(). It pairs with setIs_virtual below.
         */
        public boolean is_virtual() {
            return is_virtual;
        }

        public void setIs_virtual(boolean is_virtual) {
            this.is_virtual = is_virtual;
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

        public void setShip_cost(String ship_cost) {
            this.ship_cost = ship_cost;
        }

        public void setShip_method(String ship_method) {
            this.ship_method = ship_method;
        }

        public void setCoupon_applied(Object coupon_applied) {
            this.coupon_applied = coupon_applied;
        }

        public void setQuote_id(String quote_id) {
            this.quote_id = quote_id;
        }

        public void setProducts(List<ProductsEntity> products) {
            this.products = products;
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

        public String getShip_cost() {
            return ship_cost;
        }

        public String getShip_method() {
            return ship_method;
        }

        public Object getCoupon_applied() {
            return coupon_applied;
        }

        public String getQuote_id() {
            return quote_id;
        }

        public List<ProductsEntity> getProducts() {
            return products;
        }

        /**
         * One line item of the reviewed order.
         */
        public static class ProductsEntity {
            private String item_id;
            private String prod_Id;
            private String type_id;
            private String sku;
            private String name;
            private String price;
            /**
             * qty is an int, so a fractional quantity cannot be held here.
             */
            private int qty;
            /**
             * isSalable is an int rather than a boolean and is 0 when never set, so an unset
             * product reads the same as one set to 0.
             */
            private int isSalable;
            private String image;
            /**
             * options is a single string, not a structured list; any parsing of it happens outside
             * this class.
             */
            private String options;

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public void setProd_Id(String prod_Id) {
                this.prod_Id = prod_Id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setQty(int qty) {
                this.qty = qty;
            }

            public void setIsSalable(int isSalable) {
                this.isSalable = isSalable;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setOptions(String options) {
                this.options = options;
            }

            public String getItem_id() {
                return item_id;
            }

            public String getProd_Id() {
                return prod_Id;
            }

            public String getType_id() {
                return type_id;
            }

            public String getSku() {
                return sku;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public int getQty() {
                return qty;
            }

            public int getIsSalable() {
                return isSalable;
            }

            public String getImage() {
                return image;
            }

            public String getOptions() {
                return options;
            }
        }
    }

    /**
     * Same shape as the return code in the other response types, but a separate class.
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
