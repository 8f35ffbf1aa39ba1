/*
 * Holds the rating-codes reply as plain mutable data: a ResponseEntity carrying a form key and a
 * list of RatingCodesEntity, alongside a ReturnCodeEntity. Each rating code has its own list of
 * OptionsEntity. Every setter stores the value or list reference it is given and every getter
 * hands back the same, so callers read downward from getResponse() through getRating_codes() to
 * getOptions(). Nothing is validated, sorted or defaulted beyond the null and 0 that fields start
 * with.
 */
package com.peltebex.app.API.Review_APiResponse;

import java.util.List;

public class getReviewRatingCodes_Response {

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
         * A single string with no check, null until set.
         */
        private String form_key;
        private List<RatingCodesEntity> rating_codes;

        public void setForm_key(String form_key) {
            this.form_key = form_key;
        }

        /**
         * The list is stored by reference, so the order and contents later seen through
         * getRating_codes() are exactly the caller's.
         */
        public void setRating_codes(List<RatingCodesEntity> rating_codes) {
            this.rating_codes = rating_codes;
        }

        public String getForm_key() {
            return form_key;
        }

        public List<RatingCodesEntity> getRating_codes() {
            return rating_codes;
        }

        public static class RatingCodesEntity {

            private String rating_id;
            private String entity_id;
            private String rating_code;
            /**
             * Position is text, not a number, and nothing here orders the codes by it; sorting it
             * as text would put "10" before "2".
             */
            private String position;
            private String entity_code;
            /**
             * Null, not empty, when never set.
             */
            private List<OptionsEntity> options;

            public void setRating_id(String rating_id) {
                this.rating_id = rating_id;
            }

            public void setEntity_id(String entity_id) {
                this.entity_id = entity_id;
            }

            public void setRating_code(String rating_code) {
                this.rating_code = rating_code;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public void setEntity_code(String entity_code) {
                this.entity_code = entity_code;
            }

            public void setOptions(List<OptionsEntity> options) {
                this.options = options;
            }

            public String getRating_id() {
                return rating_id;
            }

            public String getEntity_id() {
                return entity_id;
            }

            public String getRating_code() {
                return rating_code;
            }

            public String getPosition() {
                return position;
            }

            public String getEntity_code() {
                return entity_code;
            }

            public List<OptionsEntity> getOptions() {
                return options;
            }

            /**
             * One selectable value of a rating code; its option_id, code, value and position are
             * all strings stored as given.
             */
            public static class OptionsEntity {

                private String option_id;
                private String code;
                private String value;
                /**
                 * Ordered as text in the same way as the rating position, so getting numeric order
                 * from it needs the string parsed first.
                 */
                private String position;

                public void setOption_id(String option_id) {
                    this.option_id = option_id;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public String getOption_id() {
                    return option_id;
                }

                public String getCode() {
                    return code;
                }

                public String getValue() {
                    return value;
                }

                public String getPosition() {
                    return position;
                }
            }
        }
    }

    public static class ReturnCodeEntity {

        /**
         * Reads 0 when never set.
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

        public String getResultText() {
            return resultText;
        }
    }
}
