/*
 * Holds the parsed home-screen payload as a tree of mutable beans. An outer object pairs a
 * response body with a return code. The body carries a visitor id, a currency symbol, a
 * subscription flag, one ad entry, a list of image slides and a list of product groups, each group
 * with its own product list. No class computes or checks anything: each getter hands back exactly
 * the reference or value its setter last stored. Readers walk from getResponse() down through the
 * nested static classes, so any level may be null if it was never set.
 */
package com.peltebex.app.API.homeScreenApi;

import java.util.List;

/**
 * Both fields start null and are set independently, so callers must null-check getResponse() and
 * getReturnCode() before dereferencing either one.
 */
public class HomeScreenResponse {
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

    /**
     * Field names keep their underscore spelling, and a name-based mapper such as Gson's default
     * binds JSON keys to these exact names, so renaming a field would leave it unfilled.
     */
    public static class ResponseEntity {
        private String visitor_id;
        private String currency_symbol;
        private SubscriptionEntity subscription;
        private SpsAdsEntity sps_ads;
        private List<SliderEntity> slider;
        private List<ProductSliderEntity> product_slider;

        public void setVisitor_id(String visitor_id) {
            this.visitor_id = visitor_id;
        }

        public void setCurrency_symbol(String currency_symbol) {
            this.currency_symbol = currency_symbol;
        }

        public void setSubscription(SubscriptionEntity subscription) {
            this.subscription = subscription;
        }

        public void setSps_ads(SpsAdsEntity sps_ads) {
            this.sps_ads = sps_ads;
        }

        public void setSlider(List<SliderEntity> slider) {
            this.slider = slider;
        }

        public void setProduct_slider(List<ProductSliderEntity> product_slider) {
            this.product_slider = product_slider;
        }

        public String getVisitor_id() {
            return visitor_id;
        }

        public String getCurrency_symbol() {
            return currency_symbol;
        }

        public SubscriptionEntity getSubscription() {
            return subscription;
        }

        public SpsAdsEntity getSps_ads() {
            return sps_ads;
        }

        /**
         * Returns the stored list itself rather than a copy, so a caller's changes are seen by
         * every other holder of this response; it is null, not empty, when never set.
         */
        public List<SliderEntity> getSlider() {
            return slider;
        }

        public List<ProductSliderEntity> getProduct_slider() {
            return product_slider;
        }

        /**
         * subs_closed is a primitive, so an unset value reads as false and cannot be told apart
         * from an explicit false.
         */
        public static class SubscriptionEntity {
            private boolean subs_closed;

            public void setSubs_closed(boolean subs_closed) {
                this.subs_closed = subs_closed;
            }

            public boolean isSubs_closed() {
                return subs_closed;
            }
        }

        public static class SpsAdsEntity {
            private String img_url;
            private String ads_link;

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public void setAds_link(String ads_link) {
                this.ads_link = ads_link;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getAds_link() {
                return ads_link;
            }
        }

        /**
         * Nothing checks that link_type and link_val are present when has_link is true, so a
         * consumer should test isHas_link() before reading them and still allow for null.
         */
        public static class SliderEntity {
            private boolean has_link;
            private String link_type;
            private String link_val;
            private String img;

            public void setImg(String img) {
                this.img = img;
            }

            public void setHas_link(boolean has_link) {
                this.has_link = has_link;
            }

            public void setLink_type(String link_type) {
                this.link_type = link_type;
            }

            public void setLink_val(String link_val) {
                this.link_val = link_val;
            }

            public String getImg() {
                return img;
            }

            public boolean isHas_link() {
                return has_link;
            }

            public String getLink_type() {
                return link_type;
            }

            public String getLink_val() {
                return link_val;
            }
        }

        /**
         * Groups a list of products under a type string; the product list may be null or empty,
         * and the same ProductEntity shape is used whatever the type.
         */
        public static class ProductSliderEntity {
            private String type;
            private List<ProductEntity> product;

            public void setType(String type) {
                this.type = type;
            }

            public void setProduct(List<ProductEntity> product) {
                this.product = product;
            }

            public String getType() {
                return type;
            }

            public List<ProductEntity> getProduct() {
                return product;
            }

            public static class ProductEntity {
                private String product_id;
                private String type_id;
                private String name;
                /**
                 * Prices are held as strings, so comparing or summing them needs parsing first;
                 * sorted as text, "10.5" comes before "9" because '1' is less than '9'.
                 */
                private String final_price;
                private String price;
                private String price_html;
                private String image;
                /**
                 * A primitive, so a product whose stock flag was never set reads as false.
                 */
                private boolean in_stock;
                private String created;
                /**
                 * A boxed Float, so a missing rating stays null; unboxing it, as in float r =
                 * getRating(), throws NullPointerException when it is unset.
                 */
                private Float rating;

                public void setProduct_id(String product_id) {
                    this.product_id = product_id;
                }

                public void setType_id(String type_id) {
                    this.type_id = type_id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setFinal_price(String final_price) {
                    this.final_price = final_price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setPrice_html(String price_html) {
                    this.price_html = price_html;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setIn_stock(boolean in_stock) {
                    this.in_stock = in_stock;
                }

                public void setCreated(String created) {
                    this.created = created;
                }

                public void setRating(Float rating) {
                    this.rating = rating;
                }

                public String getProduct_id() {
                    return product_id;
                }

                public String getType_id() {
                    return type_id;
                }

                public String getName() {
                    return name;
                }

                public String getFinal_price() {
                    return final_price;
                }

                public String getPrice() {
                    return price;
                }

                public String getPrice_html() {
                    return price_html;
                }

                public String getImage() {
                    return image;
                }

                public boolean isIn_stock() {
                    return in_stock;
                }

                public String getCreated() {
                    return created;
                }

                public Float getRating() {
                    return rating;
                }
            }
        }
    }

    /**
     * result is a primitive int, so an unset code reads as 0, while resultText is null until set;
     * nothing here maps codes to meanings.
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
