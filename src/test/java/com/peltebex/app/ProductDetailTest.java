/*
 * Tests of a simple product screen and static view helpers shared with other product-screen tests.
 * The helpers search only shown views: collect walks the tree and skips hidden subtrees, all
 * gathers the matches, and view and nth pick one by text prefix or by zero-based index. dialog
 * returns the latest dialog and requires that it be showing; pickDate and pickTime set and confirm
 * picker dialogs and then settle. Most tests open a product by id from its home tile, fill
 * options, add to the cart, wait for waitForQuote to see a quote id, and then match the server
 * cart's text against the expected option lines and prices.
 */
package com.peltebex.app;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.peltebex.app.activity.Cart_details.Activity_CartDetails;
import com.peltebex.app.activity.MainActivity;
import com.peltebex.app.activity.app_login.Activity_login;
import com.peltebex.app.activity.product_description.Activity_FullScreen_Image;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_simple;
import com.peltebex.app.customClasses.SharedPreferencesHandler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A simple product (and the image pager / related products of its detail screen) reached from its home tile,
 * its custom options, add to cart as a guest, Buy now, and the refusals. The static helpers serve the other
 * product-screen test classes too.
 */
public class ProductDetailTest extends AppTestBase {

    /** The first shown TextView (or button) under root whose text starts with the prefix. */
    @SuppressWarnings("unchecked")
    static <T extends TextView> T view(View root, String prefix) {
        // Text is trimmed before the prefix test, and the first match in layout order is returned.
        // The unchecked cast means a caller expecting the wrong TextView subtype gets a
        // ClassCastException at the call site.
        for (TextView v : all(root, TextView.class))
            if (v.getText().toString().trim().startsWith(prefix)) return (T) v;
        throw new AssertionError("no view \"" + prefix + "\" in " + shownTexts(root));
    }

    /** The n-th shown view of the class under root, in layout order. */
    static <T extends View> T nth(View root, Class<T> cls, int n) {
        // n is zero-based, so n equal to the count of matches fails, and the failure lists the
        // shown texts.
        List<T> all = all(root, cls);
        if (all.size() <= n) throw new AssertionError("no " + cls.getSimpleName() + " #" + n + " in " + shownTexts(root));
        return all.get(n);
    }

    /** The shown views of the class under root, in layout order. */
    static <T extends View> List<T> all(View root, Class<T> cls) {
        List<T> out = new ArrayList<T>();
        collect(root, cls, out);
        return out;
    }

