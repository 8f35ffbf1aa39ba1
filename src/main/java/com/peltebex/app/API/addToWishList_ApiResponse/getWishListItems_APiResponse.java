/*
 * Models a wishlist listing reply with a ResponseEntity holding flags, a list id and a list of
 * WishlistItemsEntity rows, plus a ReturnCodeEntity with an int result and its text. Data passes
 * in through setters and out through getters at three levels (the outer object, the response and
 * each item row), with no checks or conversions at any level. Every item attribute is kept as text
 * except description, which is an Object, so a reader must parse numeric values such as price or
 * qty itself.
 */
package com.peltebex.app.API.addToWishList_ApiResponse;

import java.util.List;

public class getWishListItems_APiResponse  {


    /**
     * This is null until setResponse is called, and getResponse then returns this same reference.
     */
    private ResponseEntity response;
    private ReturnCodeEntity returnCode;


    public static class ResponseEntity {
        private boolean enabled;
        /**
         * hasItems is a separate flag stored beside wishlist_items, and nothing here keeps it in
         * step with whether that list is null or empty.
         */
        private boolean hasItems;
        /**
         * wish_list_id here and wishlist_id on each item are separate fields, and nothing checks
         * that they agree.
         */
        private String wish_list_id;
        /**
         * The list is kept by reference: setWishlist_items stores the caller's list and
         * getWishlist_items returns that same list, so edits made through either side show up in
         * this object. It is null until set.
         */
        private List<WishlistItemsEntity> wishlist_items;


        public boolean isEnabled() {
            return enabled;
        }


        public boolean isHasItems() {
            return hasItems;
        }


        public String getWish_list_id() {
            return wish_list_id;
        }


        public List<WishlistItemsEntity> getWishlist_items() {
            return wishlist_items;
        }


        /**
         * Each row holds one wishlist entry. Its getters return exactly what the matching setter
         * stored, and a field that was never set reads null.
         */
        public static class WishlistItemsEntity {
            private String wishlist_item_id;
            private String wishlist_id;
            private String product_id;
            private String store_id;
            private String added_at;
            /**
             * description is typed Object, so it may hold a value of any type, and a caller has to
             * check that type before using it.
             */
            private Object description;
            /**
             * qty and price are Strings, so arithmetic needs parsing first. For example,
             * Integer.parseInt("2") times Double.parseDouble("10.50") gives a line total of 21.0,
             * and text that does not parse makes those calls throw NumberFormatException.
             */
            private String qty;
            /**
             * product_name and name are independent fields; neither getter falls back to the other
             * when its own field is null.
             */
            private String product_name;
            private String name;
            private String price;
            /**
             * has_options is a String rather than a boolean, so a caller compares its text instead
             * of testing it as a flag.
             */
            private String has_options;
            private String product_sku;
            private String product_image;
            private String product_type;


            public String getWishlist_item_id() {
                return wishlist_item_id;
            }


            public String getWishlist_id() {
                return wishlist_id;
            }


            public String getProduct_id() {
                return product_id;
            }


            public String getStore_id() {
                return store_id;
            }


            public String getAdded_at() {
                return added_at;
            }


            public Object getDescription() {
                return description;
            }


            public String getQty() {
                return qty;
            }


            public String getProduct_name() {
                return product_name;
            }


            public String getName() {
                return name;
            }


            public String getPrice() {
                return price;
            }


            public String getHas_options() {
                return has_options;
            }


            public String getProduct_sku() {
                return product_sku;
            }


            public String getProduct_image() {
                return product_image;
            }


            public String getProduct_type() {
                return product_type;
            }

            public void setWishlist_item_id(String wishlist_item_id) {
                this.wishlist_item_id = wishlist_item_id;
            }

            public void setWishlist_id(String wishlist_id) {
                this.wishlist_id = wishlist_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public void setAdded_at(String added_at) {
                this.added_at = added_at;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public void setQty(String qty) {
                this.qty = qty;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setHas_options(String has_options) {
                this.has_options = has_options;
            }

            public void setProduct_sku(String product_sku) {
                this.product_sku = product_sku;
            }

            public void setProduct_image(String product_image) {
                this.product_image = product_image;
            }

            public void setProduct_type(String product_type) {
                this.product_type = product_type;
            }
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setHasItems(boolean hasItems) {
            this.hasItems = hasItems;
        }

        public void setWish_list_id(String wish_list_id) {
            this.wish_list_id = wish_list_id;
        }

        public void setWishlist_items(List<WishlistItemsEntity> wishlist_items) {
            this.wishlist_items = wishlist_items;
        }
    }

    /**
     * This nested type is separate from the same-named return-code classes elsewhere in the
     * package. result defaults to 0 and resultText to null.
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
