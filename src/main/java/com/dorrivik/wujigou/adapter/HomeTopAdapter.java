/*
 * Binds the home page's top activity entries: each cell is sized to a fifth of the screen width,
 * loads the activity image with Glide, and shows the activity name below it.
 */
package com.dorrivik.wujigou.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.MainInfoBean1;
import com.dorrivik.wujigou.utils.DeviceUtils;

import java.util.List;

public class HomeTopAdapter extends BaseQuickAdapter<MainInfoBean1.DataBean.ActBean,
        BaseViewHolder> {


    public HomeTopAdapter(List<MainInfoBean1.DataBean.ActBean> data) {
        super(R.layout.item_home_top, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MainInfoBean1.DataBean.ActBean item) {

        LinearLayout llType = helper.getView(R.id.ll_type);

        ImageView ivActImg = helper.getView(R.id.iv_act_img);

        // The screen width is divided by five, so five cells fit in a row. For example, a
        // 1080px-wide screen gives 216px, and the height matches to make each cell square.
        ViewGroup.LayoutParams lp =llType.getLayoutParams();
        lp.width =  DeviceUtils.getScreenWidth(mContext)/5;
        lp.height =lp.width;
        llType.setLayoutParams(lp);
        if (!TextUtils.isEmpty(item.getImg())) {
            Glide.with(mContext).load(item.getImg()).into(ivActImg);
        } else {
            // Loading a null model clears the target, so a reused cell does not keep the previous
            // activity's image.
            Glide.with(mContext).load((String) null).into(ivActImg);
        }

        helper.setText(R.id.tv_type, item.getName());

    }


}
