/*
 * Holds product-detail data as String fields plus lists of further instances of this same class,
 * so one type serves both for a whole product and for each child row, such as an image, option,
 * related item, bundle selection or download entry. Nothing is parsed or checked here. Prices,
 * quantities, counts and flags all stay text, and every getter returns exactly what its setter, or
 * a direct write to a public field, last stored, or null. Each list starts as null and is replaced
 * wholesale by its setter, which keeps the caller's list reference rather than a copy. No rule
 * links one field to another, so the code that builds an instance decides which fields it fills.
 */
package com.peltebex.app.API.productDetailApi;

import java.util.List;

public class ProductDescriptionModel {
    /**
     * Declares every private scalar in one comma list, so each starts as null until its setter
     * runs. The names fall into prefix groups such as group_price_*, tier_price_*, related_*,
     * options_*, additional_fields_*, associated_* and config_comb_*. Nothing here ties a prefix
     * group to a particular child list, so which group an instance carries depends entirely on the
     * code that fills it.
     */
    private String description, final_price, group_price, group_price_all_groups,
            group_price_cust_group, group_price_price, group_price_price_id,
            group_price_website_id, group_website_price, tier_price, tier_price_all_groups,
            tier_price_cust_group, tier_price_price, tier_price_website_id, tier_price_website_price,
            tier_price_price_id, tier_price_price_qty, id, images, images_url,
            imgname, name, related, related_final_price, related_id, related_img, related_name,
            related_price, type_id, specification_label, specification_value, specification_code,
            specification, price, is_recurring, config_attributes, options_id,
            options_is_require, options_type, options_title, options_additional_fields,
            options_sort_order, start_date_is_editable, additional_fields_fileExtension,
            additional_fields_option_id, additional_fields_price_type, additional_fields_price,
            additional_fields_SKU, additional_fields_max_characters, additional_fields_sort_order,
            additional_fields_title, additional_fields_value_id, max_char, options, DefaultPrice,
            associated, associated_id, associated_img, associated_name, associated_price,
            associated_qty, in_stock, rating_percent, review_count, short_description,
            sku, pro_Attr_label, pro_Attr_position, pro_Attr_usedefault, pro_Attr__id,
            config_prod_id, config_comb_value, config_comb_all_code, config_comb_all_id,
            config_comb_all_label, config_comb_all_optionslabel,associated_finalprice,associated_is_in_stock;

    /**
     * The three download lists are private and reached only through the accessors near the end of
     * the class. They start null, so a caller iterating them must check for null before the
     * matching setter has run.
     */
    private List<ProductDescriptionModel> mdownloadList = null;
    private List<ProductDescriptionModel> mdownload_Sample_List = null;
    private List<ProductDescriptionModel> mdownload_Links_List = null;
    /**
     * The samples_* fields are public, so a direct field write and the matching setter reach the
     * same storage, and a change made through either one shows through the other. Ids, row counts
     * and sort order are kept as text, so ordering samples needs parsing. As Strings, "10" sorts
     * before "9".
     */
    public String samples_title;
    public String samples_prepend_url;
    public String samples_rows;
    public String samples_sample_id;
    public String samples_product_id;
    public String samples_sample_url;
    public String samples_sample_file;
    public String samples_sample_type;
    public String samples_sort_order;
    public String samples_default_title;
    public String samples_store_title;
    public String samples_rows_title;

    /**
     * The links_* fields are public like the samples_* group. Flags such as links_is_shareable,
     * links_is_required and links_link_selection_required are Strings, so callers test them by
     * string comparison and must allow for null when nothing has set them.
     */
    public String links_rows_title;
    public String links_title;
    public String links_link_selection_required;
    public String links_links_purchased_separately;
    public String links_prepend_link;
    public String links_rows;
    public String links_is_shareable;
    public String links_sample_file;
    public String links_sample_url;
    public String links_id;
    public String links_link_price;
    public String links_is_required;
    /**
     * stock_qty and stock_min_qty are text, so String.compareTo gives the wrong order for numbers.
     * "5".compareTo("10") is positive because '5' follows '1', though 5 < 10 numerically, so parse
     * both before comparing.
     */
    public String stock_qty;
    public String stock_min_qty;
    public String stock_is_qty_decimal;
    public String stock_is_in_stock;

    /**
     * The selection_* fields are public and also have accessors. selection_option_id is reached
     * through getSelection_Optionid/setSelection_Optionid, and selection_entity_i through
     * getSelection_entity_id/setSelection_entity_id, so a search by field name finds the fields
     * but not these accessors.
     */
    public String selection_option_id;
    public String selection_required_options;
    public String selection_parent_product_id;
    public String selection_product_id;
    public String selection_selection_id;
    public String selection_is_in_stock;
    public String selection_qty;
    public String selection_has_options;
    public String selection_bundle_name;
    public String selection_attribute_set_id;
    public String selection_bundle_type_id;
    public String selection_entity_type_id;
    public String selection_entity_i;

