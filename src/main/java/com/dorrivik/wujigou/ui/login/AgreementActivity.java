/*
 * Shows one of three agreement pages in a WebView. onCreate reads the "agreement" extra, getUrl
 * turns it into an address, and the page loads inside the view; the screen title is the "title"
 * extra.
 */
package com.dorrivik.wujigou.ui.login;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.common.Constants;

/**
 * 协议页面：extra "agreement" "0" 平台服务协议, "1" 用户隐私声明, "2" 用户注销协议; extra "title" is
 * the title shown.
 */
public class AgreementActivity extends BaseActivity {

    private static final String CLOSE_ACCOUNT = "https://www.shop-host.example/api-img/statics/xieyi/wujigouzhuxiao.html";//用户注销协议

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.webView);
        // Without a client, the WebView hands clicked links to another app; with this one,
        // navigation stays inside the view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl(getIntent().getStringExtra("agreement")));
    }

    /**
     * Only "1" and "2" are matched; "0", a missing extra (null) or any other string falls through
     * to Constants.PROTOCOL.
     */
    private String getUrl(String agreement) {
        if ("1".equals(agreement)) {
            return Constants.PRIVATE;
        } else if ("2".equals(agreement)) {
            return CLOSE_ACCOUNT;
        }
        return Constants.PROTOCOL;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_agreement;
    }

    @Override
    protected CharSequence getTitleContent() {
        return getIntent().getStringExtra("title");
    }
}
