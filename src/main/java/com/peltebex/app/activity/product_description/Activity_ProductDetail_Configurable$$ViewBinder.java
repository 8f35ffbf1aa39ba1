/*
 * Connects Activity_ProductDetail_Configurable to its layout. bind looks up each view by resource
 * id inside source, casts it to the type of the matching field and stores it on the target. It
 * also attaches click listeners that forward taps to the target's handler methods. unbind clears
 * the same fields so the target no longer holds the views. bind must run after the layout exists
 * and before any bound field is read, and unbind belongs after bind. The quoted strings only
 * describe the field or method in error messages; they play no part in the lookup.
 */
package com.peltebex.app.activity.product_description;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltebex.app.R;

/**
 * T is bounded by the activity so bind and unbind can write its fields directly; those fields
 * therefore cannot be private. A subclass of the activity can reuse the same binder.
 */
public class Activity_ProductDetail_Configurable$$ViewBinder<T extends Activity_ProductDetail_Configurable> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how source is searched. findRequiredView throws IllegalStateException when an
   * id is absent, so a missing view stops binding partway and leaves the fields assigned before it
   * already set. target is final because the anonymous click listeners below capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view local is reused for every lookup; each view is stored in its field before
    // the next findRequiredView overwrites the local.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    // castView takes its result type from the mToolbar field. When the view's class does not fit,
    // it throws IllegalStateException naming the description rather than a bare
    // ClassCastException.
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.parent_productdetail, "field 'mParentLayout'");
    target.mParentLayout = finder.castView(view, R.id.parent_productdetail, "field 'mParentLayout'");
    view = finder.findRequiredView(source, R.id.productdetail_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.productdetail_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.productdetail_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.productdetail_indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'mProductPrice'");
    target.mProductPrice = finder.castView(view, R.id.product_price, "field 'mProductPrice'");
    view = finder.findRequiredView(source, R.id.product_finalprice, "field 'mProductFinalPrice'");
    target.mProductFinalPrice = finder.castView(view, R.id.product_finalprice, "field 'mProductFinalPrice'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'mProductName'");
    target.mProductName = finder.castView(view, R.id.product_name, "field 'mProductName'");
    // The view with id product_desc goes into webView, while Txt_product_desc is looked up by its
    // own id, so these are two separate views.
    view = finder.findRequiredView(source, R.id.product_desc, "field 'webView'");
    target.webView = finder.castView(view, R.id.product_desc, "field 'webView'");
    view = finder.findRequiredView(source, R.id.Txt_product_desc, "field 'Txt_product_desc'");
    target.Txt_product_desc = finder.castView(view, R.id.Txt_product_desc, "field 'Txt_product_desc'");
    view = finder.findRequiredView(source, R.id.product_reviewcount, "field 'mProductReviewCount'");
    target.mProductReviewCount = finder.castView(view, R.id.product_reviewcount, "field 'mProductReviewCount'");
    view = finder.findRequiredView(source, R.id.product_stock_availability, "field 'mProductStockAvalability'");
    target.mProductStockAvalability = finder.castView(view, R.id.product_stock_availability, "field 'mProductStockAvalability'");
    view = finder.findRequiredView(source, R.id.productdetail_specification_container, "field 'mProductDetail_SpecificationContainer'");
    target.mProductDetail_SpecificationContainer = finder.castView(view, R.id.productdetail_specification_container, "field 'mProductDetail_SpecificationContainer'");
    view = finder.findRequiredView(source, R.id.productdetail_specificationarea, "field 'mProductDetailSpecificationArea'");
    target.mProductDetailSpecificationArea = finder.castView(view, R.id.productdetail_specificationarea, "field 'mProductDetailSpecificationArea'");
    view = finder.findRequiredView(source, R.id.productdetail_option_area, "field 'mProductDetailOptionArea'");
    target.mProductDetailOptionArea = finder.castView(view, R.id.productdetail_option_area, "field 'mProductDetailOptionArea'");
    view = finder.findRequiredView(source, R.id.productdetail_optionSize_area, "field 'mProductDetailOptionSizeArea'");
    target.mProductDetailOptionSizeArea = finder.castView(view, R.id.productdetail_optionSize_area, "field 'mProductDetailOptionSizeArea'");
    view = finder.findRequiredView(source, R.id.productdetail_Associated_area, "field 'mproductdetail_Associated_area'");
    target.mproductdetail_Associated_area = finder.castView(view, R.id.productdetail_Associated_area, "field 'mproductdetail_Associated_area'");
    view = finder.findRequiredView(source, R.id.productdetail_bundleOptions_area, "field 'mproductdetail_bundleOptions_area'");
    target.mproductdetail_bundleOptions_area = finder.castView(view, R.id.productdetail_bundleOptions_area, "field 'mproductdetail_bundleOptions_area'");
    view = finder.findRequiredView(source, R.id.LinearLayout_ColorParent, "field 'LinearLayout_ColorParent'");
    target.LinearLayout_ColorParent = finder.castView(view, R.id.LinearLayout_ColorParent, "field 'LinearLayout_ColorParent'");
    view = finder.findRequiredView(source, R.id.LinearLayout_SizeParent, "field 'LinearLayout_SizeParent'");
    target.LinearLayout_SizeParent = finder.castView(view, R.id.LinearLayout_SizeParent, "field 'LinearLayout_SizeParent'");
    // The description names both a field and a handler because this one view serves both. The
    // listener below is set on the same object just stored in mProductDetail_AddToCart.
    view = finder.findRequiredView(source, R.id.productdetail_addtocart, "field 'mProductDetail_AddToCart' and method 'onAddToCartClick'");
    target.mProductDetail_AddToCart = finder.castView(view, R.id.productdetail_addtocart, "field 'mProductDetail_AddToCart'");
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // clicking after the previous one. A quick double tap therefore calls onAddToCartClick once,
    // not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToCartClick();
      }
    });
    // Both related-product ids must be present in the layout, because every lookup here is
    // required, including views the screen may never show.
    view = finder.findRequiredView(source, R.id.parent_relatedproducts, "field 'mParent_RelatedProduct'");
    target.mParent_RelatedProduct = finder.castView(view, R.id.parent_relatedproducts, "field 'mParent_RelatedProduct'");
    view = finder.findRequiredView(source, R.id.relatedproducts_area, "field 'mRelatedProductsArea'");
    target.mRelatedProductsArea = finder.castView(view, R.id.relatedproducts_area, "field 'mRelatedProductsArea'");
    // The downloadable area is required in this layout as well; if its id is absent, bind throws
    // rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.productdetail_downloadable, "field 'mProductdetail_downloadable'");
    target.mProductdetail_downloadable = finder.castView(view, R.id.productdetail_downloadable, "field 'mProductdetail_downloadable'");
    // This layout calls onAddtowishList, while FrameLayout_AddtoWishList below calls
    // addToWishlist. They are different methods on the target, so a change to one wishlist path
    // does not reach the other.
    view = finder.findRequiredView(source, R.id.LinearLayout_AddtoWishList, "field 'mLinearLayout_AddtoWishList' and method 'onAddtowishList'");
    target.mLinearLayout_AddtoWishList = finder.castView(view, R.id.LinearLayout_AddtoWishList, "field 'mLinearLayout_AddtoWishList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddtowishList();
      }
    });
    view = finder.findRequiredView(source, R.id.LinearLayout_BuyNow, "field 'mLinearLayout_BuyNow' and method 'onBuyNow'");
    target.mLinearLayout_BuyNow = finder.castView(view, R.id.LinearLayout_BuyNow, "field 'mLinearLayout_BuyNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyNow();
      }
    });
    // The add and remove wishlist frames each get their own listener. The binder wires both
    // regardless of which one is currently visible.
    view = finder.findRequiredView(source, R.id.FrameLayout_AddtoWishList, "field 'FrameLayout_AddtoWishList' and method 'addToWishlist'");
    target.FrameLayout_AddtoWishList = finder.castView(view, R.id.FrameLayout_AddtoWishList, "field 'FrameLayout_AddtoWishList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToWishlist();
      }
    });
    view = finder.findRequiredView(source, R.id.FrameLayout_RemovefromWishList, "field 'FrameLayout_RemovefromWishList' and method 'removefromWishlist'");
    target.FrameLayout_RemovefromWishList = finder.castView(view, R.id.FrameLayout_RemovefromWishList, "field 'FrameLayout_RemovefromWishList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removefromWishlist();
      }
    });
    // LinearLayout_Reviews is needed only for its click, so no field is assigned. For the same
    // reason, unbind has nothing to clear for this view and its listener stays attached.
    view = finder.findRequiredView(source, R.id.LinearLayout_Reviews, "method 'ReviewsSection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ReviewsSection();
      }
    });
  }

  /**
   * Nulls each of the 27 fields set in bind, in the same order, so the target stops referencing
   * its views. Click listeners are not removed, so a view that outlives this call would still call
   * into the target when tapped.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mParentLayout = null;
    target.viewPager = null;
    target.mIndicator = null;
    target.mProductPrice = null;
    target.mProductFinalPrice = null;
    target.mProductName = null;
    target.webView = null;
    target.Txt_product_desc = null;
    target.mProductReviewCount = null;
    target.mProductStockAvalability = null;
    target.mProductDetail_SpecificationContainer = null;
    target.mProductDetailSpecificationArea = null;
    target.mProductDetailOptionArea = null;
    target.mProductDetailOptionSizeArea = null;
    target.mproductdetail_Associated_area = null;
    target.mproductdetail_bundleOptions_area = null;
    target.LinearLayout_ColorParent = null;
    target.LinearLayout_SizeParent = null;
    target.mProductDetail_AddToCart = null;
    target.mParent_RelatedProduct = null;
    target.mRelatedProductsArea = null;
    target.mProductdetail_downloadable = null;
    target.mLinearLayout_AddtoWishList = null;
    target.mLinearLayout_BuyNow = null;
    target.FrameLayout_AddtoWishList = null;
    target.FrameLayout_RemovefromWishList = null;
  }
}
