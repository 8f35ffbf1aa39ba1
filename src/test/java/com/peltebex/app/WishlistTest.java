/*
 * Tests the wishlist across the product page, the wishlist screen and the server. Logged-in tests
 * log in through the login screen, add items by tapping the product page's wishlist button or
 * directly through shopCall, and compare with wishlist(), which asks the server for the customer's
 * item names. Guest tests go through loginFromTheWishlistButton, whose confirm dialog finishes the
 * product page for the login screen. After login or sign-up the product page is started again and
 * shows the remove button once the add is done. row locates a product's header in the wishlist
 * layout and takes its icons from fixed child positions.
 */
package com.peltebex.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.peltebex.app.activity.Activity_WishList;
import com.peltebex.app.activity.MainActivity;
import com.peltebex.app.activity.app_login.Activity_login;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_simple;
import com.peltebex.app.customClasses.SharedPreferencesHandler;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.peltebex.app.AccountTest.fillSignUp;
import static com.peltebex.app.AccountTest.tap;
import static com.peltebex.app.AccountTest.waitFinishing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wishlist: add from a product page (as a guest through the login), list, move to the cart, delete, remove. */
public class WishlistTest extends AppTestBase {

    @Test
    public void aGuestLogsInFromTheWishlistButtonAndTheProductIsAddedOnReturn() throws Exception {
        // The detour to sign-up and back before logging in checks that the pending wishlist add
        // survives it.
        Activity_login login = loginFromTheWishlistButton(openFromHome(startApp(), "105", Activity_ProductDetail_simple.class));
        login.findViewById(R.id.TextView_login_signup).performClick();
        settle();
        login.findViewById(R.id.TextView_login_here).performClick(); // back from the sign-up form
        settle();
        logIn(login);
        // Login starts the product page again; its remove button shows once the add has gone
        // through.
        final Activity_ProductDetail_simple again = follow(login, Activity_ProductDetail_simple.class);
        waitUntil("the remove button", () -> again.findViewById(R.id.FrameLayout_RemovefromWishList).isShown());
        assertEquals("[Wireless Mouse]", wishlist().toString());
    }

    @Test
    public void aGuestWhoSignsUpFromTheWishlistPromptGetsTheProductAdded() throws Exception {
        Activity_login login = loginFromTheWishlistButton(openFromHome(startApp(), "105", Activity_ProductDetail_simple.class));
        login.findViewById(R.id.TextView_login_signup).performClick();
        settle();
        fillSignUp(login, "Sam", "Newman", "sam@example.com", "secret1", "secret1");
        // Sign-up has to finish the login screen before the product page it starts can be
        // followed.
        waitFinishing(login);
        final Activity_ProductDetail_simple again = follow(login, Activity_ProductDetail_simple.class);
        waitUntil("the remove button", () -> again.findViewById(R.id.FrameLayout_RemovefromWishList).isShown());
        assertEquals("[Wireless Mouse]", wishlist().toString());
    }

