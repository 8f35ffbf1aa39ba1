/*
 * Holds an order list reply: a payload with an integer more and a list of orders, plus a return
 * code with an integer result and a text. Each order holds an id, a creation time and a status as
 * strings, and a list of products. Each product holds an id, name, image and price, all strings.
 * The types nest three levels deep and every level is plain storage. Reading a product means
 * walking getResponse, getOrder, then getProducts, and any of these can return null if it was
 * never set.
 */
package com.peltebex.app.API.orderListAPi;

import java.util.List;

public class ApiOrderListResponse {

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
        private int more;

        /**
         * The setter keeps the caller's list reference rather than a copy, so later changes to
         * that list show up through getOrder.
         */
        private List<OrderEntity> order;

        public void setMore(int more) {
            this.more = more;
        }

        public void setOrder(List<OrderEntity> order) {
            this.order = order;
        }

        public int getMore() {
            return more;
        }

        public List<OrderEntity> getOrder() {
            return order;
        }

        /**
         * created_at is kept as the raw string given; no date parsing or format check happens
         * here.
         */
        public static class OrderEntity {
            private String order_id;
            private String created_at;
            private String status;

            private List<ProductsEntity> products;

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setProducts(List<ProductsEntity> products) {
                this.products = products;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getStatus() {
                return status;
            }

            public List<ProductsEntity> getProducts() {
                return products;
            }

            /**
             * Price is a String, so sums or comparisons need the caller to parse it first.
             */
            public static class ProductsEntity {
                private String id;
                private String name;
                private String image;
                private String price;

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getImage() {
                    return image;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }

    /**
     * A separate class from the same-named nested classes in the other response types, so
     * instances are not interchangeable across them even though the fields match.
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
