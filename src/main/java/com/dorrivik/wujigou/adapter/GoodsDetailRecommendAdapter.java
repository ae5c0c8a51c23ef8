/*
 * Binds recommended goods into square cells sized three per row. The image size comes from the
 * screen width. The name is prefixed with a short label chosen by rtType and drawn with LabelSpan.
 * A sold-out overlay of the same size covers the image.
 */
package com.dorrivik.wujigou.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.Store;
import com.dorrivik.wujigou.bean.bean.NearGoodsListBean;
import com.dorrivik.wujigou.utils.DeviceUtils;
import com.dorrivik.wujigou.utils.OptionsUtils;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.LabelSpan;

import java.util.List;

/**
 * 猜你喜欢
 */
public class GoodsDetailRecommendAdapter extends BaseQuickAdapter<NearGoodsListBean.DataBeanX.GoodsListBean, BaseViewHolder> {

    public GoodsDetailRecommendAdapter( List <NearGoodsListBean.DataBeanX.GoodsListBean> data) {
        super(R.layout.item_goods_detail_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearGoodsListBean.DataBeanX.GoodsListBean item) {
        ImageView imgGoods = helper.getView(R.id.iv_recommend_goods_img);
        TextView tvGoodsName = helper.getView(R.id.tv_recommend_goods_name);
        ViewGroup.LayoutParams params = imgGoods.getLayoutParams();
        // The width is the screen width minus 40dp, divided by three, and the height is set equal
        // to it. For example, on a 1080px screen where 40dp is 120px, each side is (1080-120)/3 =
        // 320px.
        params.width = (DeviceUtils.getScreenWidth(Store.getContext()) - SizeUtils.dp2px(40)) / 3;
        params.height = params.width;
        imgGoods.setLayoutParams(params);
        Glide.with(mContext).load(item.getGoodsImg()).apply(OptionsUtils.transform(mContext,4)).into(imgGoods);
        // For rtType "0" and any unlisted value, the label stays empty. The span then covers zero
        // characters, so only the name is shown.
        String text = "";
        switch (item.getRtType()){
            case "0"://普通
                tvGoodsName.setText(item.getGoodsName());
                break;
            case "3"://代理
                text = "直销";
                break;
            case "4"://满减
                text = "满减";
                break;
            case "6"://限购
                text = "抢购";
                break;
            case "7"://拼大
                text = "拼团";
                break;
            case "8"://拼小
                // Case "8" builds its label from pnum. For example, a pnum of 3 gives "3人团".
                text = item.getPnum()+"人团";
                break;
            case "9"://新人
                text = "新人";
                break;
            default:
                break;
        }
        LabelSpan labelSpan = new LabelSpan(Store.getContext().getApplicationContext(), text);
        // The label is placed in front of the name so that the span over the range 0 to
        // text.length() covers exactly the label characters.
        String ss = text + item.getGoodsName();
        labelSpan.setRightMarginDpValue(5);
        SpannableString sp = new SpannableString("" + ss);
        // For example, the label "满减" with the name "Apple" gives "满减Apple", with the span on the
        // first two characters. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of
        // that range out of the span.
        sp.setSpan(labelSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This call replaces the plain name set in case "0", so every row ends with the spanned
        // text.
        tvGoodsName.setText(sp);

        //设置是否下架
        ImageView ivBackground = helper.getView(R.id.iv_background);
        RelativeLayout rlProductFailure = helper.getView(R.id.rl_product_failure);
        ViewGroup.LayoutParams failureParams = rlProductFailure.getLayoutParams();
        failureParams.width = (DeviceUtils.getScreenWidth(mContext) - SizeUtils.dp2px(40)) / 3;
        failureParams.height = failureParams.width;
        rlProductFailure.setLayoutParams(failureParams);
        // Only soldout 1 shows the overlay and half-dims the background. Any other value hides the
        // overlay and sets the background transparent, resetting a recycled cell.
        if (item.getSoldout() == 1) {
            rlProductFailure.setVisibility(View.VISIBLE);
            ivBackground.setAlpha(0.5f);
        } else {
            rlProductFailure.setVisibility(View.GONE);
            ivBackground.setAlpha(0f);
        }

    }
}
