/*
 * Holds the login reply as mutable beans. An outer object pairs a response body with a return
 * code. The body carries customer and quote identifiers, a message, a same-address flag, and lists
 * of billing and shipping address records. The billing and shipping classes declare the same
 * eighteen fields, but they are separate types with no shared parent, so code handling one cannot
 * accept the other without duplication or conversion. No method validates or derives anything:
 * each getter returns what its setter last stored.
 */
package com.peltebex.app.API.loginApiResponse;

import java.util.List;

/**
 * Its ReturnCodeEntity is a different class from the one nested in Register_apiResponse in the
 * same package, even though the fields match, so a value of one type cannot be assigned to the
 * other.
 */
public class Login_apiResponse {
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
         * Stored as an int rather than a boolean, so an unset value reads as 0 and cannot be told
         * apart from an explicit 0.
         */
        private int ship_to_same;
        /**
         * A String, so an id such as "42" must be compared with equals, not ==; it is null until
         * set.
         */
        private String cust_id;
        private String quote_id;
        /**
         * Held as a String, so arithmetic needs Integer.parseInt, which throws
         * NumberFormatException on null or non-numeric text.
         */
        private String quote_count;
        /**
         * Free text only; nothing here ties it to the result code in ReturnCodeEntity.
         */
        private String response_msg;
        /**
         * A list rather than a single record, so the response may carry zero, one or several
         * entries; it is null when never set, so check for null before iterating or calling
         * get(0).
         */
        private List<BillingEntity> billing;
        private List<ShippingEntity> shipping;