    @Test
    public void aProductAddedOnItsPageIsListedAndMovedToTheCart() throws Exception {
        MainActivity home = startApp();
        logIn(openLogin(home));
        final Activity_ProductDetail_simple mouse = openFromHome(home, "105", Activity_ProductDetail_simple.class);
        tap(mouse, R.id.FrameLayout_AddtoWishList);
        waitUntil("the remove button", () -> mouse.findViewById(R.id.FrameLayout_RemovefromWishList).isShown());
        assertEquals("Wireless Mouse has been added to your wishlist.", ShadowToast.getTextOfLatestToast());
        assertEquals("[Wireless Mouse]", wishlist().toString());

        // The menu entry starts the wishlist screen, which openWishlist follows.
        shadowOf(mouse).clickMenuItem(R.id.action_WishList);
        final Activity_WishList list = openWishlist(mouse);
        assertTrue(shownTexts(list.getWindow().getDecorView()).contains("Wireless Mouse"));
        row(list, "Wireless Mouse").addToCart.performClick();
        // Moving a product without options empties the wishlist, adds one cart line (count 1 in
        // preferences and first server line) and sets RESULT_OK on the wishlist screen.
        waitUntil("the empty wishlist", () -> list.findViewById(R.id.TextView_noOrder_toView).isShown());
        assertEquals("[]", wishlist().toString());
        assertEquals(1, SharedPreferencesHandler.getIntValues(list, str(R.string.cartCount)));
        JsonArray lines = serverCart().getAsJsonArray("products");
        assertEquals("Wireless Mouse", lines.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
    }

    @Test
    public void aProductWithOptionsOpensItsPageAndADeletedItemLeavesTheList() throws Exception {
        MainActivity home = startApp();
        logIn(openLogin(home));
        // Items are added straight through the shop API, so the screen has to load them from the
        // server.
        shopCall("addProductToWishList", "prod_id=101&qty=1&cust_id=" + pref(R.string.CustomerID));
        shopCall("addProductToWishList", "prod_id=105&qty=1&cust_id=" + pref(R.string.CustomerID));
        shadowOf(home).clickMenuItem(R.id.action_WishList);
        final Activity_WishList list = openWishlist(home);

        Row shirt = row(list, "Classic Oxford Shirt");
        shirt.addToCart.performClick();
        // A product with options is not moved: add to cart starts its detail page with 101 as the
        // category_id extra and the row's item id, and a toast asks for options.
        Intent detail = nextStarted(list);
        assertEquals(Activity_ProductDetail_simple.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra(str(R.string.category_id)));
        assertEquals(shirt.itemId, detail.getStringExtra(str(R.string.itemId)));
        assertEquals("Please select options to add this product to cart.", ShadowToast.getTextOfLatestToast());

        row(list, "Wireless Mouse").delete.performClick();
        // Delete drops the mouse row and the server's item, leaving only the shirt.
        waitUntil("the mouse to leave the list", () -> !shownTexts(list.getWindow().getDecorView()).contains("Wireless Mouse"));
        assertEquals("Wireless Mouse has been removed from your wishlist.", ShadowToast.getTextOfLatestToast());
        assertEquals("[Classic Oxford Shirt]", wishlist().toString());
    }

    @Test
    public void aWishedProductsPageOffersRemoval() throws Exception {
        MainActivity home = startApp();
        logIn(openLogin(home));
        shopCall("addProductToWishList", "prod_id=105&qty=1&cust_id=" + pref(R.string.CustomerID));
        final Activity_ProductDetail_simple mouse = openFromHome(home, "105", Activity_ProductDetail_simple.class);
        // Already wished through the API, so the page opens showing the remove button.
        assertTrue(mouse.findViewById(R.id.FrameLayout_RemovefromWishList).isShown());
        tap(mouse, R.id.FrameLayout_RemovefromWishList);
        waitUntil("the add button", () -> mouse.findViewById(R.id.FrameLayout_AddtoWishList).isShown());
        assertEquals("[]", wishlist().toString());
    }

    // ---- steps

    /** A guest's tap on the wishlist button: the "Confirm Login" dialog's Confirm closes the product for the login screen. */
    private static Activity_login loginFromTheWishlistButton(Activity_ProductDetail_simple product) {
        tap(product, R.id.FrameLayout_AddtoWishList);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Confirm Login", shadowOf(confirm).getTitle().toString());
        // The positive button confirms; the product page finishes and the login screen starts.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFinishing(product);
        Activity_login login = follow(product, Activity_login.class);
        settle();
        return login;
    }

    /** The wishlist screen the activity started, with its rows drawn. */
    private static Activity_WishList openWishlist(Activity from) {
        final Activity_WishList list = follow(from, Activity_WishList.class);
        // Returns only once the screen's parent layout is shown, so rows can be read.
        waitUntil("the wishlist", () -> list.findViewById(R.id.LinearLayout_parent).isShown());
        return list;
    }

    /** A wishlist row's header: the add-to-cart and delete icons, and the item id the delete icon carries. */
    private static final class Row {
        View addToCart, delete;
        String itemId;
    }

    private static Row row(Activity_WishList list, String name) {
        ViewGroup rows = (ViewGroup) list.findViewById(R.id.LinearLayout_WishList_parent);
        // Steps by two: headers sit at even indices and the child after each is skipped; two items
        // put headers at 0 and 2.
        for (int i = 0; i < rows.getChildCount(); i += 2) {
            ViewGroup head = (ViewGroup) rows.getChildAt(i);
            if (shownTexts(head).contains(name)) {
                Row r = new Row();
                // Header child 1 wraps the add-to-cart icon and child 2 the delete icon; the
                // delete icon's tag is the item id, compared with the started intent's itemId
                // extra.
                r.addToCart = ((ViewGroup) head.getChildAt(1)).getChildAt(0);
                r.delete = ((ViewGroup) head.getChildAt(2)).getChildAt(0);
                r.itemId = (String) r.delete.getTag();
                return r;
            }
        }
        // No header with that name fails the test, naming the product.
        throw new AssertionError("no wishlist row for " + name);
    }

    /** The names on the logged-in customer's wishlist, as the server keeps it. */
    private List<String> wishlist() throws Exception {
        // Reads wishlist_items from the server's getWishlistItems answer for the stored customer
        // ID; names keep the server's order.
        JsonArray items = shop("getWishlistItems", "cust_id=" + pref(R.string.CustomerID)).getAsJsonObject().getAsJsonArray("wishlist_items");
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < items.size(); i++) names.add(items.get(i).getAsJsonObject().get("product_name").getAsString());
        return names;
    }
}
