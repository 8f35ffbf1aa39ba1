/*
 * Holds the reply that describes a shopping cart: the totals, shipping and coupon details, the
 * quote id and the products in it, plus a result code. Unlike the profile replies, it has no
 * parsing helper of its own. A Gson instance fills it by reflection, matching JSON keys to field
 * names, and this includes the nested ProductsEntity list under products.
 */
package com.peltebex.app.API.addToCartApi;

import java.util.List;

public class CartListitemResponse {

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
     * Money amounts are held as the text that was sent, so comparing or adding them means parsing
     * them to numbers first. As strings, "10.00" would sort before "9.00".
     */
    public static class ResponseEntity {
        private String grandtotal;
        private String subtotal;
        private String discount;
        private String tax;
        private String ship_cost;
        /**
         * ship_method and coupon_applied are Object, so their runtime type follows the JSON. Text
         * gives a String, a number gives a Double, an object gives a map, and null stays null.
         */
        private Object ship_method;
        private Object coupon_applied;
        /**
         * Kept as text, so a numeric JSON quote id such as 15 becomes "15".
         */
        private String quote_id;
        /**
         * Null if the key is missing and empty for an empty products array. The elements are built
         * as ProductsEntity from the declared generic type.
         */
        private List<ProductsEntity> products;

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

        public void setShip_method(Object ship_method) {
            this.ship_method = ship_method;
        }

        public void setCoupon_applied(Object coupon_applied) {
            this.coupon_applied = coupon_applied;
        }

        public void setQuote_id(String quote_id) {
            this.quote_id = quote_id;
        }

        /**
         * Stores the given list itself, and the getter below returns that same reference.
         */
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

        public Object getShip_method() {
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
         * One line of the cart. prod_Id keeps its mixed case because it must match the JSON key
         * exactly; renaming it to prodId would leave it null after parsing.
         */
        public static class ProductsEntity {
            private String item_id;
            private String prod_Id;
            private String sku;
            private String type_id;
            private String name;
            private String price;
            /**
             * qty and isSalable are primitive ints, so a missing key reads as 0. A line with no
             * isSalable key looks the same as one sent with 0.
             */
            private int qty;
            private int isSalable;
            private String image;
            /**
             * Held as a single string. If the JSON sends an object or an array here, Gson throws
             * instead of converting it.
             */
            private String options;

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public void setProd_Id(String prod_Id) {
                this.prod_Id = prod_Id;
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
     * result is a primitive int and defaults to 0 when the reply has no result key.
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
