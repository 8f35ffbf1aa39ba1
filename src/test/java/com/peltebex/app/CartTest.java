/*
 * Each test starts the app against a fresh shop server, adds products from the home screen and
 * opens the cart. It then checks both what the cart screen shows and what the server's cart holds,
 * read through serverCart. row locates a line on screen by its shown name. serverLine locates the
 * same line in the products array of the server's cartDetail answer, for quantities and item ids.
 */
package com.peltebex.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.peltebex.app.activity.MainActivity;
import com.peltebex.app.activity.Cart_details.Activity_CartDetails;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_simple;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart from the toolbar badge: lines and totals, quantity, removal, coupons, the empty cart. */
public class CartTest extends ShoppingSteps {

    @Test
    public void badgeOpensTheCartWhoseQuantityAndRemoveChangeTheServersCart() throws Exception {
        MainActivity home = startApp();
        buy(home, "105", Activity_ProductDetail_simple.class);
        Activity_ProductDetail_simple cable = buy(home, "106", Activity_ProductDetail_simple.class);
        assertEquals(2, cartCount());
        final Activity_CartDetails cart = openCart(cable);
        List<String> texts = shownTexts(cart.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Wireless Mouse") && texts.contains("USB-C Cable 2m"));
        // With one of each item, 34.50 is 25.00 for the mouse plus 9.50 for the cable. No coupon
        // is applied, so the grand total equals the subtotal.
        assertEquals("$ 34.50", text(cart, R.id.TextView_subtotal));
        assertEquals("$ 34.50", text(cart, R.id.TextView_grandTotal));

        // quantity of the mouse: pencil, 3, OK
        View mouse = row(cart, "Wireless Mouse");
        tap(mouse.findViewById(R.id.FrameLayout_EditProduct));
        ((EditText) mouse.findViewById(R.id.EditText_productQuantity)).setText("3");
        tap(mouse.findViewById(R.id.FrameLayout_OkProduct));
        // Raising the mouse from 1 to 3 adds 2 × 25.00 = 50.00, so the subtotal goes from 34.50 to
        // 84.50. The test waits because the totals change only after the server answers.
        waitUntil("the updated totals", () -> text(cart, R.id.TextView_subtotal).equals("$ 84.50"));
        // The server's quantity is checked as well, so a screen that changed only locally would
        // fail here.
        assertEquals(3, serverLine("Wireless Mouse").get("qty").getAsInt());

        // remove the cable, confirmed
        row(cart, "USB-C Cable 2m").findViewById(R.id.LinearLayout_deleteProduct).performClick();
        // Delete first opens a confirmation. Only its positive button goes on with the removal.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Confirm Delete", shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 84.50 − 9.50 = 75.00, which is the three mice alone.
        waitUntil("the cart without the cable", () -> !shownTexts(cart.getWindow().getDecorView()).contains("USB-C Cable 2m")
                && text(cart, R.id.TextView_subtotal).equals("$ 75.00"));
        // The badge counts lines, not units: three mice in one line give 1.
        assertEquals(1, cartCount());
        assertEquals(1, serverCart().getAsJsonArray("products").size());
    }

    @Test
    public void couponsApplyWithDiscountRejectBadInactiveAndEmptyCodesAndCanBeRemoved() throws Exception {
        MainActivity home = startApp();
        final Activity_CartDetails cart = openCart(buy(home, "105", Activity_ProductDetail_simple.class));

        // An unknown code and an inactive code both end in the server's rejection text.
        // waitForSnackbar removes each snackbar so that the next one can be seen.
        applyCoupon(cart, "NOSUCHCODE");
        waitForSnackbar(cart, "The coupon code \"NOSUCHCODE\" is not valid.");
        applyCoupon(cart, "OLD2019");
        waitForSnackbar(cart, "The coupon code \"OLD2019\" is not valid.");
        // A blank code is checked right away, without waiting for a server answer, and the remove
        // link must stay hidden.
        applyCoupon(cart, "  ");
        assertEquals(str(R.string.entercode), snackbar(cart));
        assertTrue(cart.findViewById(R.id.TextView_remove_Coupon).getVisibility() != View.VISIBLE);

        applyCoupon(cart, "SAVE10");
        // The cart holds one mouse at 25.00. SAVE10 takes off 2.50, ten percent, so the grand
        // total becomes 22.50.
        waitUntil("the discount", () -> text(cart, R.id.TextView_discount).equals("$ -2.50"));
        assertEquals("$ 22.50", text(cart, R.id.TextView_grandTotal));
        assertEquals(str(R.string.couponApplied), text(cart, R.id.TextView_haveCoupon));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ImageView_CouponTick).getVisibility());
        assertEquals("SAVE10", serverCart().get("coupon_applied").getAsString());

