/*
 * Holds the values of one bundle selection as strings. They cover its price value, special price
 * and selection quantity, its stock figures, and a set of selection_ fields for ids, type,
 * options, stock, quantity, name, price and salable flag. Every field is public and also has a
 * getter and setter that read and write that same field with no conversion or checks, so direct
 * field access and the accessors are interchangeable. Values start null and stay so until set; no
 * method here derives one field from another.
 */
package com.peltebex.app.API.productDetailApi;

public class ProductDetail_BundleOptions {

    /**
     * Kept as a String; any price arithmetic needs parsing by the caller.
     */
    public String selection_price_value;
    /**
     * Specialprice begins with a capital letter, unlike the other fields; its accessors are
     * getSpecialprice and setSpecialprice.
     */
    public String Specialprice, bundle_selection_qty;
    /**
     * All four stock_ fields are strings, including stock_is_qty_decimal and stock_is_in_stock, so
     * those flags arrive as text rather than booleans.
     */
    public String stock_qty, stock_min_qty, stock_is_qty_decimal, stock_is_in_stock;

    public String getStock_qty() {
        return stock_qty;
    }

    public void setStock_qty(String stock_qty) {
        this.stock_qty = stock_qty;
    }

    public String getStock_min_qty() {
        return stock_min_qty;
    }

    public void setStock_min_qty(String stock_min_qty) {
        this.stock_min_qty = stock_min_qty;
    }

    public String getStock_is_qty_decimal() {
        return stock_is_qty_decimal;
    }

    public void setStock_is_qty_decimal(String stock_is_qty_decimal) {
        this.stock_is_qty_decimal = stock_is_qty_decimal;
    }

    public String getStock_is_in_stock() {
        return stock_is_in_stock;
    }

    public void setStock_is_in_stock(String stock_is_in_stock) {
        this.stock_is_in_stock = stock_is_in_stock;
    }

    /**
     * These accessors read and write the selection_ fields declared further down. Java lets a
     * method use a field declared later in the class body, so the order has no effect.
     */
    public String getSelection_entity_i() {
        return selection_entity_i;
    }

    public void setSelection_entity_i(String selection_entity_i) {
        this.selection_entity_i = selection_entity_i;
    }

    public String getSelection_entity_type_id() {
        return selection_entity_type_id;
    }

    public void setSelection_entity_type_id(String selection_entity_type_id) {
        this.selection_entity_type_id = selection_entity_type_id;
    }

    public String getSelection_attribute_set_id() {
        return selection_attribute_set_id;
    }

    public void setSelection_attribute_set_id(String selection_attribute_set_id) {
        this.selection_attribute_set_id = selection_attribute_set_id;
    }

    public String getSelection_bundle_type_id() {
        return selection_bundle_type_id;
    }

    public void setSelection_bundle_type_id(String selection_bundle_type_id) {
        this.selection_bundle_type_id = selection_bundle_type_id;
    }

    public String getSelection_required_options() {
        return selection_required_options;
    }

    public void setSelection_required_options(String selection_required_options) {
        this.selection_required_options = selection_required_options;
    }

    public String getSelection_has_options() {
        return selection_has_options;
    }

    public void setSelection_has_options(String selection_has_options) {
        this.selection_has_options = selection_has_options;
    }

    public String getSelection_is_in_stock() {
        return selection_is_in_stock;
    }

    public void setSelection_is_in_stock(String selection_is_in_stock) {
        this.selection_is_in_stock = selection_is_in_stock;
    }

    /**
     * selection_qty and bundle_selection_qty are two separate fields; setting one leaves the other
     * unchanged.
     */
    public String getSelection_qty() {
        return selection_qty;
    }

    public void setSelection_qty(String selection_qty) {
        this.selection_qty = selection_qty;
    }

    public String getSelection_parent_product_id() {
        return selection_parent_product_id;
    }

    public void setSelection_parent_product_id(String selection_parent_product_id) {
        this.selection_parent_product_id = selection_parent_product_id;
    }

    public String getSelection_product_id() {
        return selection_product_id;
    }

    public void setSelection_product_id(String selection_product_id) {
        this.selection_product_id = selection_product_id;
    }

    public String getSelection_option_id() {
        return selection_option_id;
    }

    public void setSelection_option_id(String selection_option_id) {
        this.selection_option_id = selection_option_id;
    }

    public String getSelection_selection_id() {
        return selection_selection_id;
    }

    public void setSelection_selection_id(String selection_selection_id) {
        this.selection_selection_id = selection_selection_id;
    }

    public String getSelection_bundle_name() {
        return selection_bundle_name;
    }

    public void setSelection_bundle_name(String selection_bundle_name) {
        this.selection_bundle_name = selection_bundle_name;
    }

    /**
     * selection_bundle_price is separate from selection_price_value; neither is computed from the
     * other.
     */
    public String getSelection_bundle_price() {
        return selection_bundle_price;
    }

    public void setSelection_bundle_price(String selection_bundle_price) {
        this.selection_bundle_price = selection_bundle_price;
    }

    public String getSelection_is_Salable() {
        return selection_is_Salable;
    }

    public void setSelection_is_Salable(String selection_is_Salable) {
        this.selection_is_Salable = selection_is_Salable;
    }

    /**
     * Declared after the accessors that use them; this one declaration covers fifteen fields, all
     * public and null until set.
     */
    public String selection_entity_i, selection_entity_type_id, selection_attribute_set_id, selection_bundle_type_id, selection_required_options, selection_has_options, selection_is_in_stock,
            selection_qty, selection_parent_product_id, selection_product_id, selection_option_id, selection_selection_id,
            selection_bundle_name, selection_bundle_price, selection_is_Salable;

    public String getSpecialprice() {
        return Specialprice;
    }

    /**
     * No "this." is needed because the parameter specialprice differs in case from the field
     * Specialprice, and Java names are case sensitive. Renaming the parameter to Specialprice
     * would turn this line into a self-assignment.
     */
    public void setSpecialprice(String specialprice) {
        Specialprice = specialprice;
    }

    public String getBundle_selection_qty() {
        return bundle_selection_qty;
    }

    public void setBundle_selection_qty(String bundle_selection_qty) {
        this.bundle_selection_qty = bundle_selection_qty;
    }

    public String getSelection_price_value() {
        return selection_price_value;
    }

    public void setSelection_price_value(String selection_price_value) {
        this.selection_price_value = selection_price_value;
    }
}
