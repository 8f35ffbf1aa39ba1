/*
 * Holds a search result as mutable beans: the response part carries products as plain strings and
 * categories as id and name pairs, next to a numeric result code and its text. Fields are only
 * stored and returned, and stay null or 0 until set.
 */
package com.peltebex.app.API;

import java.util.List;

public class getSeachDataAPi_Response {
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
         * Products are bare strings, unlike categories, which have their own entity type with an
         * id and a name.
         */
        private List<String> products;
        private List<CategoriesEntity> categories;

        public void setProducts(List<String> products) {
            this.products = products;
        }

        public void setCategories(List<CategoriesEntity> categories) {
            this.categories = categories;
        }

        public List<String> getProducts() {
            return products;
        }

        public List<CategoriesEntity> getCategories() {
            return categories;
        }

        public static class CategoriesEntity {
            private String category_id;
            private String name;

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCategory_id() {
                return category_id;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * Same shape as the result code in the notification response, but a separate nested type, so
     * the two can't be used in place of each other.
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
