package com.dorrivik.wujigou.wxapi;

import android.os.Bundle;

import com.dorrivik.wujigou.event.WXLoginEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclass so the WeChat callback lands in the app package's wxapi activity, with the parent's
 * handling. A sign-in answer (SendAuth.Resp in the extras WeChat calls back with) is also
 * posted as WXLoginEvent for LoginActivity: its code, or an empty code when refused or cancelled.
 */
public class WXEntryActivity extends WXCallbackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getInt("_wxapi_command_type") == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp resp = new SendAuth.Resp(extras);
            EventBus.getDefault().post(new WXLoginEvent(resp.errCode == BaseResp.ErrCode.ERR_OK ? resp.code : ""));
        }
    }
}
