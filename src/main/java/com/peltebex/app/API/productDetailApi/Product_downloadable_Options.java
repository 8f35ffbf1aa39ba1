/*
 * Keeps the fields of one downloadable sample as twelve public strings, with a plain getter and
 * setter for each. Ids, sort order and type are all text, so nothing here checks, converts or
 * orders them. A caller that sorts samples has to parse samples_sort_order itself, and unset
 * fields read as null.
 */
package com.peltebex.app.API.productDetailApi;

public class Product_downloadable_Options {

   /**
    * These fields are public, so direct assignment and the setters are interchangeable; no
    * accessor reads any field but its own.
    */
   public String samples_prepend_url, samples_rows, samples_sample_id, samples_product_id, samples_sample_url,samples_sample_file,
                 samples_sample_type, samples_sort_order,samples_default_title,samples_store_title, samples_rows_title, samples_title;

    public String getSamples_title() {
        return samples_title;
    }

    public void setSamples_title(String samples_title) {
        this.samples_title = samples_title;
    }

    public String getSamples_prepend_url() {
        return samples_prepend_url;
    }

    public void setSamples_prepend_url(String samples_prepend_url) {
        this.samples_prepend_url = samples_prepend_url;
    }

    /**
     * samples_rows is a single string rather than a collection, so whatever rows it holds arrive
     * in one piece for the caller to split or parse.
     */
    public String getSamples_rows() {
        return samples_rows;
    }

    public void setSamples_rows(String samples_rows) {
        this.samples_rows = samples_rows;
    }

    public String getSamples_sample_id() {
        return samples_sample_id;
    }

    public void setSamples_sample_id(String samples_sample_id) {
        this.samples_sample_id = samples_sample_id;
    }

    public String getSamples_product_id() {
        return samples_product_id;
    }

    public void setSamples_product_id(String samples_product_id) {
        this.samples_product_id = samples_product_id;
    }

    public String getSamples_sample_url() {
        return samples_sample_url;
    }

    public void setSamples_sample_url(String samples_sample_url) {
        this.samples_sample_url = samples_sample_url;
    }

    public String getSamples_sample_file() {
        return samples_sample_file;
    }

    public void setSamples_sample_file(String samples_sample_file) {
        this.samples_sample_file = samples_sample_file;
    }

    public String getSamples_sample_type() {
        return samples_sample_type;
    }

    public void setSamples_sample_type(String samples_sample_type) {
        this.samples_sample_type = samples_sample_type;
    }

    /**
     * Returned as text, so comparing two values directly orders them as strings: "10" sorts before
     * "9" unless the values are parsed first.
     */
    public String getSamples_sort_order() {
        return samples_sort_order;
    }

    public void setSamples_sort_order(String samples_sort_order) {
        this.samples_sort_order = samples_sort_order;
    }

    public String getSamples_default_title() {
        return samples_default_title;
    }

    public void setSamples_default_title(String samples_default_title) {
        this.samples_default_title = samples_default_title;
    }

    public String getSamples_store_title() {
        return samples_store_title;
    }

    public void setSamples_store_title(String samples_store_title) {
        this.samples_store_title = samples_store_title;
    }

    public String getSamples_rows_title() {
        return samples_rows_title;
    }

    /**
     * Assigns the value unchanged, with no null or empty check, like every other setter in this
     * class.
     */
    public void setSamples_rows_title(String samples_rows_title) {
        this.samples_rows_title = samples_rows_title;
    }


}
