/*
 * Binds each location entry into a row showing its name and address, with a selection mark that is
 * visible only for the entry whose select flag is set.
 */
package com.dorrivik.wujigou.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.LocationInfoBean;

import java.util.List;

public class PoiDetailInfoAdapter extends BaseQuickAdapter<LocationInfoBean, BaseViewHolder> {
    public PoiDetailInfoAdapter(List<LocationInfoBean> data) {
        super(R.layout.item_poi_detail_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationInfoBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_context, item.getAddress());
        // Both branches set visibility, so a recycled row that showed the mark for another entry
        // is cleared when this entry is not selected.
        if (item.isSelect()) {
            helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_select).setVisibility(View.GONE);
        }

    }
}
