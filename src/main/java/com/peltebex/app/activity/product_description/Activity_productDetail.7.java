package com.peltebex.app.activity.product_description;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import com.peltebex.app.API.productDetailApi.ProductDetail_BundleOptions;
import com.peltebex.app.API.productDetailApi.Product_DownloadLinks;
import com.peltebex.app.API.productDetailApi.Product_downloadable_Options;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import java.util.HashMap;
import java.util.List;

/**
 * Activity to show Product Detail of selected product
 */
public class Activity_productDetail extends AppCompatActivity implements DialogInterface.OnCancelListener {

    Context mContext;
    HashMap<String, Float> priceHmap = new HashMap<>();
    //Final Price of Selected Product
    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;

    //Bundle Product Method For Making Radio Button Tree Dynamically

    void addRadioBundleOption(LinearLayout mparentLinearlayout, String labelText, final List<ProductDetail_BundleOptions> infomodelList, Boolean isrequired) {
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f);
        parentParam.setMargins(0, 16, 0, 0);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(-1, -1);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);
        // A trailing asterisk marks a required option in the label.
        if (isrequired)
            labelTv.setText(labelText + " * ");
        else
            labelTv.setText(labelText);
        labelTv.setPadding(16, 0, 0, 0);
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);


        //For Making Radio Button View Inserted
        LinearLayout radioparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f);
        radioparentlayout.setLayoutParams(radioparentParam);
        // Margins are set after setLayoutParams on the same params object, so they still take
        // effect when the layout is measured.
        radioparentParam.setMargins(0, 16, 0, 0);
        radioparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));
        radioparentlayout.setOrientation(LinearLayout.VERTICAL);
        radioparentlayout.setGravity(Gravity.LEFT);

        final RadioGroup radioGroupObj = new RadioGroup(mContext);
        // Every group built by this method gets the same fixed id, so several bundle blocks on one
        // screen share it.
        radioGroupObj.setId(R.id.id_productdetail_likeGroup);
        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // With an empty list the group has no buttons and the listener never fires, but the label
        // and quantity field are still added.
        for (int i = 0; i < infomodelList.size(); i++) {
            RadioButton rdbtn = new RadioButton(mContext);
            // The list is stored as the tag so the change listener can map a child index back to
            // its option.
            rdbtn.setTag(infomodelList);
            rdbtn.setText(infomodelList.get(i).getSelection_bundle_name() + "  + " + infomodelList.get(i).getSpecialprice());
            radioGroupObj.addView(rdbtn);
            // Option prices are keyed by their bundle name, so two options with the same name keep
            // only the last price; a bundle option named "finalprice" or "cartfinalprice" would
            // overwrite those keys. A special price that is not a number makes parseFloat throw
            // while the view is being built.
            priceHmap.put(infomodelList.get(i).getSelection_bundle_name(), Float.parseFloat(infomodelList.get(i).getSpecialprice()));
        }
        radioGroupObj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The group is read again rather than trusting checkedId; both name the same
                // button once a choice has been made.
                int radioButtonID = radioGroupObj.getCheckedRadioButtonId();
                View radioButton = radioGroupObj.findViewById(radioButtonID);
                int idx = radioGroupObj.indexOfChild(radioButton);
                // Each button's tag is the whole option list, not its own entry, so idx (the
                // button's position in the group) is what picks the entry; this only holds while
                // buttons are added in list order with no other children in the group.
                List<ProductDetail_BundleOptions> infoList = (List<ProductDetail_BundleOptions>) group.getChildAt(idx).getTag();
                CommonMethods.getInstance().e("", "Price of radio" + infoList.get(idx).getSpecialprice());
                CommonMethods.getInstance().e("", "Option Id of radio" + infoList.get(idx).getSelection_option_id());
                CommonMethods.getInstance().e("", "Selection ID of radio" + infoList.get(idx).getSelection_selection_id());
                // "finalprice" must already be in priceHmap before any radio button is checked;
                // this method only writes option names and "cartfinalprice", so a missing key
                // gives null here and unboxing it on the next line throws.
                Float previousprice = priceHmap.get("finalprice");
                Float finalPrice = 0.0F;
                // The new price is always the stored "finalprice" plus the checked option's price,
                // so switching options replaces the surcharge instead of stacking it: base 100
                // with option 20 gives 120, and then option 30 gives 130, not 150.
                finalPrice = previousprice + Float.parseFloat(infoList.get(idx).getSpecialprice());
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_productDetail.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                // The total lands under "cartfinalprice", keeping "finalprice" as the untouched
                // base for the next selection.
                priceHmap.put("cartfinalprice", finalPrice);

            }
        });
        radioparentlayout.addView(radioGroupObj);
        parent.addView(radioparentlayout);
        mparentLinearlayout.addView(parent);

        //Adding Quantity View Code Here
        EditText tvQuantity = new EditText(this);
        LinearLayout.LayoutParams textParam1 = new LinearLayout.LayoutParams(100, LayoutParams.WRAP_CONTENT);
        textParam1.setMargins(10, 16, 0, 0);
        tvQuantity.setLayoutParams(textParam1);
        tvQuantity.setBackground(mContext.getResources().getDrawable(R.drawable.size_btn_shape));
        tvQuantity.setPadding(10, 5, 0, 5);
        tvQuantity.setText("");
        tvQuantity.setSingleLine(true);
        tvQuantity.setTextSize(13);
        tvQuantity.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tvQuantity.setTextColor(getResources().getColor(R.color.app_textcolor));
        mparentLinearlayout.addView(tvQuantity);
    }

    //Download Link method For Making CheckBox View Dynamically
    void addCheckBoxOption(LinearLayout mparentLinearlayout, String labelText, final List<Product_DownloadLinks> infomodelList, Boolean isrequired) {
        //Setting up parent layout for linklabel and checkbox
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f);
        parentParam.setMargins(16, 16, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);

        // Setting up Layout for label of Downloadable link
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(-1, -1);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);
        if (isrequired)
            labelTv.setText(labelText + " * ");
        else
            labelTv.setText(labelText);
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);

        LinearLayout CheckBoxparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f);
        CheckBoxparentlayout.setLayoutParams(radioparentParam);
        radioparentParam.setMargins(0, 16, 0, 16);
        CheckBoxparentlayout.setOrientation(LinearLayout.VERTICAL);
        CheckBoxparentlayout.setGravity(Gravity.LEFT);
        //Adding CheckBox View code for Options of link
        CheckBox chkbtn = null;
        for (int i = 0; i < infomodelList.size(); i++) {
            chkbtn = new CheckBox(mContext);
            chkbtn.setTag(infomodelList);
            // Unlike the bundle options, link prices are shown with a fixed "$" instead of the
            // stored currency symbol.
            chkbtn.setText(infomodelList.get(i).getLinks_rows_title() + "           + $ " + infomodelList.get(i).getLinks_link_price());
            //Logs the link id when the checkbox gets checked
            int finalI = i;
            chkbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only checking is logged; unchecking a box does nothing.
                    if (buttonView.isChecked()) {
                        CommonMethods.getInstance().e("Checked Link id", "" + infomodelList.get(finalI).getLinks_id());
                    }
                }
            });
            CheckBoxparentlayout.addView(chkbtn);
        }

        parent.addView(CheckBoxparentlayout);
        mparentLinearlayout.addView(parent);

        //Adding Gray View
        View viewObj = new LinearLayout(mContext);
        LinearLayout.LayoutParams viewParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1, 1f);
        viewParam.setMargins(10, 10, 10, 10);
        viewObj.setLayoutParams(viewParam);
        viewObj.setBackgroundColor(mContext.getResources().getColor(R.color.window_background));
        viewObj.setPadding(0, 0, 0, 0);
        mparentLinearlayout.addView(viewObj);
    }

    /**
     * Builds the sample-link block: a label ending with ":" and one clickable text row per sample.
     */
    void addSampleOption(LinearLayout mparentLinearlayout, String labelText, final List<Product_downloadable_Options> infomodelList, Boolean isrequired) {
        //Setting up parent layout for Sample  link label and text View
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f);
        parentParam.setMargins(16, 16, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);

        //Setting up label of Sample link
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(-1, -1);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);
        if (isrequired)
            labelTv.setText(labelText + ":" + " * ");
        else
            labelTv.setText(labelText + ":");
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);

        //Setting up parent layout for Sample Text View
        LinearLayout Sampleparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f);
        Sampleparentlayout.setLayoutParams(radioparentParam);
        radioparentParam.setMargins(0, 16, 0, 16);
        Sampleparentlayout.setOrientation(LinearLayout.VERTICAL);
        Sampleparentlayout.setGravity(Gravity.LEFT);
        //Adding Text View code for Sample links
        TextView TvSample = null;
        for (int i = 0; i < infomodelList.size(); i++) {
            TvSample = new TextView(mContext);
            TvSample.setTag(infomodelList);
            TvSample.setText(infomodelList.get(i).getSamples_rows_title());
            // Final copy of the index so each row's click logs its own sample.
            int finalI = i;
            TvSample.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The logged link is the prepend URL followed by "sample_id/" and the sample
                    // id, so the prepend URL needs its own trailing separator.
                    CommonMethods.getInstance().e("Sample Link", "" + infomodelList.get(finalI).getSamples_prepend_url() + "sample_id/" + infomodelList.get(finalI).getSamples_sample_id());
                }
            });
            Sampleparentlayout.addView(TvSample);
        }
        parent.addView(Sampleparentlayout);
        mparentLinearlayout.addView(parent);

        //Adding Gray View
        View viewObj = new LinearLayout(mContext);
        LinearLayout.LayoutParams viewParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1, 1f);
        viewParam.setMargins(10, 10, 10, 10);
        viewObj.setLayoutParams(viewParam);
        viewObj.setBackgroundColor(mContext.getResources().getColor(R.color.window_background));
        viewObj.setPadding(0, 0, 0, 0);
        mparentLinearlayout.addView(viewObj);
    }


    // Click listener that shows the hint as a toast on long click
    abstract static class MyMenuItemStuffListener implements View.OnClickListener, View.OnLongClickListener {
        private String hint;
        private View view;

        @Override
        abstract public void onClick(View v);

        MyMenuItemStuffListener(View view, String hint) {
            this.view = view;
            this.hint = hint;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            final int[] screenPos = new int[2];
            final Rect displayFrame = new Rect();
            view.getLocationOnScreen(screenPos);
            view.getWindowVisibleDisplayFrame(displayFrame);
            final Context context = view.getContext();
            final int width = view.getWidth();
            final int height = view.getHeight();
            // Vertical middle of the view in screen coordinates, used to tell whether the view
            // sits in the upper part of the visible frame.
            final int midy = screenPos[1] + height / 2;
            final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            Toast cheatSheet = Toast.makeText(context, hint, Toast.LENGTH_SHORT);
            // Views within the visible frame height get the hint at the top, lined up under the
            // view's horizontal centre; the x offset is measured from the right edge, so a view
            // centred at 900 on a 1080px screen gives 180.
            if (midy < displayFrame.height()) {
                // Show along the top; follow action buttons
                cheatSheet.setGravity(Gravity.TOP | Gravity.RIGHT,
                        screenWidth - screenPos[0] - width / 2, height);
            } else {
                // Show along the bottom center
                cheatSheet.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, height);
            }
            cheatSheet.show();
            // Returning true consumes the long click so no normal click follows it.
            return true;
        }
    }

}
