/*
 * A plain holder for one value of a drop-down custom option, with a getter and setter per field
 * and no checks. Every field, including numeric-looking ones such as the price and the sort order,
 * is kept as a String. Each field stays null until its setter is called.
 */
package com.peltebex.app.model;

/**
 * One value of a product's drop-down custom option.
 */
public class CustomProductInfoModel {

    private String value_id;
    private String option_id;
    private String title;
    /**
     * The price is kept as text and is not parsed here; price_type sits beside it.
     */
    private String additionalprice;
    private String price_type;
    private String sku;
    private String sort_order;
    private String max_characters;

    public String getValue_id() {
        return value_id;
    }

    public void setValue_id(String value_id) {
        this.value_id = value_id;
    }

    public String getOption_id() {
        return option_id;
    }

    public void setOption_id(String option_id) {
        this.option_id = option_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdditionalprice() {
        return additionalprice;
    }

    public void setAdditionalprice(String additionalprice) {
        this.additionalprice = additionalprice;
    }

    public String getPrice_type() {
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSort_order() {
        return sort_order;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }

    public String getMax_characters() {
        return max_characters;
    }

    public void setMax_characters(String max_characters) {
        this.max_characters = max_characters;
    }
}
