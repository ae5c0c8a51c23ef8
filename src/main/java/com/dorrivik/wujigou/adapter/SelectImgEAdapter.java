/*
 * Shows a grid of picked images given as strings that Glide can load, four to a row, each cell
 * square. Taps on a cell's delete button and long presses on its image are registered as
 * child-view events for the adapter's child click and long-click listeners, which the owning
 * screen sets.
 */
package com.dorrivik.wujigou.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.utils.DeviceUtils;
import com.dorrivik.wujigou.utils.SizeUtils;

import java.util.List;

public class SelectImgEAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int maxSel;

    public SelectImgEAdapter(List<String> data, int maxSel) {
        super(R.layout.item_selected_img, data);
        this.maxSel = maxSel;
    }

    /**
     * Allows a different layout, which must still hold views with the ids selectImg and deleteImg
     * that convert looks up.
     */
    public SelectImgEAdapter(int layoutResId, List<String> data, int maxSel) {
        super(layoutResId, data);
        this.maxSel = maxSel;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivSelect = helper.getView(R.id.selectImg);
        ViewGroup.LayoutParams lp;
        lp = ivSelect.getLayoutParams();
        //一行放4个，等宽等高
        lp.width = (DeviceUtils.getScreenWidth(mContext) - SizeUtils.dp2px(44)) / 4;
        lp.height = lp.width;
        ivSelect.setLayoutParams(lp);
        // Each string is handed to Glide as the image source for this cell.
        Glide.with(mContext).load(item).into(ivSelect);
        // Both registrations only mark the views; what a tap or long press does is decided by the
        // listeners attached to this adapter.
        helper.addOnClickListener(R.id.deleteImg);
        helper.addOnLongClickListener(R.id.selectImg);
    }
}
