package com.dorrivik.wujigou.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * Empty subclass so the WeChat callback lands in the app package's wxapi activity, with the
 * parent's handling.
 */
public class WXEntryActivity extends WXCallbackActivity {
}
