/*
 * Shows the products of a cart response as rows with image, name, price, stock label, options and
 * an editable quantity, and passes user actions back to the hosting context through
 * CartListViewListener. Every row is read straight from the response's product list at bind time,
 * so setlistupdate is the way to swap in a new response and redraw. Quantity editing is a two-step
 * toggle: the edit button unlocks the quantity field and shows the OK button, and OK locks it
 * again and reports a changed value.
 */
package com.peltebex.app.recyclerAdapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.peltebex.app.API.addToCartApi.CartListitemResponse;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.Rounded_ImageView;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;

public class CartView_RecyclerView extends RecyclerView.Adapter<CartView_RecyclerView.ViewHolder> {


    Context mContext;
    int onChangedVar = 0;
    boolean isApihits = false;
    CartListitemResponse mcartListiteResponse;
    CartListViewListener mListener;
    AlertDialog.Builder builder;
    DisplayImageOptions options;
    private String changetxt;
    /**
     * Holds the row view inflated most recently; each onCreateViewHolder call overwrites it.
     */
    View v = null;

    public CartView_RecyclerView(Context context, CartListitemResponse cartListitemResponse) {
        mContext = context;
        mcartListiteResponse = cartListitemResponse;
        // The context must implement CartListViewListener, or this cast throws ClassCastException
        // during construction.
        mListener = (CartListViewListener) mContext;
        if (options == null) {
            // The placeholder is shown while loading, for an empty url and on failure. The view is
            // reset before each load so a recycled row does not show the previous product's
            // picture, and images are cached on disk, decoded as RGB_565 and faded in over 1000
            // ms.
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.place_holder)
                    .showImageOnFail(R.drawable.place_holder)
                    .showImageOnLoading(R.drawable.place_holder)
                    .resetViewBeforeLoading(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(1000))
                    .build();
        }
        CommonMethods.getInstance().e("", "constructor has been called");
    }

    /**
     * A null response is ignored and the current rows stay. Otherwise the new response replaces
     * the old one and notifyDataSetChanged rebinds every visible row, which also refreshes the
     * positions captured by the click listeners.
     */
    public void setlistupdate(CartListitemResponse cartListitemResponse) {
        if (cartListitemResponse == null) {
            return;
        } else {
            mcartListiteResponse = null;
            CommonMethods.getInstance().e("", "constructor has been called 1");
            mcartListiteResponse = cartListitemResponse;
            CommonMethods.getInstance().e("", "constructor has been called 2");
            notifyDataSetChanged();
            CommonMethods.getInstance().e("", "constructor has been called 3");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // adds the row itself.
        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_cart_row_item, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // getItemCount returns 0 for a null response, so binding normally happens only once one is
        // set.
        if (mcartListiteResponse != null) {
            ImageLoader.getInstance().displayImage(mcartListiteResponse.getResponse().getProducts().get(position).getImage(), holder.mImage, options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                }

                @Override
                public void onLoadingCancelled(String s, View view) {
                }
            });
            holder.mProductName.setText(mcartListiteResponse.getResponse().getProducts().get(position).getName());
            // Price text joins the currency symbol read from shared preferences, a space and the
            // product price.
            holder.mPrice.setText(SharedPreferencesHandler.getStringValues(mContext, mContext.getResources().getString(R.string.CurrencySymbol)) + " "
                    + mcartListiteResponse.getResponse().getProducts().get(position).getPrice());
            // Views are recycled, so the label is shown again for an out-of-stock item.
            if (mcartListiteResponse.getResponse().getProducts().get(position).getIsSalable() == 0) {
                holder.mTextView_productavailability.setVisibility(View.VISIBLE);
                holder.mTextView_productavailability.setText("Out of stock");
                holder.mTextView_productavailability.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                holder.mTextView_productavailability.setVisibility(View.GONE);
            }
            holder.mQuantity.setText(String.valueOf(mcartListiteResponse.getResponse().getProducts().get(position).getQty()));
            // getOptions must not be null, since equalsIgnoreCase is called on it; an empty string
            // hides the options line and anything else is rendered as HTML.
            if (!mcartListiteResponse.getResponse().getProducts().get(position).getOptions().equalsIgnoreCase("")) {
                holder.mTextView_Options.setVisibility(View.VISIBLE);
                holder.mTextView_Options.setText(Html.fromHtml(mcartListiteResponse.getResponse().getProducts().get(position).getOptions()));
            } else {
                holder.mTextView_Options.setVisibility(View.GONE);
            }

            // The listeners capture the position given at this bind and pass the whole response
            // with it, so the listener looks up the product itself.
            holder.mDeleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onProductDeleteClick(mcartListiteResponse, position);
                }
            });
            holder.mProductName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onProductClick(mcartListiteResponse, position);
                }
            });
            holder.mEditImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches the row into edit mode: the OK button replaces the edit button, and
                    // the quantity field becomes focusable and gets focus with the cursor after
                    // the last digit. The soft keyboard is then requested.
                    holder.mOkImage.setVisibility(View.VISIBLE);
                    holder.mEditImage.setVisibility(View.GONE);
                    holder.mQuantity.setFocusableInTouchMode(true);
                    holder.mQuantity.setFocusable(true);
                    holder.mQuantity.requestFocus();
                    holder.mQuantity.setSelection(holder.mQuantity.getText().length());
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(holder.mQuantity, InputMethodManager.SHOW_IMPLICIT);
                }
            });
            holder.mOkImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Leaves edit mode before reading the value, so the field is locked and the
                    // keyboard hidden even when the entry is invalid.
                    holder.mEditImage.setVisibility(View.VISIBLE);
                    holder.mOkImage.setVisibility(View.GONE);
                    holder.mQuantity.setFocusableInTouchMode(false);
                    holder.mQuantity.setFocusable(false);
                    holder.mQuantity.requestFocus();
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    // The trimmed text is passed on as typed, and onQuantityUpdated is called only
                    // when it parses to a number different from the current quantity. With
                    // quantity 2, entering " 3 " sends "3", entering "2" sends nothing, and an
                    // empty or non-numeric entry is caught below.
                    String updatedCount = holder.mQuantity.getText().toString().trim();
                    try {
                        if (mcartListiteResponse.getResponse().getProducts().get(position).getQty() != Integer.parseInt(updatedCount))
                            mListener.onQuantityUpdated(mcartListiteResponse, position, updatedCount);
                    } catch (NumberFormatException e) {
                        // no valid quantity entered; leave the cart unchanged
                    }
                }
            });
        } else {
            CommonMethods.getInstance().e("", "response obj is null");
        }
    }


    @Override
    public int getItemCount() {
        if (mcartListiteResponse == null) {
            return 0;
        }
        // One row per product in the response.
        return mcartListiteResponse.getResponse().getProducts().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mPrice, mProductName, mTextView_Options, mTextView_productavailability;
        public EditText mQuantity;
        public Rounded_ImageView mImage;
        public LinearLayout mProductLayout, mDeleteImage;
        public FrameLayout mOkImage, mEditImage;




        public ViewHolder(View itemView) {
            super(itemView);


            mProductLayout = (LinearLayout) itemView.findViewById(R.id.LinearLayout_parentLayout);
            mImage = (Rounded_ImageView) itemView.findViewById(R.id.Rounded_productImage);
            mProductName = (TextView) itemView.findViewById(R.id.TextView_productName);
            mPrice = (TextView) itemView.findViewById(R.id.TextView_productPrice);
            mTextView_productavailability = (TextView) itemView.findViewById(R.id.TextView_productavailability);
            mTextView_Options = (TextView) itemView.findViewById(R.id.TextView_Options);
            mQuantity = (EditText) itemView.findViewById(R.id.EditText_productQuantity);
            mDeleteImage = (LinearLayout) itemView.findViewById(R.id.LinearLayout_deleteProduct);
            mOkImage = (FrameLayout) itemView.findViewById(R.id.FrameLayout_OkProduct);
            mEditImage = (FrameLayout) itemView.findViewById(R.id.FrameLayout_EditProduct);
            // The quantity starts read-only; only the edit button makes it focusable.
            mQuantity.setFocusableInTouchMode(false);
            mQuantity.setFocusable(false);

        }

    }

    /**
     * Implemented by the context that creates the adapter. Each method receives the full response
     * and the row's position, and onQuantityUpdated also gets the new quantity as the entered
     * string.
     */
    public interface CartListViewListener {
        void onProductDeleteClick(CartListitemResponse mcartListiteResponse, int position);

        void onProductClick(CartListitemResponse mcartListiteResponse, int position);

        void onQuantityUpdated(CartListitemResponse mcartListiteResponse, int position, String updateCount);

    }

}
