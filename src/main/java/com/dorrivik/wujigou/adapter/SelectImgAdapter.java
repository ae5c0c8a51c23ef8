/*
 * Shows a grid of picked image files, four to a row, each cell square. Taps on a cell's delete
 * button and long presses on its image are registered as child-view events, so the screen using
 * this adapter handles removal and other actions through the adapter's child click and long-click
 * listeners.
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

import java.io.File;
import java.util.List;

public class SelectImgAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    private int maxSel;

    public SelectImgAdapter(List<File> data, int maxSel) {
        super(R.layout.item_selected_img, data);
        this.maxSel = maxSel;
    }

    /**
     * Lets the caller choose another layout; it still has to contain views with the ids selectImg
     * and deleteImg, because convert looks both up.
     */
    public SelectImgAdapter(int layoutResId, List<File> data, int maxSel) {
        super(layoutResId, data);
        this.maxSel = maxSel;
    }

    @Override
    protected void convert(BaseViewHolder helper, File item) {
        ImageView ivSelect = helper.getView(R.id.selectImg);
        ViewGroup.LayoutParams lp;
        lp = ivSelect.getLayoutParams();
        //一行放4个，等宽等高
        lp.width = (DeviceUtils.getScreenWidth(mContext) - SizeUtils.dp2px(44)) / 4;
        lp.height = lp.width;
        ivSelect.setLayoutParams(lp);
        Glide.with(mContext).load(item).into(ivSelect);
        // These registrations only mark the views; the actual responses come from the listeners
        // set on the adapter by its owner.
        helper.addOnClickListener(R.id.deleteImg);
        helper.addOnLongClickListener(R.id.selectImg);
    }
}
