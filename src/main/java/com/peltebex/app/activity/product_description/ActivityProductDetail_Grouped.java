/*
 * Adds an associated-products area to the virtual product screen and sends a quantity for each
 * associated product to the cart. upDateUI first lets the superclass fill the screen, then builds
 * one horizontal row per associated product of the first loaded product. Each row has a
 * name-and-price label and a numeric quantity box prefilled from the model. The boxes are kept in
 * mQtyViews keyed by associated id, and cartParams reads them back, so it only sends quantities
 * for rows that upDateUI has already built.
 */
package com.peltebex.app.activity.product_description;

import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.loopj.android.http.RequestParams;
import com.peltebex.app.API.productDetailApi.ProductDescriptionModel;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.SharedPreferencesHandler;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Grouped product screen: the virtual product screen plus one row per associated product with a
 * quantity box. Add to cart and buy now send each as super_group[<associated id>]=<qty>.
 */
public class ActivityProductDetail_Grouped extends Activity_ProductDetail_virtual {

    @Bind(R.id.product_Associated_area)
    LinearLayout product_Associated_area;
    /**
     * Insertion order keeps the params in display order. If an associated id repeats, the later
     * box replaces the earlier one, so only the later quantity is sent.
     */
    private final Map<String, EditText> mQtyViews = new LinkedHashMap<>();

    @Override
    void upDateUI() {
        super.upDateUI();
        // Reads only the first entry of mProductDetailList, which must therefore hold at least one
        // product. A null list leaves the area hidden and registers no boxes, so cartParams adds
        // nothing beyond the superclass params.
        List<ProductDescriptionModel> associated = mProductDetailList.get(0).getmAssociatedList();
        if (associated == null)
            return;
        product_Associated_area.setVisibility(View.VISIBLE);
        String symbol = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol));
        for (ProductDescriptionModel item : associated) {
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // These padding values are raw pixels, not density-scaled units.
            row.setPadding(16, 8, 16, 8);

            TextView name = new TextView(mContext);
            // Width 0 with weight 1 gives the label all the row width that the quantity box leaves
            // free.
            name.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            // The label has two lines, the name and then the symbol with the price, for example
            // "Mug" above "$ 4.50".
            name.setText(item.getAssociated_name() + "\n" + symbol + " " + item.getAssociated_price());
            name.setTextColor(getResources().getColor(R.color.app_textcolor));
            row.addView(name);

            EditText qty = new EditText(mContext);
            qty.setInputType(InputType.TYPE_CLASS_NUMBER);
            // About three characters wide, enough for a short quantity.
            qty.setEms(3);
            qty.setGravity(Gravity.CENTER);
            qty.setText(item.getAssociated_qty());
            row.addView(qty);

            product_Associated_area.addView(row);
            mQtyViews.put(item.getAssociated_id(), qty);
        }
    }

    @Override
    RequestParams cartParams() {
        RequestParams param = super.cartParams();
        for (Map.Entry<String, EditText> entry : mQtyViews.entrySet()) {
            String qty = entry.getValue().getText().toString().trim();
            // A box holding "3" for associated id "12" adds super_group[12]=3. A blank or
            // all-space box sends "0" instead of an empty value.
            param.add("super_group[" + entry.getKey() + "]", qty.equals("") ? "0" : qty);
        }
        return param;
    }
}
