/*
 * Robolectric tests that drive checkout from the cart's Confirm through the address form and
 * payment screen, checking screen text, snackbars, field errors and the shop server's record of
 * the order. Each test starts the app and reuses the step helpers inherited from ShoppingSteps, so
 * every step depends on the screen the previous one returned. Server state is read or changed with
 * shop and shopCall. The private helpers simulate a competing purchase, switch connectivity off or
 * on through the Robolectric connectivity shadow, and read an EditText's error text.
 */
package com.peltebex.app;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.peltebex.app.activity.Activity_ShippingDetails;
import com.peltebex.app.activity.CustomPopUpWindow;
import com.peltebex.app.activity.MainActivity;
import com.peltebex.app.activity.Cart_details.Activity_CartDetails;
import com.peltebex.app.activity.Payment_info_Paypal.Activity_PaymentMethod_details;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Download;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_simple;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;

import static com.peltebex.app.ProductDetailTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checkout from the cart's Confirm through the address form and the payment screen to a placed order. */
public class CheckoutTest extends ShoppingSteps {

    @Test
    public void guestChecksOutWithCashOnDeliveryAndTheServerHasTheOrder() throws Exception {
        MainActivity home = startApp();
        // Product 105 is the item the server later reports as Wireless Mouse; its $ 25.00 becomes
        // the grand total before any shipping is chosen.
        Activity_CartDetails cart = openCart(buy(home, "105", Activity_ProductDetail_simple.class));
        Activity_ShippingDetails ship = confirmCart(cart);
        fillUsAddress(ship);
        Activity_PaymentMethod_details pay = toPayment(ship);
        assertEquals("Jane Doe", text(pay, R.id.TextView_Billing_Name));
        assertEquals("$ 25.00", text(pay, R.id.TextView_grandTotal));

        chooseShipping(pay, "United Parcel Service");
        // Choosing UPS adds its $ 15.00 charge, so the total becomes 25.00 + 15.00 = 40.00; the
        // server stores the same amount without the currency prefix.
        assertEquals("$ 15.00", text(pay, R.id.TextView_Deliverycharges));
        assertEquals("$ 40.00", text(pay, R.id.TextView_grandTotal));

        CustomPopUpWindow popup = placeOrder(pay, R.id.radio_COD);
        String order = orderNumber(popup);
        // After placing the order, the local cart count is zero and the stored quote id is gone,
        // so the next purchase cannot reuse the placed quote.
        assertEquals(0, cartCount());
        assertNull(pref(R.string.quoteID));
        JsonObject placed = shop("orderInfo", "order_id=" + order).getAsJsonObject();
        assertEquals("pending", placed.get("status").getAsString());
        assertEquals("40.00", placed.get("grand_total").getAsString());
        assertEquals("Cash On Delivery", placed.getAsJsonObject("payment").get("method_name").getAsString());
        assertEquals("California", placed.getAsJsonObject("shipping_address").get("state").getAsString());
        assertEquals("Wireless Mouse", placed.getAsJsonArray("items").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void aFullyDiscountedDownloadIsOrderedWithTheFreeMethod() throws Exception {
        Activity_ProductDetail_Download book = openFromHome(startApp(), "150", Activity_ProductDetail_Download.class);
        // The downloadable product needs an edition chosen before it can be added to the cart.
        tap(view(book.findViewById(R.id.productdetail_downloadable), "EPUB edition"));
        addToCart(book);
        Activity_CartDetails cart = openCart(book);
        applyCoupon(cart, "FREEORDER");
        // The coupon result is read from the screen, so the test waits for a $ 0.00 total before
        // confirming; the zero total is what the free payment option relies on.
        waitUntil("the full discount", () -> text(cart, R.id.TextView_grandTotal).equals("$ 0.00"));
        Activity_ShippingDetails ship = confirmCart(cart);
        fillUsAddress(ship);
        String order = orderNumber(placeOrder(toPayment(ship), R.id.radio_free));
        JsonObject placed = shop("orderInfo", "order_id=" + order).getAsJsonObject();
        assertEquals("No Payment Information Required", placed.getAsJsonObject("payment").get("method_name").getAsString());
        assertEquals("0.00", placed.get("grand_total").getAsString());
    }

    @Test
    public void addressFormReportsOnlyTheFirstFailureAndStatesFollowTheCountry() {
        MainActivity home = startApp();
        Activity_ShippingDetails ship = confirmCart(openCart(buy(home, "105", Activity_ProductDetail_simple.class)));
        View next = ship.findViewById(R.id.TextView_nextyourOrder);

        tap(next);
        // Each tap reports only the first failing check: an empty form gives the generic message,
        // and with a first name typed the next failure is the missing country. Clearing the
        // snackbar makes each assertion see only the new message.
        assertEquals(str(R.string.pleasefillallfileds), snackbar(ship));
        clearSnackbar(ship);
        type(ship, R.id.EditText_firstname, "Jane");
        tap(next);
        assertEquals(str(R.string.selectacountry_error), snackbar(ship));
        clearSnackbar(ship);

        // the picker lists the app's country table; the UK has no regions: a free-text state
        tap(ship.findViewById(R.id.LinearLayout_selectCountry));
        // The country picker lists six countries in alphabetical order.
        assertEquals(Arrays.asList("Australia", "Canada", "Germany", "India", "United Kingdom", "United States"),
                dialogItems(ShadowAlertDialog.getLatestAlertDialog()));
        pick("United Kingdom");
        // Country-dependent state fields are checked only after the form settles. The UK shows the
        // free-text state field and hides the dropdown.
        waitForNext(ship);
        assertEquals(View.VISIBLE, ship.findViewById(R.id.EditText_State).getVisibility());
        assertTrue(ship.findViewById(R.id.EditText_StateDropdown).getVisibility() != View.VISIBLE);
        type(ship, R.id.EditText_Lastname, "Doe");
        type(ship, R.id.EditText_addressLine1, "10 High St");
        type(ship, R.id.EditText_TownCity, "London");
        tap(next);
        assertEquals(str(R.string.state_error), snackbar(ship));
        clearSnackbar(ship);
        type(ship, R.id.EditText_State, "Greater London");
        tap(next);
        assertEquals(str(R.string.postcodezip_error), snackbar(ship));
        clearSnackbar(ship);

        // Format errors are shown on the field rather than in a snackbar. The spaced,
        // nine-character postcode is rejected; SW1A1AA passes, so the next failure is the
        // nine-digit phone; eleven digits pass, and then the email without a domain suffix is the
        // failure.
        type(ship, R.id.EditText_postcode, "SW1A 1AAX");
        tap(next);
        assertEquals(str(R.string.valid_postcodezip_error), error(ship, R.id.EditText_postcode));
        type(ship, R.id.EditText_postcode, "SW1A1AA");
        type(ship, R.id.EditText_Phone, "020794600");
        tap(next);
        assertEquals(str(R.string.valid_phone_error), error(ship, R.id.EditText_Phone));
        type(ship, R.id.EditText_Phone, "02079460000");
        type(ship, R.id.EditText_Emailaddress, "jane@example");
        tap(next);
        assertEquals(str(R.string.valid_emailadress_error), error(ship, R.id.EditText_Emailaddress));
        // No snackbar and no next activity show that field-level errors alone stop the form from
        // moving on.
        assertNull(snackbar(ship));
        assertNull(shadowOf(ship).getNextStartedActivity());

        // the US has regions: a state list from getRegion
        tap(ship.findViewById(R.id.LinearLayout_selectCountry));
        pick("United States");
        waitForNext(ship);
        // For the United States, the free-text state field is hidden and the dropdown offers the
        // server's regions.
        assertTrue(ship.findViewById(R.id.EditText_State).getVisibility() != View.VISIBLE);
        tap(ship.findViewById(R.id.EditText_StateDropdown));
        AlertDialog states = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("California", "New York", "Texas"), dialogItems(states));
    }

    @Test
    public void confirmWithALineSoldOutMeanwhileAsksToRemoveItAndMarksIt() throws Exception {
        MainActivity home = startApp();
        final Activity_CartDetails cart = openCart(buy(home, "135", Activity_ProductDetail_simple.class));
        View line = ((RecyclerView) cart.findViewById(R.id.cartlist_recycler)).getChildAt(0);
        tap(line.findViewById(R.id.FrameLayout_EditProduct));
        ((EditText) line.findViewById(R.id.EditText_productQuantity)).setText("10");
        tap(line.findViewById(R.id.FrameLayout_OkProduct));
        waitUntil("the ten keyboards", () -> text(cart, R.id.TextView_subtotal).equals("$ 700.00"));

        // One keyboard is sold to someone else before Confirm, so the stock can no longer cover
        // the ten in the cart.
        anotherShopperBuys("135");
        tap(cart.findViewById(R.id.TextView_Cartdetails_confirm));
        waitForSnackbar(cart, "Please remove products which are out of stock.");
        waitUntil("the line marked", () -> shownTexts(cart.getWindow().getDecorView()).contains("Out of stock"));
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void placeOrderNeedsAShippingMethodAPaymentMethodAndAConnection() throws Exception {
        MainActivity home = startApp();
        Activity_CartDetails cart = openCart(buy(home, "105", Activity_ProductDetail_simple.class));
        // With no active network, Confirm shows the internet error and opens nothing. The
        // connection must be restored before the next steps.
        offline(true);
        tap(cart.findViewById(R.id.TextView_Cartdetails_confirm));
        waitForSnackbar(cart, str(R.string.internet_error));
        assertNull(shadowOf(cart).getNextStartedActivity());
        offline(false);

        Activity_ShippingDetails ship = confirmCart(cart);
        fillUsAddress(ship);
        Activity_PaymentMethod_details pay = toPayment(ship);
        tap(pay.findViewById(R.id.TextView_Payment_confirm));
        // Confirm checks the shipping method first and then the payment method.
        assertEquals("Please select a shipping method.", snackbar(pay));
        clearSnackbar(pay);
        chooseShipping(pay, "Flat Rate");
        tap(pay.findViewById(R.id.TextView_Payment_confirm));
        assertEquals("Please select a payment method.", snackbar(pay));
        clearSnackbar(pay);
        tap(pay.findViewById(R.id.radio_COD));
        // Going offline only after both choices ensures that the connection check is what stops
        // the order.
        offline(true);
        tap(pay.findViewById(R.id.TextView_Payment_confirm));
        assertEquals(str(R.string.internet_error), snackbar(pay));
        settle();
        assertNull(shadowOf(pay).getNextStartedActivity());
        // The server cart still holding the item shows that no order was placed.
        assertTrue(serverCart().toString().contains("Wireless Mouse"));
    }

    /** Someone else buys one of the product over the shop's API, leaving less in stock. */
    private void anotherShopperBuys(String productId) throws Exception {
        // The quote id returned by addtocart ties the address, shipping method and order to the
        // same quote, so these calls must run in this order.
        String quote = shop("addtocart", "prod_id=" + productId + "&qty=1").getAsJsonObject().get("quote_id").getAsString();
        shopCall("setQuoteAddress", "quote_id=" + quote + "&use_for_shipping=1&firstname=Max&lastname=Roe&street=1+Elm+St"
                + "&city=Leeds&zip=LS1&country_id=GB&phone=01130000000&email=max%40example.com");
        shopCall("assignShipToQuote", "quote_id=" + quote + "&ship_method=flatrate_flatrate");
        // A placed order is recognised only by the word success in the raw response.
        assertTrue(shopCall("placeOrder", "quote_id=" + quote + "&pay_method=cashondelivery&email=max%40example.com").contains("success"));
    }

    private static void offline(boolean off) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline; otherwise a connected Wi‑Fi network is
        // installed.
        shadowOf(cm).setActiveNetworkInfo(off ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static String error(Activity_ShippingDetails ship, int field) {
        CharSequence e = ((EditText) ship.findViewById(field)).getError();
        // Returns null when the field has no error, so assertions compare plain strings.
        return e == null ? null : e.toString();
    }
}
