package com.dorrivik.wujigou.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.MsgListBean;
import com.dorrivik.wujigou.utils.CusTimeUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.OptionsUtils;

import java.util.List;

/**
 * Binds message rows. titleState selects the title and the image, and any value other than 0, 1 or
 * 2 falls back to the generic title.
 */
public class NoticeAdapter extends BaseQuickAdapter<MsgListBean.DataBeanX.Message, BaseViewHolder> {

    public NoticeAdapter(List<MsgListBean.DataBeanX.Message> messages) {
        super(R.layout.item_notify, messages);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListBean.DataBeanX.Message item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvOrderCode = helper.getView(R.id.tv_order_code);

        String titleValue = "";
        switch (item.getTitleState()) {
            case 0:
                titleValue = "系统通知";
                Glide.with(mContext).load(R.mipmap.ic_launcher).apply(OptionsUtils.transform(mContext, 4)).into((ImageView) helper.getView(R.id.iv_img));
                tvGoodsName.setText(item.getMessageContent());
                tvOrderCode.setText("");
                break;
            case 1:
                titleValue = "订单通知";
                // An order message with empty content clears the name and order-code views, so a
                // reused row shows no text from an earlier item.
                if (!TextUtils.isEmpty(item.getMessageContent())) {
                    Glide.with(mContext).load(R.mipmap.ic_launcher).apply(OptionsUtils.transform(mContext, 4)).into((ImageView) helper.getView(R.id.iv_img));
                    tvGoodsName.setText(item.getMessageContent());
                    tvOrderCode.setText(String.format(GlobalUtils.getString(R.string.order_code), item.getOrderNo()));
                } else {
                    tvGoodsName.setText("");
                    tvOrderCode.setText("");
                }
                break;
            case 2:
                titleValue = "店铺审核通知";
                ivImg.setImageDrawable(GlobalUtils.getDrawable(R.mipmap.ic_launcher));
                tvGoodsName.setText(item.getMessageContent());
                tvOrderCode.setText("");
                break;
            default:
                titleValue = "通知";
                ivImg.setImageDrawable(GlobalUtils.getDrawable(R.mipmap.ic_launcher));
                tvGoodsName.setText(item.getMessageContent());
                tvOrderCode.setText("");
                break;
        }

        helper.setText(R.id.tv_inform_title, titleValue);
        helper.setText(R.id.tv_inform_time, CusTimeUtils.smartTime(item.getMessageTime()));

        helper.setText(R.id.tv_inform_title, titleValue);
        // A readFlag of 0 shows the unread dot. Any other value hides it.
        helper.getView(R.id.iv_unread).setVisibility(item.getReadFlag() == 0 ? View.VISIBLE : View.GONE);
    }
}
