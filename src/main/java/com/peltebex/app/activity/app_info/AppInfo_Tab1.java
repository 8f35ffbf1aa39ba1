package com.peltebex.app.activity.app_info;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.peltebex.app.R;

/**
 * One App info tab: shows a static page's HTML content in a WebView.
 */
public class AppInfo_Tab1 extends Fragment {

    private static final String PAGE_CONTENT = "page_content";

    /**
     * Stores the page's content before the fragment is attached. It is kept in the arguments, so
     * a fragment re-created by the pager still has it.
     */
    public void getPageContent(String html) {
        // The HTML travels in the arguments bundle, so its size counts toward what the bundle can
        // carry when the fragment state is saved.
        Bundle args = new Bundle();
        args.putString(PAGE_CONTENT, html);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_appinfo_tab, container, false);
        WebView webView = (WebView) rootView.findViewById(R.id.appinfo_tab_webview);
        // Arguments are null when getPageContent was never called; the WebView then stays blank.
        String html = getArguments() != null ? getArguments().getString(PAGE_CONTENT) : null;
        if (html != null) {
            // With a base URL the HTML is taken as it is; plain loadData would cut it at a '#'.
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
        return rootView;
    }
}