        tap(cart.findViewById(R.id.TextView_remove_Coupon));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(str(R.string.AreyousureRemoveCoupon), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removing the coupon brings the discount back to 0.00 and the grand total back to 25.00.
        // The server's coupon_applied must then be JSON null.
        waitUntil("the coupon removed", () -> text(cart, R.id.TextView_discount).equals("$ 0.00"));
        assertEquals("$ 25.00", text(cart, R.id.TextView_grandTotal));
        assertEquals(str(R.string.haveaCoupon), text(cart, R.id.TextView_haveCoupon));
        assertTrue(serverCart().get("coupon_applied").isJsonNull());
    }

    @Test
    public void emptyBadgeOnlyToastsAndAnEmptiedCartSaysSoAndCloses() throws Exception {
        MainActivity home = startApp();
        // With an empty cart, tapping the badge only shows a toast and starts no screen.
        badge(home).performClick();
        assertEquals(str(R.string.Empty_cart), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        final Activity_CartDetails cart = openCart(buy(home, "105", Activity_ProductDetail_simple.class));
        row(cart, "Wireless Mouse").findViewById(R.id.LinearLayout_deleteProduct).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting the last line brings up an alert saying the cart is empty. Confirming that
        // alert is what finishes the cart screen.
        waitUntil("the empty-cart message", () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d.isShowing() && "Your Cart is Empty.".equals(String.valueOf(shadowOf(d).getMessage()));
        });
        assertEquals(0, cartCount());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(cart.isFinishing());
    }

    @Test
    public void removingALineTheServerNoLongerHoldsShowsItsAnswerAndFreesTheScreen() throws Exception {
        final Activity_CartDetails cart = openCart(buy(startApp(), "105", Activity_ProductDetail_simple.class));
        // The line is deleted on the server directly, as another shopper could do, so the app's
        // own delete then names an item the server no longer holds.
        shopCall("deletefromcart", "quote_id=" + pref(R.string.quoteID) + "&item_id=" + serverLine("Wireless Mouse").get("item_id").getAsString());
        row(cart, "Wireless Mouse").findViewById(R.id.LinearLayout_deleteProduct).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForSnackbar(cart, "The item was not found in your cart.");
        // The latest dialog must not still be showing once the server's not-found answer has
        // appeared, so nothing is left covering the screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The cart row showing the product. */
    private static View row(Activity_CartDetails cart, String name) {
        // Only rows that are laid out are children of the RecyclerView, so a line scrolled out of
        // view would not be found.
        RecyclerView list = (RecyclerView) cart.findViewById(R.id.cartlist_recycler);
        for (int i = 0; i < list.getChildCount(); i++)
            if (shownTexts(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
        throw new AssertionError("no cart row " + name);
    }

    /**
     * Returns the first server line with the exact name. Its item_id is what the server-side
     * delete in the last test uses.
     */
    private JsonObject serverLine(String name) throws Exception {
        JsonArray lines = serverCart().getAsJsonArray("products");
        for (int i = 0; i < lines.size(); i++)
            if (lines.get(i).getAsJsonObject().get("name").getAsString().equals(name)) return lines.get(i).getAsJsonObject();
        throw new AssertionError("no server cart line " + name);
    }
}
