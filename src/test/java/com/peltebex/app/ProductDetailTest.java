package com.peltebex.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.peltebex.app.activity.MainActivity;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_simple;

import org.junit.Test;

import java.util.concurrent.Callable;

public class ProductDetailTest extends AppTestBase {

    static View tile(Activity home, String productId) {
        for (int row : new int[]{R.id.parent_firstcategoryitem, R.id.parent_secondcategoryitem, R.id.parent_thirdcategoryitem}) {
            ViewGroup g = (ViewGroup) home.findViewById(row);
            for (int i = 0; i < g.getChildCount(); i++)
                if (productId.equals(g.getChildAt(i).getTag())) return g.getChildAt(i);
        }
        throw new AssertionError("no home tile for product " + productId);
    }

    static <T extends Activity> T open(String productId, Class<T> cls) {
        MainActivity home = startApp();
        tile(home, productId).performClick();
        final T p = follow(home, cls);
        waitUntil("the product's details", new Callable<Boolean>() {
            public Boolean call() {
                return ((android.widget.TextView) p.findViewById(R.id.product_name)).getText().length() > 0;
            }
        });
        settle();
        return p;
    }

    @Test
    public void explore() {
        Activity_ProductDetail_simple p = open("103", Activity_ProductDetail_simple.class);
        System.out.println("TEXTS " + shownTexts(p.getWindow().getDecorView()));
    }
}
