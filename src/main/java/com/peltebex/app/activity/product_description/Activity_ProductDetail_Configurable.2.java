package com.peltebex.app.activity.product_description;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.peltebex.app.API.APIHandler;
import com.peltebex.app.API.APIResponseInterface;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.API.addToCartApi.addToCartResponse;
import com.peltebex.app.API.productDetailApi.ProductDescriptionModel;
import com.peltebex.app.API.sliderMenuApi.SliderCategoryConst;
import com.peltebex.app.R;
import com.peltebex.app.activity.Cart_details.Activity_CartDetails;
import com.peltebex.app.activity.app_login.Activity_login;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.WebServices_Url;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

public class Activity_ProductDetail_Configurable extends AppCompatActivity implements DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public List<ProductDescriptionModel> mProductDetailList = new ArrayList<ProductDescriptionModel>();

    @Bind(R.id.parent_productdetail)
    LinearLayout mParentLayout;

    String mCatId;
    Context mContext;
    String product_type;

    String item_Id = null;
    private ProgressHUD mProgressHUD;
    RadioGroup mLikeRadioGroup;

    private Gson gson;
    private addToCartResponse mAddToCartResponse;
    String KeyCodeto_BuyNow = "0";
    private String min_qty_sale = "";

    private HashMap<String, String> priceConfigHeap = new HashMap<>();
    private HashMap<String, String> priceSimpleHeap = new HashMap<>();

    /**
     * The buy-now shortcut opens the cart screen directly. It is allowed only for products without
     * an option list, because no option choices are passed in the intent.
     */
    void preAddToCartVerification_Bu() {

        if (mProductDetailList != null && mProductDetailList.size() > 0) {
            mLikeRadioGroup = (RadioGroup) findViewById(R.id.id_productdetail_likeGroup);
            CommonMethods.getInstance().e("", "Product Id-> " + mProductDetailList.get(0).getId());
            CommonMethods.getInstance().e("", "Product SKU-> " + mProductDetailList.get(0).getSku());
            CommonMethods.getInstance().e("", "Product Size-> ");
            CommonMethods.getInstance().e("", "Product Color-> ");
            CommonMethods.getInstance().e("", "Product View-> ");
            CommonMethods.getInstance().e("", "Product Final Price-> ");

            String productId = mProductDetailList.get(0).getId();
            int qty = 1;
            String sku = mProductDetailList.get(0).getSku();
            String quote_id = null;

            // A missing stored quote id becomes "", so the cart screen always gets a non-null
            // string.
            if (SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.quoteID)) != null) {
                quote_id = SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.quoteID));
            }

            if (quote_id == null) {
                quote_id = "";
            }

            if (Webservices.isInternetOn(Activity_ProductDetail_Configurable.this)) {

                if(mProductDetailList.get(0).getmOptionList()!=null && mProductDetailList.get(0).getmOptionList().size()>0) {
                    CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Configurable.this, "Product can't be Added..", mParentLayout);
                }else {
                    Intent it = new Intent(Activity_ProductDetail_Configurable.this, Activity_CartDetails.class);
                    it.putExtra(getResources().getString(R.string.product_id), productId);
                    it.putExtra(getResources().getString(R.string.sku), sku);
                    it.putExtra(getResources().getString(R.string.qty), qty);
                    it.putExtra(getResources().getString(R.string.quoteID), quote_id);
                    // "1" marks this cart screen launch as a direct buy-now request.
                    it.putExtra("code", "1");
                    startActivity(it);
                }
            } else {
                CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.internet_error), mParentLayout);
            }
        }
    }


    /**
     * productid, qty, SKU and quoteID go straight into the request, but qty may be replaced by
     * min_qty_sale. custID is not used; the customer id is read from preferences instead.
     */
    void addToCart(String productid, int qty, String SKU, String quoteID, String custID) {


        // The HUD is cancelable; this activity receives the cancel event as the listener.
        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }


        APIHandler handler = APIHandler.getInstance();


        RequestParams param = new RequestParams();
        param.add("prod_id", productid);
        // A non-null min_qty_sale overrides the qty argument: "0" sends 1, and any other value
        // must parse as an integer or parseInt throws here, before the request is built.
        if(min_qty_sale!=null){
            if (min_qty_sale.equalsIgnoreCase("0")) {
                qty=1;
            } else {
                qty=Integer.parseInt(min_qty_sale);
            }
        }
        param.add("qty",qty+"");
        param.add("sku", SKU);
        param.add("salt", "YOUR_API_SALT");
        param.add("quote_id", quoteID);
        // Each chosen configurable attribute is sent as super_attribute[id]=value. HashMap
        // iteration order is unspecified, so the server must not depend on parameter order.
        for (Map.Entry<String, String> entry : priceConfigHeap.entrySet()) {
            String OptionID = entry.getKey().toString();
            String value = entry.getValue();
            CommonMethods.getInstance().e("OptionID  " + OptionID, " value>> " + value);
            param.add("super_attribute" + "[" + OptionID + "]", value);
        }
        for (Map.Entry<String, String> entry : priceSimpleHeap.entrySet()) {
            String OptionID = entry.getKey().toString();
            // Option keys may carry an "o" marker that keeps them apart from other keys in the
            // map. Every "o" is removed, so the server receives only the numeric option id.
            if(OptionID.contains("o")){
                OptionID= OptionID.replace("o","");
            }
            String value = entry.getValue();
            CommonMethods.getInstance().e("OptionID  " + OptionID, " value>> " + value);
            // Each value holds "/"-separated fields. Field 1 is the selection id (or the date
            // text), field 2 is the time text for date-time options, and field 3 is the decision
            // code.
            String SelectionId= CommonMethods.getInstance().getMeNthParamInString(value,"/",1);
            CommonMethods.getInstance().getMeNthParamInString(value,"/",2);
            // decision: "@" multi-select, "d" date, "t" time, "dt" date and time
            String decision= CommonMethods.getInstance().getMeNthParamInString(value,"/",3);
            // For multi-select the roles swap: the selection id goes in the brackets and the map
            // key becomes the value. The trailing "[]" lets several choices for one option build
            // an array.
            if(decision.equalsIgnoreCase("@")){
                param.add("options" + "[" + SelectionId + "]"+"[]", OptionID);
            }else if(decision.equalsIgnoreCase("d")){
                String date= CommonMethods.getInstance().getMeNthParamInString(value,"/",1);
                param.add("options" + "[" + OptionID + "]"+"[day]", CommonMethods.getInstance().getMeNthParamInString(date,"-",1));
                param.add("options" + "[" + OptionID + "]"+"[month]", CommonMethods.getInstance().getMeNthParamInString(date,"-",2));
                param.add("options" + "[" + OptionID + "]"+"[year]", CommonMethods.getInstance().getMeNthParamInString(date,"-",3));
            }else if(decision.equalsIgnoreCase("t")){
                param.add("options" + "[" + OptionID + "]"+"[hour]", CommonMethods.getInstance().getMeNthParamInString(value,":",1));
                String minuteAM= CommonMethods.getInstance().getMeNthParamInString(value,":",2);
                param.add("options" + "[" + OptionID + "]"+"[minute]", CommonMethods.getInstance().getMeNthParamInString(minuteAM," ",1));
                String dayPart= CommonMethods.getInstance().getMeNthParamInString(minuteAM," ",2);
                param.add("options" + "[" + OptionID + "]"+"[day_part]", CommonMethods.getInstance().getMeNthParamInString(dayPart,"/",1));
            }else if(decision.equalsIgnoreCase("dt")){
                String dates= CommonMethods.getInstance().getMeNthParamInString(value,"/",1);
                param.add("options" + "[" + OptionID + "]"+"[day]", CommonMethods.getInstance().getMeNthParamInString(dates,"-",1));
                param.add("options" + "[" + OptionID + "]"+"[month]", CommonMethods.getInstance().getMeNthParamInString(dates,"-",2));
                param.add("options" + "[" + OptionID + "]"+"[year]", CommonMethods.getInstance().getMeNthParamInString(dates,"-",3));

                String time= CommonMethods.getInstance().getMeNthParamInString(value,"/",2);
                param.add("options" + "[" + OptionID + "]"+"[hour]", CommonMethods.getInstance().getMeNthParamInString(time,":",1));
                String minuteAM= CommonMethods.getInstance().getMeNthParamInString(time,":",2);
                param.add("options" + "[" + OptionID + "]"+"[minute]", CommonMethods.getInstance().getMeNthParamInString(minuteAM," ",1));
                String dayPart= CommonMethods.getInstance().getMeNthParamInString(minuteAM," ",2);
                param.add("options" + "[" + OptionID + "]"+"[day_part]", CommonMethods.getInstance().getMeNthParamInString(dayPart,"/",1));
            }else {
                param.add("options" + "[" + OptionID + "]", SelectionId);
            }
        }


        // The wishlist item id is sent only when this add came from a wishlist entry.
        if (item_Id != null) {
            param.add("wishlist_item_id", item_Id);
        }
        param.add("cust_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)));

        CommonMethods.getInstance().e("", "AddToCart API-> " + WebServices_Url.WebServiceUrl + "addtocart");
        CommonMethods.getInstance().e("", "AddToCart Params-> " + param);

        handler.addProductToCart(WebServices_Url.WebServiceUrl + "addtocart", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                // The progress dialog is closed before parsing, so it does not stay open if
                // parsing throws.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                String str = null;
                try {
                    str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    JSONObject mJsonObj;

                    try {
                        mJsonObj = new JSONObject(str);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");
                        // "fail" replies carry a plain "response" string instead of the object
                        // that Gson maps. That is why they are read by hand before Gson is used.
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            String responsetext = mJsonObj.getString("response");
                            // A de-activated cart clears the stored quote id and the cart count,
                            // so the next add starts a fresh quote.
                            if (responsetext.contains("Cart is de-activated.")) {
                                CommonMethods.getInstance().e(">>>>>>>>>>>>>>>>", ">>>>>>>>>>>" + responsetext);
                                SharedPreferencesHandler.setStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.quoteID), null);
                                SharedPreferencesHandler.setIntValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.cartCount), 0);
                            }
                            CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Configurable.this, responsetext, mParentLayout);
                        } else {
                            gson = new Gson();
                            mAddToCartResponse = gson.fromJson(str, addToCartResponse.class);
                            if (mAddToCartResponse.getReturnCode().getResult() == 1 && mAddToCartResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                // The stored quote id is replaced only by a non-empty one, so an
                                // empty reply keeps the current cart.
                                if (mAddToCartResponse.getResponse().getQuote_id() != null && !mAddToCartResponse.getResponse().getQuote_id().equalsIgnoreCase("")) {
                                    SharedPreferencesHandler.setStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.quoteID), mAddToCartResponse.getResponse().getQuote_id());
                                }
                                // A count of zero is not written, so the badge shows the last
                                // stored count.
                                if (mAddToCartResponse.getResponse().getQuote_count() != 0) {
                                    SharedPreferencesHandler.setIntValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.cartCount), mAddToCartResponse.getResponse().getQuote_count());
                                }
                                updateHotCount(SharedPreferencesHandler.getIntValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.cartCount)));
                                CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_Configurable.this, mAddToCartResponse.getResponse().getMsg());
                                // Only the buy-now flow ("1") goes on to the cart screen after a
                                // successful add. The default "0" stays on this page.
                                if (KeyCodeto_BuyNow != null && KeyCodeto_BuyNow.equalsIgnoreCase("1")) {
                                    Intent it = new Intent(Activity_ProductDetail_Configurable.this, Activity_CartDetails.class);
                                    startActivity(it);
                                }
                            } else {
                                CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Configurable.this, mAddToCartResponse.getResponse().getMsg(), mParentLayout);
                            }
                        }
                    } catch (Exception e) {
                        CommonMethods.handleMyException(Activity_ProductDetail_Configurable.this);
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_ProductDetail_Configurable.this);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // Failure only closes the dialog and logs; the user sees no message.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }


    private void Signup_login_Popup() {

        final Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(Activity_ProductDetail_Configurable.this, R.layout.activity_welcome_popup);
        TextView TextView_continueAsGuestUser = (TextView) Signup_loginPopupView.findViewById(R.id.TextView_continueAsGuestUser);

        TextView_continueAsGuestUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                CommonMethods.closeAlertPopupWindow();
                // The guest choice is stored before retrying, so the add flow does not ask again.
                SharedPreferencesHandler.setBooleanValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.bool_askconfirm), true);
                preAddToCartVerification();
            }
        });
        TextView Textview_LoginNow = (TextView) Signup_loginPopupView.findViewById(R.id.Textview_LoginNow);
        Textview_LoginNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                CommonMethods.closeAlertPopupWindow();
                Intent it = new Intent(Activity_ProductDetail_Configurable.this, Activity_login.class);
                // Login is told to come back for add-to-cart, with the category id and product
                // type needed to rebuild this page.
                it.putExtra(getResources().getString(R.string.intentfrom), "Login");
                it.putExtra(getResources().getString(R.string.intentto), "AddtoCart");
                it.putExtra(mContext.getResources().getString(R.string.category_id), mCatId);
                it.putExtra(mContext.getResources().getString(R.string.product_type), product_type);
                startActivity(it);
            }
        });
    }

}
