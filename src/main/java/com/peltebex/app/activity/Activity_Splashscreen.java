/*
 * Picks the launch path in onCreate. With a connection, GCM registration starts on the thread pool
 * while a chain of two GETs runs: sliderMenu first, then getSeachData, each started only after the
 * previous reply carried result 1 and the text "success". Any failure along the chain hands off to
 * CommonMethods.handleMyException instead of calling openNextScreen. Without a connection the
 * screen shows a toast and moves on at once. The parsed categories are written to static fields
 * here and on SliderCategoryModel, which is how other screens reach them.
 */
package com.peltebex.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.Gson;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.API.getSeachDataAPi_Response;
import com.peltebex.app.API.sliderMenuApi.SliderCategoryConst;
import com.peltebex.app.API.sliderMenuApi.SliderCategoryModel;
import com.peltebex.app.ECommerceDB.DBClass;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.WebServices_Url;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Launcher. Registers for push messages, loads the drawer's category tree into the statics that
 * FragmentDrawer polls, fills the search suggestion tables, then opens the help screens on the
 * first launch and the home screen after that.
 */
public class Activity_Splashscreen extends AppCompatActivity {

    /**
     * GCM sender id (Google project number); also the name of GCMIntentService's worker thread.
     * A made-up placeholder: the shop's own sender id goes here (the GCM stand-in accepts any).
     */
    public static String projectId = "000000000000";
    /**
     * Group list and children-by-group-name map from the last successful parseSliderMenu; both are
     * null until one succeeds, for example after an offline launch in a fresh process.
     */
    public static List<SliderCategoryModel> listDataHeader;
    public static HashMap<String, List<SliderCategoryModel>> listHashMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        if (Webservices.isInternetOn(this)) {
            // Registration runs on the thread pool executor, so it does not queue behind the
            // serially executed AsyncTasks that getSliderMenu starts.
            registerGCM();
            getSliderMenu();
        } else {
            CommonMethods.getInstance().DisplayToast(this, getResources().getString(R.string.internet_error));
            openNextScreen();
        }
    }

    /**
     * Registers with GCM off the main thread, once; the id is sent later as device_id.
     */
    void registerGCM() {
        final Context context = getApplicationContext();
        final String key = getResources().getString(R.string.RegdID);
        String stored = SharedPreferencesHandler.getStringValues(context, key);
        // Any non-empty stored id skips registration. A failed attempt stores nothing, so
        // registration is tried again on the next launch.
        if (stored != null && !stored.equalsIgnoreCase("")) {
            return;
        }
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // register blocks on the network, hence the background thread. Its exception
                    // is only logged, so the launch path never waits for or depends on it.
                    String regId = GoogleCloudMessaging.getInstance(context).register(projectId);
                    SharedPreferencesHandler.setStringValues(context, key, regId);
                    CommonMethods.getInstance().e("Splash", "GCM RegdID-> " + regId);
                } catch (Exception e) {
                    CommonMethods.getInstance().e("Splash", "GCM Error-> " + e.getMessage());
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    void getSliderMenu() {
        new AsyncTask<String, Void, String>() {
            @Override
            protected String doInBackground(String... params) {
                try {
                    String mUrl = WebServices_Url.WebServiceUrl + "sliderMenu?salt=YOUR_API_SALT";
                    CommonMethods.getInstance().e("Splash", "URL->> " + WebServices_Url.WebServiceUrl + "sliderMenu");
                    // ApiCallGet returns null for an HTTP status of 400 or more, and onPostExecute
                    // treats that the same as a thrown error.
                    String result = Webservices.ApiCallGet(mUrl, getApplicationContext());
                    CommonMethods.getInstance().e("Splash", "sliderMenu->> " + result);
                    return result;
                } catch (Exception e) {
                    CommonMethods.getInstance().e("Splash", "sliderMenu Error->" + e.getMessage());
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // getSearchData starts only when parseSliderMenu returns true, so the search
                // tables are filled only once the drawer data is in place.
                if (result != null && result.length() > 0 && parseSliderMenu(result)) {
                    getSearchData();
                } else {
                    CommonMethods.handleMyException(Activity_Splashscreen.this);
                }
            }
        }.execute();
    }

    /**
     * Builds the drawer groups ("Home" first, then the active top categories) and the active
     * children of each group keyed by the group's name, and stores the package type.
     */
    boolean parseSliderMenu(String result) {
        SliderCategoryConst keys = SliderCategoryConst.getinstance();
        try {
            JSONObject mJsonObj = new JSONObject(result);
            JSONObject mReturnObj = mJsonObj.getJSONObject(keys.returnCode);
            // getString turns a numeric 1 into the text "1", so the result check passes whether
            // the server sends a number or a string.
            if (!mReturnObj.getString(keys.result).equalsIgnoreCase("1")
                    || !mReturnObj.getString(keys.resultText).equalsIgnoreCase("success")) {
                return false;
            }
            JSONObject mResponse = mJsonObj.getJSONObject(keys.response);
            // The package type is stored before any category is parsed, so it stays stored even if
            // parsing throws later.
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.packagetype), mResponse.getString(keys.pkg_type));

            List<SliderCategoryModel> headers = new ArrayList<SliderCategoryModel>();
            HashMap<String, List<SliderCategoryModel>> children = new HashMap<String, List<SliderCategoryModel>>();

            // A synthetic Home entry with id 0 always heads the list and maps to an empty child
            // list, so drawer position 0 is never a server category.
            SliderCategoryModel home = new SliderCategoryModel();
            home.setCategory_id("0");
            home.setParent_id("0");
            home.setName("Home");
            home.setIs_active("1");
            home.setPosition("0");
            home.setLevel("0");
            home.setIsParent(false);
            home.setIsExPandable(false);
            headers.add(home);
            children.put(home.getName(), new ArrayList<SliderCategoryModel>());

            JSONArray categories = mResponse.getJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                JSONObject cat = categories.getJSONObject(i);
                // An inactive category is dropped together with all of its children.
                if (!cat.getString(keys.is_active).equalsIgnoreCase("1")) {
                    continue;
                }
                SliderCategoryModel header = new SliderCategoryModel();
                header.setCategory_id(cat.getString(keys.category_id));
                header.setParent_id(cat.getString(keys.parent_id));
                header.setName(cat.getString(keys.name));
                header.setIs_active(cat.getString(keys.is_active));
                header.setPosition(cat.getString(keys.position));
                header.setLevel(cat.getString(keys.level));

                List<SliderCategoryModel> childList = new ArrayList<SliderCategoryModel>();
                // optJSONArray gives null when children is missing or is not an array; the loop
                // condition then stops at once and the category gets an empty list.
                JSONArray childArray = cat.optJSONArray(keys.children);
                for (int j = 0; childArray != null && j < childArray.length(); j++) {
                    JSONObject child = childArray.getJSONObject(j);
                    if (!child.getString(keys.is_active).equalsIgnoreCase("1")) {
                        continue;
                    }
                    SliderCategoryModel childObj = new SliderCategoryModel();
                    // Children are filled through the child_ setters, not the plain ones used for
                    // groups, so a child's plain fields stay unset.
                    childObj.setChild_category_id(child.getString(keys.category_id));
                    childObj.setChild_parent_id(child.getString(keys.parent_id));
                    childObj.setChild_name(child.getString(keys.name));
                    childObj.setChild_is_active(child.getString(keys.is_active));
                    childObj.setChild_position(child.getString(keys.position));
                    childObj.setChild_level(child.getString(keys.level));
                    childList.add(childObj);
                }
                // isParent is true only when at least one active child is left. For example, a
                // category whose two children are both inactive becomes a plain item.
                header.setIsParent(childList.size() > 0);
                header.setIsExPandable(false);
                header.setListChild(childList);
                headers.add(header);
                // Keyed by name: two active categories with the same name leave only the later
                // one's children in the map, while both stay in headers.
                children.put(header.getName(), childList);
            }

            // The statics are replaced only after the whole array has parsed; a JSONException on
            // any entry returns false and leaves the earlier lists in place.
            SliderCategoryModel.listDataHeader = headers;
            SliderCategoryModel.listHashMap = children;
            listHashMap = children;
            listDataHeader = headers;
            return true;
        } catch (Exception e) {
            CommonMethods.getInstance().e("Splash", "sliderMenu parse Error->" + e.getMessage());
            return false;
        }
    }

    /**
     * Loads the product and category names used for the search suggestions into the local DB.
     */
    void getSearchData() {
        new AsyncTask<String, Void, String>() {
            @Override
            protected String doInBackground(String... params) {
                try {
                    String mUrl = WebServices_Url.WebServiceUrl + "getSeachData?salt=YOUR_API_SALT";
                    CommonMethods.getInstance().e("Splash", "URL->> " + WebServices_Url.WebServiceUrl + "getSeachData");
                    return Webservices.ApiCallGet(mUrl, getApplicationContext());
                } catch (Exception e) {
                    CommonMethods.getInstance().e("Splash", "getSeachData Error->" + e.getMessage());
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                try {
                    // A null result makes fromJson return null, so the next line throws into the
                    // catch below, which routes to handleMyException like a failed reply.
                    getSeachDataAPi_Response mResponse = new Gson().fromJson(result, getSeachDataAPi_Response.class);
                    if (mResponse.getReturnCode().getResult() == 1 && mResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                        DBClass db = DBClass.getDBAdapterInstance(getApplicationContext());
                        // The products and categories lists are each optional in the reply; a
                        // missing list is skipped, not treated as a failure.
                        if (mResponse.getResponse().getProducts() != null) {
                            for (String name : mResponse.getResponse().getProducts()) {
                                db.SaveProductsNames(name);
                            }
                        }
                        if (mResponse.getResponse().getCategories() != null) {
                            for (getSeachDataAPi_Response.ResponseEntity.CategoriesEntity cat : mResponse.getResponse().getCategories()) {
                                db.SaveCategoryNames(cat.getName(), cat.getCategory_id());
                            }
                        }
                        // Reached only after both GETs succeeded; the offline branch in onCreate
                        // is the other way out of the splash.
                        openNextScreen();
                    } else {
                        CommonMethods.handleMyException(Activity_Splashscreen.this);
                    }
                } catch (Exception e) {
                    CommonMethods.getInstance().e("Splash", "getSeachData parse Error->" + e.getMessage());
                    CommonMethods.handleMyException(Activity_Splashscreen.this);
                }
            }
        }.execute();
    }

    /**
     * The help screens are shown once: the first launch marks them as seen.
     */
    void openNextScreen() {
        String key = getResources().getString(R.string.keyHelpScreenShown);
        Intent it;
        // The flag is not yet true on the first launch, so it is set before leaving, and later
        // launches go straight to MainActivity.
        if (!SharedPreferencesHandler.getBooleanValues(this, key)) {
            SharedPreferencesHandler.setBooleanValues(this, key, true);
            it = new Intent(this, Activity_HelpScreen.class);
        } else {
            it = new Intent(this, MainActivity.class);
        }
        startActivity(it);
        // Finishing removes the splash, so pressing back on the next screen does not return here.
        finish();
    }
}