    /**
     * Attribute-level prod_attrs_* fields sit beside the prod_attrs_values_* fields in the same
     * instance. Nothing here says whether one object carries both groups or only one of them, so
     * readers of these fields must tolerate either group being null.
     */
    public String prod_attrs_attribute_id;
    public String prod_attrs_attribute_code;
    public String prod_attrs_store_label;
    public String prod_attrs_frontend_label;
    public String prod_attrs_values_id;
    public String prod_attrs_values_index;
    public String prod_attrs_values_label;
    public String prod_attrs_values_default_label;
    public String prod_attrs_values_store_label;
    public String prod_attrs_values_is_percent;
    public String prod_attrs_values_pricing_value;
    public String prod_attrs_values_use_default;

    /**
     * bundle_price, bundle_selection_price_value and bundle_Special_price are three independent
     * Strings. This class never picks between them or derives one from another, so any choice of
     * which price to show lives with the caller.
     */
    public String bundle_option_id;
    public String bundle_parent_id;
    public String bundle_required;
    public String bundle_position;
    public String bundle_type;
    public String bundle_default_title;
    public String bundle_price;
    public String bundle_selection_price_value;
    public String bundle_is_salable;
    public String bundle_Special_price;
    public String bundle_selection_qty;

    /**
     * Both bundle lists start null. Their accessors differ in case: getmBundleSelectionsList keeps
     * a lowercase m, while getMbundleProductsList capitalises it.
     */
    private List<ProductDescriptionModel> mBundleSelectionsList = null;
    private List<ProductDescriptionModel> mbundleProductsList = null;


    /**
     * Reads mProdAttribute_Values_ProdList, which is declared further down. Java lets a method use
     * a field declared later in the class, so the position of that declaration does not matter.
     * The method returns null until the setter has run.
     */
    public List<ProductDescriptionModel> getmProdAttribute_Values_ProdList() {
        return mProdAttribute_Values_ProdList;
    }

    /**
     * Stores the reference it is given, so later adds or removes on the caller's list show through
     * the getter. Passing null puts the field back in its initial state.
     */
    public void setmProdAttribute_Values_ProdList(List<ProductDescriptionModel> mProdAttribute_Values_ProdList) {
        this.mProdAttribute_Values_ProdList = mProdAttribute_Values_ProdList;
    }

    /**
     * Field behind the two accessors above; its initial value is null.
     */
    private List<ProductDescriptionModel> mProdAttribute_Values_ProdList = null;


    /**
     * Returns the list itself rather than a copy, so a caller that modifies it changes what every
     * other holder of this instance sees.
     */
    public List<ProductDescriptionModel> getmConfigAttributeList() {
        return mConfigAttributeList;
    }

    /**
     * Replaces the whole list reference. This list is separate from the config_attributes String,
     * and setting one leaves the other as it was.
     */
    public void setmConfigAttributeList(List<ProductDescriptionModel> mConfigAttributeList) {
        this.mConfigAttributeList = mConfigAttributeList;
    }

    private List<ProductDescriptionModel> mConfigAttributeList = null;

    /**
     * The accessor name says ProductAttribute but the field it reads is mProdAttribute_ProdList,
     * declared below. Keep that pairing in mind when searching by name.
     */
    public List<ProductDescriptionModel> getmProductAttributeList() {
        return mProdAttribute_ProdList;
    }

    /**
     * Writes mProdAttribute_ProdList and leaves mProdAttribute_Values_ProdList untouched. The two
     * lists are set independently.
     */
    public void setmProductAttributeList(List<ProductDescriptionModel> mProdAttribute_ProdList) {
        this.mProdAttribute_ProdList = mProdAttribute_ProdList;
    }

    private List<ProductDescriptionModel> mProdAttribute_ProdList = null;

    /**
     * Returns the combination list, which is null until set. The config_comb_* scalars further
     * down are separate fields and stay independent of whatever this list holds.
     */
    public List<ProductDescriptionModel> getmConfigAttribute_CombList() {
        return mConfigAttribute_CombList;
    }

    public void setmConfigAttribute_CombList(List<ProductDescriptionModel> mConfigAttribute_CombList) {
        this.mConfigAttribute_CombList = mConfigAttribute_CombList;
    }

    /**
     * Declared between the combination accessors and the associated-list accessors. Both fields
     * start null.
     */
    private List<ProductDescriptionModel> mConfigAttribute_CombList = null;
    private List<ProductDescriptionModel> mAssociatedList = null;

    /**
     * Returns null until setmAssociatedList has run, so code that reads its size without checking
     * can fail with NullPointerException.
     */
    public List<ProductDescriptionModel> getmAssociatedList() {
        return mAssociatedList;
    }

