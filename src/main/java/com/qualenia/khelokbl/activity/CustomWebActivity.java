package com.qualenia.khelokbl.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qualenia.khelokbl.R;

/**
 * Shows the page in the "link" extra under the "title" extra, as set by ActivityNavigator.
 */
public class CustomWebActivity extends AppCompatActivity {

    private WebView webview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.custom_web_activity);

        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));

        webview = findViewById(R.id.webview);

        // Loads tapped links in this same WebView, as the terms screen does.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(getIntent().getStringExtra("link"));
    }
}
