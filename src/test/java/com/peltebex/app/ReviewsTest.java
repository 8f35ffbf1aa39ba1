/*
 * Exercises the review list and review form reached from a simple product's reviews row. The
 * reviews helper clicks that row, follows the started Activity_Reviews and waits until its header
 * shows the expected count, so callers get a loaded list. The first test reads two reviews, walks
 * the form's validation one field at a time, posts a review and reopens the list expecting three.
 * The second test checks that the packagetype preference decides whether the row starts the
 * reviews screen at all.
 */
package com.peltebex.app;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.peltebex.app.activity.Activity_Reviews;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_simple;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import static com.peltebex.app.ProductDetailTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A product's reviews, listed and written, behind the package type. */
public class ReviewsTest extends AppTestBase {

    private static Activity_Reviews reviews(Activity_ProductDetail_simple product, final int count) {
        product.findViewById(R.id.LinearLayout_Reviews).performClick();
        final Activity_Reviews r = follow(product, Activity_Reviews.class);
        waitUntil("the review list", new Callable<Boolean>() {
            public Boolean call() {
                // Polls the header text rather than the list, so a list still loading is never
                // read; count 2 waits for "Comments & Reviews(2)".
                return ((TextView) r.findViewById(R.id.TextView_commentsandReviews)).getText().toString().equals("Comments & Reviews(" + count + ")");
            }
        });
        return r;
    }

    @Test
    public void reviewsAreListedAndAWrittenReviewIsCheckedThenPosted() {
        Activity_ProductDetail_simple p = openFromHome(startApp(), "101", Activity_ProductDetail_simple.class);
        Activity_Reviews r = reviews(p, 2);
        List<String> texts = shownTexts(r.findViewById(R.id.LinearLayout_Reviews));
        assertTrue(texts.toString(), texts.contains("Great shirt") && texts.contains("Fits well and washes nicely.") && texts.contains("Quality"));

        r.findViewById(R.id.Button_AddReview).performClick();
        waitUntil("the review form", new Callable<Boolean>() {
            public Boolean call() {
                return dialog().findViewById(R.id.Textview_SubmitReview) != null;
            }
        });
        Dialog form = dialog();
        ViewGroup graph = (ViewGroup) form.findViewById(R.id.LinearLayout_parent_RatingGraph);
        // The graph's texts are the three rating names, each followed by a RadioGroup of five
        // buttons.
        assertEquals("[Quality, Value, Price]", shownTexts(graph).toString());
        List<RadioGroup> rows = all(graph, RadioGroup.class);
        assertEquals(3, rows.size());
        assertEquals(5, rows.get(0).getChildCount());

        View submit = form.findViewById(R.id.Textview_SubmitReview);
        EditText thoughts = (EditText) form.findViewById(R.id.Edittext_thoughts), summary = (EditText) form.findViewById(R.id.Edittext_summary),
                nick = (EditText) form.findViewById(R.id.Edittext_NickName);
        // Each submit below is checked against the next missing field in the order thoughts,
        // summary, nickname, so the fields are filled one at a time to reach the next error.
        submit.performClick();
        assertEquals("Please type your thoughts first.", String.valueOf(thoughts.getError()));
        thoughts.setText("Smart enough for the office.");
        submit.performClick();
        assertEquals("Please provide summary of your Review.", String.valueOf(summary.getError()));
        summary.setText("Office ready");
        submit.performClick();
        assertEquals("Please provide your Nickname.", String.valueOf(nick.getError()));
        nick.setText("Robin");
        ((RadioButton) rows.get(0).getChildAt(4)).performClick();
        ((RadioButton) rows.get(1).getChildAt(3)).performClick();
        // With only two of the three rating rows picked, the form is refused through a toast
        // instead of a field error.
        submit.performClick();
        assertEquals("Please select one of each of the ratings above.", ShadowToast.getTextOfLatestToast());
        ((RadioButton) rows.get(2).getChildAt(4)).performClick();
        submit.performClick();
        waitUntil("the review's thanks", new Callable<Boolean>() {
            public Boolean call() {
                return "Thank you, your review has been posted.".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // A successful post closes the form dialog.
        assertTrue(!form.isShowing());

        // Finishing and reopening the reviews screen makes the helper wait for count 3, so the new
        // review comes back in the fetched list.
        r.finish();
        texts = shownTexts(reviews(p, 3).findViewById(R.id.LinearLayout_Reviews));
        assertTrue(texts.toString(), texts.contains("Office ready") && texts.contains("Smart enough for the office."));
    }

    @Test
    public void reviewsOpenOnlyForPackageTypes201And301() {
        Activity_ProductDetail_simple p = openFromHome(startApp(), "101", Activity_ProductDetail_simple.class);
        // The preference is changed after the product screen opened, so the click reads the value
        // set here.
        setPref(R.string.packagetype, "101");
        p.findViewById(R.id.LinearLayout_Reviews).performClick();
        settle();
        // With 101 no activity is started.
        assertNull(shadowOf(p).getNextStartedActivity());
        setPref(R.string.packagetype, "201");
        p.findViewById(R.id.LinearLayout_Reviews).performClick();
        // With 201 the same click starts Activity_Reviews.
        assertEquals(Activity_Reviews.class.getName(), nextStarted(p).getComponent().getClassName());
    }
}
