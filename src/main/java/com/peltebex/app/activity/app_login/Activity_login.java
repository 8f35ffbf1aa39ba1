package com.peltebex.app.activity.app_login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.peltebex.app.ECommerce.ECommerceActivity;
import com.peltebex.app.R;
import com.peltebex.app.activity.MainActivity;
import com.peltebex.app.activity.product_list.Activity_ProductList;

/**
 * Hosts the login, sign-up and reset-password fragments. The launching intent's extras
 * (intentfrom, intentto, category_id, product_type) become the login fragment's arguments.
 */
public class Activity_login extends ECommerceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back arrow finishes this screen, and the logo opens MainActivity.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.home_icon));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Up closes this screen and returns to whatever launched it, not to a fixed parent
                // screen.
                finish();
            }
        });

        // A re-created screen gets its fragments back from the fragment manager.
        if (savedInstanceState == null) {
            // LoginFragment reads its arguments without a null check, so they are never null.
            Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            presenter.navigateWithBundle(LoginFragment.newInstance(), args);
        }

        View logoView = Activity_ProductList.getToolbarLogoIcon(toolbar);
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Activity_login.this, MainActivity.class);
                // If MainActivity is already in the task, CLEAR_TOP finishes every screen above
                // it, this one included, instead of stacking a second home screen.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
            }
        });
    }

    /**
     * Results of the Facebook and Google+ sign-in screens reach LoginFragment as an "updated"
     * broadcast carrying requestCode, resultCode and the result's extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent updated = new Intent("updated");
        // Limited to this app's package, so the sign-in result extras reach only its own
        // receivers.
        updated.setPackage(getPackageName());
        // A result without data, such as a cancelled sign-in, is still broadcast, carrying only
        // the two codes.
        if (data != null && data.getExtras() != null) {
            updated.putExtras(data.getExtras());
        }
        // Put after the copied extras, so these two keys override any same-named keys in the
        // result.
        updated.putExtra("requestCode", requestCode);
        updated.putExtra("resultCode", resultCode);
        sendBroadcast(updated);
    }
}
