/*
 * Holds one additional field of a product option as private strings. These are two option ids, a
 * value id, a parent type, a file extension, and a title, sku, maximum character count, sort
 * order, price and price type. Each field has a getter and setter that store and return it
 * unchanged with no parsing, so numbers such as the price or max characters stay text.
 */
package com.peltebex.app.API.productDetailApi;

public class Product_AdditionalInfoModel {
    /**
     * AdditionField_option_id and Option_Id below are two separate fields with separate accessors;
     * setting one does not set the other.
     */
    private String AdditionField_option_id;
    private String Option_Id;
    private String AdditionField_value_id;
    private String parentType;
    private String AdditionField_fileExtension;
    private String AdditionalField_title;
    private String AdditionalField_sku;
    private String AdditionalField_max_characters;
    private String AdditionalField_sort_order;
    private String AdditionalField_price;
    private String AdditionalField_price_type;

    public String getAdditionField_fileExtension() {
        return AdditionField_fileExtension;
    }

    /**
     * The assignment has no "this." yet still reaches the field, because Java names are case
     * sensitive: the parameter starts lowercase and the field uppercase. Renaming the parameter to
     * match the field would make this line assign the parameter to itself.
     */
    public void setAdditionField_fileExtension(String additionField_fileExtension) {
        AdditionField_fileExtension = additionField_fileExtension;
    }

    public String getOption_Id() {
        return Option_Id;
    }

    public void setOption_Id(String option_Id) {
        Option_Id = option_Id;
    }

    public String getAdditionField_option_id() {
        return AdditionField_option_id;
    }

    public void setAdditionField_option_id(String additionField_option_id) {
        this.AdditionField_option_id = additionField_option_id;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public String getAdditionalField_max_characters() {
        return AdditionalField_max_characters;
    }

    /**
     * Uses the same case difference as the other setters without "this."; keep the parameter name
     * distinct from the field.
     */
    public void setAdditionalField_max_characters(String additionalField_max_characters) {
        AdditionalField_max_characters = additionalField_max_characters;
    }

    public String getAdditionalField_price() {
        return AdditionalField_price;
    }

    public void setAdditionalField_price(String additionalField_price) {
        AdditionalField_price = additionalField_price;
    }

    public String getAdditionalField_price_type() {
        return AdditionalField_price_type;
    }

    public void setAdditionalField_price_type(String additionalField_price_type) {
        AdditionalField_price_type = additionalField_price_type;
    }

    public String getAdditionalField_sku() {
        return AdditionalField_sku;
    }

    public void setAdditionalField_sku(String additionalField_sku) {
        AdditionalField_sku = additionalField_sku;
    }

    public String getAdditionalField_sort_order() {
        return AdditionalField_sort_order;
    }

    public void setAdditionalField_sort_order(String additionalField_sort_order) {
        AdditionalField_sort_order = additionalField_sort_order;
    }

    public String getAdditionalField_title() {
        return AdditionalField_title;
    }

    public void setAdditionalField_title(String additionalField_title) {
        AdditionalField_title = additionalField_title;
    }

    public String getAdditionField_value_id() {
        return AdditionField_value_id;
    }

    public void setAdditionField_value_id(String additionField_value_id) {
        this.AdditionField_value_id = additionField_value_id;
    }
}
