/*
 * Hosts the order screens inside the shared ECommerceActivity shell, using the toolbar and
 * presenter it inherits. onCreate styles the toolbar, then opens one of two screens: the full
 * description of a single order when the launching intent carries an order id, or otherwise the
 * order list fragment. The list reports taps back through onViewOrderClick, which opens the same
 * description fragment with the same argument key. Back navigation, from either the toolbar arrow
 * or the system back button, goes through presenter.oneStepBack, and tapping the toolbar logo
 * returns to MainActivity.
 */
package com.peltebex.app.activity.order_details;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.transition.Explode;
import android.view.View;

import com.peltebex.app.ECommerce.ECommerceActivity;
import com.peltebex.app.R;
import com.peltebex.app.activity.MainActivity;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.Constants;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class Activity_OrdersDetail extends ECommerceActivity implements OrdersDetailFragment.ViewOrderListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar is installed as the support action bar first, so the getSupportActionBar()
        // calls below configure the action bar built from this toolbar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_white);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.home_icon));
        // The arrow only asks the presenter to step back; unlike the system back button, it does
        // not also call super.onBackPressed().
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonMethods.getInstance().e("One step back", ">>>>>>>>>>>>>>>>>>>>Activity oder detail");
                presenter.oneStepBack();
            }
        });
        // The extra is read under the key held in the order_noti string resource; a null result
        // means the screen was opened without a specific order.
        String order = getIntent().getStringExtra(getResources().getString(R.string.order_noti));

        if (order != null) {
            // Same fragment and argument key as onViewOrderClick, so the description fragment
            // reads its order id the same way whichever path opened it.
            OrderFullDescription fulldesc_fragment = new OrderFullDescription();
            Bundle args = new Bundle();
            args.putString(getResources().getString(R.string.orderID), order);
            presenter.navigateWithBundle(fulldesc_fragment, args);
        } else {
            presenter.navigateTo(OrdersDetailFragment.newInstance());
        }

        // The lookup runs after setLogo above, so the toolbar already has a logo. logoView is used
        // without a null check, so getToolbarLogoIcon must find the view here.
        View logoView = getToolbarLogoIcon(toolbar);
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(Activity_OrdersDetail.this, MainActivity.class);
                // CLEAR_TOP finishes the activities above an existing MainActivity in the task, so
                // going home does not leave this screen on the back stack above it.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
            }
        });
    }

    /**
     * Called by OrdersDetailFragment when an order is chosen in the list; opens that order's
     * description with its id as the only argument.
     */
    @Override
    public void onViewOrderClick(String orderID) {
        OrderFullDescription fulldesc_fragment = new OrderFullDescription();
        Bundle args = new Bundle();
        args.putString(getResources().getString(R.string.orderID), orderID);
        presenter.navigateWithBundle(fulldesc_fragment, args);

    }

    @Override
    public void onBackPressed() {

        // The presenter's step back runs first and the default back handling second, both on the
        // same back press.
        presenter.oneStepBack();
        super.onBackPressed();
    }

    private void setupWindowAnimations() {
        Explode explode = new Explode();
        explode.setDuration(Constants.DefaultAnimationTime);
        getWindow().setEnterTransition(explode);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns the first toolbar view whose content description matches the logo's description, or
     * null when nothing matches. The flag hadContentDescription is true when the logo had no
     * description; in that case a placeholder is set so the search has text to match, and it is
     * removed afterwards. Example: with no description set, the logo gets
     * "logoContentDescription", is found, and its description is reset to null. With a description
     * of "Home", that text is searched for and left in place.
     */
    public static View getToolbarLogoIcon(Toolbar toolbar) {
        //check if contentDescription previously was set
        boolean hadContentDescription = TextUtils.isEmpty(toolbar.getLogoDescription());
        String contentDescription = String.valueOf(!hadContentDescription ? toolbar.getLogoDescription() : "logoContentDescription");
        toolbar.setLogoDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        //find the view based on it's content description, set programatically or with android:contentDescription
        toolbar.findViewsWithText(potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        //Logo icon is always instantiated at this point because calling setLogoDescription ensures its existence
        View logoIcon = null;
        if (potentialViews.size() > 0) {
            logoIcon = potentialViews.get(0);
        }
        //Clear content description if not previously present
        if (hadContentDescription)
            toolbar.setLogoDescription(null);
        return logoIcon;
    }
}
