/*
 * Builds the review form for an order's goods, one row per item, with product details, a star
 * rating, a comment box with a character counter and a grid of chosen photos. Each row's edits are
 * stored in the matching ToComGoods, so the star, text and images survive view recycling and can
 * be read back from toComGoodsList. Tapping the add-photo footer calls the registered listener
 * with the row position. The caller later hands the chosen URLs to setImgData, which stores them
 * and rebinds every row.
 */
package com.dorrivik.wujigou.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.ToComGoods;
import com.dorrivik.wujigou.bean.bean.OrderGoodsBean;
import com.dorrivik.wujigou.listener.OnItemClickListener;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.material.GridItemDecoration;

import java.util.List;

/**
 * 评价
 */
public class CommentGoodsAdapter extends RecyclerView.Adapter<CommentGoodsAdapter.ViewHolder> {
    private Context context;
    /**
     * Matches toComGoodsList by index. toComGoodsList must have at least as many entries as this
     * list, since the row count comes from here.
     */
    private List<OrderGoodsBean> list;
    private List<ToComGoods> toComGoodsList;

    public CommentGoodsAdapter(Context context, List<OrderGoodsBean> list, List<ToComGoods> toComGoodsList) {
        this.context = context;
        this.list = list;
        this.toComGoodsList = toComGoodsList;
    }


    @NonNull
    @Override
    public CommentGoodsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_goods, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Receives taps on the add-photo footer of any row.
     */
    private OnItemClickListener onItemClickAndLongListener;
    private int MaxTextSize = 0;
    private int curPosition = -1;

    @Override
    public void onBindViewHolder(@NonNull CommentGoodsAdapter.ViewHolder holder, final int position) {
        final OrderGoodsBean bean = list.get(position);
        final ToComGoods toComGoods = toComGoodsList.get(position);
        if (!TextUtils.isEmpty(bean.getGoodsImg())) {
            Glide.with(context).load(bean.getGoodsImg()).into(holder.ivGoodsImg);
        }
        if (!TextUtils.isEmpty(bean.getGoodsName())) {
            holder.tvGoodsName.setText(bean.getGoodsName());
        }
        if (!TextUtils.isEmpty(bean.getGoodsCurPrice())) {
            holder.tvGoodsCurPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(bean.getGoodsCurPrice())));
        }
        if (!TextUtils.isEmpty(bean.getSkuDesc())) {
            holder.tvSku.setText(String.format("规格:%s", bean.getSkuDesc()));
        }
        // The old listener is detached first because it captured another row's ToComGoods;
        // otherwise setRating would write this rating into that row.
        holder.myRatingBar.setOnRatingBarChangeListener(null);
        holder.myRatingBar.setRating(TextUtils.isEmpty(String.valueOf(toComGoods.getStar())) ? 5 : toComGoods.getStar());
        holder.myRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Fractional ratings are truncated, so 3.5 stars stores 3.
                int count = (int) rating;
                toComGoods.setStar(count);
            }
        });
        // With no saved content the field is cleared, so a recycled row shows no old text.
        holder.etGoodsEvaluate.removeTextChangedListener(holder.textWatcher);
        if (!TextUtils.isEmpty(toComGoods.getContent())) {
            holder.etGoodsEvaluate.setText(toComGoods.getContent());
        } else {
            holder.etGoodsEvaluate.setText("");
        }
        // The counter shows the current length; for example, 12 characters reads "12/100字".
        holder.etEvaluateNumber.setText(holder.etGoodsEvaluate.length() + "/100字");
        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // The decoration is added only once per recycled grid, so spacing does not accumulate.
        if (holder.recyclerView.getItemDecorationCount() == 0)
            holder.recyclerView.addItemDecoration(new GridItemDecoration(4, SizeUtils.dp2px(5), true));
        final SelectImgEAdapter adapter = new SelectImgEAdapter(toComGoods.getSelectImgList(), 4);
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long-press on any image shows the delete badge on every image cell; returning
                // false leaves the event unconsumed.
                for (int i = 0; i < toComGoods.getSelectImgList().size(); i++) {
                    View viewByPosition = adapter.getViewByPosition(holder.recyclerView, i, R.id.deleteImg);
                    viewByPosition.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        // Removes the tapped entry from the image adapter's data, then rebinds all outer rows so
        // that each grid and footer is rebuilt.
        adapter.setOnItemChildClickListener((clickAdapter, clickView, clickPosition) -> {
            clickAdapter.getData().remove(clickPosition);
            notifyDataSetChanged();
        });
        holder.recyclerView.setAdapter(adapter);
        // The add-photo footer appears only under four images: three images show it, four do not.
        // Because a fresh image adapter is made on each bind, no stale footer needs removing.
        if (toComGoods.getSelectImgList().size() < 4) {
            View fView = LayoutInflater.from(context).inflate(R.layout.add_img_view, holder.recyclerView, false);
            fView.findViewById(R.id.addImg).setOnClickListener(view -> {
                if (null != onItemClickAndLongListener) {
                    // The position from bind time is passed so that setImgData can later target
                    // this row.
                    onItemClickAndLongListener.onItemClickListener(view, position);
                }
            });
            adapter.setFooterView(fView);
            adapter.setFooterViewAsFlow(true);
        }
        // Writes the shown rating back, rounded, so the saved star is a whole number even if the
        // user never touches the bar; 4.6 would store 5.
        toComGoods.setStar(Math.round(holder.myRatingBar.getRating()));
        // A watcher is added on each bind; the one from the previous bind is removed above.
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                MaxTextSize = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //显示内容
                holder.etEvaluateNumber.setText(s.length() + "/100字");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Saving the text on each edit lets a recycled row restore it on the next bind.
                toComGoods.setContent(holder.etGoodsEvaluate.getText().toString());
            }
        };
        // The watcher is added after the setText calls above, so restoring saved text does not
        // fire it.
        holder.etGoodsEvaluate.addTextChangedListener(holder.textWatcher);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The generated binding fills in the views when the holder is built. textWatcher holds this
     * bind's watcher so the next bind can remove it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods_img)
        ImageView ivGoodsImg;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_sku)
        TextView tvSku;
        @BindView(R.id.tv_goods_cur_price)
        TextView tvGoodsCurPrice;
        @BindView(R.id.rating)
        RatingBar myRatingBar;
        @BindView(R.id.et_evaluate_number)
        TextView etEvaluateNumber;
        @BindView(R.id.et_goods_evaluate)
        EditText etGoodsEvaluate;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        TextWatcher textWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemViewClickListener(OnItemClickListener onItemClickAndLongListener) {
        this.onItemClickAndLongListener = onItemClickAndLongListener;
    }

    /**
     * Replaces the row's image list and rebinds all rows. When ListUtil.isEmpty reports the result
     * empty, nothing changes and the previous images stay.
     */
    public void setImgData(int position, List<String> resultUrlList) {
        if (!ListUtil.isEmpty(resultUrlList)) {
            toComGoodsList.get(position).setSelectImgList(resultUrlList);
            notifyDataSetChanged();
        }
    }
}
