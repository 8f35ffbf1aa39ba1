/*
 * Turns a JSON order record into a tree of plain holders: the top level pairs a ResponseEntity
 * with a ReturnCodeEntity, and ResponseEntity nests customer, shipping address and payment objects
 * plus a list of line items. Each class has its own static objectFromData that runs a new Gson on
 * the given text for that class alone, so a whole document or a single fragment can be parsed.
 * Gson matches JSON keys to the field names exactly as written, which is why most fields use
 * snake_case. Every amount, count and date is kept as a string, and nothing here parses or
 * validates them.
 */
package com.peltebex.app.API.ApiOrderDetailResponse;

import com.google.gson.Gson;

import java.util.List;

public class OrderInfo_API_Response {


    /**
     * Null if the JSON has no response key or gives it as null, and reading order fields through
     * it would then throw NullPointerException.
     */
    private ResponseEntity response;
    private ReturnCodeEntity returnCode;

    /**
     * Null input returns null, and malformed text makes Gson throw JsonSyntaxException, which is
     * not caught here.
     */
    public static OrderInfo_API_Response objectFromData(String str) {

        return new Gson().fromJson(str, OrderInfo_API_Response.class);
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

    public static class ResponseEntity {

        /**
         * These names are the JSON keys; renaming one, for example order_id to orderId, makes Gson
         * leave it null because no key matches any more.
         */
        private String order_id;
        private String status;
        private String shipping_description;
        /**
         * Money values stay as sent, so shipping_total, discount, subtotal, tax and grand_total
         * must be parsed before any sum; the class does no arithmetic.
         */
        private String shipping_total;
        private String discount;
        private String subtotal;
        private String tax;
        private String grand_total;
        /**
         * qty_ordered, created and weight are raw strings too, with no number or date format
         * enforced.
         */
        private String qty_ordered;
        private String created;
        private String weight;
        private CustomerInfoEntity customer_info;
        private ShippingAddressEntity shipping_address;
        private PaymentEntity payment;
        /**
         * Gson fills this with one ItemsEntity per element of the items array; it is null when the
         * key is missing and an empty list for an empty array.
         */
        private List<ItemsEntity> items;

        /**
         * Parses a bare order object directly, without the outer response and returnCode wrapper.
         */
        public static ResponseEntity objectFromData(String str) {

            return new Gson().fromJson(str, ResponseEntity.class);
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setShipping_description(String shipping_description) {
            this.shipping_description = shipping_description;
        }

        public void setShipping_total(String shipping_total) {
            this.shipping_total = shipping_total;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public void setGrand_total(String grand_total) {
            this.grand_total = grand_total;
        }

        public void setQty_ordered(String qty_ordered) {
            this.qty_ordered = qty_ordered;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setCustomer_info(CustomerInfoEntity customer_info) {
            this.customer_info = customer_info;
        }

        public void setShipping_address(ShippingAddressEntity shipping_address) {
            this.shipping_address = shipping_address;
        }

        public void setPayment(PaymentEntity payment) {
            this.payment = payment;
        }

        /**
         * Keeps the caller's list itself, not a copy, so later changes to that list show through
         * getItems.
         */
        public void setItems(List<ItemsEntity> items) {
            this.items = items;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getStatus() {
            return status;
        }

        public String getShipping_description() {
            return shipping_description;
        }

        public String getShipping_total() {
            return shipping_total;
        }

        public String getDiscount() {
            return discount;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public String getTax() {
            return tax;
        }

        public String getGrand_total() {
            return grand_total;
        }

        public String getQty_ordered() {
            return qty_ordered;
        }

        public String getCreated() {
            return created;
        }

        public String getWeight() {
            return weight;
        }

        public CustomerInfoEntity getCustomer_info() {
            return customer_info;
        }

        public ShippingAddressEntity getShipping_address() {
            return shipping_address;
        }

        public PaymentEntity getPayment() {
            return payment;
        }

        /**
         * Returns the stored list, so a caller that modifies it changes this entity.
         */
        public List<ItemsEntity> getItems() {
            return items;
        }

        /**
         * Customer contact fields from the customer_info key; any missing key leaves its field
         * null.
         */
        public static class CustomerInfoEntity {
            private String email;
            private String firstname;
            private String lastname;

            /**
             * Parses a customer_info object given on its own.
             */
            public static CustomerInfoEntity objectFromData(String str) {

                return new Gson().fromJson(str, CustomerInfoEntity.class);
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setFirstname(String firstname) {
                this.firstname = firstname;
            }

            public void setLastname(String lastname) {
                this.lastname = lastname;
            }

            public String getEmail() {
                return email;
            }

            public String getFirstname() {
                return firstname;
            }

            public String getLastname() {
                return lastname;
            }
        }

        /**
         * Address from the shipping_address key; country_id and telephone are kept as sent, with
         * no format check.
         */
        public static class ShippingAddressEntity {
            private String firstname;
            private String lastname;
            private String street;
            private String city;
            private String state;
            private String country_id;
            private String telephone;

            public static ShippingAddressEntity objectFromData(String str) {

                return new Gson().fromJson(str, ShippingAddressEntity.class);
            }

            public void setFirstname(String firstname) {
                this.firstname = firstname;
            }

            public void setLastname(String lastname) {
                this.lastname = lastname;
            }

            public void setStreet(String street) {
                this.street = street;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setCountry_id(String country_id) {
                this.country_id = country_id;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getFirstname() {
                return firstname;
            }

            public String getLastname() {
                return lastname;
            }

            public String getStreet() {
                return street;
            }

            public String getCity() {
                return city;
            }

            public String getState() {
                return state;
            }

            public String getCountry_id() {
                return country_id;
            }

            public String getTelephone() {
                return telephone;
            }
        }

        /**
         * Only method_name is read from the payment object, and Gson ignores any other keys there.
         */
        public static class PaymentEntity {
            private String method_name;

            public static PaymentEntity objectFromData(String str) {

                return new Gson().fromJson(str, PaymentEntity.class);
            }

            public void setMethod_name(String method_name) {
                this.method_name = method_name;
            }

            public String getMethod_name() {
                return method_name;
            }
        }

        /**
         * One line item; qty, unit_price and final_price are strings, so a line total needs them
         * parsed first, and img_url is only stored, never loaded here.
         */
        public static class ItemsEntity {
            private String id;
            private String sku;
            private String name;
            private String qty;
            private String unit_price;
            private String final_price;
            private String img_url;

            /**
             * Parses a single item object, such as one element taken out of the items array.
             */
            public static ItemsEntity objectFromData(String str) {

                return new Gson().fromJson(str, ItemsEntity.class);
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setQty(String qty) {
                this.qty = qty;
            }

            public void setUnit_price(String unit_price) {
                this.unit_price = unit_price;
            }

            public void setFinal_price(String final_price) {
                this.final_price = final_price;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getId() {
                return id;
            }

            public String getSku() {
                return sku;
            }

            public String getName() {
                return name;
            }

            public String getQty() {
                return qty;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public String getFinal_price() {
                return final_price;
            }

            public String getImg_url() {
                return img_url;
            }
        }
    }

    /**
     * Status block beside response; result stays 0 when the key is missing, so an absent code and
     * a sent 0 look the same.
     */
    public static class ReturnCodeEntity {

        private int result;
        private String resultText;

        public static ReturnCodeEntity objectFromData(String str) {

            return new Gson().fromJson(str, ReturnCodeEntity.class);
        }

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
