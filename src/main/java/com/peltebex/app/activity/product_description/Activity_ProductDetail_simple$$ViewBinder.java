/*
 * Wires the product-detail screen for Activity_ProductDetail_simple through ButterKnife. bind
 * looks up each layout view by its R.id in the given source, casts it to the type of the matching
 * field on the target activity and stores it there. It also attaches debounced click listeners
 * that forward taps to the activity's handler methods. unbind undoes only the field assignments,
 * nulling each field bind set. bind must run after the layout holding these ids is in place and
 * before the activity reads any of the fields.
 */
package com.peltebex.app.activity.product_description;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltebex.app.R;

/**
 * Parameterized on the activity type, so the same code serves Activity_ProductDetail_simple or any
 * subclass of it; it holds no state of its own between bind and unbind.
 */
public class Activity_ProductDetail_simple$$ViewBinder<T extends com.peltebex.app.activity.product_description.Activity_ProductDetail_simple> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups strictly in the written order, and findRequiredView throws as soon as one id
   * is absent from source. A layout missing product_name, for example, leaves the six fields
   * before it assigned and every later field and listener unset. The quoted strings serve only the
   * error messages. target is final because the anonymous listeners below capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup, so each setOnClickListener call must come
    // right after its own lookup, before view is reassigned to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    // castView infers the wanted type from the field it is assigned to. It fails with the quoted
    // field description if the layout view at that id is of another class, so changing a field's
    // declared type needs the layout to match.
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
    // The view at product_desc lands in a field named webView, while the separate Txt_product_desc
    // id has its own field; both ids must exist in the layout.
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
    // The description names both the field and the click method because this one lookup feeds
    // both; if the id is missing, the error mentions both.
    view = finder.findRequiredView(source, R.id.productdetail_addtocart, "field 'mProductDetail_AddToCart' and method 'onAddToCartClick'");
    target.mProductDetail_AddToCart = finder.castView(view, R.id.productdetail_addtocart, "field 'mProductDetail_AddToCart'");
    // DebouncingOnClickListener drops a click that arrives before the view's posted re-enable
    // runs, and that flag is shared by all such listeners. Two quick taps on Add to cart, or a tap
    // here followed at once by Buy now, therefore deliver just one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // The clicked view p0 is ignored, since onAddToCartClick takes no arguments and works from
        // the target's bound fields.
        target.onAddToCartClick();
      }
    });
    view = finder.findRequiredView(source, R.id.parent_relatedproducts, "field 'mParent_RelatedProduct'");
    target.mParent_RelatedProduct = finder.castView(view, R.id.parent_relatedproducts, "field 'mParent_RelatedProduct'");
    view = finder.findRequiredView(source, R.id.relatedproducts_area, "field 'mRelatedProductsArea'");
    target.mRelatedProductsArea = finder.castView(view, R.id.relatedproducts_area, "field 'mRelatedProductsArea'");
    view = finder.findRequiredView(source, R.id.productdetail_downloadable, "field 'mProductdetail_downloadable'");
    target.mProductdetail_downloadable = finder.castView(view, R.id.productdetail_downloadable, "field 'mProductdetail_downloadable'");
    // The reviews layout is both kept as mLinearLayout_Reviews and made clickable, routing taps to
    // ReviewsSection.
    view = finder.findRequiredView(source, R.id.LinearLayout_Reviews, "field 'mLinearLayout_Reviews' and method 'ReviewsSection'");
    target.mLinearLayout_Reviews = finder.castView(view, R.id.LinearLayout_Reviews, "field 'mLinearLayout_Reviews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.ReviewsSection();
      }
    });
    // Two separate wish-list controls are wired: this LinearLayout goes to onAddtowishList, while
    // the FrameLayout pair below goes to addToWishlist and removefromWishlist, so each id reaches
    // a different handler.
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
    // This is the last lookup in bind. Any id added for this screen needs its own find, cast and,
    // if clickable, listener step in the same pattern, plus a matching null in unbind.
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
  }

  /**
   * Clears the twenty-eight fields set in bind so the activity stops holding its views. The click
   * listeners stay attached to the views themselves and are not removed here.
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
    target.mLinearLayout_Reviews = null;
    target.mLinearLayout_AddtoWishList = null;
    target.mLinearLayout_BuyNow = null;
    target.FrameLayout_AddtoWishList = null;
    target.FrameLayout_RemovefromWishList = null;
  }
}
