/*
 * Drives the login, sign-up, password-reset, Facebook and Google sign-in, profile and logout
 * screens under Robolectric against the shop server that AppTestBase starts for each test. Checks
 * the app's stored preferences and, through direct API calls, the records the server keeps. Social
 * identities come from system properties under stubs.*, which the tests set before opening the
 * login screen and which AppTestBase clears afterwards. The private helpers at the end open and
 * edit the profile and wrap taps, fields and lookups on the server.
 */
package com.peltebex.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.peltebex.app.activity.Activity_UserProfile;
import com.peltebex.app.activity.MainActivity;
import com.peltebex.app.activity.app_login.Activity_login;
import com.peltebex.app.activity.app_login.LoginFragment;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_simple;
import com.peltebex.app.customClasses.SharedPreferencesHandler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer's account: e-mail, Facebook and Google+ log-in, sign-up, password reset, profile, log-out. */
public class AccountTest extends AppTestBase {

    @Test
    public void emailLoginFromAProductPageMergesTheGuestCartIntoTheCustomersCart() throws Exception {
        // Gives the demo customer an earlier cart line on the server for product 106, so that the
        // merge after login can be told apart from the guest's own line for 105.
        String demo = demoId();
        shopCall("addToCart", "prod_id=106&qty=1&cust_id=" + demo); // the customer's cart from an earlier visit
        MainActivity home = startApp();
        final Activity_ProductDetail_simple mouse = openFromHome(home, "105", Activity_ProductDetail_simple.class);
        mouse.findViewById(R.id.productdetail_addtocart).performClick();
        // Takes the guest path in the dialog that adding to the cart opens, so the line goes into
        // a guest quote.
        ShadowDialog.getLatestDialog().findViewById(R.id.TextView_continueAsGuestUser).performClick();
        waitUntil("the guest cart", () -> SharedPreferencesHandler.getIntValues(mouse, str(R.string.cartCount)) == 1);
        // Kept so that the quote stored after login can be shown to be a different one.
        String guestQuote = pref(R.string.quoteID);

        Activity_login login = openLogin(mouse);
        logIn(login);

        assertEquals(demo, pref(R.string.CustomerID));
        assertEquals("demo@example.com", pref(R.string.loginmail));
        assertTrue(SharedPreferencesHandler.getBooleanValues(login, str(R.string.bool_askconfirm)));
        // A changed quote id shows that the app moved to the customer's quote rather than keeping
        // the guest one.
        assertFalse(guestQuote.equals(pref(R.string.quoteID)));
        // Two lines: the guest's product 105 plus the 106 added over the API before the app
        // started.
        assertEquals(2, SharedPreferencesHandler.getIntValues(login, str(R.string.cartCount)));
        JsonArray lines = serverCart().getAsJsonArray("products");
        assertEquals(2, lines.size());
        assertTrue(lines.toString().contains("Wireless Mouse") && lines.toString().contains("USB-C Cable 2m"));
    }

    @Test
    public void loginChecksItsFields() {
        Activity_login login = openLogin(startApp());
        // The three invalid submits follow the form's order of checks: all fields filled, then
        // e-mail format, then a password of at least six characters.
        submitLogin(login, "", "");
        waitForSnackbar(login, "Please fill all details");
        submitLogin(login, "demo@example", "demo1234");
        assertEquals("Please enter valid Email", field(login, R.id.EditText_login_email).getError().toString());
        submitLogin(login, "demo@example.com", "demo");
        assertEquals("Password should be at least 6 characters.", field(login, R.id.EditText_login_password).getError().toString());

        // Simulates being offline by clearing the active network, then restores it once a valid
        // form has been stopped at the internet-error snackbar.
        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(cm);
        network.setActiveNetworkInfo(null);
        submitLogin(login, "demo@example.com", "demo1234");
        waitForSnackbar(login, str(R.string.internet_error));
        network.setActiveNetworkInfo(online);
    }

