/*
 * Reads two string extras, the content and a loaddata flag, and shows the content in a WebView
 * with JavaScript on. A flag of "1" renders the content as inline HTML; any other value, including
 * a missing flag, loads it as a URL. The toolbar arrow finishes the screen, the logo jumps to
 * MainActivity, and back first walks the WebView's own history.
 */
package com.peltebex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.peltebex.app.R;
import com.peltebex.app.utils.CommonMethods;

/**
 * Shows a link (ad, offer or push "custom" link, loaddata "0") or an HTML page (offer "page",
 * loaddata "1") passed in the webviewUrl extra.
 */
public class Activity_Webview extends AppCompatActivity {

    Toolbar mToolbar;
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mWebView = (WebView) findViewById(R.id.webview_container);
        initToolBar();

        String data = getIntent().getStringExtra(getResources().getString(R.string.webviewUrl));
        String loaddata = getIntent().getStringExtra(getResources().getString(R.string.loaddata));
        CommonMethods.getInstance().e("Webview", "loaddata-> " + loaddata + " data-> " + data);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to an
        // external browser.
        mWebView.setWebViewClient(new WebViewClient());
        // The constant comes first, so a missing loaddata extra (null) falls through to loadUrl
        // without a NullPointerException.
        if ("1".equalsIgnoreCase(loaddata)) {
            // The content is the HTML text itself, decoded as UTF-8. With a null base URL,
            // relative links in it have no base to resolve against.
            mWebView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        } else {
            mWebView.loadUrl(data);
        }
    }

    void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.home_icon));
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_white);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View logoView = Notification_Center.getToolbarLogoIcon(mToolbar);
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Activity_Webview.this, MainActivity.class);
                // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
                // screens above it, this one included, are removed.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
