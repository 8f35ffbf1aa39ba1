/*
 * Holds the reply that lists regions: a list of region records and a result code. Gson fills the
 * list from the JSON array under response, in array order, and fills the result code from
 * returnCode, matching keys to field names exactly.
 */
package com.peltebex.app.API.UserProfile_APi_response;

import com.google.gson.Gson;

import java.util.List;

public class getRegions_APiResponse {
    /**
     * Null when the key is absent and empty for an empty array. The getter returns this same list,
     * not a copy.
     */
    private List<ResponseEntity> response;
    private ReturnCodeEntity returnCode;

    /**
     * Each call uses a fresh default Gson. The declared List<ResponseEntity> type makes each
     * element a ResponseEntity.
     */
    public static getRegions_APiResponse objectFromData(String str) {
        return new Gson().fromJson(str, getRegions_APiResponse.class);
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
         * region_id is text, so a numeric JSON id such as 12 is stored as "12".
         */
        private String region_id;
        private String code;
        private String name;

        public static ResponseEntity objectFromData(String str) {
            return new Gson().fromJson(str, ResponseEntity.class);
        }

        public void setRegion_id(String region_id) {
            this.region_id = region_id;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRegion_id() {
            return region_id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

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
