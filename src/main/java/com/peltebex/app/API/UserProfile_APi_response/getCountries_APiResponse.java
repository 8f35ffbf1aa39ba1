/*
 * Holds the reply that lists countries: a list of country records and a result code. Gson builds
 * the list from the JSON array under response, creating one ResponseEntity per element in array
 * order. It fills the return code from returnCode.
 */
package com.peltebex.app.API.UserProfile_APi_response;

import com.google.gson.Gson;

import java.util.List;

public class getCountries_APiResponse {
    /**
     * Null when the key is absent and empty when the array is empty. The getter hands back this
     * same list rather than a copy.
     */
    private List<ResponseEntity> response;
    private ReturnCodeEntity returnCode;

    /**
     * Gson reads the element type from the field's declared generic type, so the elements come out
     * as ResponseEntity objects rather than maps.
     */
    public static getCountries_APiResponse objectFromData(String str) {
        return new Gson().fromJson(str, getCountries_APiResponse.class);
    }

    public void setReturnCode(ReturnCodeEntity returnCode) {
        this.returnCode = returnCode;
    }

    public void setResponse(List<ResponseEntity> response) {
        this.response = response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    public List<ResponseEntity> getResponse() {
        return response;
    }

    public static class ResponseEntity {
        /**
         * The id and both codes are kept as text, so a numeric JSON value such as 5 arrives as
         * "5".
         */
        private String country_id;
        private String iso2_code;
        private String iso3_code;
        private String name;

        public static ResponseEntity objectFromData(String str) {
            return new Gson().fromJson(str, ResponseEntity.class);
        }

        public void setCountry_id(String country_id) {
            this.country_id = country_id;
        }

        public void setIso2_code(String iso2_code) {
            this.iso2_code = iso2_code;
        }

        public void setIso3_code(String iso3_code) {
            this.iso3_code = iso3_code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCountry_id() {
            return country_id;
        }

        public String getIso2_code() {
            return iso2_code;
        }

        public String getIso3_code() {
            return iso3_code;
        }

        public String getName() {
            return name;
        }
    }

    public static class ReturnCodeEntity {
        private int result;
        private String resultText;

        /**
         * Parses a return code object by itself; its result defaults to 0 when the key is missing.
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
