/*
 * Holds search results as plain mutable data. Unlike the other replies here, the response part is
 * a list of ResponseEntity items, one per product, set and read as a whole alongside a
 * ReturnCodeEntity. Setters store the given values or list reference, getters return them, and
 * nothing is computed.
 */
package com.peltebex.app.API.SearchApiResponse;

import java.util.List;

public class SearchApi_Response {

    private ReturnCodeEntity returnCode;
    /**
     * The qualified name SearchApi_Response.ResponseEntity refers to the nested class below; the
     * list is kept by reference and is null until set.
     */
    private List<SearchApi_Response.ResponseEntity> response;

    public void setReturnCode(ReturnCodeEntity returnCode) {
        this.returnCode = returnCode;
    }

    public void setResponse(List<SearchApi_Response.ResponseEntity> response) {
        this.response = response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    public List<SearchApi_Response.ResponseEntity> getResponse() {
        return response;
    }

    /**
     * Result defaults to 0 and resultText to null when their setters are never called.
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

    public static class ResponseEntity {

        private String product_id;
        private String type_id;
        private String name;
        /**
         * All three price fields are strings with no parsing or consistency check, so final_price
         * and price may differ from each other or be null independently.
         */
        private String final_price;
        private String price;
        /**
         * Stored verbatim, and nothing here escapes or strips its content.
         */
        private String price_html;
        private String image;
        private String sku;
        /**
         * The only boolean in the item, and it reads false when never set, so an unset item reads
         * as not in stock.
         */
        private boolean in_stock;
        /**
         * Held as text, even though the review listing keeps its overall_rating as a double.
         */
        private String rating;

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setFinal_price(String final_price) {
            this.final_price = final_price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPrice_html(String price_html) {
            this.price_html = price_html;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setIn_stock(boolean in_stock) {
            this.in_stock = in_stock;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getType_id() {
            return type_id;
        }

        public String getName() {
            return name;
        }

        public String getFinal_price() {
            return final_price;
        }

        public String getPrice() {
            return price;
        }

        public String getPrice_html() {
            return price_html;
        }

        public String getImage() {
            return image;
        }

        public String getSku() {
            return sku;
        }

        public boolean isIn_stock() {
            return in_stock;
        }

        public String getRating() {
            return rating;
        }
    }
}