    public void setmAssociatedList(List<ProductDescriptionModel> mAssociatedList) {
        this.mAssociatedList = mAssociatedList;
    }

    /**
     * Holds child instances for related items, separate from the related_* scalars on this object.
     * Its initial value is null.
     */
    private List<ProductDescriptionModel> mRelatedList = null;

    public List<ProductDescriptionModel> getmRelatedList() {
        return mRelatedList;
    }

    /**
     * Keeps the given list reference rather than a copy.
     */
    public void setmRelatedList(List<ProductDescriptionModel> mRelatedList) {
        this.mRelatedList = mRelatedList;
    }

    /**
     * Specification list; starts null. This list is independent of the specification,
     * specification_code, specification_label and specification_value Strings.
     */
    private List<ProductDescriptionModel> mSpecificationList = null;

    public List<ProductDescriptionModel> getmSpecificationList() {
        return mSpecificationList;
    }

    public void setmSpecificationList(List<ProductDescriptionModel> mSpecificationList) {
        this.mSpecificationList = mSpecificationList;
    }

    /**
     * Additional-field list; starts null and is replaced, not merged, by its setter.
     */
    private List<ProductDescriptionModel> mAdditionalFieldList = null;

    public List<ProductDescriptionModel> getmAdditionalFieldList() {
        return mAdditionalFieldList;
    }

    public void setmAdditionalFieldList(List<ProductDescriptionModel> mAdditionalFieldList) {
        this.mAdditionalFieldList = mAdditionalFieldList;
    }

    /**
     * Option list; separate from the single options String, and each starts null.
     */
    private List<ProductDescriptionModel> mOptionList = null;

    public List<ProductDescriptionModel> getmOptionList() {
        return mOptionList;
    }

    public void setmOptionList(List<ProductDescriptionModel> mOptionList) {
        this.mOptionList = mOptionList;
    }

    /**
     * Starts null, and its setter below has a shorter name than its getter.
     */
    private List<ProductDescriptionModel> mGroupPriceList = null;

    public List<ProductDescriptionModel> getmGroupPriceList() {
        return mGroupPriceList;
    }

    /**
     * Named setmGroupPrice rather than setmGroupPriceList. It is the only list setter whose name
     * does not mirror its getter, so java.beans introspection sees a read-only mGroupPriceList and
     * a separate write-only mGroupPrice.
     */
    public void setmGroupPrice(List<ProductDescriptionModel> mGroupPrice) {
        mGroupPriceList = mGroupPrice;
    }

    /**
     * Returns the image list, or null before setmImageList. This list is independent of the images
     * and images_url Strings.
     */
    public List<ProductDescriptionModel> getmImageList() {
        return mImageList;
    }

    public void setmImageList(List<ProductDescriptionModel> mImageList) {
        this.mImageList = mImageList;
    }

    private List<ProductDescriptionModel> mImageList = null;

    /**
     * The config_comb_all_* getters each return their own String, or null. No value is split or
     * joined here, so any list of codes or ids held in one String must be parsed by the caller.
     */
    public String getConfig_comb_all_code() {
        return config_comb_all_code;
    }

    public void setConfig_comb_all_code(String config_comb_all_code) {
        this.config_comb_all_code = config_comb_all_code;
    }

    public String getConfig_comb_all_id() {
        return config_comb_all_id;
    }

    public void setConfig_comb_all_id(String config_comb_all_id) {
        this.config_comb_all_id = config_comb_all_id;
    }

    public String getConfig_comb_all_label() {
        return config_comb_all_label;
    }

    public void setConfig_comb_all_label(String config_comb_all_label) {
        this.config_comb_all_label = config_comb_all_label;
    }

    public String getConfig_comb_all_optionslabel() {
        return config_comb_all_optionslabel;
    }

    public void setConfig_comb_all_optionslabel(String config_comb_all_optionslabel) {
        this.config_comb_all_optionslabel = config_comb_all_optionslabel;
    }

    /**
     * Returns config_comb_value exactly as stored; no trimming or parsing happens here.
     */
    public String getConfig_comb_value() {
        return config_comb_value;
    }

    public void setConfig_comb_value(String config_comb_value) {
        this.config_comb_value = config_comb_value;
    }

    /**
     * config_prod_id is text even though it names an id, so comparing two ids means String.equals,
     * not ==.
     */
    public String getConfig_prod_id() {
        return config_prod_id;
    }

    public void setConfig_prod_id(String config_prod_id) {
        this.config_prod_id = config_prod_id;
    }

    /**
     * additional_fields_max_characters is a different field from max_char, which is reached
     * through setOptionsMaxCharacters. Writing one leaves the other unchanged.
     */
    public String getAdditional_fields_max_characters() {
        return additional_fields_max_characters;
    }

