/*
 * Fills each row of a saved-address list with the recipient's name, phone and address, and
 * registers taps on four child views so the adapter's child-click listener can tell them apart.
 * Each row's dot image is chosen from isDefault.
 */
package com.dorrivik.wujigou.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.MyAddrListBean;

import java.util.List;

public class MyAddressAdapter extends BaseQuickAdapter<MyAddrListBean.DataBeanX.AddrListBean, BaseViewHolder> {
    public MyAddressAdapter(List<MyAddrListBean.DataBeanX.AddrListBean> data) {
        super(R.layout.item_my_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAddrListBean.DataBeanX.AddrListBean item) {
        // The address line joins town and detailed address with no separator. The four
        // addOnClickListener ids are delivered to the adapter's item-child-click listener rather
        // than to the row click.
        helper.setText(R.id.tv_name, item.getAddrName())
                .setText(R.id.tv_phone, item.getAddrPhone())
                .setText(R.id.tv_addess, String.format("收货地址：%s", item.getTown() + item.getDetailedAddr()))
                .addOnClickListener(R.id.ll_set)
                .addOnClickListener(R.id.ll_edit)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.ll_item_addess);

        // An isDefault of exactly 0 loads ic_dian_hong; any other value loads ic_dian_wu.
        if (item.getIsDefault() == 0)
            Glide.with(mContext).load(mContext.getDrawable(R.drawable.ic_dian_hong)).into((ImageView) helper.getView(R.id.iv_is_default));
        else
            Glide.with(mContext).load(mContext.getDrawable(R.drawable.ic_dian_wu)).into((ImageView) helper.getView(R.id.iv_is_default));

    }
}
