/*
 * Binds the views of Activity_ProductDetail_virtual through ButterKnife in the same way. bind
 * finds each required view in source by R.id, casts it into the matching target field and hooks
 * debounced click listeners to the activity's handlers; unbind nulls each field bind assigned. It
 * differs in the reviews row, which is found only to receive a click listener and is never stored
 * in a field, so unbind has nothing to clear for it. bind must follow layout inflation and precede
 * any use of the fields.
 */
package com.peltebex.app.activity.product_description;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltebex.app.R;

/**
 * Generic over the virtual-product activity so subclasses can reuse it; the binder keeps no state
 * between bind and unbind.
 */
public class Activity_ProductDetail_virtual$$ViewBinder<T extends com.peltebex.app.activity.product_description.Activity_ProductDetail_virtual> implements ButterKnife.ViewBinder<T> {
  /**
   * Steps run top to bottom, and the first absent id throws from findRequiredView, leaving earlier
   * fields set and later fields and listeners untouched. The reviews listener is attached last, so
   * a missing id anywhere above also leaves reviews unclickable.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This is a shared scratch reference; each listener is attached to the view found on the line
    // just before it.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    // castView takes its target type from the field being assigned and reports the quoted field if
    // the layout's view is of another class.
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
    // This lookup serves both the field and the onAddToCartClick listener, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.productdetail_addtocart, "field 'mProductDetail_AddToCart' and method 'onAddToCartClick'");
    target.mProductDetail_AddToCart = finder.castView(view, R.id.productdetail_addtocart, "field 'mProductDetail_AddToCart'");
    // The debounced listener lets only the first of rapid taps through until the view's posted
    // re-enable runs. The flag behind it is shared by every DebouncingOnClickListener, so a quick
    // tap here also suppresses an immediate tap on Buy now or a wish-list control.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // The View argument is unused; the handler takes none and works from the target's bound
        // fields.
        target.onAddToCartClick();
      }
    });
    view = finder.findRequiredView(source, R.id.parent_relatedproducts, "field 'mParent_RelatedProduct'");
    target.mParent_RelatedProduct = finder.castView(view, R.id.parent_relatedproducts, "field 'mParent_RelatedProduct'");
    view = finder.findRequiredView(source, R.id.relatedproducts_area, "field 'mRelatedProductsArea'");
    target.mRelatedProductsArea = finder.castView(view, R.id.relatedproducts_area, "field 'mRelatedProductsArea'");
    view = finder.findRequiredView(source, R.id.productdetail_downloadable, "field 'mProductdetail_downloadable'");
    target.mProductdetail_downloadable = finder.castView(view, R.id.productdetail_downloadable, "field 'mProductdetail_downloadable'");
    // Unlike the simple screen, no reviews field is bound between the downloadable area and this
    // wish-list row; reviews is handled at the end of bind.
    view = finder.findRequiredView(source, R.id.LinearLayout_AddtoWishList, "field 'mLinearLayout_AddtoWishList' and method 'onAddtowishList'");
    target.mLinearLayout_AddtoWishList = finder.castView(view, R.id.LinearLayout_AddtoWishList, "field 'mLinearLayout_AddtoWishList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onAddtowishList();
      }
    });
    view = finder.findRequiredView(source, R.id.LinearLayout_BuyNow, "field 'mLinearLayout_BuyNow' and method 'onBuyNow'");
    target.mLinearLayout_BuyNow = finder.castView(view, R.id.LinearLayout_BuyNow, "field 'mLinearLayout_BuyNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onBuyNow();
      }
    });
    // The add and remove wish-list frames are wired separately to addToWishlist and
    // removefromWishlist, independent of the onAddtowishList row above.
    view = finder.findRequiredView(source, R.id.FrameLayout_AddtoWishList, "field 'FrameLayout_AddtoWishList' and method 'addToWishlist'");
    target.FrameLayout_AddtoWishList = finder.castView(view, R.id.FrameLayout_AddtoWishList, "field 'FrameLayout_AddtoWishList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.addToWishlist();
      }
    });
    view = finder.findRequiredView(source, R.id.FrameLayout_RemovefromWishList, "field 'FrameLayout_RemovefromWishList' and method 'removefromWishlist'");
    target.FrameLayout_RemovefromWishList = finder.castView(view, R.id.FrameLayout_RemovefromWishList, "field 'FrameLayout_RemovefromWishList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.removefromWishlist();
      }
    });
    // This view is found only for its click, so the description names just the method because no
    // field receives it. The id is still required, and its absence throws like the others.
    view = finder.findRequiredView(source, R.id.LinearLayout_Reviews, "method 'ReviewsSection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // Taps on the reviews row reach ReviewsSection, the only place in this binder that calls
        // that handler.
        target.ReviewsSection();
      }
    });
  }

  /**
   * Nulls the twenty-seven stored fields. The reviews row has no field to clear, and the click
   * listeners set in bind remain on their views.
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
