/*
 * Displays a code image built from the "code" string in the launching intent's extras, and posts
 * an OrderStateEvent to EventBus when the screen is destroyed.
 */
package com.dorrivik.wujigou.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.event.OrderStateEvent;
import com.dorrivik.wujigou.utils.encode.CodeCreator;

import org.greenrobot.eventbus.EventBus;

public class ErCodeActivity extends BaseActivity {
    private String code;

    @BindView(R.id.iv_er_code)
    ImageView ivErCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null){
            code = getIntent().getExtras().getString("code");
        }
        // With no code a toast is shown and onCreate returns early; the activity stays open with
        // an empty image view.
        if (TextUtils.isEmpty(code)){
            Toast.makeText(this, "生成错误请重新生成", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap er = CodeCreator.createQRCode(code, 400, 400, null);
        if (er != null)
        ivErCode.setImageBitmap(er);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_er_code;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event is posted on every destroy, including when no image was made, so subscribers
        // hear of it whether or not a code was shown.
        EventBus.getDefault().post(new OrderStateEvent(true));
    }
}
