/*
 * Supplies one shared object whose public string fields each hold text equal to the field's own
 * name, such as "final_price".
 */
package com.peltebex.app.API.productListingApi;

public class ProductListConst {

    public static ProductListConst obj;


    /**
     * Creates the instance on the first call and returns the same one afterwards; the private
     * constructor keeps other classes from making more.
     */
    public static ProductListConst getinstance() {

        if (obj == null) {
            obj = new ProductListConst();
        }
        return obj;
    }

    private ProductListConst() {

    }

    public String
        response = "response",
        returnCode = "returnCode",
        result = "result",
        resultText = "resultText",
        more = "more",
        currency_symbol="currency_symbol",
        product ="product",
        product_id = "product_id",
        type_id = "type_id",
        name = "name",
        final_price = "final_price",
        price = "price",
        image = "image",
        in_stock = "in_stock",
        created = "created",
        rating = "rating",
        price_html = "price_html";



}
