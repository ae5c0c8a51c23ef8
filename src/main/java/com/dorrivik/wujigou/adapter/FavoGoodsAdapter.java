/*
 * Binds each favorited goods entry into a square grid cell showing the image, shop name, price,
 * sales count and a sold-out overlay. The goods title is decorated with tag drawables chosen by
 * wssubtype. convert runs once for every row bound. The title span is built in the switch, held in
 * the text field, and then set on the name view. For wssubtype 3, the private isLimitTime check
 * compares the item's start and end times with the current clock to decide whether a flash tag is
 * added next to the agent tag.
 */
package com.dorrivik.wujigou.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.FavoGoodsBean;
import com.dorrivik.wujigou.utils.DeviceUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.utils.TextImageUtils;
import com.dorrivik.wujigou.utils.TimeUtils;

import java.util.List;

public class FavoGoodsAdapter extends BaseQuickAdapter<FavoGoodsBean.DataBeanX.GoodsListBean, BaseViewHolder> {
    public FavoGoodsAdapter( List<FavoGoodsBean.DataBeanX.GoodsListBean> data) {
        super(R.layout.item_goods_favo, data);
    }

    /**
     * Kept as a field across binds; a wssubtype not matched by the switch falls back to this
     * item's plain name.
     */
    private SpannableString text;
    @Override
    protected void convert(BaseViewHolder helper, FavoGoodsBean.DataBeanX.GoodsListBean item) {
        ImageView imageView = helper.getView(R.id.iv_goods_img);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // The cell is half the screen width minus 24dp, and the height is set equal to make it
        // square. For example, on a 1080px screen where 24dp is 72px, the cell is (1080-72)/2 =
        // 504px on each side.
        params.width = (DeviceUtils.getScreenWidth(mContext) - SizeUtils.dp2px(24)) / 2;
        params.height = params.width;
        imageView.setLayoutParams(params);
        // With an empty image URL the view is cleared, so a recycled view does not keep the image
        // it last showed.
        if (!TextUtils.isEmpty(item.getGoodsImg())) {
            Glide.with(mContext).load(item.getGoodsImg()).into(imageView);
        } else {
            Glide.with(mContext).load((String) null).into(imageView);
        }

        TextView txView  = helper.getView(R.id.tv_goods_name);
        helper.setText(R.id.tv_shop_name, item.getShopName())
                .setText(R.id.tv_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getGoodsCurPrice())))
                .setText(R.id.tv_goods_sales, String.format(GlobalUtils.getString(R.string.sales), item.getGoodsSales()));

        // For producttypes 1, the sales text set just above is replaced with the sales_kg format
        // and a value from NumberUtils.getSaleNum. Every other type keeps the plain sales text.
        if (item.getProducttypes() == 1) {
            helper.setText(R.id.tv_goods_sales, String.format(GlobalUtils.getString(R.string.sales_kg), NumberUtils.getSaleNum(item.getGoodsSales())));
        }
        // Cases 0, 4, 7 and 8 share the full-reduce tag. Case 3 gets the agent tag, plus the flash
        // tag only while inside its time window. Case 6 gets the flash tag, and case 9 gets the
        // new-people tag.
        switch (item.getWssubtype()){
            case 4:
            case 7:
            case 8:
            case 0://普通商品
                //设置图文混排
                 text  = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable.ic_full_reduce, false);
                break;
            case 3://代理商品
                boolean isLimitTime = false;
                // Both times must be non-empty before the window is checked. Otherwise isLimitTime
                // stays false and the title carries only the agent tag.
                if (!TextUtils.isEmpty(item.getStarttime()) && !TextUtils.isEmpty(item.getEndtime())) {
                    isLimitTime = isLimitTime(item.getStarttime(), item.getEndtime());
                }
                if (isLimitTime) {
                    text = TextImageUtils.getMoreImageText(mContext, item.getGoodsName(), R.drawable.ic_agt_tag,
                            R.drawable.ic_flash_tag,true);
                } else {
                    text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable.ic_agt_tag, true);

                }
                break;
            case 6://限购商品
                text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable.ic_flash_tag, true);
                break;
            case 9:
                text  = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable.ic_new_people_tag, true);
                break;
            default:
                text = new SpannableString(item.getGoodsName() == null ? "" : item.getGoodsName());
                break;
        }
        txView.setText(text);


        //是否下架
        ImageView ivBackground = helper.getView(R.id.iv_background);
        RelativeLayout rlProductFailure = helper.getView(R.id.rl_product_failure);
        ViewGroup.LayoutParams failureParams = rlProductFailure.getLayoutParams();
        // The overlay is given the same half-width square size as the goods image so that it
        // covers the image exactly.
        failureParams.width = (DeviceUtils.getScreenWidth(mContext) - SizeUtils.dp2px(24)) / 2;
        failureParams.height = failureParams.width;
        rlProductFailure.setLayoutParams(failureParams);
        // Only soldout 1 shows the overlay and sets the background to half alpha. Every other
        // value hides the overlay and makes the background fully transparent. Both branches set
        // both views, so a recycled cell is reset.
        if (item.getSoldout() == 1) {
            rlProductFailure.setVisibility(View.VISIBLE);
            ivBackground.setAlpha(0.5f);
        } else {
            rlProductFailure.setVisibility(View.GONE);
            ivBackground.setAlpha(0f);
        }
    }


    /**
     * Returns true when the current time lies inside [start, end], inclusive at both ends, with
     * both parsed to milliseconds by TimeUtils.formatDate. Empty input or any exception thrown
     * during parsing yields false, which leaves the single-tag title.
     */
    private boolean isLimitTime(String starttime, String endtime) {
        if (TextUtils.isEmpty(starttime) || TextUtils.isEmpty(endtime))
            return false;
        try {
            long start = TimeUtils.formatDate(starttime);
            long end = TimeUtils.formatDate(endtime);
            return System.currentTimeMillis() >= start && System.currentTimeMillis() <= end;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
