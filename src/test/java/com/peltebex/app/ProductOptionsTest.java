/*
 * Drives the configurable, bundle, grouped, downloadable and virtual product screens under
 * Robolectric. Each test opens a product from the home screen by id, makes choices in its option
 * views, presses add to cart and waits for the quote. It then reads the server's cart as JSON text
 * and checks for the SKU, option summary, price or quantities those choices should produce. choose
 * is the shared step for selectors that open a popup of radio buttons.
 */
package com.peltebex.app;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.peltebex.app.activity.product_description.ActivityProductDetail_Grouped;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Bundle;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Configurable;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Download;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_virtual;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static com.peltebex.app.ProductDetailTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Configurable, bundle, grouped, downloadable and virtual product screens: their choices reach the server's cart. */
public class ProductOptionsTest extends AppTestBase {

    @Before
    public void guestHasConfirmed() {
        // Each test starts with the ask-confirm flag on; only the virtual-product test turns it
        // off again, after storing a customer ID.
        setPrefBool(R.string.bool_askconfirm, true);
    }

    /** The choices the popup a selector opens offers, then picks one. */
    static List<String> choose(View selector, String pick) {
        // dialog() is read straight after the click, so it has to be the popup this selector just
        // opened.
        selector.performClick();
        View popup = dialog().getWindow().getDecorView();
        List<String> offered = new ArrayList<String>();
        // Labels are trimmed so padding in the radio text cannot break comparisons such as [Red,
        // Blue]; the list is built before the pick is clicked, so it holds what the popup offered.
        for (RadioButton b : all(popup, RadioButton.class)) offered.add(b.getText().toString().trim());
        view(popup, pick).performClick();
        // Lets the pick take effect, for example narrowing the other selector, before the caller
        // looks at it.
        settle();
        return offered;
    }

    @Test
    public void configurableColourNarrowsSizesAndAddsTheChosenVariant() throws Exception {
        Activity_ProductDetail_Configurable p = openFromHome(startApp(), "110", Activity_ProductDetail_Configurable.class);
        View colours = p.findViewById(R.id.LinearLayout_ColorParent), sizes = p.findViewById(R.id.LinearLayout_SizeParent);
        // Adding before any option is chosen must be refused with the snackbar, so options are
        // required here.
        p.findViewById(R.id.productdetail_addtocart).performClick();
        waitForSnackbar(p, "Please specify the product's option(s).");
        assertEquals("[Red, Blue]", choose(view(colours, "Select Color"), "Red").toString());
        assertEquals("[S, M]", choose(view(sizes, "Select Size"), "S").toString());
        // Once a colour is chosen its selector's label is Color, not Select Color, so it is found
        // by the new text.
        choose(view(colours, "Color"), "Blue");
        // The size selector reads Select Size again after the colour change, and Blue offers only
        // M where Red offered S and M.
        assertEquals("[M]", choose(view(sizes, "Select Size"), "M").toString());
        p.findViewById(R.id.productdetail_addtocart).performClick();
        waitForQuote();
        String cart = serverCart().toString();
        // The cart must hold the chosen variant's own SKU and the options in Color then Size
        // order; the cart text is the failure message.
        assertTrue(cart, cart.contains("\"sku\":\"TEE-COT-BLU-M\"") && cart.contains("<b>Color</b>: Blue<br><b>Size</b>: M"));
    }

