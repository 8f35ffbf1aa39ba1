/*
 * Pairs an attribute id and label with one option id and label, plus an Option_Products value, all
 * as strings that their accessors return unchanged.
 */
package com.peltebex.app.API.productDetailApi;

public class Product_ConfigOptions_Model {

    /**
     * These fields have package access, so classes in the same package can read or set them
     * without the accessors. Unset fields are null.
     */
    String Attribute_id;
    String Attribute_label;
    String Option_id;
    String Option_label;
    String Option_Products;


    public String getAttribute_label() {
        return Attribute_label;
    }

    public void setAttribute_label(String attribute_label) {
        Attribute_label = attribute_label;
    }

    public String getAttribute_id() {
        return Attribute_id;
    }

    public void setAttribute_id(String attribute_id) {
        Attribute_id = attribute_id;
    }

    public String getOption_id() {
        return Option_id;
    }

    public void setOption_id(String option_id) {
        Option_id = option_id;
    }

    public String getOption_label() {
        return Option_label;
    }

    public void setOption_label(String option_label) {
        Option_label = option_label;
    }

    public String getOption_Products() {
        return Option_Products;
    }

    public void setOption_Products(String option_Products) {
        Option_Products = option_Products;
    }
}
