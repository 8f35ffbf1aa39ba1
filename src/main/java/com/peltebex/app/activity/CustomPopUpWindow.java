/*
 * Reads the order number extra, formats it into the popup_order_number string, and sets the stored
 * rate-prompt flag to "1" as soon as the popup is created. Both the OK button and back call
 * goHome, which starts MainActivity with CLEAR_TOP and finishes this popup. When MainActivity is
 * already in the task, the screens above it are cleared too.
 */
package com.peltebex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.peltebex.app.R;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;

/**
 * Order-placed popup: shows the order number and arms the rate-the-app prompt that the home page
 * shows on its next load. Continuing (or back) returns to the home screen.
 */
public class CustomPopUpWindow extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_popup);
        String orderNumber = getIntent().getStringExtra(getResources().getString(R.string.ordernumber));
        CommonMethods.getInstance().e("CustomPopUpWindow", "order number-> " + orderNumber);
        ((TextView) findViewById(R.id.TextView_ordernumber)).setText(getResources().getString(R.string.popup_order_number, orderNumber));
        // Written on create, so the prompt is armed even if the user leaves without pressing OK.
        SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.keytoAskRatenow), "1");
        findViewById(R.id.TextView_popup_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });
    }

    void goHome() {
        Intent it = new Intent(this, MainActivity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(it);
        finish();
    }

    @Override
    public void onBackPressed() {
        goHome();
    }
}
