/*
 * Robolectric tests of order history, order detail and cancel, and bought downloads, built from
 * ShoppingSteps helpers. orderWithCashOnDelivery runs checkout from any screen with the cart
 * badge, stores the new order number in lastOrder and returns the new home screen, which later
 * steps use. The order test views, cancels and reopens an order through the intent a push would
 * build. The download test counts the server's remaining downloads from three down to zero and
 * then expects the expired link. withText finds a shown view by text prefix, searching
 * depth-first.
 */
package com.peltebex.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.peltebex.app.activity.Activity_ShippingDetails;
import com.peltebex.app.activity.Activity_downloadables;
import com.peltebex.app.activity.CustomPopUpWindow;
import com.peltebex.app.activity.MainActivity;
import com.peltebex.app.activity.Payment_info_Paypal.Activity_PaymentMethod_details;
import com.peltebex.app.activity.order_details.Activity_OrdersDetail;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Download;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_simple;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order history, detail and cancel; the downloadables bought. */
public class OrdersTest extends ShoppingSteps {

    /**
     * Covers the empty list, then one order's list row, its details, cancelling it, and reopening
     * the same order from a push-style intent.
     */
    @Test
    public void myOrdersListsTheOrderWhoseDetailCancelsItAndAPushOpensItDirectly() throws Exception {
        MainActivity home = startApp();
        logIn(openLogin(home));
        menu(home, R.id.action_order);
        final Activity_OrdersDetail none = follow(home, Activity_OrdersDetail.class);
        // Before any order exists, the screen shows only the no-orders text.
        waitUntil("the no-orders text", () -> none.findViewById(R.id.TextView_noOrder_toView).isShown());

        // Buys product 105 and orders it with cash on delivery; home is replaced by the home
        // screen that comes back.
        home = orderWithCashOnDelivery(buy(home, "105", Activity_ProductDetail_simple.class));
        // Copied into a final local, so the lambdas below keep this order number even if lastOrder
        // changes.
        final String order = lastOrder;
        menu(home, R.id.action_order);
        final Activity_OrdersDetail orders = follow(home, Activity_OrdersDetail.class);
        waitUntil("the order list", () -> shownTexts(orders.getWindow().getDecorView()).contains(order));
        List<String> listed = shownTexts(orders.getWindow().getDecorView());
        assertTrue(listed.toString(), listed.contains("Wireless Mouse") && listed.contains("pending") && listed.contains("$ 25.00"));

        // View Order shows the details in the same activity, so the following waits keep reading
        // orders.
        tap(withText(orders.getWindow().getDecorView(), "View Order"));
        waitUntil("the order's details", () -> shownTexts(orders.getWindow().getDecorView()).contains("Status: pending"));
        List<String> detail = shownTexts(orders.getWindow().getDecorView());
        assertTrue(detail.toString(), detail.contains("Order #" + order) && detail.contains("Wireless Mouse")
                && detail.contains("Cash On Delivery") && detail.contains("$ 35.00"));

        // After cancelling, the Cancel control must be hidden, and the server's orderInfo must
        // also report the status as canceled.
        tap(orders.findViewById(R.id.TextView_orderdesc_cancel));
        waitUntil("the canceled order", () -> shownTexts(orders.getWindow().getDecorView()).contains("Status: canceled"));
        assertTrue(!orders.findViewById(R.id.TextView_orderdesc_cancel).isShown());
        assertTrue(shopCall("orderInfo", "order_id=" + order + "&cust_id=" + pref(R.string.CustomerID))
                .contains("\"status\":\"canceled\""));

        // a push about the order opens its details straight away (the intent GCMIntentService builds)
        Intent push = new Intent(RuntimeEnvironment.getApplication(), Activity_OrdersDetail.class)
                .putExtra(str(R.string.order_noti), order);
        // Starts a new detail screen with only order_noti set; it must load that order's details
        // directly and still show the canceled status.
        final Activity_OrdersDetail pushed = launch(Activity_OrdersDetail.class, push);
        waitUntil("the pushed order's details", () -> shownTexts(pushed.getWindow().getDecorView()).contains("Order #" + order));
        assertTrue(shownTexts(pushed.getWindow().getDecorView()).contains("Status: canceled"));
    }