    @Test
    public void aWrongPasswordShowsTheServersAnswerAndLogsNobodyIn() {
        Activity_login login = openLogin(startApp());
        submitLogin(login, "demo@example.com", "wrong-password");
        waitForSnackbar(login, "Invalid login or password.");
        // Waits for the dialog shown after the snackbar to close, so the assertions see the state
        // after the request has ended.
        waitForProgressToClose();
        assertFalse(login.isFinishing());
        assertNull(pref(R.string.CustomerID));
    }

    @Test
    public void anEmailAndPasswordWithSymbolsLogIn() throws Exception {
        // Registers directly over the API with URL-encoded values, so that logging in through the
        // app succeeds only if it sends +, & and # intact.
        shopCall("registration", "email=" + URLEncoder.encode("sam+shop@example.com", "UTF-8")
                + "&firstname=Sam&lastname=Newman&password=" + URLEncoder.encode("a+b&c#123", "UTF-8"));
        Activity_login login = openLogin(startApp());
        submitLogin(login, "sam+shop@example.com", "a+b&c#123");
        waitFinishing(login);
        assertEquals("sam+shop@example.com", pref(R.string.loginmail));
    }

    @Test
    public void withTheShopUnreachableLoginSignUpAndResetLeaveNoProgressDialog() {
        Activity_login login = openLogin(startApp());
        // Stopping the server after the screen is open makes the login, sign-up and reset requests
        // all fail. Each assertErrorPopupAlone waits for the error popup, checks that no
        // ProgressHUD is still showing and closes the popup.
        server.stop();
        submitLogin(login, "demo@example.com", "demo1234");
        assertErrorPopupAlone();

        login.findViewById(R.id.TextView_login_signup).performClick();
        settle();
        fillSignUp(login, "Sam", "Newman", "sam@example.com", "secret1", "secret1");
        assertErrorPopupAlone();

        // Goes back from the sign-up form to the login form so that the forgot-password link can
        // be tapped.
        login.onBackPressed();
        settle();
        login.findViewById(R.id.TextView_login_forgotpwd).performClick();
        settle();
        field(login, R.id.Edittext_forgotpwd_email).setText("demo@example.com");
        login.findViewById(R.id.Textview_forgotpwd_submit).performClick();
        assertErrorPopupAlone();
        assertNull(pref(R.string.CustomerID));
    }

    @Test
    public void facebookSignInRegistersANewCustomer() throws Exception {
        // These properties set the name, e-mail and id of the account the Facebook sign-in
        // returns.
        System.setProperty("stubs.facebook.name", "Fay Booker");
        System.setProperty("stubs.facebook.email", "fay@example.com");
        System.setProperty("stubs.facebook.id", "10001");
        Activity_login login = openLogin(startApp());
        login.findViewById(R.id.fb_login_button).performClick();
        waitFinishing(login);

        String id = pref(R.string.CustomerID);
        // The stored social id is the md5 of "fb_" plus the e-mail; Google uses the prefix
        // "gmail_".
        assertEquals(LoginFragment.md5("fb_fay@example.com"), pref(R.string.SocialID));
        assertEquals("fay@example.com", pref(R.string.loginmail));
        // customer() returns the server's e-mail, first name and last name joined by single
        // spaces.
        assertEquals("fay@example.com Fay Booker", customer(id));
    }

    @Test
    public void theGoogleButtonSignsInThroughTheAccountChooserAndRegistersANewCustomer() throws Exception {
        System.setProperty("stubs.google.name", "Ines Carvalho");
        System.setProperty("stubs.google.email", "ines.carvalho@example.pt");
        System.setProperty("stubs.google.id", "30003");
        Activity_login login = openLogin(startApp());
        assertFalse(login.isFinishing()); // opening the screen signs nobody in
        assertNull(pref(R.string.CustomerID));

        // RESULT_OK stands for picking the account in the chooser that the Google button opened.
        signInWithGoogle(login, Activity.RESULT_OK);
        waitFinishing(login);
        assertEquals("ines.carvalho@example.pt Ines Carvalho", customer(pref(R.string.CustomerID)));
    }