    public void setAdditional_fields_max_characters(String additional_fields_max_characters) {
        this.additional_fields_max_characters = additional_fields_max_characters;
    }

    /**
     * The price and price_type of an additional field are stored side by side, but nothing here
     * applies the type to the price. The caller combines them.
     */
    public String getAdditional_fields_price() {
        return additional_fields_price;
    }

    public void setAdditional_fields_price(String additional_fields_price) {
        this.additional_fields_price = additional_fields_price;
    }

    /**
     * additional_fields_SKU and sku are different fields because Java names are case-sensitive, so
     * setting one does not fill the other.
     */
    public String getAdditional_fields_SKU() {
        return additional_fields_SKU;
    }

    public void setAdditional_fields_SKU(String additional_fields_SKU) {
        this.additional_fields_SKU = additional_fields_SKU;
    }

    public String getAdditional_fields_price_type() {
        return additional_fields_price_type;
    }

    public void setAdditional_fields_price_type(String additional_fields_price_type) {
        this.additional_fields_price_type = additional_fields_price_type;
    }

    public String getAdditional_fields_sort_order() {
        return additional_fields_sort_order;
    }

    public void setAdditional_fields_sort_order(String additional_fields_sort_order) {
        this.additional_fields_sort_order = additional_fields_sort_order;
    }

    public String getAdditional_fields_title() {
        return additional_fields_title;
    }

    public void setAdditional_fields_title(String additional_fields_title) {
        this.additional_fields_title = additional_fields_title;
    }

    public String getAdditional_fields_value_id() {
        return additional_fields_value_id;
    }

    public void setAdditional_fields_value_id(String additional_fields_value_id) {
        this.additional_fields_value_id = additional_fields_value_id;
    }

    /**
     * The associated_* getters return the stored text or null. associated_qty stays a String and
     * must be parsed before any arithmetic.
     */
    public String getAssociated() {
        return associated;
    }

    public void setAssociated(String associated) {
        this.associated = associated;
    }

    public String getAssociated_id() {
        return associated_id;
    }

    public void setAssociated_id(String associated_id) {
        this.associated_id = associated_id;
    }

    public String getAssociated_img() {
        return associated_img;
    }

    public void setAssociated_img(String associated_img) {
        this.associated_img = associated_img;
    }

    public String getAssociated_name() {
        return associated_name;
    }

    public void setAssociated_name(String associated_name) {
        this.associated_name = associated_name;
    }

    public String getAssociated_price() {
        return associated_price;
    }

    public void setAssociated_price(String associated_price) {
        this.associated_price = associated_price;
    }

    public String getAssociated_qty() {
        return associated_qty;
    }

    public void setAssociated_qty(String associated_qty) {
        this.associated_qty = associated_qty;
    }

    /**
     * config_attributes is a single String, independent of mConfigAttributeList.
     */
    public String getConfig_attributes() {
        return config_attributes;
    }

    public void setConfig_attributes(String config_attributes) {
        this.config_attributes = config_attributes;
    }

    /**
     * description and short_description are separate fields. Neither falls back to the other when
     * null.
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * final_price and price are independent, and nothing here computes one from the other.
     */
    public String getFinal_price() {
        return final_price;
    }

    public void setFinal_price(String final_price) {
        this.final_price = final_price;
    }

