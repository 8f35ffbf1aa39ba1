/*
 * Lists customer notifications from a getCustomerNotifications response, one row per item with its
 * message and creation time. Tapping a row reads that item's type and value and opens a screen. A
 * "category" type opens a product list, a "product" type opens one of six product-detail screens,
 * and "custom" and "page" open the web view. The position captured by getView is the only link
 * between a row and its item, so the click handler re-reads the response at tap time.
 */
package com.peltebex.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltebex.app.API.getCustomerNotifications;
import com.peltebex.app.R;
import com.peltebex.app.activity.Activity_Webview;
import com.peltebex.app.activity.product_description.ActivityProductDetail_Grouped;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Bundle;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Configurable;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Download;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_simple;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_virtual;
import com.peltebex.app.activity.product_list.Activity_ProductList;
import com.peltebex.app.utils.CommonMethods;

public class Offers_Adapter extends BaseAdapter {
    Context context;

    /**
     * Static, so all instances share one inflater; each constructor call replaces it with one from
     * its own context.
     */
    private static LayoutInflater inflater = null;
    getCustomerNotifications response;

    public Offers_Adapter(Context context,getCustomerNotifications response){
        this.response=response;
        this.context=context;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The row count follows the response's item list directly, so the response must already
        // hold that list before the adapter is queried.
        return response.getResponse().getItems().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the item; code needing the notification reads it
        // from the response.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new Holder and row are made on every call and convertView is not reused, so the Holder
        // only groups this call's lookups and is never stored as a tag.
        Holder holder = new Holder();

        View rowView = inflater.inflate(R.layout.offers_list_item, null);

        holder.tv = (TextView) rowView.findViewById(R.id.offer_text);
        holder.date=(TextView) rowView.findViewById(R.id.offer_date);
        holder.LinearLayout_Notification=(LinearLayout)rowView.findViewById(R.id.LinearLayout_Notification);


        holder.tv.setText(response.getResponse().getItems().get(position).getMsg());
        holder.date.setText(response.getResponse().getItems().get(position).getCreated_at());

        // Taps are handled on the notification container; position is final so the anonymous
        // listener can capture it.
        holder.LinearLayout_Notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String link_Type=response.getResponse().getItems().get(position).getItem_type();
                CommonMethods.getInstance().e("","link type  "+link_Type);
                // A null type does nothing, and an unknown type opens no screen. The checks are
                // separate ifs, but equalsIgnoreCase lets at most one of them match.
                if(link_Type!=null) {
                    if (link_Type.equalsIgnoreCase("category")) {
                        String link_val = response.getResponse().getItems().get(position).getItem_value();
                        CommonMethods.getInstance().e("", "link value  " + link_val);
                        Intent intent = new Intent(context, Activity_ProductList.class);
                        // The item value goes under the category_id key, and the list title is
                        // fixed to "Products".
                        intent.putExtra(context.getResources().getString(R.string.category_id), link_val);
                        intent.putExtra(context.getResources().getString(R.string.category_name), "Products");
                        context.startActivity(intent);
                    }
                    if (link_Type.equalsIgnoreCase("product")) {
                        String link_val = response.getResponse().getItems().get(position).getItem_value();
                        CommonMethods.getInstance().e("", "link value  " + link_val);
                        // The product value packs two fields: parameters 1 and 2 of it, split on
                        // "#", are taken as the product id and the product type, and the type
                        // chooses the detail screen below.
                        String product_id = CommonMethods.getInstance().getMeNthParamInString(link_val, "#", 1);
                        String productType = CommonMethods.getInstance().getMeNthParamInString(link_val, "#", 2);
                        // Each product type opens its own detail screen with the same two extras;
                        // a type outside these six opens nothing.
                        if (productType.equalsIgnoreCase("simple")) {
                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                            Intent intent = new Intent(context, Activity_ProductDetail_simple.class);
                            intent.putExtra(context.getResources().getString(R.string.category_id), product_id);
                            intent.putExtra(context.getResources().getString(R.string.product_type), productType);
                            context.startActivity(intent);
                        } else if (productType.equalsIgnoreCase("grouped")) {
                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                            Intent intent = new Intent(context, ActivityProductDetail_Grouped.class);
                            intent.putExtra(context.getResources().getString(R.string.category_id), product_id);
                            intent.putExtra(context.getResources().getString(R.string.product_type), productType);
                            context.startActivity(intent);
                        } else if (productType.equalsIgnoreCase("configurable")) {
                            Intent intent = new Intent(context, Activity_ProductDetail_Configurable.class);
                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                            intent.putExtra(context.getResources().getString(R.string.category_id), product_id);
                            intent.putExtra(context.getResources().getString(R.string.product_type), productType);
                            context.startActivity(intent);
                        } else if (productType.equalsIgnoreCase("bundle")) {
                            Intent intent = new Intent(context, Activity_ProductDetail_Bundle.class);
                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                            intent.putExtra(context.getResources().getString(R.string.category_id), product_id);
                            intent.putExtra(context.getResources().getString(R.string.product_type), productType);
                            context.startActivity(intent);
                        } else if (productType.equalsIgnoreCase("downloadable")) {
                            Intent intent = new Intent(context, Activity_ProductDetail_Download.class);
                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                            intent.putExtra(context.getResources().getString(R.string.category_id), product_id);
                            intent.putExtra(context.getResources().getString(R.string.product_type), productType);
                            context.startActivity(intent);
                        } else if (productType.equalsIgnoreCase("virtual")) {
                            Intent intent = new Intent(context, Activity_ProductDetail_virtual.class);
                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                            intent.putExtra(context.getResources().getString(R.string.category_id), product_id);
                            intent.putExtra(context.getResources().getString(R.string.product_type), productType);
                            context.startActivity(intent);
                        }
                    }
                    // "custom" and "page" both pass the item value under the webviewUrl key and
                    // differ only in the loaddata extra, "0" here and "1" for pages.
                    if (link_Type.equalsIgnoreCase("custom")) {
                        String link_val = response.getResponse().getItems().get(position).getItem_value();
                        CommonMethods.getInstance().e("", "link value  " + link_val);
                        Intent intent = new Intent(context, Activity_Webview.class);
                        intent.putExtra(context.getResources().getString(R.string.webviewUrl), link_val);
                        intent.putExtra(context.getResources().getString(R.string.loaddata), "0");
                        context.startActivity(intent);
                    }
                    if (link_Type.equalsIgnoreCase("page")) {
                        String link_val = response.getResponse().getItems().get(position).getItem_value();
                        CommonMethods.getInstance().e("", "link value  " + link_val);
                        Intent intent = new Intent(context, Activity_Webview.class);
                        intent.putExtra(context.getResources().getString(R.string.webviewUrl), link_val);
                        intent.putExtra(context.getResources().getString(R.string.loaddata), "1");
                        context.startActivity(intent);
                    }
                }
            }
        });

        return rowView;
    }

    /**
     * Holds one row's views: the message text, the date text and the clickable container.
     */
    public class Holder
    {
        TextView tv;
        TextView date;
        LinearLayout LinearLayout_Notification;

    }
}