    @Test
    public void googleSignInWithAnExistingEmailLogsIntoThatAccount() throws Exception {
        System.setProperty("stubs.google.name", "Demo Shopper");
        System.setProperty("stubs.google.email", "demo@example.com");
        System.setProperty("stubs.google.id", "20002");
        MainActivity home = startApp();
        Activity_login login = openLogin(home);
        signInWithGoogle(login, Activity.RESULT_OK);
        waitFinishing(login);

        assertEquals(demoId(), pref(R.string.CustomerID));
        assertEquals(LoginFragment.md5("gmail_demo@example.com"), pref(R.string.SocialID));
        assertEquals("demo@example.com", pref(R.string.loginmail));
        Toolbar bar = (Toolbar) openProfile(home).findViewById(R.id.toolbar_userProfile);
        // menu_hotlist is the action that edit() taps to unlock the profile, so a hidden item
        // means the profile cannot be edited.
        assertFalse(bar.getMenu().findItem(R.id.menu_hotlist).isVisible()); // a social log-in has no profile to edit
    }

    @Test
    public void theGoogleButtonAfterAnOfflineConnectionDoesNotCrash() {
        System.setProperty("stubs.google.name", "Demo Shopper");
        System.setProperty("stubs.google.email", "demo@example.com");
        // Marks an account as already chosen, so the client connects as soon as the login screen
        // opens rather than waiting for the button.
        GoogleApiClient.chooseAccount(); // picked on an earlier visit, so the client connects
        MainActivity home = startApp();
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity_login login = openLogin(home);
        // The connection happens while offline, and the network comes back before the button is
        // tapped; the test passes if the screen stays open without crashing.
        settle(); // the account connects, but offline it cannot log in
        shadowOf(cm).setActiveNetworkInfo(online);
        login.findViewById(R.id.signin).performClick();
        settle();
        assertFalse(login.isFinishing());
    }

    @Test
    public void withoutSocialAccountsNeitherButtonLogsIn() {
        Activity_login login = openLogin(startApp());
        // No alert dialog may appear just from opening the screen.
        assertNull(ShadowAlertDialog.getLatestAlertDialog()); // no Play services error
        // RESULT_CANCELED stands for leaving the account chooser without picking an account.
        signInWithGoogle(login, Activity.RESULT_CANCELED); // no account to pick
        login.findViewById(R.id.fb_login_button).performClick();
        settle();
        assertFalse(login.isFinishing());
        assertNull(pref(R.string.CustomerID));
    }

