/*
 * Turns an incoming push message into a system notification. onHandleIntent runs on the
 * IntentService worker thread, opens the app database, reads the message, order-id, item_type and
 * item_value extras and hands them to sendNotify. sendNotify picks the screen that the
 * notification opens. An order id with a stored customer leads to the order detail; otherwise
 * item_type and item_value choose a category list, a product detail, a web page, login, the
 * notification center or MainActivity. The chosen Intent is wrapped in a PendingIntent and posted
 * under an id taken from the clock.
 */
package com.peltebex.app.activity;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.peltebex.app.ECommerceDB.DBClass;
import com.peltebex.app.GCM.GCMBroadcastReceiver;
import com.peltebex.app.R;
import com.peltebex.app.activity.app_login.Activity_login;
import com.peltebex.app.activity.order_details.Activity_OrdersDetail;
import com.peltebex.app.activity.product_description.ActivityProductDetail_Grouped;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Bundle;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Configurable;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Download;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_simple;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_virtual;
import com.peltebex.app.activity.product_list.Activity_ProductList;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;

/*
 * This {@code IntentService} does the actual handling of the GCM message.
 * {@code GCMBroadcastReceiver} (a {@code WakefulBroadcastReceiver}) holds a
 * partial wake lock for this service while the service does its work. When the
 * service is finished, it calls {@code completeWakefulIntent()} to release the
 * wake lock.
 */
public class GCMIntentService extends IntentService {
    public static final int NOTIFICATION_ID = 1;
    private static final String TAG = "GCMIntentService";
    public static String deviceGcmId = "";
    public static String requiredText = "";
    /**
     * Assigned again in each onHandleIntent call from DBClass.getDBAdapterInstance.
     */
    private DBClass DBProduct;
    public String UserId;
    NotificationCompat.Builder builder;
    private NotificationManager mNotificationManager;
    public static String paymentsuccess;

