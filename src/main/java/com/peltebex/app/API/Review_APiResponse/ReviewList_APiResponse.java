/*
 * Holds a review listing as plain mutable data: the outer object pairs a ResponseEntity with a
 * ReturnCodeEntity. The ResponseEntity carries a count, an overall rating and a list of
 * ReviewsEntity, and each review carries its own list of VotesEntity. Nothing is computed or
 * checked: every setter stores the value or reference it is given and every getter returns it
 * unchanged. Callers read a filled object downward, from getResponse() to getReviews() to
 * getVotes(). All fields start as null, 0 or 0.0, because no constructor sets them.
 */
package com.peltebex.app.API.Review_APiResponse;

import java.util.List;

public class ReviewList_APiResponse {

    /**
     * Null until setResponse is called, so a caller walking down to the reviews has to expect a
     * null at this first step.
     */
    private ResponseEntity response;
    /**
     * Typed as this class's own nested ReturnCodeEntity, not the like-named classes in the other
     * response files.
     */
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
         * Not tied to the reviews list: nothing here checks that it equals reviews.size(), so a
         * total of 12 can sit beside a list of 5 entries.
         */
        private int total_reviews;
        /**
         * A plain double with no range check, and it reads 0.0 both when unset and when set to
         * zero.
         */
        private double overall_rating;
        private List<ReviewsEntity> reviews;

        public void setTotal_reviews(int total_reviews) {
            this.total_reviews = total_reviews;
        }

        public void setOverall_rating(double overall_rating) {
            this.overall_rating = overall_rating;
        }

        /**
         * Keeps the caller's list itself, not a copy, so later changes to that list show through
         * getReviews().
         */
        public void setReviews(List<ReviewsEntity> reviews) {
            this.reviews = reviews;
        }

        public int getTotal_reviews() {
            return total_reviews;
        }

        public double getOverall_rating() {
            return overall_rating;
        }

        public List<ReviewsEntity> getReviews() {
            return reviews;
        }

        public static class ReviewsEntity {

            /**
             * Identifiers and the creation time are held as text and nothing here parses them, so
             * callers that need numbers or dates convert them themselves.
             */
            private String review_id;
            private String created_at;
            private String entity_id;
            private String entity_pk_value;
            private String status_id;
            private String detail_id;
            private String title;
            private String detail;
            private String nickname;
            /**
             * Typed as Object, unlike the String identifiers beside it, so it holds whatever value
             * is set, including null, and readers check its runtime type before using it.
             */
            private Object customer_id;
            private String entity_code;
            /**
             * An int kept apart from votes: a value of 1 is accepted alongside a null or empty
             * votes list.
             */
            private int has_votes;
            private List<VotesEntity> votes;

            public void setReview_id(String review_id) {
                this.review_id = review_id;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setEntity_id(String entity_id) {
                this.entity_id = entity_id;
            }

            public void setEntity_pk_value(String entity_pk_value) {
                this.entity_pk_value = entity_pk_value;
            }

            public void setStatus_id(String status_id) {
                this.status_id = status_id;
            }

            public void setDetail_id(String detail_id) {
                this.detail_id = detail_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setCustomer_id(Object customer_id) {
                this.customer_id = customer_id;
            }

            public void setEntity_code(String entity_code) {
                this.entity_code = entity_code;
            }

            public void setHas_votes(int has_votes) {
                this.has_votes = has_votes;
            }

            /**
             * Stores the reference it is given, so passing null leaves getVotes() returning null
             * rather than an empty list.
             */
            public void setVotes(List<VotesEntity> votes) {
                this.votes = votes;
            }

            public String getReview_id() {
                return review_id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getEntity_id() {
                return entity_id;
            }

            public String getEntity_pk_value() {
                return entity_pk_value;
            }

            public String getStatus_id() {
                return status_id;
            }

            public String getDetail_id() {
                return detail_id;
            }

            public String getTitle() {
                return title;
            }

            public String getDetail() {
                return detail;
            }

            public String getNickname() {
                return nickname;
            }

            public Object getCustomer_id() {
                return customer_id;
            }

            public String getEntity_code() {
                return entity_code;
            }

            public int getHas_votes() {
                return has_votes;
            }

            public List<VotesEntity> getVotes() {
                return votes;
            }

            public static class VotesEntity {

                /**
                 * All three vote values, percent included, are strings, so any arithmetic on them
                 * needs the caller to parse them first.
                 */
                private String rating_code;
                private String rating_value;
                private String percent;

                public void setRating_code(String rating_code) {
                    this.rating_code = rating_code;
                }

                public void setRating_value(String rating_value) {
                    this.rating_value = rating_value;
                }

                public void setPercent(String percent) {
                    this.percent = percent;
                }

                public String getRating_code() {
                    return rating_code;
                }

                public String getRating_value() {
                    return rating_value;
                }

                public String getPercent() {
                    return percent;
                }
            }
        }
    }

    /**
     * Result code and text, with result reading 0 when never set, which cannot be told apart from
     * an explicit code of 0.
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
