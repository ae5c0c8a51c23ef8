/*
 * Binds user comments: avatar, read-only star rating, nickname, text and a four-column grid of
 * comment images. Image URLs come from a comma-separated string, which is split and stored on the
 * comment itself. Tapping an image opens PhotosActivity with the comment's full image list and the
 * index that was tapped.
 */
package com.dorrivik.wujigou.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.GoodsCmtListBean;
import com.dorrivik.wujigou.photoview.PhotosActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.OptionsUtils;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.material.GridItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 用户评论
 */

public class CommentAdapter extends BaseQuickAdapter<GoodsCmtListBean.DataBeanX.Comment, BaseViewHolder> {
    /**
     * Rebuilt on every bind and shared by all rows, so it holds only the images of the comment
     * bound most recently.
     */
    private List<String> strings;

    public CommentAdapter(List<GoodsCmtListBean.DataBeanX.Comment> list) {
        super(R.layout.item_comment, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, GoodsCmtListBean.DataBeanX.Comment item) {
        Glide.with(mContext).load(item.getUserIcon()).apply(OptionsUtils.circleCrop()).into((ImageView) helper.getView(R.id.iv_comment_user_img));
        RatingBar ratingBar = helper.getView(R.id.rating_comment_grade);
        // The star string must parse as a float; a null or non-numeric value makes parseFloat
        // throw.
        ratingBar.setRating(Float.parseFloat(item.getStar()));
        ratingBar.setIsIndicator(true);
        helper.setText(R.id.tv_comment_user_name,item.getNickName());
        // With no content the text is cleared, so a recycled row does not show the previous
        // comment.
        if (!TextUtils.isEmpty(item.getCommentContent())) {
            helper.setText(R.id.tv_comment_content, item.getCommentContent());
        } else {
            helper.setText(R.id.tv_comment_content, "");
        }
        strings = new ArrayList<>();
        // For example, "a.jpg,b.jpg" becomes two URLs. The list is kept on the item so
        // browsePhotos can read it later, and an empty string leaves the item's existing list
        // untouched.
        if (!TextUtils.isEmpty(item.getImgs())) {
            strings = Arrays.asList(item.getImgs().split(","));
            item.setImgList(strings);
        }
        // When there are no images the inner RecyclerView's adapter is removed, so a recycled row
        // does not show another comment's pictures.
        if (!ListUtil.isEmpty(item.getImgList())) {
            RecyclerView recyclerView = helper.getView(R.id.recycler_comment_img);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.setNestedScrollingEnabled(false);
            // The decoration is added once per recycled view; adding it on every bind would stack
            // the spacing.
            if (recyclerView.getItemDecorationCount() == 0)
                recyclerView.addItemDecoration(new GridItemDecoration(4, SizeUtils.dp2px(4), false));

            CommentImgAdapter adapter = new CommentImgAdapter(item.getImgList());
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The row position is read at tap time, not at bind time, so it matches the
                    // row's current place in the data.
                    browsePhotos(helper.getAdapterPosition(), position);
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            ((RecyclerView) helper.getView(R.id.recycler_comment_img)).setAdapter(null);
        }
    }

    /**
     * Copies the comment's images into an ArrayList because Bundle.putStringArrayList needs one,
     * and passes the tapped index as "position".
     */
    private void browsePhotos(int adapterPosition, int clickPosition) {
        if (!ListUtil.isEmpty(getData().get(adapterPosition).getImgList())) {
            ArrayList arrayList = new ArrayList(getData().get(adapterPosition).getImgList());
            Bundle bundle = new Bundle();
            bundle.putInt("position", clickPosition);
            bundle.putStringArrayList("images", arrayList);
            ActivityUtils.startActivity(PhotosActivity.class, bundle);
        }
    }
}
