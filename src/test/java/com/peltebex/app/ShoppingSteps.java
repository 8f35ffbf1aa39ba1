package com.peltebex.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.peltebex.app.activity.Activity_ShippingDetails;
import com.peltebex.app.activity.CustomPopUpWindow;
import com.peltebex.app.activity.MainActivity;
import com.peltebex.app.activity.Cart_details.Activity_CartDetails;
import com.peltebex.app.activity.Payment_info_Paypal.Activity_PaymentMethod_details;
import com.peltebex.app.customClasses.SharedPreferencesHandler;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shopper's steps the cart, checkout, payment and order tests share: add a product to the cart,
 * open the cart from the toolbar badge, apply a coupon, go through the address form to the payment
 * screen, and read what the screens show. The
 * screen is a common phone's, tall enough for the cart list to show more than one line.
 */
@Config(qualifiers = "w411dp-h891dp")
public abstract class ShoppingSteps extends AppTestBase {

    /** Chooses a toolbar menu entry, which must be shown. */
    static void menu(Activity a, int item) {
        // Rebuilding the menu and idling the main looper makes the toolbar's visibility reflect
        // the current state before the check. Without the assertion, clickMenuItem could choose an
        // entry the screen hides.
        a.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(item).isVisible());
        shadowOf(a).clickMenuItem(item);
    }

    /** Add to cart on a detail screen (a guest continues as guest when asked) until the badge count grows. */
    static void addToCart(Activity detail) {
        // The count is read before the tap, so the wait needs a grown count, not just one above
        // zero.
        final int before = cartCount();
        tap(detail.findViewById(R.id.productdetail_addtocart));
        Dialog popup = ShadowDialog.getLatestDialog();
        // The popup appears only for a guest. The dialog must be showing and hold the continue
        // view, so an older or dismissed dialog is never tapped.
        if (popup != null && popup.isShowing() && popup.findViewById(R.id.TextView_continueAsGuestUser) != null)
            tap(popup.findViewById(R.id.TextView_continueAsGuestUser));
        waitUntil("the cart count to grow", () -> cartCount() > before);
    }

    /** Guest (or logged-in) shopper: product from its home tile into the cart. */
    static <T extends Activity> T buy(MainActivity home, String productId, Class<T> screen) {
        T detail = openFromHome(home, productId, screen);
        addToCart(detail);
        return detail;
    }

    static int cartCount() {
        // This is the badge count kept in shared preferences, not the server's cart.
        return SharedPreferencesHandler.getIntValues(RuntimeEnvironment.getApplication(), str(R.string.cartCount));
    }

    /** The toolbar's cart badge. */
    static View badge(Activity a) {
        // Idling first lets the toolbar build its menu, so the cart entry's action view exists.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = (Toolbar) a.findViewById(R.id.toolbar);
        return toolbar.getMenu().findItem(R.id.menu_hotlist).getActionView();
    }

    /** Badge → cart screen with its lines listed. */
    static Activity_CartDetails openCart(Activity from) {
        badge(from).performClick();
        final Activity_CartDetails cart = follow(from, Activity_CartDetails.class);
        waitUntil("the cart lines", () -> {
            RecyclerView list = (RecyclerView) cart.findViewById(R.id.cartlist_recycler);
            // Holds only once every adapter item has a laid-out row and there is at least one. An
            // empty cart, or a screen too short to lay out all rows, makes this wait time out.
            return list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount() && list.getChildCount() > 0;
        });
        return cart;
    }

    /** The coupon popup: code typed, Apply. */
    static void applyCoupon(Activity_CartDetails cart, String code) {
        tap(cart.findViewById(R.id.TextView_haveCoupon));
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.EditText_Couponcode)).setText(code);
        tap(popup.findViewById(R.id.Textview_apply));
        // The tap idles only before the click, so the popup must be dismissed inside the Apply
        // click itself.
        assertTrue(!popup.isShowing());
    }

    /** Cart Confirm; a guest continues as guest in the welcome popup. */
    static Activity_ShippingDetails confirmCart(Activity_CartDetails cart) {
        tap(cart.findViewById(R.id.TextView_Cartdetails_confirm));
        // A missing CustomerID preference marks a guest, and only a guest gets the welcome popup.
        if (pref(R.string.CustomerID) == null) {
            waitUntil("the welcome popup", () -> {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.TextView_continueAsGuestUser) != null;
            });
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.TextView_continueAsGuestUser));
        }
        return follow(cart, Activity_ShippingDetails.class);
    }

    /** Picks the entry of the latest list dialog (country or state picker) and waits for what it loads. */
    static void pick(String item) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        List<String> items = dialogItems(d);
        int i = items.indexOf(item);
        // The message lists the offered entries, so a renamed country or state shows what was on
        // offer.
        if (i < 0) throw new AssertionError(item + " not in " + items);
        shadowOf(d).clickOnItem(i);
        // Lets what the pick loads, such as the states for a country, finish before the next step.
        settle();
    }

    static List<String> dialogItems(AlertDialog d) {
        List<String> items = new ArrayList<String>();
        for (CharSequence c : shadowOf(d).getItems()) items.add(c.toString());
        return items;
    }

    /** A tap; the looper runs first, as between two real taps (ButterKnife ignores a second click in the same frame). */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A guest's billing address in California, shipped to the same address. */
    static void fillUsAddress(Activity_ShippingDetails ship) {
        tap(ship.findViewById(R.id.LinearLayout_selectCountry));
        pick("United States");
        // Picking a country starts the screen's request. The state picker is opened only after
        // Next is clickable again.
        waitForNext(ship);
        tap(ship.findViewById(R.id.EditText_StateDropdown));
        pick("California");
        type(ship, R.id.EditText_firstname, "Jane");
        type(ship, R.id.EditText_Lastname, "Doe");
        type(ship, R.id.EditText_addressLine1, "5 Ocean Ave");
        type(ship, R.id.EditText_TownCity, "San Diego");
        type(ship, R.id.EditText_postcode, "92101");
        type(ship, R.id.EditText_Phone, "6195550100");
        type(ship, R.id.EditText_Emailaddress, "jane@example.com");
    }

    /** The form's Next is clickable again once the screen's request has come back. */
    static void waitForNext(final Activity_ShippingDetails ship) {
        waitUntil("the address form to be ready", () -> ship.findViewById(R.id.TextView_nextyourOrder).isClickable());
    }

    /** Next on the address form → setQuoteAddress → getMethods → the payment screen with its totals. */
    static Activity_PaymentMethod_details toPayment(Activity_ShippingDetails ship) {
        tap(ship.findViewById(R.id.TextView_nextyourOrder));
        final Activity_PaymentMethod_details pay = follow(ship, Activity_PaymentMethod_details.class);
        // Both the stored response and a drawn grand total are required, so totals are read only
        // after they are shown.
        waitUntil("the order review", () -> Activity_PaymentMethod_details.mResponse != null && text(pay, R.id.TextView_grandTotal).length() > 0);
        return pay;
    }

    /** Chooses the shipping method whose label starts with the given carrier and waits for the refreshed totals. */
    static void chooseShipping(final Activity_PaymentMethod_details pay, String carrier) {
        final String before = text(pay, R.id.TextView_grandTotal);
        RadioGroup group = (RadioGroup) pay.findViewById(R.id.radioGroup_shippingmethod);
        RadioButton chosen = null;
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton r = (RadioButton) group.getChildAt(i);
            // There is no break, so when several labels start with the carrier, the last one wins.
            if (r.getText().toString().startsWith(carrier)) chosen = r;
        }
        assertNotNull(carrier + " shipping", chosen);
        tap(chosen);
        // The total must change from before, so a shipping method that adds nothing to the total
        // would time out here.
        waitUntil("the totals with shipping",
                () -> Activity_PaymentMethod_details.mAssignShipToQuote != null && !text(pay, R.id.TextView_grandTotal).equals(before));
    }

    /** Place order and the order-placed popup it opens; returns the popup. */
    static CustomPopUpWindow placeOrder(Activity_PaymentMethod_details pay, int paymentRadio) {
        tap(pay.findViewById(paymentRadio));
        tap(pay.findViewById(R.id.TextView_Payment_confirm));
        return follow(pay, CustomPopUpWindow.class);
    }

    /** The order number the popup shows. */
    static String orderNumber(CustomPopUpWindow popup) {
        String shown = text(popup, R.id.TextView_ordernumber);
        // Formatting with an empty argument gives the text before the number. If the format were
        // "Order #%1$s", the prefix is "Order #", and "Order #100000123" yields "100000123".
        String prefix = RuntimeEnvironment.getApplication().getString(R.string.popup_order_number, "");
        // A shown text shorter than the prefix makes substring throw instead of failing this
        // assertion.
        assertEquals(shown, prefix, shown.substring(0, prefix.length()));
        return shown.substring(prefix.length());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
