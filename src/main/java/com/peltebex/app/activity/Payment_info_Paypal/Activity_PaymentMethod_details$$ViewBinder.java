/*
 * Connects an Activity_PaymentMethod_details screen to its layout. bind looks up each required
 * view by id in source, casts it to the type of the target's matching field and stores it there.
 * For the two change-address links and the cancel and confirm buttons, it also installs click
 * listeners that call the target's handler methods. unbind sets every stored field back to null
 * but leaves those listeners on the views. The target's fields and handler methods are accessed
 * directly, so they must be visible to this class, and every listed id must exist in the view tree
 * that source holds.
 */
package com.peltebex.app.activity.Payment_info_Paypal;

import android.view.View;

import com.peltebex.app.R;

public class Activity_PaymentMethod_details$$ViewBinder<T extends com.peltebex.app.activity.Payment_info_Paypal.Activity_PaymentMethod_details> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // Each pair of lines follows one pattern. findRequiredView throws with the quoted text in its
    // message if the id is missing. castView then converts the found view to the field's type,
    // failing with the same text if the view is of another type.
    View view;
    // Shipping contact block: name, address and phone text views.
    view = finder.findRequiredView(source, R.id.TextView_Shipping_Name, "field 'mShippingName'");
    target.mShippingName = finder.castView(view, R.id.TextView_Shipping_Name, "field 'mShippingName'");
    view = finder.findRequiredView(source, R.id.TextView_Shipping_Address, "field 'mShippingAddress'");
    target.mShippingAddress = finder.castView(view, R.id.TextView_Shipping_Address, "field 'mShippingAddress'");
    view = finder.findRequiredView(source, R.id.TextView_Shipping_Phone, "field 'mShippingPhone'");
    target.mShippingPhone = finder.castView(view, R.id.TextView_Shipping_Phone, "field 'mShippingPhone'");
    // The quoted text names both the field and the method, so an error here shows which click
    // handler could not be wired.
    view = finder.findRequiredView(source, R.id.TextView_Change_ShippingAddress, "field 'mChangeShippingAddress' and method 'onchangeShippingAddress'");
    target.mChangeShippingAddress = finder.castView(view, R.id.TextView_Change_ShippingAddress, "field 'mChangeShippingAddress'");
    // The listener is attached to the found view, so clicks reach onchangeShippingAddress. The
    // debouncing listener drops a second click that comes before the first has been handled.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onchangeShippingAddress();
        }
      });
    // Billing contact block, bound the same way as the shipping block.
    view = finder.findRequiredView(source, R.id.TextView_Billing_Name, "field 'mBillingName'");
    target.mBillingName = finder.castView(view, R.id.TextView_Billing_Name, "field 'mBillingName'");
    view = finder.findRequiredView(source, R.id.TextView_Billing_Address, "field 'mBillingAddress'");
    target.mBillingAddress = finder.castView(view, R.id.TextView_Billing_Address, "field 'mBillingAddress'");
    view = finder.findRequiredView(source, R.id.TextView_Billing_Phone, "field 'mBillingPhone'");
    target.mBillingPhone = finder.castView(view, R.id.TextView_Billing_Phone, "field 'mBillingPhone'");
    // Same wiring as the shipping link, but clicks call onchangeBillingAddress.
    view = finder.findRequiredView(source, R.id.TextView_Change_bilingAddress, "field 'mChangeBillingAddress' and method 'onchangeBillingAddress'");
    target.mChangeBillingAddress = finder.castView(view, R.id.TextView_Change_bilingAddress, "field 'mChangeBillingAddress'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onchangeBillingAddress();
        }
      });
    view = finder.findRequiredView(source, R.id.txt_banktransfer, "field 'txt_banktransfer'");
    target.txt_banktransfer = finder.castView(view, R.id.txt_banktransfer, "field 'txt_banktransfer'");
    // Cancel and confirm each get their own debounced listener. A second tap on confirm before the
    // first is handled is dropped, so onclick_Plcaenow runs once for it.
    view = finder.findRequiredView(source, R.id.TextView_Payment_cancel, "field 'mPaymnetCancel' and method 'onclick_Cancel'");
    target.mPaymnetCancel = finder.castView(view, R.id.TextView_Payment_cancel, "field 'mPaymnetCancel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick_Cancel();
        }
      });
    view = finder.findRequiredView(source, R.id.TextView_Payment_confirm, "field 'mPaymnetConfirm' and method 'onclick_Plcaenow'");
    target.mPaymnetConfirm = finder.castView(view, R.id.TextView_Payment_confirm, "field 'mPaymnetConfirm'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick_Plcaenow();
        }
      });
    // Payment choice: the radio group and its paypal, cash-on-delivery and check/money-order
    // buttons; the free, PayU and bank-transfer radios are bound further down.
    view = finder.findRequiredView(source, R.id.radioGroup_Payment, "field 'mRadioGroup_Payment'");
    target.mRadioGroup_Payment = finder.castView(view, R.id.radioGroup_Payment, "field 'mRadioGroup_Payment'");
    view = finder.findRequiredView(source, R.id.radio_paypal, "field 'mRadio_paypal'");
    target.mRadio_paypal = finder.castView(view, R.id.radio_paypal, "field 'mRadio_paypal'");
    view = finder.findRequiredView(source, R.id.radio_COD, "field 'mRadio_CashonDelivery'");
    target.mRadio_CashonDelivery = finder.castView(view, R.id.radio_COD, "field 'mRadio_CashonDelivery'");
    view = finder.findRequiredView(source, R.id.radio_Check_money_order, "field 'mRadio_check_Money_order'");
    target.mRadio_check_Money_order = finder.castView(view, R.id.radio_Check_money_order, "field 'mRadio_check_Money_order'");
    // Only the shipping-method group itself is bound; no field here holds any of its child
    // buttons.
    view = finder.findRequiredView(source, R.id.radioGroup_shippingmethod, "field 'mRadioGroup_ShippingMethod'");
    target.mRadioGroup_ShippingMethod = finder.castView(view, R.id.radioGroup_shippingmethod, "field 'mRadioGroup_ShippingMethod'");
    view = finder.findRequiredView(source, R.id.Payment_method_parentlayout, "field 'mParent'");
    target.mParent = finder.castView(view, R.id.Payment_method_parentlayout, "field 'mParent'");
    // Layouts named after individual payment options (PayU, cash-on-delivery text, paypal view);
    // more of these follow after the three remaining radios.
    view = finder.findRequiredView(source, R.id.LinearLayout_PayUMoney, "field 'LinearLayout_PayUMoney'");
    target.LinearLayout_PayUMoney = finder.castView(view, R.id.LinearLayout_PayUMoney, "field 'LinearLayout_PayUMoney'");
    view = finder.findRequiredView(source, R.id.LinearLayout_CODViewText, "field 'mLinearLayout_CODViewText'");
    target.mLinearLayout_CODViewText = finder.castView(view, R.id.LinearLayout_CODViewText, "field 'mLinearLayout_CODViewText'");
    view = finder.findRequiredView(source, R.id.LinearLayout_PaypalView, "field 'mLinearLayout_PaypalView'");
    target.mLinearLayout_PaypalView = finder.castView(view, R.id.LinearLayout_PaypalView, "field 'mLinearLayout_PaypalView'");
    // These radios are looked up by their own ids across the whole source, so their place in the
    // layout tree does not matter as long as the id is present.
    view = finder.findRequiredView(source, R.id.radio_free, "field 'mRadio_free'");
    target.mRadio_free = finder.castView(view, R.id.radio_free, "field 'mRadio_free'");
    view = finder.findRequiredView(source, R.id.radio_payu, "field 'mRadio_PayU'");
    target.mRadio_PayU = finder.castView(view, R.id.radio_payu, "field 'mRadio_PayU'");
    view = finder.findRequiredView(source, R.id.radio_BankTransfer, "field 'mRadio_BankTransfer'");
    target.mRadio_BankTransfer = finder.castView(view, R.id.radio_BankTransfer, "field 'mRadio_BankTransfer'");
    // Last option layouts (check/money-order text and bank transfer), then the container named for
    // shipment methods.
    view = finder.findRequiredView(source, R.id.LinearLayout_CheckMoneyViewText, "field 'mLinearLayout_CheckMoneyViewText'");
    target.mLinearLayout_CheckMoneyViewText = finder.castView(view, R.id.LinearLayout_CheckMoneyViewText, "field 'mLinearLayout_CheckMoneyViewText'");
    view = finder.findRequiredView(source, R.id.LinearLayout_banktransfer, "field 'mLinearLayout_banktransfer'");
    target.mLinearLayout_banktransfer = finder.castView(view, R.id.LinearLayout_banktransfer, "field 'mLinearLayout_banktransfer'");
    view = finder.findRequiredView(source, R.id.LinearLayout_parent_shipmentmethods, "field 'mLinearLayout_parent_shipmentmethods'");
    target.mLinearLayout_parent_shipmentmethods = finder.castView(view, R.id.LinearLayout_parent_shipmentmethods, "field 'mLinearLayout_parent_shipmentmethods'");
    // Order summary amounts: subtotal, delivery charges, grand total, discount and taxes text
    // views.
    view = finder.findRequiredView(source, R.id.TextView_subtotal, "field 'mSubTotal'");
    target.mSubTotal = finder.castView(view, R.id.TextView_subtotal, "field 'mSubTotal'");
    view = finder.findRequiredView(source, R.id.TextView_Deliverycharges, "field 'mDeliveryCharges'");
    target.mDeliveryCharges = finder.castView(view, R.id.TextView_Deliverycharges, "field 'mDeliveryCharges'");
    view = finder.findRequiredView(source, R.id.TextView_grandTotal, "field 'mGrandTotal'");
    target.mGrandTotal = finder.castView(view, R.id.TextView_grandTotal, "field 'mGrandTotal'");
    view = finder.findRequiredView(source, R.id.TextView_Payment_discount, "field 'mDiscount'");
    target.mDiscount = finder.castView(view, R.id.TextView_Payment_discount, "field 'mDiscount'");
    view = finder.findRequiredView(source, R.id.TextView_Payment_taxes, "field 'mTaxes'");
    target.mTaxes = finder.castView(view, R.id.TextView_Payment_taxes, "field 'mTaxes'");
  }

  /**
   * Nulls all 31 fields set in bind so the target stops referencing its views; the four click
   * listeners set in bind stay on the views and still refer to the target.
   */
  @Override public void unbind(T target) {
    target.mShippingName = null;
    target.mShippingAddress = null;
    target.mShippingPhone = null;
    target.mChangeShippingAddress = null;
    target.mBillingName = null;
    target.mBillingAddress = null;
    target.mBillingPhone = null;
    target.mChangeBillingAddress = null;
    target.txt_banktransfer = null;
    target.mPaymnetCancel = null;
    target.mPaymnetConfirm = null;
    target.mRadioGroup_Payment = null;
    target.mRadio_paypal = null;
    target.mRadio_CashonDelivery = null;
    target.mRadio_check_Money_order = null;
    target.mRadioGroup_ShippingMethod = null;
    target.mParent = null;
    target.LinearLayout_PayUMoney = null;
    target.mLinearLayout_CODViewText = null;
    target.mLinearLayout_PaypalView = null;
    target.mRadio_free = null;
    target.mRadio_PayU = null;
    target.mRadio_BankTransfer = null;
    target.mLinearLayout_CheckMoneyViewText = null;
    target.mLinearLayout_banktransfer = null;
    target.mLinearLayout_parent_shipmentmethods = null;
    target.mSubTotal = null;
    target.mDeliveryCharges = null;
    target.mGrandTotal = null;
    target.mDiscount = null;
    target.mTaxes = null;
  }
}
