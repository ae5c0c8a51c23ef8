/*
 * Binds scan-code SKU rows, showing the name, the spec, the scan price against a struck-through
 * original price, the discount, the unit, an image and an editable quantity. The type chosen at
 * construction decides whether the sum block or the total-price block is visible. Plus and minus
 * taps go out through the base adapter's item-child click listener. Typed quantity changes reach
 * the single OnTextChangedListener as raw text.
 */
package com.dorrivik.wujigou.adapter;

import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.GoodsCodeBean;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;

import java.util.List;

public class CodeSkuAdapter extends BaseQuickAdapter<GoodsCodeBean.DataBean, BaseViewHolder> {
    /**
     * 0 shows the sum block and hides the total price; any other value does the reverse.
     */
    private int type;

    public CodeSkuAdapter(List<GoodsCodeBean.DataBean> dataBeans, int type) {
        super(R.layout.item_code_sku, dataBeans);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCodeBean.DataBean item) {
        EditText editSelectNum = helper.getView(R.id.edit_select_num);
        // The tag keyed by this view's id holds the watcher added on the previous bind of this
        // recycled view.
        Object oldWatcher = editSelectNum.getTag(R.id.edit_select_num);
        if (oldWatcher instanceof TextWatcher) {
            editSelectNum.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        if (type == 0) {
            helper.getView(R.id.ll_sum).setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden block's space in the layout.
            helper.getView(R.id.ll_total_price).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.ll_sum).setVisibility(View.INVISIBLE);
            helper.getView(R.id.ll_total_price).setVisibility(View.VISIBLE);
        }
        // The discount string is worked out from the scan price against the original price and
        // shown with the 折 suffix.
        String discount = NumberUtils.getDiscount(item.getScancodeprice(), item.getOrigprice());
        helper.setText(R.id.tv_goods_name, item.getName())
                .setText(R.id.tv_sku_name, item.getValue1())
                .setText(R.id.tv_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getScancodeprice())))
                .setText(R.id.tv_org_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getOrigprice())))
                .setText(R.id.tv_discount, discount + "折")
                .setText(R.id.edit_select_num, "1")
                .setText(R.id.tv_unit, "/" + item.getUnit())
                .setText(R.id.tv_unit1, "/" + item.getUnit());
        // Unlike the unit price above, the total is the parsed double joined directly to ¥,
        // without passing through getPrice.
        helper.setText(R.id.tv_total_price, "¥" + NumberUtils.stringToDoublePrice(item.getScancodeprice()));
        TextView mTvOrgPrice = helper.getView(R.id.tv_org_price);
        TextView mTvUnit1 = helper.getView(R.id.tv_unit1);
        // The strike-through flag is added to the flags already set on this paint.
        mTvOrgPrice.getPaint().setFlags(mTvOrgPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//添加中间横线
        mTvUnit1.getPaint().setFlags(mTvUnit1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageView iv = helper.getView(R.id.iv_goods_img);
        if (!TextUtils.isEmpty(item.getGoodsimg())) {
            Glide.with(mContext).load(item.getGoodsimg()).into(iv);
        }
        // These three views only register for clicks; changing the quantity is left to the
        // item-child click handler.
        helper.addOnClickListener(R.id.iv_reduce);
        helper.addOnClickListener(R.id.iv_add);
        helper.addOnClickListener(R.id.tv_add);
        //监听购买数量文本框改变
        editSelectNum.setText(String.valueOf(item.getTotalNum()));
        // The previous bind's watcher is removed at the start of convert and the new one is kept
        // as a tag, so a recycled row has only one watcher. setText above runs before
        // this watcher is added, so binding itself does not fire the new one.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits are dropped while no listener is set. The callback gets only the text, not
                // the row position, and the text may be empty or non-numeric, since nothing here
                // parses it.
                if (onTextChangedListener != null) {
                    onTextChangedListener.text(s.toString());
                }
            }
        };
        editSelectNum.addTextChangedListener(watcher);
        editSelectNum.setTag(R.id.edit_select_num, watcher);
    }

    /**
     * One listener is shared by every row of this adapter.
     */
    private OnTextChangedListener onTextChangedListener;

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }

    public interface OnTextChangedListener {
        void text(String string);
    }
}
