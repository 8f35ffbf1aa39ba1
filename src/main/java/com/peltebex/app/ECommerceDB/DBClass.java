/*
 * Wraps a SQLite file named EcomDB that is seeded from the app's assets. Construction works out
 * the databases directory and, if no database opens there, creates an empty one through
 * SQLiteOpenHelper and overwrites it with the asset copy. Callers get a shared instance from
 * getDBAdapterInstance. Each data method then opens its own read-write connection into db, runs
 * one insert or query, and closes it before returning. onCreate and onUpgrade are empty, so every
 * table must already exist in the bundled file. Data methods catch their errors, so callers
 * receive empty strings or lists instead of exceptions.
 */
package com.peltebex.app.ECommerceDB;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.peltebex.app.API.productDetailApi.Product_ConfigOptions_Model;
import com.peltebex.app.utils.CommonMethods;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DBClass extends SQLiteOpenHelper {

    /**
     * Static and overwritten by every constructor call; the static checkDataBase reads it, so it
     * holds the real directory only after a DBClass has been constructed.
     */
    private static String DB_PATH = "";

    private static final String DB_NAME = "EcomDB";

    /**
     * Set by openDataBase and closed by close; every data method reopens it, so no connection is
     * kept between calls.
     */
    private SQLiteDatabase db;

    private final Context myContext;

    String reportDate1 = "";

    int mYearD = -1;
    int mMonthD = -1;
    int mDayD = -1;

    /*
	 * Constructor Here we get the context and set the database path to the local
	 * database path
	 */
    public DBClass(Context context) {

        // Version 1 is passed to SQLiteOpenHelper; because onUpgrade is empty, raising this number
        // would leave the stored tables unchanged.
        super(context, DB_NAME, null, 1);
        this.myContext = context;
        // Both branches lead to the app's databases directory, where SQLiteOpenHelper keeps a
        // database named DB_NAME; API 17 and later read it from ApplicationInfo.dataDir, and older
        // releases build it from the package name.
        if (Build.VERSION.SDK_INT >= 17) {
            DB_PATH = myContext.getApplicationInfo().dataDir + "/databases/";
        } else {
            DB_PATH = "/data/data/" + myContext.getPackageName() + "/databases/";
        }
        try {

            // An IOException is printed and not rethrown, so construction finishes even when the
            // asset copy did not happen.
            checkOrCreateDataBase();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    // function to check if db exist then skip else trigger copy data base

    public void checkOrCreateDataBase() throws IOException {

        boolean dbExist = checkDataBase();

        if(!dbExist)
        {
            // Opening through the helper first creates the databases directory and an empty
            // database file, so the FileOutputStream in copyDataBase has a place to write before
            // it overwrites that file.
            this.getReadableDatabase();
            try
            {
                this.copyDataBase();
            }
            catch(IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the live database byte for byte to a file named EcomDB at the root of external
     * storage; an existing file there is truncated, because FileOutputStream does not open in
     * append mode.
     */
    public void copyDataBaseOut() throws IOException {

        // Open your local db as the input stream
        InputStream myInput = new FileInputStream(DB_PATH + DB_NAME);

        // Backup file on external storage
        File sd = Environment.getExternalStorageDirectory();
        File backupDB = new File(sd.getAbsolutePath() + "/" + DB_NAME);
        if (!backupDB.exists()) {
            backupDB.createNewFile();
        }
        OutputStream myOutput = new FileOutputStream(backupDB);

        // transfer bytes from the inpufile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, which ends the loop; only the first length
        // bytes of each 1 KB chunk are written, so a short final chunk adds no stray bytes.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        // Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    public static boolean checkDataBase() {

        SQLiteDatabase checkDB = null;

        try {
            String myPath = DB_PATH + DB_NAME;
            // A missing or unreadable file throws SQLiteException here; it is printed, checkDB
            // stays null, and the method returns false.
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

        } catch (SQLiteException e) {
            e.printStackTrace();
        }

        if (checkDB != null) {
            checkDB.close();
        }

        return checkDB != null ? true : false;
    }

    // function to copy data base
    public void copyDataBase() throws IOException {
        try {
            // Open your local db as the input stream
            InputStream myInput = myContext.getAssets().open(DB_NAME);
            // Path to the just created empty db
            String outFileName = DB_PATH + DB_NAME;

            // Open the empty db as the output stream
            OutputStream myOutput = new FileOutputStream(outFileName);

            // transfer bytes from the ipfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            // Close the streams
            myOutput.flush();
            myOutput.close();
            myInput.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during the copy deletes the partly written file, so a later
            // checkOrCreateDataBase finds no database and copies again instead of opening a
            // truncated file.
            new File(DB_PATH + DB_NAME).delete();
        }
    }

    public static synchronized DBClass getDBAdapterInstance(Context context) {

        // Synchronized so that concurrent first calls build only one instance; the context from
        // that first call is kept, and contexts passed later are ignored.
        if (mDBConnection == null) {
            mDBConnection = new DBClass(context);
        }

        return mDBConnection;
    }

    @Override
    public void close() {

        // db is null until openDataBase has succeeded once; super.close then closes the helper's
        // own connection opened by getReadableDatabase.
        if (db != null)
            this.db.close();

        super.close();
    }

    private static DBClass mDBConnection;

    public void createDataBase() throws IOException {
        // Same flow as checkOrCreateDataBase, except that it logs when the file exists and turns
        // an IOException from the copy into an Error.
        boolean dbExist = checkDataBase();

        if (dbExist) {
            Log.i("datbase exists", "db exists");

        } else {
            // By  calling this method and empty database will be created
            // into the default system path of your application  so we are going to be able
            // to overwrite that database with our database.
            this.getReadableDatabase();
            try {
                // coping the databases from assets to inside our application private db path
                copyDataBase();

            } catch (IOException e) {
                // throwing a error message
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Empty, because the tables come with the copied asset file and are not created through the
     * helper.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {

    }

    // Open db

    public void openDataBase() throws SQLException {
        try {
            // Opens a fresh read-write connection on each call; on failure the error is printed
            // and db keeps its previous value.
            db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // saving country data
    public void saveCountryData(String country_id, String iso2_code, String iso3_code, String name) {
        openDataBase();
        try {
            // Arguments are trimmed before binding; a null one makes trim throw inside the try, so
            // nothing is saved and the caller gets no signal.
            CommonMethods.getInstance().e("", "saving data");
            // INSERT OR REPLACE removes any row that conflicts on a unique or primary key the
            // table declares, then inserts, so saving the same country again replaces it instead
            // of failing.
            db.execSQL("insert or replace into country(country_id,iso2_code,iso3_code,name) values(?,?,?,?)",
                    new Object[]{country_id.trim(), iso2_code.trim(), iso3_code.trim(), name.trim()});
        } catch (Exception localException) {
            CommonMethods.getInstance().e("", "Not saved");
            localException.printStackTrace();
            close();
        }
        close();
    }

    // saving region
    public void saveRegions(String region_id, String code, String name, String country_id) {
        openDataBase();
        try {
            // Uses the same trimmed, placeholder-bound INSERT OR REPLACE as saveCountryData, for
            // one region tied to country_id.
            db.execSQL("insert or replace into region(region_id,code,name,country_id) values(?,?,?,?)",
                    new Object[]{region_id.trim(), code.trim(), name.trim(), country_id.trim()});
        } catch (Exception localException) {
            localException.printStackTrace();
            close();
        }
        close();
    }



    public ArrayList<String> getAllCountryName() {
        this.openDataBase();
        ArrayList<String> arr = new ArrayList<String>();
        try {
            // Sorted by name; the list is empty when the table has no rows or the query fails.
            String query = "select name from country ORDER BY name";
            Cursor c = db.rawQuery(query, null);
            // moveToFirst returns false on an empty result, so the do-while body never reads a row
            // that does not exist.
            if (c.moveToFirst()) {
                do {
                    arr.add(c.getString(0));

                } while (c.moveToNext());

            }
            c.close();
        }

        catch (Exception e) {

            e.printStackTrace();
        }

        close();
        CommonMethods.getInstance().e("Value in ArrayList", ""+arr);
        return arr;
    }




    // to fetch country iso code


    public String getISOcode(String storeName) {
        String ISOcode = "";
        this.openDataBase();
        try {
            // The loop overwrites ISOcode on each matching row, so if several countries share a
            // name the last row returned wins; no match, or an error, leaves the initial empty
            // value.
            Cursor c1 = db.rawQuery("select iso2_code from country where name=?",
                    new String[]{storeName.trim()});
            if (c1.moveToFirst()) {
                do {
                    ISOcode = c1.getString(0);

                } while (c1.moveToNext());

            }
            c1.close();
        } catch (Exception e) {
            close();
        }
        close();
        return ISOcode;

    }

    // to fetch country COUNTRY ID


    public String getCountrycode(String name) {
        String countryID = "";
        this.openDataBase();
        try {
            // Same last-match-wins lookup as getISOcode, returning country_id instead.
            Cursor c1 = db.rawQuery("select country_id from country where name=?",
                    new String[]{name.trim()});
            if (c1.moveToFirst()) {
                do {
                    countryID = c1.getString(0);

                } while (c1.moveToNext());

            }
            c1.close();
        } catch (Exception e) {
            close();
        }
        close();
        return countryID;

    }

    // to fetch REGION id

    public String getRegionId(String name) {
        String regionID = "";
        this.openDataBase();
        try {
            // Matches on the region name alone, not on the country, so regions with the same name
            // in different countries give whichever row comes last.
            Cursor c1 = db.rawQuery("select region_id from region where name=?",
                    new String[]{name.trim()});
            if (c1.moveToFirst()) {
                do {
                    regionID = c1.getString(0);

                } while (c1.moveToNext());

            }
            c1.close();
        } catch (Exception e) {
            close();
        }
        close();
        return regionID;

    }

    public void SaveProductsOptions(String Id,String Attribute_id,String Attribute_lable,String Option_id,String Option_Label,String OptionPrice,String OptionOldPrice,String Option_Products) {
        openDataBase();
        try {
            // Stores one option of one attribute under product Id; option_price and
            // option_oldprice are saved here, but getOptionInfo and getSizeInfo never read them
            // back.
            String sql="insert or replace into product_master " +
                    "(id,attribute_id,attribute_lable,option_id,option_label,option_price,option_oldprice" +
                    ",option_products) values(?,?,?,?,?,?,?,?)";

            db.execSQL(sql, new Object[]{Id.trim(), Attribute_id.trim(), Attribute_lable.trim(),
                    Option_id.trim(), Option_Label.trim(), OptionPrice.trim(), OptionOldPrice.trim(),
                    Option_Products.trim()});
            CommonMethods.getInstance().e("", "values inserted");

        } catch (Exception localException) {
            localException.printStackTrace();
            close();
        }
        close();
    }

    public ArrayList<Product_ConfigOptions_Model> getOptionInfo(String Id) {
        this.openDataBase();
        ArrayList<Product_ConfigOptions_Model> configList = new ArrayList<Product_ConfigOptions_Model>();
        try {
            String query = "select * from Product_Master where id=?";
            Cursor c1 = db.rawQuery(query, new String[]{Id.trim()});
            if (c1.moveToFirst()) {
                do {
                    Product_ConfigOptions_Model ConfigObj=new Product_ConfigOptions_Model();
                    // Columns are read by position from select *, which assumes the table order
                    // matches the insert list (id, attribute_id, attribute_lable, option_id,
                    // option_label, option_price, option_oldprice, option_products); positions 5
                    // and 6 are skipped, and reordering the table's columns would shift every
                    // field.
                    ConfigObj.setAttribute_id(c1.getString(1));
                    ConfigObj.setAttribute_label(c1.getString(2));
                    ConfigObj.setOption_id(c1.getString(3));
                    ConfigObj.setOption_label(c1.getString(4));
                    ConfigObj.setOption_Products(c1.getString(7));
                    configList.add(ConfigObj);

                } while (c1.moveToNext());

            }
            c1.close();
        } catch (Exception localException) {
            localException.printStackTrace();
            close();
        }

        close();
        return configList;
    }



    public ArrayList<String> getIds() {
        this.openDataBase();
        ArrayList<String> arr = new ArrayList<String>();
        try {
            // Each id appears once, in ascending order as SQLite compares the stored values.
            String query = "select distinct id from Product_Master ORDER BY id";
            Cursor c = db.rawQuery(query, null);
            if (c.moveToFirst()) {
                do {
                    arr.add(c.getString(0));

                } while (c.moveToNext());

            }
            c.close();
        }

        catch (Exception e) {

            e.printStackTrace();
        }

        close();
        CommonMethods.getInstance().e("Value in ArrayList", ""+arr);
        return arr;
    }


    public void deletefromproduct() {
        openDataBase();

        try {
            String query = "delete from product_master";
            db.execSQL(query);
            CommonMethods.getInstance().e("DB class","Table info deleted");

        } catch (Exception e) {
            close();
        }

        close();
    }

    // option_products holds a comma separated list of product ids
    public ArrayList<Product_ConfigOptions_Model> getSizeInfo(String Id,String ProductID,int count) {
        this.openDataBase();
        ArrayList<Product_ConfigOptions_Model> configList = new ArrayList<Product_ConfigOptions_Model>();
        try {
            // The inner query keeps only rows for Id; the four patterns then find ProductID at the
            // start, at the end, in the middle, or as the whole list. For ProductID 12, "12,15"
            // matches "12,%", "15,12" matches "%,12", "15,12,18" matches "%,12,%" and "12" matches
            // the last pattern, while "112,15" matches none. A space after a comma, as in "15,
            // 12", defeats every pattern.
            String query = "select * from (select * from Product_Master where id=?) where Option_Products LIKE ? " +
                    "OR Option_Products LIKE ? OR Option_Products LIKE ? OR Option_Products LIKE ?";
            Cursor c1 = db.rawQuery(query, new String[]{String.valueOf(Id), ProductID + ",%",
                    "%," + ProductID, "%," + ProductID + ",%", String.valueOf(ProductID)});
            if (c1.moveToFirst()) {
                do {
                    Product_ConfigOptions_Model ConfigObj=new Product_ConfigOptions_Model();
                    // Same positional column mapping as getOptionInfo.
                    ConfigObj.setAttribute_id(c1.getString(1));
                    ConfigObj.setAttribute_label(c1.getString(2));
                    ConfigObj.setOption_id(c1.getString(3));
                    ConfigObj.setOption_label(c1.getString(4));
                    ConfigObj.setOption_Products(c1.getString(7));
                    configList.add(ConfigObj);

                } while (c1.moveToNext());

            }
            c1.close();
        } catch (Exception localException) {
            localException.printStackTrace();
            close();
        }

        close();
        return configList;
    }

    public void SaveProductsNames(String name)
    {
        openDataBase();
        try {
            // saveCatDataInDB writes into this same product_name column, so product and category
            // names share one table and both come back from getSearchedItem.
            String sql="insert or replace into product_info " +
                    "(product_name) values(?)";

            db.execSQL(sql, new Object[]{name.trim()});
            CommonMethods.getInstance().e("", "values inserted in products");

        } catch (Exception localException) {
            localException.printStackTrace();
            close();
        }
        close();

        }


    public void saveCatDataInDB(String category_name)
    {
        openDataBase();
        try {
            // Writes the category name into product_info, not category_info; SaveCategoryNames is
            // the method that fills category_info.
            String sql="insert or replace into product_info " +
                    "(product_name) values(?)";
            db.execSQL(sql, new Object[]{category_name.trim()});
            CommonMethods.getInstance().e(" ", "values inserted in products info");
        } catch (Exception localException) {
            localException.printStackTrace();
            close();
        }
        close();
    }



    public void SaveCategoryNames(String category_name,String category_id)
    {
        openDataBase();
        try {
            // Pairs a category name with its id in category_info, which getCategories reads back.
            String sql="insert or replace into category_info " +
                    "(category_name,category_id) values(?,?)";
            db.execSQL(sql, new Object[]{category_name.trim(), category_id.trim()});
            CommonMethods.getInstance().e(" ", "values inserted in Categories");
        } catch (Exception localException) {
            localException.printStackTrace();
            close();
        }
        close();
    }

    public void SaveOffers(String offer_text,String offer_date)
    {
        openDataBase();
        try {
            String sql="insert or replace into offer_master " +
                    "(offer_text,offer_date) values(?,?)";
            db.execSQL(sql, new Object[]{offer_text.trim(), offer_date.trim()});
            CommonMethods.getInstance().e(" ", "values inserted in offer_master");
        } catch (Exception localException) {
            localException.printStackTrace();
            close();
        }
        close();
    }

    public ArrayList<String> getOffers() {
        this.openDataBase();
        ArrayList<String> arr = new ArrayList<String>();
        try {
            String query = "select * from offer_master";
            Cursor c = db.rawQuery(query, null);
            if (c.moveToFirst()) {
                do {
                    // Joins the first two columns by position with a slash: "Sale" and "2" become
                    // "Sale/2"; a null column shows up as the word null.
                    arr.add(c.getString(0)+"/"+c.getString(1));

                } while (c.moveToNext());

            }
            c.close();
        }

        catch (Exception e) {

            e.printStackTrace();
        }

        close();
        return arr;
    }

    public ArrayList<String> getSearchedItem(String SearchKeyword) {
        this.openDataBase();
        ArrayList<String> arr = new ArrayList<String>();
        try {
            // Prefix match: the keyword "sh" becomes the pattern "sh%", which also matches "Shirt"
            // because SQLite's LIKE ignores ASCII case by default. At most 20 distinct names come
            // back, in no fixed order, since there is no ORDER BY.
            String query = "select DISTINCT(product_name) from product_info where product_name like ? limit 20";
            Cursor c = db.rawQuery(query, new String[]{SearchKeyword.trim() + "%"});
            if (c.moveToFirst()) {
                do {
                    arr.add(c.getString(0));

                } while (c.moveToNext());

            }
            c.close();
        }

        catch (Exception e) {

            e.printStackTrace();
        }

        close();
        return arr;
    }


    public ArrayList<String> getCategories() {
        this.openDataBase();
        ArrayList<String> arr = new ArrayList<String>();
        try {
            String query = "select * from category_info";
            Cursor c = db.rawQuery(query, null);
            if (c.moveToFirst()) {
                do {
                    // Joins the first two columns by position, giving for example "Shoes/7" when
                    // category_info lists category_name before category_id.
                    arr.add(c.getString(0)+"/"+c.getString(1));

                } while (c.moveToNext());

            }
            c.close();
        }

        catch (Exception e) {

            e.printStackTrace();
        }

        close();
        return arr;
    }




        }