    @Test
    public void bundleSelectionsAndQuantityMakeOneCartLine() throws Exception {
        Activity_ProductDetail_Bundle p = openFromHome(startApp(), "130", Activity_ProductDetail_Bundle.class);
        View area = p.findViewById(R.id.productdetail_bundleOptions_area);
        p.findViewById(R.id.productdetail_addtocart).performClick();
        // Same guard as the configurable screen, with this screen's own wording.
        waitForSnackbar(p, "Please specify product option(s).");
        Spinner memory = nth(area, Spinner.class, 0);
        // Picks the second entry of the first spinner in the option area; settle lets the screen
        // react before the quantity field is read.
        memory.setSelection(1);
        settle();
        EditText qty = nth(area, EditText.class, 0);
        // The quantity field holds 1 after the choice; set to 3, it shows up in the cart as 3 x
        // 8GB RAM Module.
        assertEquals("1", qty.getText().toString());
        qty.setText("3");
        view(area, "1TB Hard Drive").performClick();
        view(area, "USB-C Cable 2m").performClick();
        view(area, "Mechanical Keyboard").performClick();
        // The price shown before adding must match the cart line's 554.00, so screen and server
        // totals agree.
        assertEquals("$ 554.0", ((TextView) p.findViewById(R.id.product_finalprice)).getText().toString());
        p.findViewById(R.id.productdetail_addtocart).performClick();
        waitForQuote();
        String cart = serverCart().toString();
        // All selections end up in one cart line's option summary, each with its own quantity.
        assertTrue(cart, cart.contains("<b>Memory</b>: 3 x 8GB RAM Module") && cart.contains("<b>Storage</b>: 1 x 1TB Hard Drive")
                && cart.contains("<b>Extras</b>: 2 x USB-C Cable 2m") && cart.contains("\"price\":\"554.00\""));
    }

    @Test
    public void groupedQuantitiesMakeOneLinePerAssociatedProduct() throws Exception {
        ActivityProductDetail_Grouped p = openFromHome(startApp(), "140", ActivityProductDetail_Grouped.class);
        View area = p.findViewById(R.id.product_Associated_area);
        nth(area, EditText.class, 0).setText("2");
        // The cart check below expects Wireless Mouse at qty 2, LED Desk Lamp at qty 1 and no
        // USB-C line at all, so a quantity of 0 keeps that product out of the cart.
        nth(area, EditText.class, 1).setText("0");
        p.findViewById(R.id.productdetail_addtocart).performClick();
        waitForQuote();
        String cart = serverCart().toString();
        assertTrue(cart, cart.contains("\"name\":\"Wireless Mouse\",\"price\":\"25.00\",\"qty\":2") && cart.contains("\"name\":\"LED Desk Lamp\",\"price\":\"30.00\",\"qty\":1")
                && !cart.contains("USB-C"));
    }

    @Test
    public void downloadableNeedsALinkChoice() throws Exception {
        Activity_ProductDetail_Download p = openFromHome(startApp(), "150", Activity_ProductDetail_Download.class);
        View links = p.findViewById(R.id.productdetail_downloadable);
        // The asterisk marks the link choice as required, which the refused add just below
        // confirms.
        assertTrue(shownTexts(links).contains("Links *"));
        p.findViewById(R.id.productdetail_addtocart).performClick();
        waitForSnackbar(p, "Please specify product link(s).");
        view(links, "EPUB edition").performClick();
        p.findViewById(R.id.productdetail_addtocart).performClick();
        waitForQuote();
        String cart = serverCart().toString();
        // After one link is picked the line carries that link in its summary and the price 18.00.
        assertTrue(cart, cart.contains("\"price\":\"18.00\"") && cart.contains("<b>Links</b>: EPUB edition"));
    }

    @Test
    public void loggedInCustomerAddsVirtualProductWithItsOptionsWithoutThePopup() throws Exception {
        setPref(R.string.CustomerID, "1");
        // A stored customer ID and ask-confirm off make this a logged-in add with no prompt.
        setPrefBool(R.string.bool_askconfirm, false);
        Activity_ProductDetail_virtual p = openFromHome(startApp(), "160", Activity_ProductDetail_virtual.class);
        View options = p.findViewById(R.id.productdetail_option_area);
        choose(view(options, "Paper"), "Festive");
        nth(options, EditText.class, 0).setText("For Mum");
        p.findViewById(R.id.productdetail_addtocart).performClick();
        waitForQuote();
        String cart = serverCart().toString();
        assertTrue(cart, cart.contains("<b>Paper</b>: Festive<br><b>Card text</b>: For Mum") && cart.contains("\"price\":\"6.00\""));
        String login = shopCall("login", "email=demo@example.com&password=demo1234");
        // Logging in through the shop API afterwards must return the quote ID the app stored, so
        // the product went into this customer's quote.
        assertTrue(login, login.contains("\"cust_id\":\"1\",\"quote_id\":\"" + pref(R.string.quoteID) + "\""));
    }
}
