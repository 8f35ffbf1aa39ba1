/*
 * Reads the link list of a downloadable product, shows one checkbox per link, and sends the ticked
 * ones with the cart request. parseProductType fills mLinks from the response, and upDateUI builds
 * the label and checkboxes from mLinks. Links are therefore only shown if parsing ran before
 * upDateUI. mLinkViews holds the boxes in the same order as mLinks, and cartParams reads each
 * box's tag to get the link id.
 */
package com.peltebex.app.activity.product_description;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.peltebex.app.API.productDetailApi.ProductDescConst;
import com.peltebex.app.API.productDetailApi.Product_DownloadLinks;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.SharedPreferencesHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Downloadable product screen: the virtual product screen plus one checkbox per link of
 * downloadable_options.links. Add to cart and buy now send each ticked link as links[]=<link id>.
 */
public class Activity_ProductDetail_Download extends Activity_ProductDetail_virtual {

    private final List<Product_DownloadLinks> mLinks = new ArrayList<>();
    private final List<CheckBox> mLinkViews = new ArrayList<>();

    @Override
    void parseProductType(JSONObject response) throws Exception {
        // The constants object holds the JSON key names used below.
        ProductDescConst keys = ProductDescConst.getinstance();
        // org.json throws JSONException when a key is missing, and the declared Exception passes
        // it to the caller, so a response without these objects adds no links.
        JSONObject links = response.getJSONObject(keys.downloadable_options).getJSONObject(keys.links);
        JSONArray rows = links.getJSONArray(keys.links_rows);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            Product_DownloadLinks link = new Product_DownloadLinks();
            // The title and the selection-required flag come from the shared links object, not
            // from the row, so every link carries the same two values. upDateUI reads them from
            // the first link.
            link.setLinks_title(links.getString(keys.links_title));
            link.setLinks_link_selection_required(links.getString(keys.links_link_selection_required));
            link.setLinks_id(row.getString(keys.links_id));
            link.setLinks_rows_title(row.getString(keys.links_rows_title));
            link.setLinks_link_price(row.getString(keys.links_link_price));
            mLinks.add(link);
        }
    }

    @Override
    void upDateUI() {
        super.upDateUI();
        // With no links, nothing is shown and mLinkViews stays empty, so cartParams adds no
        // links[] entries.
        if (mLinks.isEmpty())
            return;
        mProductdetail_downloadable.setVisibility(View.VISIBLE);
        TextView label = new TextView(mContext);
        label.setText(mLinks.get(0).getLinks_title()
                + (mLinks.get(0).getLinks_link_selection_required().equalsIgnoreCase("1") ? " * " : ""));
        label.setTextColor(getResources().getColor(R.color.app_textcolor));
        mProductdetail_downloadable.addView(label);
        String symbol = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol));
        for (Product_DownloadLinks link : mLinks) {
            CheckBox box = new CheckBox(mContext);
            box.setText(link.getLinks_rows_title() + "   + " + symbol + " " + link.getLinks_link_price());
            // The tag holds the link id, which cartParams sends for a ticked box.
            box.setTag(link.getLinks_id());
            mProductdetail_downloadable.addView(box);
            mLinkViews.add(box);
        }
    }

    @Override
    RequestParams cartParams() {
        RequestParams param = super.cartParams();
        for (CheckBox box : mLinkViews) {
            if (box.isChecked())
                param.add("links[]", box.getTag().toString());
        }
        return param;
    }
}
