/*
 * Stores the fields of one downloadable link entry as eleven public strings, each with a getter
 * and setter that only read or assign it. Flags such as links_is_required and links_is_shareable,
 * and the price, are kept as text, so no value is validated or converted here. Unset fields read
 * as null.
 */
package com.peltebex.app.API.productDetailApi;

public class Product_DownloadLinks {

    /**
     * These fields are public, so callers may bypass the accessors; both paths read and write the
     * same storage.
     */
    public String links_id,links_title,links_link_selection_required, links_links_purchased_separately, links_prepend_link,
                  links_is_required, links_is_shareable, links_sample_file, links_sample_url,links_rows_title,links_link_price;


    public String getLinks_rows_title() {
        return links_rows_title;
    }

    public void setLinks_rows_title(String links_rows_title) {
        this.links_rows_title = links_rows_title;
    }

    public String getLinks_title() {
        return links_title;
    }

    public void setLinks_title(String links_title) {
        this.links_title = links_title;
    }

    public String getLinks_link_selection_required() {
        return links_link_selection_required;
    }

    /**
     * Stores whatever text it is given; reading it as a yes/no flag is left to the caller.
     */
    public void setLinks_link_selection_required(String links_link_selection_required) {
        this.links_link_selection_required = links_link_selection_required;
    }

    public String getLinks_links_purchased_separately() {
        return links_links_purchased_separately;
    }

    public void setLinks_links_purchased_separately(String links_links_purchased_separately) {
        this.links_links_purchased_separately = links_links_purchased_separately;
    }

    public String getLinks_prepend_link() {
        return links_prepend_link;
    }

    public void setLinks_prepend_link(String links_prepend_link) {
        this.links_prepend_link = links_prepend_link;
    }

    public String getLinks_is_shareable() {
        return links_is_shareable;
    }

    public void setLinks_is_shareable(String links_is_shareable) {
        this.links_is_shareable = links_is_shareable;
    }

    public String getLinks_sample_file() {
        return links_sample_file;
    }

    public void setLinks_sample_file(String links_sample_file) {
        this.links_sample_file = links_sample_file;
    }

    public String getLinks_sample_url() {
        return links_sample_url;
    }

    public void setLinks_sample_url(String links_sample_url) {
        this.links_sample_url = links_sample_url;
    }


    public String getLinks_id() {
        return links_id;
    }

    public void setLinks_id(String links_id) {
        this.links_id = links_id;
    }

    /**
     * The price comes back as the stored string, so a caller that sums or formats it must parse it
     * and cope with null.
     */
    public String getLinks_link_price() {
        return links_link_price;
    }

    public void setLinks_link_price(String links_link_price) {
        this.links_link_price = links_link_price;
    }

    public String getLinks_is_required() {
        return links_is_required;
    }

    /**
     * Any string, including null, is accepted, so a missing requirement flag looks the same as one
     * never set.
     */
    public void setLinks_is_required(String links_is_required) {
        this.links_is_required = links_is_required;
    }


}