    @Test
    public void signUpRefusesATakenEmailThenRegisters() throws Exception {
        Activity_login login = openLogin(startApp());
        login.findViewById(R.id.TextView_login_signup).performClick();
        settle();
        fillSignUp(login, "Sam", "Newman", "demo@example.com", "secret1", "secret1");
        // A taken e-mail is refused with a toast, not a snackbar, and the screen stays open for
        // another try.
        waitUntil("the duplicate toast", () -> "This customer email already exists".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        fillSignUp(login, "Sam", "Newman", "sam@example.com", "secret1", "secret1");
        waitFinishing(login);
        assertEquals("sam@example.com", pref(R.string.loginmail));
        assertEquals("sam@example.com Sam Newman", customer(pref(R.string.CustomerID)));
        // Logging in over the API with the new password shows that the server stored the password
        // from the form.
        assertTrue(shop("login", "email=sam@example.com&password=secret1").isJsonObject());
    }

    @Test
    public void signUpChecksItsFields() {
        Activity_login login = openLogin(startApp());
        login.findViewById(R.id.TextView_login_signup).performClick();
        settle();
        // The invalid submits follow the form's order of checks: all fields filled, e-mail format,
        // length of the retyped password, then a match between the two passwords.
        fillSignUp(login, "Sam", "", "sam@example.com", "secret1", "secret1");
        waitForSnackbar(login, "Please Enter All Details");
        fillSignUp(login, "Sam", "Newman", "sam@example", "secret1", "secret1");
        assertEquals("Please Enter Valid Email", field(login, R.id.EditText_signup_email).getError().toString());
        fillSignUp(login, "Sam", "Newman", "sam@example.com", "secret1", "short");
        assertEquals("Password should be at least 6 characters.", field(login, R.id.EditText_signup_reenterpwd).getError().toString());
        fillSignUp(login, "Sam", "Newman", "sam@example.com", "secret1", "secret2");
        waitForSnackbar(login, "Password Didn't match");
        // Lets any pending work finish before checking that none of the invalid submits stored a
        // customer.
        settle();
        assertNull(pref(R.string.CustomerID));
    }

    @Test
    public void resetPasswordShowsTheServersAnswer() {
        Activity_login login = openLogin(startApp());
        login.findViewById(R.id.TextView_login_forgotpwd).performClick();
        settle();
        EditText email = field(login, R.id.Edittext_forgotpwd_email);
        View submit = login.findViewById(R.id.Textview_forgotpwd_submit);
        // An empty field and a malformed address are refused with field errors; the last two
        // submits reach the server, and its answer is shown word for word.
        submit.performClick();
        assertEquals("Please Fill Detail.", email.getError().toString());
        email.setText("nobody@example");
        submit.performClick();
        assertEquals("Please Enter Valid Email.", email.getError().toString());

        email.setText("nobody@example.com");
        submit.performClick();
        waitForSnackbar(login, "There is no account with the e-mail address nobody@example.com.");
        email.setText("demo@example.com");
        submit.performClick();
        waitForSnackbar(login, "A link to reset your password has been sent to demo@example.com.");
    }

    @Test
    public void profileShowsTheCustomerAndSavesEditedNames() throws Exception {
        MainActivity home = startApp();
        logIn(openLogin(home));
        // openProfile returns only once the user name field is filled, meaning the customer's data
        // has loaded.
        final Activity_UserProfile profile = openProfile(home);
        assertEquals("Demo", field(profile, R.id.EditText_firstName).getText().toString());
        assertEquals("Shopper", field(profile, R.id.EditText_lastName).getText().toString());
        assertEquals("demo@example.com", field(profile, R.id.EditText_UserName).getText().toString());

        edit(profile);
        field(profile, R.id.EditText_firstName).setText("Dora");
        field(profile, R.id.EditText_lastName).setText("Saver");
        save(profile);
        // The save frame hides once the save has been answered; only then does the server hold the
        // new names.
        waitUntil("read-only again", () -> !profile.findViewById(R.id.Framelayout_Savedata).isShown());
        assertEquals("demo@example.com Dora Saver", customer(pref(R.string.CustomerID)));
    }

    @Test
    public void profileChecksItsFieldsAndShowsTheServersRefusalOfAWrongPassword() throws Exception {
        MainActivity home = startApp();
        logIn(openLogin(home));
        Activity_UserProfile profile = openProfile(home);
        edit(profile);
        field(profile, R.id.EditText_firstName).setText("");
        // An empty first name is refused before anything is sent.
        save(profile);
        waitForSnackbar(profile, str(R.string.firstname_error));

        // Opens the password fields; tap() runs the looper so that the debounced listeners accept
        // the saves that follow.
        tap(profile, R.id.TextView_changepassword);
        field(profile, R.id.EditText_firstName).setText("Demo");
        // A four-character current password is refused locally with password_valid_error.
        field(profile, R.id.EditText_CurrentPassword).setText("demo");
        save(profile);
        waitForSnackbar(profile, str(R.string.password_valid_error));
        field(profile, R.id.EditText_CurrentPassword).setText("not-my-password");
        field(profile, R.id.EditText_Password).setText("newpass1");
        field(profile, R.id.EditText_ConfirmPassword).setText("newpass2");
        save(profile);
        waitForSnackbar(profile, str(R.string.errorPasswordmatch));

        field(profile, R.id.EditText_ConfirmPassword).setText("newpass1");
        save(profile);
        // The remaining refusal comes from the server, and the old password still logs in, so
        // nothing was changed.
        waitForSnackbar(profile, "The current password is not correct.");
        assertTrue(shop("login", "email=demo@example.com&password=demo1234").isJsonObject());
    }

    @Test
    public void logoutFromTheProfileAndFromTheMenuForgetsTheCustomer() {
        MainActivity home = startApp();
        logIn(openLogin(home));
        Activity_UserProfile profile = openProfile(home);
        tap(profile, R.id.TextView_Logout);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to Logout..?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertLoggedOutTo(nextStarted(profile));

        logIn(openLogin(home));
        shadowOf(home).clickMenuItem(R.id.action_Logout);
        assertLoggedOutTo(nextStarted(home));
    }

    // ---- steps

    private static void assertLoggedOutTo(Intent home) {
        // Logout must return to the home screen with CLEAR_TOP set and remove the customer, quote,
        // social id, address, cart count and confirm flag.
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertNull(pref(R.string.CustomerID));
        assertNull(pref(R.string.quoteID));
        assertNull(pref(R.string.SocialID));
        assertNull(pref(R.string.AddressObject));
        assertEquals(0, SharedPreferencesHandler.getIntValues(RuntimeEnvironment.getApplication(), str(R.string.cartCount)));
        assertFalse(SharedPreferencesHandler.getBooleanValues(RuntimeEnvironment.getApplication(), str(R.string.bool_askconfirm)));
    }

    /** Taps the Google button and answers the account chooser it opens as the user would. */
    static void signInWithGoogle(Activity_login login, int answer) {
        login.findViewById(R.id.signin).performClick();
        // The Google button must start the account chooser for a result; receiveResult then hands
        // the chosen answer back to the login screen with no data.
        ShadowActivity.IntentForResult chooser = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(ConnectionResult.ACTION_CHOOSE_ACCOUNT, chooser.intent.getAction());
        shadowOf(login).receiveResult(chooser.intent, answer, null);
    }

    static void waitFinishing(final Activity a) {
        waitUntil(a.getClass().getSimpleName() + " to close", () -> a.isFinishing());
    }

    static void fillSignUp(Activity login, String first, String last, String email, String pwd, String again) {
        field(login, R.id.EditText_signup_firstname).setText(first);
        field(login, R.id.EditText_signup_lastname).setText(last);
        field(login, R.id.EditText_signup_email).setText(email);
        field(login, R.id.EditText_signup_pwd).setText(pwd);
        field(login, R.id.EditText_signup_reenterpwd).setText(again);
        // Submits whatever was entered; callers check the outcome themselves.
        login.findViewById(R.id.LinearLayout_signup_submitbtn).performClick();
    }

    private static Activity_UserProfile openProfile(MainActivity home) {
        shadowOf(home).clickMenuItem(R.id.user_profile);
        // follow() waits for the intent the menu tap starts and launches the profile from it.
        final Activity_UserProfile profile = follow(home, Activity_UserProfile.class);
        waitUntil("the profile", () -> field(profile, R.id.EditText_UserName).getText().length() > 0);
        return profile;
    }

    /** Taps the toolbar's edit action. */
    private static void edit(Activity_UserProfile profile) {
        Toolbar bar = (Toolbar) profile.findViewById(R.id.toolbar_userProfile);
        // The edit action is a custom action view, so the tap goes to that view rather than to the
        // menu item.
        bar.getMenu().findItem(R.id.menu_hotlist).getActionView().performClick();
        // A shown save frame means the profile fields are now editable.
        assertTrue(profile.findViewById(R.id.Framelayout_Savedata).isShown());
    }

    private static void save(Activity profile) {
        tap(profile, R.id.Framelayout_Savedata);
    }

    /** A tap; the looper then runs, as the app's debounced click listeners wait for it before taking the next tap. */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static EditText field(Activity a, int id) {
        return (EditText) a.findViewById(id);
    }

    private static void waitForProgressToClose() {
        // Taken right after the snackbar, when the latest dialog is expected to be the request's
        // progress dialog.
        final Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil("the answer", () -> !progress.isShowing());
    }

    /** The demo customer's id, from a log-in over the shop's API. */
    private String demoId() throws Exception {
        // Logs in over the API rather than through the app, so the app's stored state stays
        // untouched.
        return shop("login", "email=demo@example.com&password=demo1234").getAsJsonObject().get("cust_id").getAsString();
    }

    /** The customer's e-mail and names as the server keeps them. */
    private String customer(String id) throws Exception {
        // Joins e-mail, first name and last name with spaces, the form the tests compare against.
        JsonObject me = shop("userInfo", "cust_id=" + id).getAsJsonObject();
        return me.get("email").getAsString() + " " + me.get("firstname").getAsString() + " " + me.get("lastname").getAsString();
    }
}