    private static <T extends View> void collect(View v, Class<T> cls, List<T> out) {
        // Returning at a hidden view skips its whole subtree.
        if (!v.isShown()) return;
        if (cls.isInstance(v)) out.add(cls.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), cls, out);
    }

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return d;
    }

    /** Sets the date in the date dialog the field opens and confirms it. */
    static void pickDate(View field, int year, int month0, int day) {
        // month0 counts from zero as DatePicker does: pickDate(field, 2031, 2, 5) reaches the cart
        // as "05-03-2031", and month 11 shows as 12.
        field.performClick();
        DatePickerDialog d = (DatePickerDialog) dialog();
        d.updateDate(year, month0, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Sets the time in the open time dialog and confirms it. */
    static void pickTime(int hour, int minute) {
        // Needs a time dialog that is already open, opened either by a time field or by a date
        // pick on a date-and-time option.
        TimePickerDialog d = (TimePickerDialog) dialog();
        d.updateTime(hour, minute);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    static void setPrefBool(int keyRes, boolean value) {
        SharedPreferencesHandler.setBooleanValues(RuntimeEnvironment.getApplication(), str(keyRes), value);
    }

    static void waitForQuote() {
        // A non-null quote id is taken as the sign that the add created the server cart.
        waitUntil("the cart's quote id", new Callable<Boolean>() {
            public Boolean call() {
                return pref(R.string.quoteID) != null;
            }
        });
    }

    /**
     * Shirt 101: the Monogram label shows its surcharge, and typing "Jonathan Doe" and choosing
     * Tall gives $ 42.99. The cart line keeps "Jonathan D", ten of the twelve typed characters.
     */
    @Test
    public void guestAddsSimpleProductWithOptionsToCart() throws Exception {
        Activity_ProductDetail_simple p = openFromHome(startApp(), "101", Activity_ProductDetail_simple.class);
        View options = p.findViewById(R.id.productdetail_option_area);
        assertEquals("Monogram    + $ 5.00", view(options, "Monogram").getText().toString());
        nth(options, EditText.class, 0).setText("Jonathan Doe");
        view(options, "Fit").performClick();
        view(dialog().getWindow().getDecorView(), "Tall").performClick();
        assertEquals("$ 42.99", ((TextView) p.findViewById(R.id.product_finalprice)).getText().toString());

        p.findViewById(R.id.productdetail_addtocart).performClick();
        dialog().findViewById(R.id.TextView_continueAsGuestUser).performClick();
        waitForQuote();
        String cart = serverCart().toString();
        assertTrue(cart, cart.contains("\"name\":\"Classic Oxford Shirt\"") && cart.contains("<b>Monogram</b>: Jonathan D<br>")
                && cart.contains("<b>Fit</b>: Tall"));
        assertEquals(1, SharedPreferencesHandler.getIntValues(p, str(R.string.cartCount)));
        assertEquals("1", ((TextView) p.findViewById(R.id.hotlist_hot)).getText().toString());
        assertEquals("Classic Oxford Shirt was added to your shopping cart.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * delete(6, 7) removes the final "e" from "Jon Doe"; the cart must hold the edited "Jon Do",
     * not the earlier text.
     */
    @Test
    public void aTextOptionKeepsWhatIsLeftAfterADeletion() throws Exception {
        Activity_ProductDetail_simple p = openFromHome(startApp(), "101", Activity_ProductDetail_simple.class);
        View options = p.findViewById(R.id.productdetail_option_area);
        EditText monogram = nth(options, EditText.class, 0);
        monogram.setText("Jon Doe");
        monogram.getText().delete(6, 7);
        view(options, "Fit").performClick();
        view(dialog().getWindow().getDecorView(), "Slim").performClick();
        assertEquals("$ 39.99", ((TextView) p.findViewById(R.id.product_finalprice)).getText().toString());
        p.findViewById(R.id.productdetail_addtocart).performClick();
        dialog().findViewById(R.id.TextView_continueAsGuestUser).performClick();
        waitForQuote();
        String cart = serverCart().toString();
        assertTrue(cart, cart.contains("<b>Monogram</b>: Jon Do<br>"));
    }

    /**
     * The server stops after home loads, so the product request fails with the api_error snackbar.
     * The last dialog shown must be closed, and neither Add to cart nor Buy now opens a dialog or
     * creates a quote.
     */
    @Test
    public void aProductOpenedWhileTheShopIsUnreachableSaysSoAndIgnoresAddToCart() {
        MainActivity home = startApp();
        server.stop();
        Activity_ProductDetail_simple p = tapHomeTile(home, "101", Activity_ProductDetail_simple.class);
        waitForSnackbar(p, str(R.string.api_error));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        p.findViewById(R.id.productdetail_addtocart).performClick();
        p.findViewById(R.id.LinearLayout_BuyNow).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(pref(R.string.quoteID));
    }

    /**
     * Product 102: the first add, made as a guest, is refused with the server's text, and no quote
     * is created. After the colour, the two checkboxes and the date are chosen, the shown price is
     * "$ 64.0", while the cart holds "64.00".
     */
    @Test
    public void requiredOptionMissingShowsServerTextThenRadioCheckboxAndDateReachTheCart() throws Exception {
        Activity_ProductDetail_simple p = openFromHome(startApp(), "102", Activity_ProductDetail_simple.class);
        p.findViewById(R.id.productdetail_addtocart).performClick();
        dialog().findViewById(R.id.TextView_continueAsGuestUser).performClick();
        waitForSnackbar(p, "Please specify the product's required option(s).");
        assertNull(pref(R.string.quoteID));

        View options = p.findViewById(R.id.productdetail_option_area);
        view(options, "Black").performClick();
        view(options, "Spare laces").performClick();
        view(options, "Shoe bag").performClick();
        // The date field is found by its tag, "5/0.00", as it stands.
        pickDate(options.findViewWithTag("5/0.00"), 2031, 2, 5);
        assertEquals("$ 64.0", ((TextView) p.findViewById(R.id.product_finalprice)).getText().toString());
        p.findViewById(R.id.productdetail_addtocart).performClick();
        waitForQuote();
        String cart = serverCart().toString();
        assertTrue(cart, cart.contains("<b>Lace colour</b>: Black<br>") && cart.contains("Shoe bag") && cart.contains("Spare laces")
                && cart.contains("<b>Delivery date</b>: 05-03-2031") && cart.contains("\"price\":\"64.00\""));
    }

    /**
     * With bool_askconfirm set before start, this test's add goes ahead without any guest-choice
     * tap.
     */
    @Test
    public void textAreaMultiSelectTimeAndDateTimeOptionsReachTheCart() throws Exception {
        setPrefBool(R.string.bool_askconfirm, true);
        Activity_ProductDetail_simple p = openFromHome(startApp(), "103", Activity_ProductDetail_simple.class);
        View options = p.findViewById(R.id.productdetail_option_area);
        nth(options, EditText.class, 0).setText("Happy birthday");
        view(options, "Star").performClick();
        view(options, "Moon").performClick();
        // The field tagged "8/0.00" opens a time dialog: 14:05 reaches the cart as "2:05 PM", and
        // the date-and-time option gives "24-12-2031 9:30 AM".
        options.findViewWithTag("8/0.00").performClick();
        pickTime(14, 5);
        pickDate(view(options, "Select Date & time"), 2031, 11, 24);
        pickTime(9, 30);
        p.findViewById(R.id.productdetail_addtocart).performClick();
        waitForQuote();
        String cart = serverCart().toString();
        assertTrue(cart, cart.contains("<b>Gift message</b>: Happy birthday") && cart.contains("<b>Charms</b>: Star, Moon")
                && cart.contains("<b>Pickup time</b>: 2:05 PM") && cart.contains("<b>Engraving appointment</b>: 24-12-2031 9:30 AM"));
    }

    /**
     * Product 104 shows "Out Of Stock". With no active network, the add is refused with
     * internet_error. Once Wi-Fi is back, Buy now is refused with the out-of-stock text, and the
     * latest dialog has no guest option, so no welcome popup was shown.
     */
    @Test
    public void offlineAndOutOfStockRefuseTheAdd() {
        Activity_ProductDetail_simple p = openFromHome(startApp(), "104", Activity_ProductDetail_simple.class);
        assertEquals("Out Of Stock", ((TextView) p.findViewById(R.id.product_stock_availability)).getText().toString());
        ConnectivityManager cm = (ConnectivityManager) p.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app's connectivity check report no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        p.findViewById(R.id.productdetail_addtocart).performClick();
        waitForSnackbar(p, str(R.string.internet_error));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        p.findViewById(R.id.LinearLayout_BuyNow).performClick();
        waitForSnackbar(p, "Product is Out of stock.");
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.TextView_continueAsGuestUser));
    }

    /**
     * Login now starts login with intentto "AddtoCart" and the product id "105" in category_id.
     * Buy now as a guest starts the cart screen after the mouse is in the server cart.
     */
    @Test
    public void welcomePopupLoginNowOpensLoginAndBuyNowAsGuestOpensTheCart() throws Exception {
        Activity_ProductDetail_simple p = openFromHome(startApp(), "105", Activity_ProductDetail_simple.class);
        p.findViewById(R.id.productdetail_addtocart).performClick();
        dialog().findViewById(R.id.Textview_LoginNow).performClick();
        Intent login = nextStarted(p);
        assertEquals(Activity_login.class.getName(), login.getComponent().getClassName());
        assertEquals("AddtoCart", login.getStringExtra(str(R.string.intentto)));
        assertEquals("105", login.getStringExtra(str(R.string.category_id)));

        p.findViewById(R.id.LinearLayout_BuyNow).performClick();
        dialog().findViewById(R.id.TextView_continueAsGuestUser).performClick();
        assertEquals(Activity_CartDetails.class.getName(), nextStarted(p).getComponent().getClassName());
        assertTrue(serverCart().toString().contains("\"name\":\"Wireless Mouse\""));
    }

    /**
     * The first pager page opens the full-screen images, two of them for product 101; the first
     * related tile opens another simple product screen, which loads "Canvas Sneakers".
     */
    @Test
    public void imageTapOpensFullScreenImagesAndRelatedTileOpensThatProduct() {
        Activity_ProductDetail_simple p = openFromHome(startApp(), "101", Activity_ProductDetail_simple.class);
        ((ViewPager) p.findViewById(R.id.productdetail_pager)).getChildAt(0).performClick();
        Activity full = follow(p, Activity_FullScreen_Image.class);
        assertEquals(2, ((ViewPager) full.findViewById(R.id.productImageFull_pager)).getAdapter().getCount());

        ((ViewGroup) p.findViewById(R.id.parent_relatedproducts)).getChildAt(0).performClick();
        final Activity_ProductDetail_simple other = follow(p, Activity_ProductDetail_simple.class);
        waitUntil("the related product", new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) other.findViewById(R.id.product_name)).getText().toString().equals("Canvas Sneakers");
            }
        });
    }
}