    /**
     * IntentService uses the given name for its worker thread; here the name comes from
     * Activity_Splashscreen.projectId.
     */
    public GCMIntentService() {
        super(Activity_Splashscreen.projectId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging.getInstance(this);
        //Getting database instance
        DBProduct = DBClass.getDBAdapterInstance(this);
        //Creating database
        try {
            // The database step has its own try, so a failure there is only printed and the
            // message is still handled below.
            DBProduct.createDataBase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // An empty bundle skips the notification but still reaches completeWakefulIntent.
            if (!extras.isEmpty()) {
                Log.i(TAG, "Completed work @ " + SystemClock.elapsedRealtime());

                // Each of item_type, item_value, message and order-id must be present. Calling
                // toString on a missing key throws, control jumps to the catch below, and no
                // notification is shown.
                String link_Type = extras.get("item_type").toString();
                String link_val = extras.get("item_value").toString();
                //Called for notification display
                sendNotify(extras.get("message").toString(), extras.get("order-id").toString(), link_Type, link_val);
                Log.e(TAG, "Received: " + extras.toString());
                Log.e(TAG, "Received: " + extras.get("order-id").toString());
            }
            GCMBroadcastReceiver.completeWakefulIntent(intent);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    //Sets notification data for display
    private void sendNotify(String msg, String order_id, String link_Type, String link_val) {
        Intent notificationIntent = null;

        System.currentTimeMillis();
        // The cast keeps only the low 32 bits of the millisecond clock, so the value can be
        // negative. It is used both as the request code and as the notification id.
        int requestID = (int) System.currentTimeMillis();
        // An order id takes priority over item_type and item_value. The order screen is chosen
        // only when a non-empty CustomerID is stored in shared preferences, and it receives the
        // order id under the order_noti key.
        if (order_id != null && !order_id.equalsIgnoreCase("")) {
            //Indicates the user id for which order has been placed
            if (SharedPreferencesHandler.getStringValues(GCMIntentService.this, getResources().getString(R.string.CustomerID)) != null && !SharedPreferencesHandler.getStringValues(GCMIntentService.this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
                notificationIntent = new Intent(this, Activity_OrdersDetail.class);

                notificationIntent.putExtra(getResources().getString(R.string.order_noti), order_id);
            }
        } else {
            // Without an order id, a non-empty item_value is routed by item_type, compared
            // case-insensitively with category, product, custom and page. These ifs are
            // independent, but their values differ, so at most one matches. A null or empty
            // item_value opens MainActivity instead.
            if (link_val != null && !link_val.equalsIgnoreCase("")) {

                CommonMethods.getInstance().e("", "link type  " + link_Type);
                if (link_Type.equalsIgnoreCase("category")) {
                    CommonMethods.getInstance().e("", "link value  " + link_val);
                    // Category links open the product list with item_value as the category id and
                    // the fixed title Products.
                    notificationIntent = new Intent(this, Activity_ProductList.class);
                    notificationIntent.putExtra(getResources().getString(R.string.category_id), link_val);
                    notificationIntent.putExtra(getResources().getString(R.string.category_name), "Products");
                }
                if (link_Type.equalsIgnoreCase("product")) {
                    CommonMethods.getInstance().e("", "link value  " + link_val);
                    // The product id and the product type both come from item_value, read through
                    // getMeNthParamInString with the separator "#" and positions 1 and 2.
                    String product_id = CommonMethods.getInstance().getMeNthParamInString(link_val, "#", 1);
                    String productType = CommonMethods.getInstance().getMeNthParamInString(link_val, "#", 2);


                    // The product type, matched ignoring case, picks one of six detail screens:
                    // simple, grouped, configurable, bundle, downloadable or virtual. Each screen
                    // gets the product id under the category_id key and the type under
                    // product_type.
                    if (productType.equalsIgnoreCase("simple")) {
                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                        notificationIntent = new Intent(this, Activity_ProductDetail_simple.class);
                        notificationIntent.putExtra(getResources().getString(R.string.category_id), product_id);
                        notificationIntent.putExtra(getResources().getString(R.string.product_type), productType);
                    } else if (productType.equalsIgnoreCase("grouped")) {
                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                        notificationIntent = new Intent(this, ActivityProductDetail_Grouped.class);
                        notificationIntent.putExtra(getResources().getString(R.string.category_id), product_id);
                        notificationIntent.putExtra(getResources().getString(R.string.product_type), productType);
                    } else if (productType.equalsIgnoreCase("configurable")) {
                        notificationIntent = new Intent(this, Activity_ProductDetail_Configurable.class);
                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                        notificationIntent.putExtra(getResources().getString(R.string.category_id), product_id);
                        notificationIntent.putExtra(getResources().getString(R.string.product_type), productType);
                    } else if (productType.equalsIgnoreCase("bundle")) {
                        notificationIntent = new Intent(this, Activity_ProductDetail_Bundle.class);
                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                        notificationIntent.putExtra(getResources().getString(R.string.category_id), product_id);
                        notificationIntent.putExtra(getResources().getString(R.string.product_type), productType);

                    } else if (productType.equalsIgnoreCase("downloadable")) {
                        notificationIntent = new Intent(this, Activity_ProductDetail_Download.class);
                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                        notificationIntent.putExtra(getResources().getString(R.string.category_id), product_id);
                        notificationIntent.putExtra(getResources().getString(R.string.product_type), productType);

                    } else if (productType.equalsIgnoreCase("virtual")) {
                        notificationIntent = new Intent(this, Activity_ProductDetail_virtual.class);
                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                        notificationIntent.putExtra(getResources().getString(R.string.category_id), product_id);
                        notificationIntent.putExtra(getResources().getString(R.string.product_type), productType);

                    }

                }
                // When a customer id is stored, custom links open the URL in item_value in
                // Activity_Webview with loaddata set to "0"; otherwise they open the login screen.
                if (link_Type.equalsIgnoreCase("custom")) {
                    if (SharedPreferencesHandler.getStringValues(GCMIntentService.this, getResources().getString(R.string.CustomerID)) != null && !SharedPreferencesHandler.getStringValues(GCMIntentService.this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
                        CommonMethods.getInstance().e("", "link value  " + link_val);
                        notificationIntent = new Intent(this, Activity_Webview.class);
                        notificationIntent.putExtra(getResources().getString(R.string.webviewUrl), link_val);
                        notificationIntent.putExtra(getResources().getString(R.string.loaddata), "0");
                    } else {
                        CommonMethods.getInstance().e("", "link value  " + link_val);
                        notificationIntent = new Intent(this, Activity_login.class);
                    }
                }
                if (link_Type.equalsIgnoreCase("page")) {
                    CommonMethods.getInstance().e("", "link value  " + link_val);
                    // Page links open Notification_Center without passing item_value.
                    notificationIntent = new Intent(this, Notification_Center.class);
                }
            } else {
                // Only this fallback sets NEW_TASK and CLEAR_TOP, so MainActivity is brought to
                // the top of a new or existing task.
                notificationIntent = new Intent(this, MainActivity.class);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

        }
        // Each chosen Intent is marked as a main launcher action before it is wrapped.
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The notification id is used as request code, so each notification keeps its own
        // PendingIntent and opens its own target.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, requestID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The message is shown both as the collapsed text and as BigTextStyle text when expanded.
        // Auto-cancel removes the notification when it is tapped, and the default notification
        // sound plays.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        Notification n = mBuilder
                .setSmallIcon(getNotificationIcon()) //Setting notification icon
                .setTicker(getResources().getString(R.string.app_name)).setWhen(0)
                .setAutoCancel(true)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setStyle(
                        new android.support.v4.app.NotificationCompat.BigTextStyle().bigText(msg))
                .setContentIntent(resultPendingIntent) //Passing activity to be called after notification press
                .setSound(
                        RingtoneManager
                                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)) //Playing notification tune
                .setLargeIcon(BitmapFactory.decodeResource(
                        this.getResources(), R.drawable.push_icon)) // Setting icon
                .setContentText(msg).build(); //Notification text

        //Displaying notification
        NotificationManager mNotificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting under requestID gives each notification its own slot, so a later message
        // replaces an earlier one only if their ids collide.
        mNotificationManager.notify(requestID, n);
    }

    //We check the sdk level and pick appropriate icon
    private int getNotificationIcon() {

        // From Lollipop (API 21) on, the small icon is push_small, and below that it is push_icon;
        // the large icon set in sendNotify is push_icon either way.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.push_small : R.drawable.push_icon;

    }

}