    /**
     * Buys the "PDF edition" download option of product 150, then uses up the link's three
     * downloads one tap at a time.
     */
    @Test
    public void boughtDownloadIsListedAndEachDownloadOpensItsLinkUntilNoneAreLeft() throws Exception {
        MainActivity home = startApp();
        logIn(openLogin(home));
        Activity_ProductDetail_Download book = openFromHome(home, "150", Activity_ProductDetail_Download.class);
        // The option is a checkbox found by its label; it must be checked before adding to the
        // cart.
        tap(withText(book.getWindow().getDecorView(), "PDF edition"));
        assertTrue(((CheckBox) withText(book.getWindow().getDecorView(), "PDF edition")).isChecked());
        addToCart(book);
        home = orderWithCashOnDelivery(book);

        menu(home, R.id.action_Dowloadable);
        final Activity_downloadables downloads = follow(home, Activity_downloadables.class);
        waitUntil("the downloadables", () -> shownTexts(downloads.getWindow().getDecorView()).contains("Java Cookbook (E-book)"));
        assertTrue(shownTexts(downloads.getWindow().getDecorView()).contains("available"));
        // The server counts three downloads before any tap.
        assertEquals("3", remaining());

        // Each pass is one tap: left runs 2, 1, 0, and after each ACTION_VIEW the server count
        // must equal left. The URL is the shop base with "shop/" replaced by "download/" and must
        // end in the file name.
        for (int left = 2; left >= 0; left--) {
            tap(withText(downloads.getWindow().getDecorView(), "Download"));
            Intent browser = nextStarted(downloads);
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertTrue(browser.getDataString(), browser.getDataString().startsWith(server.baseUrl().replace("shop/", "download/")));
            assertTrue(browser.getDataString().endsWith("/java-cookbook.pdf"));
            assertEquals(String.valueOf(left), remaining());
        }
        // Once zero remain, the row reads "expired", and a tap shows the snackbar instead of
        // opening a link.
        waitUntil("the expired link", () -> shownTexts(downloads.getWindow().getDecorView()).contains("expired"));
        tap(withText(downloads.getWindow().getDecorView(), "Download"));
        waitForSnackbar(downloads, "The download link has expired.");
        settle();
        // Settling first ensures any start would have been recorded, so null proves that nothing
        // opened.
        assertNull(shadowOf(downloads).getNextStartedActivity());
    }

    /**
     * Set by orderWithCashOnDelivery, and null in each test until an order is placed.
     */
    private String lastOrder;

    /**
     * Cart from the badge, Confirm, the saved address, flat-rate shipping when the cart needs it, cash
     * on delivery; the popup's OK goes home. Returns the new home screen; the order number is kept.
     */
    private MainActivity orderWithCashOnDelivery(Activity from) {
        final Activity_ShippingDetails ship = confirmCart(openCart(from));
        // Waits until the customer's saved address has loaded; the first name "Demo" marks it.
        waitUntil("the saved address", () -> "Demo".equals(text(ship, R.id.EditText_firstname)));
        Activity_PaymentMethod_details pay = toPayment(ship);
        // For a download-only cart the shipping section can be hidden, so a method is chosen only
        // when it is shown.
        if (pay.findViewById(R.id.LinearLayout_parent_shipmentmethods).isShown()) chooseShipping(pay, "Flat Rate");
        CustomPopUpWindow popup = placeOrder(pay, R.id.radio_COD);
        // The order number is read from the popup before OK closes it.
        lastOrder = orderNumber(popup);
        tap(popup.findViewById(R.id.TextView_popup_ok));
        return follow(popup, MainActivity.class);
    }

    /** The downloads left on the customer's one link, as the server counts them. */
    private String remaining() throws Exception {
        // Asks getMyDownlodables for this customer and reads "remaining" from the first item; an
        // empty items array makes JsonArray.get throw IndexOutOfBoundsException.
        return shop("getMyDownlodables", "cust_id=" + pref(R.string.CustomerID)).getAsJsonObject()
                .getAsJsonArray("items").get(0).getAsJsonObject().get("remaining").getAsString();
    }

    /** The shown view whose text starts with the given text. */
    private static View withText(View root, String text) {
        // A TextView matches only if it is shown and its text starts with the given text; children
        // are searched depth-first, so the first match in layout order wins.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().startsWith(text)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        // Only a search started at the tree's root view fails outright; nested calls return null
        // so that sibling subtrees are still searched.
        if (root == root.getRootView()) throw new AssertionError("nothing shows " + text);
        return null;
    }
}
