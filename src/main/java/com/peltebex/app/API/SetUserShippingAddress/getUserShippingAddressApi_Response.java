/*
 * Holds a customer's saved addresses as plain mutable data: a ResponseEntity with a ship_to_same
 * value and two lists, one of BillingEntity and one of ShippingEntity, beside a ReturnCodeEntity
 * with a numeric result and its text. The two address types declare the same eighteen fields in
 * the same order but share no code. Each must therefore be filled and read on its own, and one
 * cannot be passed where the other is expected. Every setter stores what it is given and every
 * getter returns it; nothing is parsed, validated or copied.
 */
package com.peltebex.app.API.SetUserShippingAddress;

import java.util.List;

public class getUserShippingAddressApi_Response {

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
         * An int, not a boolean: nothing here limits it to 0 or 1 or makes it decide which list is
         * filled, and it reads 0 when never set.
         */
        private int ship_to_same;
        /**
         * The two lists are independent: the class neither copies billing into shipping when
         * ship_to_same is set nor checks that either list is non-empty.
         */
        private List<BillingEntity> billing;
        private List<ShippingEntity> shipping;

        /**
         * Stores the raw int unchanged, so a call with 2 is kept as 2.
         */
        public void setShip_to_same(int ship_to_same) {
            this.ship_to_same = ship_to_same;
        }

        /**
         * Keeps the caller's list reference, so later edits to that list are seen through
         * getBilling().
         */
        public void setBilling(List<BillingEntity> billing) {
            this.billing = billing;
        }

        public void setShipping(List<ShippingEntity> shipping) {
            this.shipping = shipping;
        }

        public int getShip_to_same() {
            return ship_to_same;
        }

        public List<BillingEntity> getBilling() {
            return billing;
        }

        /**
         * Returns the stored reference, which is null when setShipping was never called.
         */
        public List<ShippingEntity> getShipping() {
            return shipping;
        }

        /**
         * One address record in which every field except increment_id is a String, so ids, flags
         * and timestamps come back as text for the caller to convert.
         */
        public static class BillingEntity {

            private String entity_id;
            private String entity_type_id;
            private String attribute_set_id;
            /**
             * Object rather than String, so it may hold any type or null, and readers check its
             * runtime type before use.
             */
            private Object increment_id;
            private String parent_id;
            /**
             * Both timestamps are strings stored as given, so comparing them orders them only as
             * text.
             */
            private String created_at;
            private String updated_at;
            /**
             * A flag kept as text that nothing converts, so a test for activity has to compare the
             * string itself.
             */
            private String is_active;
            private String firstname;
            private String lastname;
            private String city;
            private String region;
            /**
             * Postcode and telephone are kept as text, so leading zeros or a leading plus sign
             * survive unchanged, as they would not in a numeric field.
             */
            private String postcode;
            /**
             * country_id and region_id are ids kept as text, separate from the readable region
             * field, and nothing keeps the two region fields consistent.
             */
            private String country_id;
            private String telephone;
            private String region_id;
            /**
             * A single string that is neither split into nor joined from separate street lines
             * here.
             */
            private String street;
            /**
             * A String here, unlike the Object-typed customer_id in the review listing.
             */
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
             * Accepts any object, with no conversion on the way in.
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
         * Field for field the same layout as BillingEntity but a separate class, so a field added
         * to one is absent from the other until it is added there too.
         */
        public static class ShippingEntity {

            private String entity_id;
            private String entity_type_id;
            private String attribute_set_id;
            /**
             * As in BillingEntity, typed Object and stored as given.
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

            /**
             * Stores the text id as given, and passing null clears any earlier value.
             */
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
    }

    /**
     * This file's own status type, distinct from the ReturnCodeEntity classes in the other
     * response files despite the identical fields.
     */
    public static class ReturnCodeEntity {

        /**
         * Reads 0 when never set, the same as an explicit result of 0.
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

        /**
         * Returns null until setResultText is called.
         */
        public String getResultText() {
            return resultText;
        }
    }
}
