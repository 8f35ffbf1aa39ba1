/*
 * Holds the parsed reply to a customer profile request: one profile record plus a result code and
 * text. Gson fills all three classes by reflection. It matches each JSON key to a field with
 * exactly the same name, so the reply's response and returnCode keys lead into ResponseEntity and
 * ReturnCodeEntity. No value is validated, and no state is shared between instances. The setters
 * and getters only move values in and out once parsing is done.
 */
package com.peltebex.app.API.UserProfile_APi_response;

import com.google.gson.Gson;

public class ApiUserProfile_Response {
    /**
     * Stays null when the reply has no response key, so callers must check it before reading any
     * profile field.
     */
    private ResponseEntity response;
    /**
     * Stays null when the reply has no returnCode key.
     */
    private ReturnCodeEntity returnCode;

    /**
     * Builds a fresh Gson with default settings on each call and maps the whole reply in one pass.
     * A null argument gives null back. Text that is not valid JSON makes Gson throw a
     * JsonSyntaxException rather than return a partly filled object.
     */
    public static ApiUserProfile_Response objectFromData(String str) {
        return new Gson().fromJson(str, ApiUserProfile_Response.class);
    }

    /**
     * Gson writes fields directly during parsing and never calls these setters, so any logic added
     * to a setter would not run when a reply is parsed.
     */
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
     * Field names are the JSON keys themselves, so renaming one, for example customer_id to
     * customerId, leaves it null after parsing with no error. Keys in the reply that match no
     * field are ignored.
     */
    public static class ResponseEntity {
        private String customer_id;
        /**
         * The timestamps are kept as the raw text that was sent; nothing here parses them or
         * checks their format.
         */
        private String created_at;
        private String updated_at;
        /**
         * This and the other Object fields take whatever JSON shape arrives. A JSON string becomes
         * a String, a number becomes a Double (7 becomes 7.0), an object becomes a map, an array
         * becomes a list, and null stays null. Callers must check the runtime type before casting.
         */
        private Object increment_id;
        /**
         * The ids are declared as String, so a numeric JSON value such as 3 is stored as the text
         * "3".
         */
        private String store_id;
        private String website_id;
        private Object confirmation;
        private String created_in;
        private String default_billing;
        private String default_shipping;
        private String disable_auto_group_change;
        private Object dob;
        private String email;
        private String firstname;
        private Object gender;
        private String group_id;
        private String lastname;
        private Object middlename;
        private String password_hash;
        private Object prefix;
        private Object reward_update_notification;
        private Object reward_warning_notification;
        private String rp_token;
        private String rp_token_created_at;
        private Object suffix;
        private Object taxvat;

        /**
         * Parses a bare profile object that has no outer response wrapper, using its own fresh
         * Gson.
         */
        public static ResponseEntity objectFromData(String str) {
            return new Gson().fromJson(str, ResponseEntity.class);
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setIncrement_id(Object increment_id) {
            this.increment_id = increment_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public void setWebsite_id(String website_id) {
            this.website_id = website_id;
        }

        public void setConfirmation(Object confirmation) {
            this.confirmation = confirmation;
        }

        public void setCreated_in(String created_in) {
            this.created_in = created_in;
        }

        public void setDefault_billing(String default_billing) {
            this.default_billing = default_billing;
        }

        public void setDefault_shipping(String default_shipping) {
            this.default_shipping = default_shipping;
        }

        public void setDisable_auto_group_change(String disable_auto_group_change) {
            this.disable_auto_group_change = disable_auto_group_change;
        }

        public void setDob(Object dob) {
            this.dob = dob;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public void setGender(Object gender) {
            this.gender = gender;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public void setLastname(String lastname) {
            this.lastname = lastname;
        }

        public void setMiddlename(Object middlename) {
            this.middlename = middlename;
        }

        public void setPassword_hash(String password_hash) {
            this.password_hash = password_hash;
        }

        public void setPrefix(Object prefix) {
            this.prefix = prefix;
        }

        public void setReward_update_notification(Object reward_update_notification) {
            this.reward_update_notification = reward_update_notification;
        }

        public void setReward_warning_notification(Object reward_warning_notification) {
            this.reward_warning_notification = reward_warning_notification;
        }

        public void setRp_token(String rp_token) {
            this.rp_token = rp_token;
        }

        public void setRp_token_created_at(String rp_token_created_at) {
            this.rp_token_created_at = rp_token_created_at;
        }

        public void setSuffix(Object suffix) {
            this.suffix = suffix;
        }

        public void setTaxvat(Object taxvat) {
            this.taxvat = taxvat;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public Object getIncrement_id() {
            return increment_id;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getWebsite_id() {
            return website_id;
        }

        public Object getConfirmation() {
            return confirmation;
        }

        public String getCreated_in() {
            return created_in;
        }

        public String getDefault_billing() {
            return default_billing;
        }

        public String getDefault_shipping() {
            return default_shipping;
        }

        public String getDisable_auto_group_change() {
            return disable_auto_group_change;
        }

        public Object getDob() {
            return dob;
        }

        public String getEmail() {
            return email;
        }

        public String getFirstname() {
            return firstname;
        }

        public Object getGender() {
            return gender;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getLastname() {
            return lastname;
        }

        public Object getMiddlename() {
            return middlename;
        }

        public String getPassword_hash() {
            return password_hash;
        }

        public Object getPrefix() {
            return prefix;
        }

        public Object getReward_update_notification() {
            return reward_update_notification;
        }

        public Object getReward_warning_notification() {
            return reward_warning_notification;
        }

        public String getRp_token() {
            return rp_token;
        }

        public String getRp_token_created_at() {
            return rp_token_created_at;
        }

        public Object getSuffix() {
            return suffix;
        }

        public Object getTaxvat() {
            return taxvat;
        }
    }

    /**
     * result is a primitive int, so a reply without a result key leaves it at 0, which cannot be
     * told apart from an explicit 0.
     */
    public static class ReturnCodeEntity {
        private int result;
        private String resultText;

        /**
         * Parses a return code object on its own, outside the full reply.
         */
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
