/*
 * Plain holder for one product entry of a product list reply, with a getter and a setter per field
 * and no logic of its own. Every field is a String, including both prices, the stock flag, the
 * rating and the creation time, so any numeric parsing or comparison happens in the code that
 * reads it. Field names are in snake_case, so a by-name JSON mapper such as Gson would fill them
 * from keys spelled the same way.
 */
package com.peltebex.app.API.productListingApi;

/**
 * One product of a product list page.
 */
public class ProductListModel {

    private String product_id;
    private String type_id;
    private String name;
    /**
     * final_price and price are kept apart, and price_html is a separate preformatted string; none
     * of the three is derived from another here.
     */
    private String final_price;
    private String price;
    private String price_html;
    private String image;
    /**
     * The stock flag is text, so callers compare strings rather than test a boolean.
     */
    private String in_stock;
    private String created;
    private String rating;
    private String more;
    /**
     * Each product carries its own currency symbol rather than reading one shared value.
     */
    private String currency_symbol;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFinal_price() {
        return final_price;
    }

    public void setFinal_price(String final_price) {
        this.final_price = final_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_html() {
        return price_html;
    }

    public void setPrice_html(String price_html) {
        this.price_html = price_html;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIn_stock() {
        return in_stock;
    }

    public void setIn_stock(String in_stock) {
        this.in_stock = in_stock;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }
}
