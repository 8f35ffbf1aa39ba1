/*
 * Gathers the string keys used to read a product detail reply, one public field per key, behind a
 * single shared instance. getinstance creates that instance on its first call and returns the same
 * object afterwards, keeping it in the public static field obj. Several fields hold the same key
 * text because the same key name appears at different levels of the reply. For example, "title"
 * backs five fields and "id" backs three. The prefix of a field name, not its value, tells which
 * level it is meant for.
 */
package com.peltebex.app.API.productDetailApi;

public class ProductDescConst {
    /**
     * Each value is the exact key text. Changing a value changes the key every caller of the
     * shared instance gets, while renaming the field does not. The fields are non-final instance
     * fields, so a reassignment through one holder is seen by all.
     */
    public String response = "response";
    public String returnCode = "returnCode";
    public String result = "result";
    public String resultText = "resultText";
    public String id = "id";
    public String sku = "sku";
    public String wishlist_item_id = "wishlist_item_id";
    public String min_qty_sale = "min_qty_sale";
    public String name = "name";
    public String price = "price";
    public String final_price = "final_price";
    public String description = "description";
    public String is_desc_html = "is_desc_html";
    public String short_description = "short_description";
    public String group_price = "group_price";
    public String price_id = "price_id";
    public String website_id = "website_id";
    public String all_groups = "all_groups";
    public String cust_group = "cust_group";
    public String website_price = "website_price";
    public String tier_price = "tier_price";
    public String type_id = "type_id";
    public String is_recurring = "is_recurring";
    public String start_date_is_editable = "start_date_is_editable";
    public String in_stock = "in_stock";
    public String images = "images";
    public String url = "url";
    public String imgname = "imgname";
    public String review_count = "review_count";
    public String rating_percent = "rating_percent";
    public String options = "options";
    public String title = "title";
    public String type = "type";
    public String is_require = "is_require";
    public String sort_order = "sort_order";
    public String file_extension = "file_extension";
    public String default_price = "default_price";
    /**
     * max_char and max_characters below both hold "max_characters", so either yields that key.
     */
    public String max_char = "max_characters";
    public String additional_fields = "additional_fields";
    /**
     * Same key text as additional_fields above; the two fields are interchangeable in value.
     */
    public String options_additional_fields = "additional_fields";
    public String value_id = "value_id";
    public String option_type_id = "option_type_id";
    public String price_type = "price_type";
    public String max_characters = "max_characters";
    public String specification = "specification";
    public String label = "label";
    public String value = "value";
    public String code = "code";
    public String related = "related";
    public String img = "img";
    public String associated = "associated";
    public String qty = "qty";
    public String products = "products";
    public String config_attributes = "config_attributes";
    public String prod_id = "prod_id";
    public String attributes = "attributes";
    /**
     * The field prod_attr holds "prod_attrs", with a trailing s that the name lacks; match on the
     * value, not the field name.
     */
    public String prod_attr = "prod_attrs";
    public String all = "all";
    public String optionslabel = "optionslabel";
    /**
     * The prod_attrs_ fields below map onto short keys such as "id", "label" and "position" that
     * also appear elsewhere in this class; only the prefix tells them apart.
     */
    public String prod_attrs_id = "id";
    public String prod_attrs_label = "label";
    public String prod_attrs_use_default = "use_default";
    public String prod_attrs_position = "position";
    public String prod_attrs_values = "values";
    /**
     * The key text differs from the field name: this field holds "product_super_attribute_id".
     */
    public String prod_attrs_values_id = "product_super_attribute_id";
    public String prod_attrs_values_index = "value_index";
    public String prod_attrs_values_label = "label";
    public String prod_attrs_values_default_label = "default_label";
    public String prod_attrs_values_store_label = "store_label";
    public String prod_attrs_values_is_percent = "is_percent";
    public String prod_attrs_values_pricing_value = "pricing_value";
    /**
     * The key is "use_default_value", distinct from the "use_default" held by
     * prod_attrs_use_default.
     */
    public String prod_attrs_values_use_default = "use_default_value";
    public String prod_attrs_attribute_id = "attribute_id";
    public String prod_attrs_attribute_code = "attribute_code";
    public String prod_attrs_frontend_label = "frontend_label";
    public String prod_attrs_store_label = "store_label";
    public String bundle_options = "bundle_options";
    public String selections = "selections";
    public String stock_item = "stock_item";
    public String option_id = "option_id";
    public String parent_id = "parent_id";
    public String required = "required";
    public String position = "position";
    /**
     * Same text as type above; bundle_price and bundle_name below likewise repeat "price" and
     * "name".
     */
    public String bundle_type = "type";
    public String default_title = "default_title";
    public String product_id = "product_id";
    public String selection_price_value = "selection_price_value";
    public String selection_qty = "selection_qty";
    public String bundle_price = "price";
    public String entity_id = "entity_id";
    public String entity_type_id = "entity_type_id";
    public String attribute_set_id = "attribute_set_id";
    public String special_price = "special_price";
    public String required_options = "required_options";
    public String has_options = "has_options";
    public String bundle_name = "name";
    public String is_in_stock = "is_in_stock";
    public String is_salable = "is_salable";
    public String parent_product_id="parent_product_id";
    public String selection_id = "selection_id";
    public String selection_option_id = "option_id";
    public String stock_qty = "qty";
    public String stock_min_qty = "min_qty";
    public String stock_is_qty_decimal = "is_qty_decimal";
    /**
     * Same key as is_in_stock above, read within stock_item.
     */
    public String stock_is_in_stock = "is_in_stock";
    /**
     * Keys under downloadable_options. The samples_ and links_ prefixes mark the two groups, and
     * many of their values repeat plain keys such as "title", "sort_order", "sample_file" and
     * "sample_url".
     */
    public String downloadable_options = "downloadable_options";
    public String samples = "samples";
    public String samples_title = "title";
    public String samples_prepend_url = "prepend_url";
    public String samples_rows = "rows";
    public String samples_sample_id = "sample_id";
    public String samples_product_id = "product_id";
    public String samples_sample_url = "sample_url";
    public String samples_sample_file = "sample_file";
    public String samples_sample_type = "sample_type";
    public String samples_sort_order = "sort_order";
    public String samples_default_title = "default_title";
    public String samples_store_title = "store_title";
    public String samples_rows_title = "title";
    public String links = "links";
    public String links_rows_title = "title";
    public String links_title = "title";
    public String links_link_selection_required = "link_selection_required";
    public String links_links_purchased_separately = "links_purchased_separately";
    public String links_prepend_link = "prepend_link";
    public String links_rows = "rows";
    public String links_is_shareable = "is_shareable";
    public String links_sample_file = "sample_file";
    public String links_sample_url = "sample_url";
    public String links_id = "id";
    public String links_link_price = "link_price";
    public String links_is_required = "is_required";


    /**
     * Private constructor, so outside this class getinstance is the only way to obtain an object.
     */
    private ProductDescConst()

    {

    }

    /**
     * Creates the object only when obj is null. Once it is set, every later call returns that same
     * object, so field changes made through one caller are visible to all.
     */
    public static ProductDescConst getinstance(){
        if(obj == null){
            obj = new ProductDescConst();
        }
        return obj;
    }
    /**
     * Public and non-final, so code outside this class can replace or clear it. Setting it to null
     * makes the next getinstance call build a fresh object with the default key values.
     */
    public static ProductDescConst obj = null;
}
