/*
 * Holds one product attribute as plain strings, in two unrelated groups of fields: four private
 * pro_Attr_ values reached only through their getters and setters, and twelve public prod_attrs_
 * values that describe an attribute together with one of its option values. No method reads any
 * other field, and none checks or converts a value, so whatever text a caller stores is handed
 * back unchanged. Any field not yet set reads as null.
 */
package com.peltebex.app.API.productDetailApi;

public class Product_AttributeInfoModel {

    /**
     * The private pro_Attr_ group can be changed only through its setters, unlike the public group
     * further down.
     */
    private String pro_Attr_label;
    /**
     * The double underscore is part of the name, so the accessors for this field are
     * getPro_Attr__id and setPro_Attr__id.
     */
    private String pro_Attr__id;
    private String pro_Attr_usedefault;
    private String pro_Attr_position;


    public String getPro_Attr_label() {
        return pro_Attr_label;
    }

    public void setPro_Attr_label(String pro_Attr_label) {
        this.pro_Attr_label = pro_Attr_label;
    }

    public String getPro_Attr__id() {
        return pro_Attr__id;
    }

    public void setPro_Attr__id(String pro_Attr__id) {
        this.pro_Attr__id = pro_Attr__id;
    }

    public String getPro_Attr_usedefault() {
        return pro_Attr_usedefault;
    }

    public void setPro_Attr_usedefault(String pro_Attr_usedefault) {
        this.pro_Attr_usedefault = pro_Attr_usedefault;
    }

    public String getPro_Attr_position() {
        return pro_Attr_position;
    }

    public void setPro_Attr_position(String pro_Attr_position) {
        this.pro_Attr_position = pro_Attr_position;
    }


    /**
     * These twelve fields are public, so callers may read or assign them directly and bypass the
     * accessors below. A value written either way is visible both ways, since each accessor
     * touches only its own field.
     */
    public String prod_attrs_attribute_id, prod_attrs_attribute_code, prod_attrs_store_label, prod_attrs_frontend_label,
                  prod_attrs_values_id, prod_attrs_values_index, prod_attrs_values_label, prod_attrs_values_store_label,
                  prod_attrs_values_default_label, prod_attrs_values_is_percent, prod_attrs_values_pricing_value, prod_attrs_values_use_default;



    public String getProd_attrs_attribute_id() {
        return prod_attrs_attribute_id;
    }

    public void setProd_attrs_attribute_id(String prod_attrs_attribute_id) {
        this.prod_attrs_attribute_id = prod_attrs_attribute_id;
    }

    public String getProd_attrs_attribute_code() {
        return prod_attrs_attribute_code;
    }

    public void setProd_attrs_attribute_code(String prod_attrs_attribute_code) {
        this.prod_attrs_attribute_code = prod_attrs_attribute_code;
    }

    public String getProd_attrs_store_label() {
        return prod_attrs_store_label;
    }

    public void setProd_attrs_store_label(String prod_attrs_store_label) {
        this.prod_attrs_store_label = prod_attrs_store_label;
    }

    public String getProd_attrs_frontend_label() {
        return prod_attrs_frontend_label;
    }

    public void setProd_attrs_frontend_label(String prod_attrs_frontend_label) {
        this.prod_attrs_frontend_label = prod_attrs_frontend_label;
    }

    /**
     * Each values_ field holds a single string, so one instance carries at most one option value
     * alongside the attribute fields.
     */
    public String getProd_attrs_values_id() {
        return prod_attrs_values_id;
    }

    public void setProd_attrs_values_id(String prod_attrs_values_id) {
        this.prod_attrs_values_id = prod_attrs_values_id;
    }

    public String getProd_attrs_values_index() {
        return prod_attrs_values_index;
    }

    public void setProd_attrs_values_index(String prod_attrs_values_index) {
        this.prod_attrs_values_index = prod_attrs_values_index;
    }

    public String getProd_attrs_values_label() {
        return prod_attrs_values_label;
    }

    public void setProd_attrs_values_label(String prod_attrs_values_label) {
        this.prod_attrs_values_label = prod_attrs_values_label;
    }

    public String getProd_attrs_values_store_label() {
        return prod_attrs_values_store_label;
    }

    public void setProd_attrs_values_store_label(String prod_attrs_values_store_label) {
        this.prod_attrs_values_store_label = prod_attrs_values_store_label;
    }

    public String getProd_attrs_values_default_label() {
        return prod_attrs_values_default_label;
    }

    public void setProd_attrs_values_default_label(String prod_attrs_values_default_label) {
        this.prod_attrs_values_default_label = prod_attrs_values_default_label;
    }

    /**
     * Returned as stored text; nothing here turns it into a boolean, so the caller decides how to
     * read it.
     */
    public String getProd_attrs_values_is_percent() {
        return prod_attrs_values_is_percent;
    }

    public void setProd_attrs_values_is_percent(String prod_attrs_values_is_percent) {
        this.prod_attrs_values_is_percent = prod_attrs_values_is_percent;
    }

    /**
     * The pricing value stays a string, so any arithmetic needs the caller to parse it and handle
     * null or non-numeric text.
     */
    public String getProd_attrs_values_pricing_value() {
        return prod_attrs_values_pricing_value;
    }

    public void setProd_attrs_values_pricing_value(String prod_attrs_values_pricing_value) {
        this.prod_attrs_values_pricing_value = prod_attrs_values_pricing_value;
    }

    public String getProd_attrs_values_use_default() {
        return prod_attrs_values_use_default;
    }

    /**
     * Plain assignment with no check, so null or an empty string is kept as given.
     */
    public void setProd_attrs_values_use_default(String prod_attrs_values_use_default) {
        this.prod_attrs_values_use_default = prod_attrs_values_use_default;
    }


}