    /**
     * The group_price String lives alongside the group_price_* fields and mGroupPriceList, and all
     * three are set separately.
     */
    public String getGroup_price() {
        return group_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public String getGroup_price_all_groups() {
        return group_price_all_groups;
    }

    public void setGroup_price_all_groups(String group_price_all_groups) {
        this.group_price_all_groups = group_price_all_groups;
    }

    public String getGroup_price_cust_group() {
        return group_price_cust_group;
    }

    public void setGroup_price_cust_group(String group_price_cust_group) {
        this.group_price_cust_group = group_price_cust_group;
    }

    public String getGroup_price_price() {
        return group_price_price;
    }

    public void setGroup_price_price(String group_price_price) {
        this.group_price_price = group_price_price;
    }

    public String getGroup_price_price_id() {
        return group_price_price_id;
    }

    public void setGroup_price_price_id(String group_price_price_id) {
        this.group_price_price_id = group_price_price_id;
    }

    public String getGroup_price_website_id() {
        return group_price_website_id;
    }

    public void setGroup_price_website_id(String group_price_website_id) {
        this.group_price_website_id = group_price_website_id;
    }

    public String getGroup_website_price() {
        return group_website_price;
    }

    public void setGroup_website_price(String group_website_price) {
        this.group_website_price = group_website_price;
    }

    /**
     * id is text, so "007" and "7" are different values under equals.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * images, images_url and imgname are three separate Strings, independent of mImageList.
     */
    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getImages_url() {
        return images_url;
    }

    public void setImages_url(String images_url) {
        this.images_url = images_url;
    }

    public String getImgname() {
        return imgname;
    }

    public void setImgname(String imgname) {
        this.imgname = imgname;
    }

    /**
     * in_stock is one of four separate stock flags; associated_is_in_stock, stock_is_in_stock and
     * selection_is_in_stock are the others. Setting one never changes the rest.
     */
    public String getIn_stock() {
        return in_stock;
    }

    public void setIn_stock(String in_stock) {
        this.in_stock = in_stock;
    }

    public String getIs_recurring() {
        return is_recurring;
    }

    public void setIs_recurring(String is_recurring) {
        this.is_recurring = is_recurring;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * options is a single String, separate from mOptionList and from the options_* fields.
     */
    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getOptions_additional_fields() {
        return options_additional_fields;
    }

    public void setOptions_additional_fields(String options_additional_fields) {
        this.options_additional_fields = options_additional_fields;
    }

    /**
     * options_is_require is text, so a caller checks it by string comparison after a null check.
     */
    public String getOptions_is_require() {
        return options_is_require;
    }

    public void setOptions_is_require(String options_is_require) {
        this.options_is_require = options_is_require;
    }

    /**
     * options_sort_order is text, so ordering by it needs Integer parsing. As Strings, "10" sorts
     * before "2".
     */
    public String getOptions_sort_order() {
        return options_sort_order;
    }

    public void setOptions_sort_order(String options_sort_order) {
        this.options_sort_order = options_sort_order;
    }

    public String getOptions_type() {
        return options_type;
    }

    public void setOptions_type(String options_type) {
        this.options_type = options_type;
    }

    public String getOptions_title() {
        return options_title;
    }

    public void setOptions_title(String options_title) {
        this.options_title = options_title;
    }

    /**
     * Returns price. setOptionsDefaultPrice, just below, writes DefaultPrice instead, so after
     * setOptionsDefaultPrice("5") this getter still returns whatever setPrice last stored, or
     * null.
     */
    public String getPrice() {
        return price;
    }

    /**
     * The parameter is named price, but the value goes into DefaultPrice. Only
     * getOptionsDefaultPrice reads it back.
     */
    public void setOptionsDefaultPrice(String price) {
        this.DefaultPrice = price;
    }

    public String getOptionsDefaultPrice() {
        return this.DefaultPrice;
    }

    /**
     * Writes max_char, which is read back only through getOptionsMaxCharacters.
     */
    public void setOptionsMaxCharacters(String max_char) {
        this.max_char = max_char;
    }

    public String getOptionsMaxCharacters() {
        return this.max_char;
    }

    /**
     * Sets only price, leaving final_price and DefaultPrice as they were.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * rating_percent is text. Integer.parseInt("80") gives 80, a decimal form needs
     * Double.parseDouble, and parsing null throws NumberFormatException.
     */
    public String getRating_percent() {
        return rating_percent;
    }

    public void setRating_percent(String rating_percent) {
        this.rating_percent = rating_percent;
    }

    /**
     * related is a single String, separate from the related_* fields and mRelatedList.
     */
    public String getRelated() {
        return related;
    }

    public void setRelated(String related) {
        this.related = related;
    }

    /**
     * related_final_price and related_price are stored independently, and nothing here derives one
     * from the other.
     */
    public String getRelated_final_price() {
        return related_final_price;
    }

    public void setRelated_final_price(String related_final_price) {
        this.related_final_price = related_final_price;
    }

    public String getRelated_id() {
        return related_id;
    }

    public void setRelated_id(String related_id) {
        this.related_id = related_id;
    }

    public String getRelated_img() {
        return related_img;
    }

    public void setRelated_img(String related_img) {
        this.related_img = related_img;
    }

    public String getRelated_name() {
        return related_name;
    }

    public void setRelated_name(String related_name) {
        this.related_name = related_name;
    }

    public String getRelated_price() {
        return related_price;
    }

    public void setRelated_price(String related_price) {
        this.related_price = related_price;
    }

    /**
     * review_count is a String, so summing or comparing counts needs parsing first.
     */
    public String getReview_count() {
        return review_count;
    }

    public void setReview_count(String review_count) {
        this.review_count = review_count;
    }

    public String getShort_description() {
        return short_description;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    /**
     * sku is independent of additional_fields_SKU.
     */
    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    /**
     * The specification String is separate from mSpecificationList and from the specification_*
     * fields.
     */
    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getSpecification_code() {
        return specification_code;
    }

    public void setSpecification_code(String specification_code) {
        this.specification_code = specification_code;
    }

    public String getSpecification_label() {
        return specification_label;
    }

    public void setSpecification_label(String specification_label) {
        this.specification_label = specification_label;
    }

    public String getSpecification_value() {
        return specification_value;
    }

    public void setSpecification_value(String specification_value) {
        this.specification_value = specification_value;
    }

    /**
     * start_date_is_editable is a flag held as text; a caller compares it as a string.
     */
    public String getStart_date_is_editable() {
        return start_date_is_editable;
    }

    public void setStart_date_is_editable(String start_date_is_editable) {
        this.start_date_is_editable = start_date_is_editable;
    }

    /**
     * tier_price is independent of the tier_price_* fields. tier_price_price_qty and
     * tier_price_price are both text, so any per-quantity calculation parses them first.
     */
    public String getTier_price() {
        return tier_price;
    }

    public void setTier_price(String tier_price) {
        this.tier_price = tier_price;
    }

    public String getTier_price_all_groups() {
        return tier_price_all_groups;
    }

    public void setTier_price_all_groups(String tier_price_all_groups) {
        this.tier_price_all_groups = tier_price_all_groups;
    }

    public String getTier_price_cust_group() {
        return tier_price_cust_group;
    }

    public void setTier_price_cust_group(String tier_price_cust_group) {
        this.tier_price_cust_group = tier_price_cust_group;
    }

    public String getTier_price_price() {
        return tier_price_price;
    }

    public void setTier_price_price(String tier_price_price) {
        this.tier_price_price = tier_price_price;
    }

    public String getTier_price_price_id() {
        return tier_price_price_id;
    }

    public void setTier_price_price_id(String tier_price_price_id) {
        this.tier_price_price_id = tier_price_price_id;
    }

    public String getTier_price_price_qty() {
        return tier_price_price_qty;
    }

    public void setTier_price_price_qty(String tier_price_price_qty) {
        this.tier_price_price_qty = tier_price_price_qty;
    }

    public String getTier_price_website_id() {
        return tier_price_website_id;
    }

    public void setTier_price_website_id(String tier_price_website_id) {
        this.tier_price_website_id = tier_price_website_id;
    }

    public String getTier_price_website_price() {
        return tier_price_website_price;
    }

    public void setTier_price_website_price(String tier_price_website_price) {
        this.tier_price_website_price = tier_price_website_price;
    }

    /**
     * type_id is returned exactly as stored; no type check happens here.
     */
    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    /**
     * Reads pro_Attr__id, whose name has two underscores, although the accessor name has only one.
     */
    public String getPro_Attr_id() {
        return pro_Attr__id;
    }

    /**
     * Writes pro_Attr__id, the same double-underscore field the getter reads.
     */
    public void setPro_Attr_id(String pro_Attr__id) {
        this.pro_Attr__id = pro_Attr__id;
    }

    public String getPro_Attr_label() {
        return pro_Attr_label;
    }

    public void setPro_Attr_label(String pro_Attr_label) {
        this.pro_Attr_label = pro_Attr_label;
    }

    public String getPro_Attr_position() {
        return pro_Attr_position;
    }

    public void setPro_Attr_position(String pro_Attr_position) {
        this.pro_Attr_position = pro_Attr_position;
    }

    public String getPro_Attr_usedefault() {
        return pro_Attr_usedefault;
    }

    public void setPro_Attr_usedefault(String pro_Attr_usedefault) {
        this.pro_Attr_usedefault = pro_Attr_usedefault;
    }

    /**
     * prod_attrs_attribute_id is text like the other ids, so compare it with equals.
     */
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

    public String getProd_attrs_values_id() {
        return prod_attrs_values_id;
    }

    public void setProd_attrs_values_id(String prod_attrs_values_id) {
        this.prod_attrs_values_id = prod_attrs_values_id;
    }

    /**
     * prod_attrs_values_index is a String, so any numeric ordering of values needs parsing.
     */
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

    public String getProd_attrs_values_default_label() {
        return prod_attrs_values_default_label;
    }

    public void setProd_attrs_values_default_label(String prod_attrs_values_default_label) {
        this.prod_attrs_values_default_label = prod_attrs_values_default_label;
    }

    public String getProd_attrs_values_store_label() {
        return prod_attrs_values_store_label;
    }

    /**
     * The parameter is named prod_attrs_values_default_label, but only
     * prod_attrs_values_store_label is written. prod_attrs_values_default_label keeps whatever its
     * own setter stored.
     */
    public void setProd_attrs_values_store_label(String prod_attrs_values_default_label) {
        this.prod_attrs_values_store_label = prod_attrs_values_default_label;
    }

    /**
     * is_percent and pricing_value are stored separately, and nothing here applies one to the
     * other.
     */
    public String getProd_attrs_values_is_percent() {
        return prod_attrs_values_is_percent;
    }

    public void setProd_attrs_values_is_percent(String prod_attrs_values_is_percent) {
        this.prod_attrs_values_is_percent = prod_attrs_values_is_percent;
    }

    public String getProd_attrs_values_pricing_value() {
        return prod_attrs_values_pricing_value;
    }

    public void setProd_attrs_values_pricing_value(String prod_attrs_values_pricing_value) {
        this.prod_attrs_values_pricing_value = prod_attrs_values_pricing_value;
    }

    public String getProd_attrs_values_use_default() {
        return prod_attrs_values_use_default;
    }

    public void setProd_attrs_values_use_default(String prod_attrs_values_use_default) {
        this.prod_attrs_values_use_default = prod_attrs_values_use_default;
    }

    /**
     * options_id is separate from additional_fields_option_id; each has its own accessors.
     */
    public String getOptions_id() {
        return options_id;
    }

    public void setOptions_id(String options_id) {
        this.options_id = options_id;
    }

    public String getAdditional_fields_option_id() {
        return additional_fields_option_id;
    }

    public void setAdditional_fields_option_id(String additional_fields_option_id) {
        this.additional_fields_option_id = additional_fields_option_id;
    }

    /**
     * additional_fields_fileExtension is returned as stored, with no case folding or splitting.
     */
    public String getAdditional_fields_fileExtension() {
        return additional_fields_fileExtension;
    }

    public void setAdditional_fields_fileExtension(String additional_fields_fileExtension) {
        this.additional_fields_fileExtension = additional_fields_fileExtension;
    }

    /**
     * associated_finalprice, with no underscore before price, is separate from associated_price.
     */
    public String getAssociated_finalprice() {
        return associated_finalprice;
    }

    public void setAssociated_finalprice(String associated_finalprice) {
        this.associated_finalprice = associated_finalprice;
    }

    public String getAssociated_is_in_stock() {
        return associated_is_in_stock;
    }

    public void setAssociated_is_in_stock(String associated_is_in_stock) {
        this.associated_is_in_stock = associated_is_in_stock;
    }

    /**
     * The bundle_* accessors read and write the public bundle_* fields, so a direct field write is
     * also what the getter returns.
     */
    public String getBundle_option_id() {
        return bundle_option_id;
    }

    public void setBundle_option_id(String bundle_option_id) {
        this.bundle_option_id = bundle_option_id;
    }

    public String getBundle_parent_id() {
        return bundle_parent_id;
    }

    public void setBundle_parent_id(String bundle_parent_id) {
        this.bundle_parent_id = bundle_parent_id;
    }

    public String getBundle_required() {
        return bundle_required;
    }

    public void setBundle_required(String bundle_required) {
        this.bundle_required = bundle_required;
    }

    public String getBundle_position() {
        return bundle_position;
    }

    public void setBundle_position(String bundle_position) {
        this.bundle_position = bundle_position;
    }

    public String getBundle_type() {
        return bundle_type;
    }

    public void setBundle_type(String bundle_type) {
        this.bundle_type = bundle_type;
    }

    public String getBundle_default_title() {
        return bundle_default_title;
    }

    public void setBundle_default_title(String bundle_default_title) {
        this.bundle_default_title = bundle_default_title;
    }

    public String getBundle_price() {
        return bundle_price;
    }

    public void setBundle_price(String bundle_price) {
        this.bundle_price = bundle_price;
    }

    public String getBundle_selection_price_value() {
        return bundle_selection_price_value;
    }

    public void setBundle_selection_price_value(String bundle_selection_price_value) {
        this.bundle_selection_price_value = bundle_selection_price_value;
    }

    public String getBundle_selection_qty() {
        return bundle_selection_qty;
    }

    public void setBundle_selection_qty(String bundle_selection_qty) {
        this.bundle_selection_qty = bundle_selection_qty;
    }

    /**
     * Reads selection_entity_i; the accessor name ends in _id, but the field name ends in _i.
     */
    public String getSelection_entity_id() {
        return selection_entity_i;
    }

    /**
     * Writes selection_entity_i, the field read by getSelection_entity_id.
     */
    public void setSelection_entity_id(String selection_entity_i) {
        this.selection_entity_i = selection_entity_i;
    }

    public String getSelection_entity_type_id() {
        return selection_entity_type_id;
    }

    public void setSelection_entity_type_id(String selection_entity_type_id) {
        this.selection_entity_type_id = selection_entity_type_id;
    }

    public String getSelection_bundle_type_id() {
        return selection_bundle_type_id;
    }

    public void setSelection_bundle_type_id(String selection_bundle_type_id) {
        this.selection_bundle_type_id = selection_bundle_type_id;
    }

    public String getSelection_attribute_set_id() {
        return selection_attribute_set_id;
    }

    public void setSelection_attribute_set_id(String selection_attribute_set_id) {
        this.selection_attribute_set_id = selection_attribute_set_id;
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

    public String getSelection_bundle_name() {
        return selection_bundle_name;
    }

    public void setSelection_bundle_name(String selection_bundle_name) {
        this.selection_bundle_name = selection_bundle_name;
    }

    public String getSelection_is_in_stock() {
        return selection_is_in_stock;
    }

    public void setSelection_is_in_stock(String selection_is_in_stock) {
        this.selection_is_in_stock = selection_is_in_stock;
    }

    /**
     * selection_qty is text, so it must be parsed before it is multiplied by any price.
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

    /**
     * Returns the bundle selections list, or null before its setter runs.
     */
    public List<ProductDescriptionModel> getmBundleSelectionsList() {
        return mBundleSelectionsList;
    }

    public void setmBundleSelectionsList(List<ProductDescriptionModel> mBundleSelectionsList) {
        this.mBundleSelectionsList = mBundleSelectionsList;
    }

    /**
     * The capital M after get makes this name differ from getmBundleSelectionsList, which may
     * matter when accessors are found by name.
     */
    public List<ProductDescriptionModel> getMbundleProductsList() {
        return mbundleProductsList;
    }

    public void setMbundleProductsList(List<ProductDescriptionModel> mbundleProductsList) {
        this.mbundleProductsList = mbundleProductsList;
    }

    /**
     * bundle_is_salable is a String flag, compared as text.
     */
    public String getBundle_is_salable() {
        return bundle_is_salable;
    }

    public void setBundle_is_salable(String bundle_is_salable) {
        this.bundle_is_salable = bundle_is_salable;
    }

    public String getBundle_Special_price() {
        return bundle_Special_price;
    }

    public void setBundle_Special_price(String bundle_Special_price) {
        this.bundle_Special_price = bundle_Special_price;
    }

    /**
     * stock_qty is text; parse it before comparing it with stock_min_qty.
     */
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
     * Reads selection_option_id, even though the accessor name uses Optionid.
     */
    public String getSelection_Optionid() {
        return selection_option_id;
    }

    /**
     * The parameter is named selection_id, but the value goes into selection_option_id, not
     * selection_selection_id, so the two ids stay separate.
     */
    public void setSelection_Optionid(String selection_id) {
        this.selection_option_id = selection_id;
    }

    /**
     * selection_selection_id has its own accessors, independent of selection_option_id.
     */
    public String getSelection_selection_id() {
        return selection_selection_id;
    }

    public void setSelection_selection_id(String selection_selection_id) {
        this.selection_selection_id = selection_selection_id;
    }

    /**
     * Returns the general download list, or null before setMdownloadList runs.
     */
    public List<ProductDescriptionModel> getMdownloadList() {
        return mdownloadList;
    }

    public void setMdownloadList(List<ProductDescriptionModel> mdownloadList) {
        this.mdownloadList = mdownloadList;
    }

    /**
     * The sample list is separate from mdownloadList and mdownload_Links_List, and each is set on
     * its own.
     */
    public List<ProductDescriptionModel> getMdownload_Sample_List() {
        return mdownload_Sample_List;
    }

    public void setMdownload_Sample_List(List<ProductDescriptionModel> mdownload_Sample_List) {
        this.mdownload_Sample_List = mdownload_Sample_List;
    }

    /**
     * Returns the links list as stored, without copying it.
     */
    public List<ProductDescriptionModel> getMdownload_Links_List() {
        return mdownload_Links_List;
    }

    public void setMdownload_Links_List(List<ProductDescriptionModel> mdownload_Links_List) {
        this.mdownload_Links_List = mdownload_Links_List;
    }

    /**
     * The samples_* accessors wrap public fields, so a value assigned directly to a field comes
     * back from its getter unchanged.
     */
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
     * samples_rows is text; parse it before using it as a count.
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

    /**
     * samples_sample_url and samples_sample_file are separate fields, and nothing chooses between
     * them here.
     */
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

    public void setSamples_rows_title(String samples_rows_title) {
        this.samples_rows_title = samples_rows_title;
    }

    /**
     * The links_* accessors wrap public fields in the same way as the samples_* accessors.
     */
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

    /**
     * links_rows is a String; convert it before using it as a number.
     */
    public String getLinks_rows() {
        return links_rows;
    }

    public void setLinks_rows(String links_rows) {
        this.links_rows = links_rows;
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

    /**
     * links_sample_url and links_sample_file are independent of the samples_* group and of each
     * other.
     */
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
     * links_link_price is text, so parse it before adding it to any product price.
     */
    public String getLinks_link_price() {
        return links_link_price;
    }

    public void setLinks_link_price(String links_link_price) {
        this.links_link_price = links_link_price;
    }

    /**
     * links_is_required is a String flag, null until set, so a caller guards for null before
     * comparing it.
     */
    public String getLinks_is_required() {
        return links_is_required;
    }

    public void setLinks_is_required(String links_is_required) {
        this.links_is_required = links_is_required;
    }
}
