/*
 * Binds order goods rows on the confirm-order screen: quantity, image, spec text, a price picked
 * by the goods' ws type, and a name prefixed with an icon also chosen by that type. The flag
 * passed through setFlag changes only how type 8 prices are picked. It is read at bind time, so
 * rows already on screen keep their old price until they are bound again.
 */
package com.dorrivik.wujigou.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.BalanceBean;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.OptionsUtils;
import com.dorrivik.wujigou.utils.TextImageUtils;

import java.util.List;

public class ConfirmOrderGoodsAdapter extends BaseQuickAdapter<BalanceBean.DataBean.GoodsListBean, BaseViewHolder> {

    /**
     * Scratch value reused by every bind; each switch branch assigns it before it is shown, so
     * nothing carries over from the previous row.
     */
    private SpannableString text;
    /**
     * Defaults to 0; only the value 2 has an effect, in the type 8 price rule.
     */
    private int flag;

    public ConfirmOrderGoodsAdapter(List<BalanceBean.DataBean.GoodsListBean> data) {
        super(R.layout.item_order_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceBean.DataBean.GoodsListBean item) {
        helper.setText(R.id.tv_sku_num, GlobalUtils.getNum(item.getGoodsBuyNum()));
        Glide.with(mContext).load(item.getGoodsImg()).apply(OptionsUtils.transform(mContext, 5)).into((ImageView) helper.getView(R.id.iv_goods_img));
        // Falls back to the goods unit when the spec description is null or empty.
        if (!TextUtils.isEmpty(item.getSkuDesc())) {
            helper.setText(R.id.tv_sku_name, item.getSkuDesc());
        } else {
            helper.setText(R.id.tv_sku_name, item.getGoodsUnit());
        }

        // Type 8 shows the current price when flag is 2 and the cost price otherwise; type 9
        // always shows the cost price; every other type shows the current price.
        if (item.getWsType() == 8) {
            if (flag == 2) {
                helper.setText(R.id.tv_cur_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getGoodsCurPrice())));
            } else {
                helper.setText(R.id.tv_cur_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getGoodsCostPrice())));
            }
        } else if (item.getWsType() == 9) {
            helper.setText(R.id.tv_cur_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getGoodsCostPrice())));
        } else {
            helper.setText(R.id.tv_cur_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getGoodsCurPrice())));
        }


        ImageView ivBackground = helper.getView(R.id.iv_background);
        RelativeLayout rlProductFailure = helper.getView(R.id.rl_product_failure);
        // Types 0, 3, 4, 7, 8 and 9 get the full-reduce icon and type 6 gets the flash icon. The last
        // argument is true only for types 4 and 6. Any other type shows the plain goods name.
        switch (item.getWsType()) {
            default:
                // A null name becomes an empty string here, while the icon branches pass the name
                // to TextImageUtils as it is.
                text = new SpannableString(TextUtils.isEmpty(item.getGoodsName()) ? "" : item.getGoodsName());
                break;
            case 0:
            case 3:
            case 9:
                text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable.ic_full_reduce, false);
                break;
            case 4:
                text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable.ic_full_reduce, true);
                break;
            case 6:
                text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable.ic_falsh, true);
                break;
            case 7:
                text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable.ic_full_reduce, false);
                break;
            case 8:
                text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable.ic_full_reduce, false);
                break;
        }
        helper.setText(R.id.tv_goods_name, text);

    }

    /**
     * Only stores the value; 2 selects the current price for type 8 goods and any other value the
     * cost price.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }
}