        public void setShip_to_same(int ship_to_same) {
            this.ship_to_same = ship_to_same;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public void setQuote_id(String quote_id) {
            this.quote_id = quote_id;
        }

        public void setQuote_count(String quote_count) {
            this.quote_count = quote_count;
        }

        public void setResponse_msg(String response_msg) {
            this.response_msg = response_msg;
        }

        /**
         * Stores the caller's list reference directly, so later changes to that list also show
         * through getBilling().
         */
        public void setBilling(List<BillingEntity> billing) {
            this.billing = billing;
        }

        public void setShipping(List<ShippingEntity> shipping) {
            this.shipping = shipping;
        }

        /**
         * Returns the raw int; any boolean sense, such as treating 1 as true, is left to the
         * caller.
         */
        public int getShip_to_same() {
            return ship_to_same;
        }

        public String getCust_id() {
            return cust_id;
        }

        public String getQuote_id() {
            return quote_id;
        }

        public String getQuote_count() {
            return quote_count;
        }

        public String getResponse_msg() {
            return response_msg;
        }

        public List<BillingEntity> getBilling() {
            return billing;
        }

        public List<ShippingEntity> getShipping() {
            return shipping;
        }

        /**
         * Every field except increment_id is a String, including ids, flags and timestamps, so
         * none is parsed here; is_active must be compared as text, and created_at and updated_at
         * carry no date type or time zone.
         */
        public static class BillingEntity {
            private String entity_id;
            private String entity_type_id;
            private String attribute_set_id;
            /**
             * Typed Object, so its runtime class is whatever was assigned; callers must check it
             * with instanceof before casting to avoid a ClassCastException, and it may be null.
             */
            private Object increment_id;
            private String parent_id;
            private String created_at;
            private String updated_at;
            private String is_active;
            private String firstname;
            private String lastname;
            private String city;
            private String region;
            private String postcode;
            private String country_id;
            /**
             * Declared in a different position than in ShippingEntity; field order has no effect
             * on by-name mapping or on these accessors, so the two classes still line up key for
             * key.
             */
            private String telephone;
            private String region_id;
            private String street;
            private String customer_id;

            public void setEntity_id(String entity_id) {
                this.entity_id = entity_id;
            }

            public void setEntity_type_id(String entity_type_id) {
                this.entity_type_id = entity_type_id;
            }

            public void setAttribute_set_id(String attribute_set_id) {
                this.attribute_set_id = attribute_set_id;
            }

            /**
             * Accepts any object, so nothing stops a number, a string or a nested structure from
             * being stored, and readers get back exactly that type.
             */
            public void setIncrement_id(Object increment_id) {
                this.increment_id = increment_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public void setIs_active(String is_active) {
                this.is_active = is_active;
            }

            public void setFirstname(String firstname) {
                this.firstname = firstname;
            }

            public void setLastname(String lastname) {
                this.lastname = lastname;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public void setPostcode(String postcode) {
                this.postcode = postcode;
            }

            public void setCountry_id(String country_id) {
                this.country_id = country_id;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public void setRegion_id(String region_id) {
                this.region_id = region_id;
            }

            public void setStreet(String street) {
                this.street = street;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }

            public String getEntity_id() {
                return entity_id;
            }

            public String getEntity_type_id() {
                return entity_type_id;
            }

            public String getAttribute_set_id() {
                return attribute_set_id;
            }

            public Object getIncrement_id() {
                return increment_id;
            }

            public String getParent_id() {
                return parent_id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public String getIs_active() {
                return is_active;
            }

            public String getFirstname() {
                return firstname;
            }

            public String getLastname() {
                return lastname;
            }

            public String getCity() {
                return city;
            }

            public String getRegion() {
                return region;
            }

            public String getPostcode() {
                return postcode;
            }

            public String getCountry_id() {
                return country_id;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getRegion_id() {
                return region_id;
            }

            public String getStreet() {
                return street;
            }

            public String getCustomer_id() {
                return customer_id;
            }
        }

        /**
         * Same field names and types as BillingEntity but a separate class, so shared address
         * handling must be written twice or go through a common form, and adding a field to one
         * does not add it to the other.
         */
        public static class ShippingEntity {
            private String entity_id;
            private String entity_type_id;
            private String attribute_set_id;
            /**
             * Object, like its billing counterpart, with the same need for an instanceof check
             * before any cast.
             */
            private Object increment_id;
            private String parent_id;
            private String created_at;
            private String updated_at;
            /**
             * A String here too, so it must be compared with equals against the expected text
             * rather than tested as a boolean, and it is null when never set.
             */
            private String is_active;
            private String firstname;
            private String lastname;
            private String city;
            private String region;
            private String postcode;
            private String country_id;
            private String region_id;
            private String street;
            private String telephone;
            private String customer_id;

            public void setEntity_id(String entity_id) {
                this.entity_id = entity_id;
            }

            public void setEntity_type_id(String entity_type_id) {
                this.entity_type_id = entity_type_id;
            }

            public void setAttribute_set_id(String attribute_set_id) {
                this.attribute_set_id = attribute_set_id;
            }

            public void setIncrement_id(Object increment_id) {
                this.increment_id = increment_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public void setIs_active(String is_active) {
                this.is_active = is_active;
            }

            public void setFirstname(String firstname) {
                this.firstname = firstname;
            }

            public void setLastname(String lastname) {
                this.lastname = lastname;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public void setPostcode(String postcode) {
                this.postcode = postcode;
            }

            public void setCountry_id(String country_id) {
                this.country_id = country_id;
            }

            public void setRegion_id(String region_id) {
                this.region_id = region_id;
            }

            public void setStreet(String street) {
                this.street = street;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }

            public String getEntity_id() {
                return entity_id;
            }

            public String getEntity_type_id() {
                return entity_type_id;
            }

            public String getAttribute_set_id() {
                return attribute_set_id;
            }

            public Object getIncrement_id() {
                return increment_id;
            }

            public String getParent_id() {
                return parent_id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public String getIs_active() {
                return is_active;
            }

            public String getFirstname() {
                return firstname;
            }

            public String getLastname() {
                return lastname;
            }

            public String getCity() {
                return city;
            }

            public String getRegion() {
                return region;
            }

            public String getPostcode() {
                return postcode;
            }

            public String getCountry_id() {
                return country_id;
            }

            public String getRegion_id() {
                return region_id;
            }

            public String getStreet() {
                return street;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getCustomer_id() {
                return customer_id;
            }
        }
    }

    /**
     * Same shape as the home-screen and register return codes but a distinct type; result defaults
     * to 0 and resultText to null when never set.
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
