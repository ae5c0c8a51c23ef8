/*
 * Plain stand-in for com.umeng.socialize.weixin.view.WXCallbackActivity (Umeng share SDK): the
 * screen WeChat would call back into after sign-in or share. With no WeChat app nothing is ever
 * handed back, so it shows nothing and closes at once. Called members only (none).
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
