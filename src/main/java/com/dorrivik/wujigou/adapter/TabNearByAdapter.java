/*
 * Binds nearby goods to item_tab_near_by rows: a square goods image, shop name, price, sales,
 * distance, original price and a name with image tags. Both the tag set and the original-price
 * visibility come from rtType. For rtType 3, isLimitTime decides whether a flash tag is added by
 * comparing the current time with the activity start and end times.
 */
package com.dorrivik.wujigou.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.NearGoodsListBean;
import com.dorrivik.wujigou.utils.DeviceUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.utils.TextImageUtils;
import com.dorrivik.wujigou.utils.TimeUtils;

import java.util.List;

public class TabNearByAdapter extends BaseQuickAdapter<NearGoodsListBean.DataBeanX.GoodsListBean, BaseViewHolder> {

    /**
     * Scratch value holding the tagged name just built. Each branch assigns it before passing it
     * to setText, so one row's value is never reused by the next.
     */
    private SpannableString text;

    public TabNearByAdapter(List<NearGoodsListBean.DataBeanX.GoodsListBean> list) {
        super(R.layout.item_tab_near_by, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearGoodsListBean.DataBeanX.GoodsListBean item) {
        ImageView ivImg = helper.getView(R.id.iv_goods_img);
        ViewGroup.LayoutParams lp = ivImg.getLayoutParams();
        // This is half of the screen width minus 8dp, in pixels, and integer division drops any
        // odd pixel.
        lp.width = (DeviceUtils.getScreenWidth(mContext) - SizeUtils.dp2px(8)) / 2;
        lp.height = lp.width;//图片是正方形，所以可以直接使用参数更改图片大小
        ivImg.setLayoutParams(lp);

        // The sales text is 已售 + goodsSales + goodsUnit, with no separator.
        helper.setText(R.id.tv_shop_name, item.getShopName())
                .setText(R.id.tv_goodsCurPrice, NumberUtils.stringToDoublePrice(item.getMinPrice()))
                .setText(R.id.tv_sales, "已售" + item.getGoodsSales() + item.getGoodsUnit());

        // A value of 1000 and above goes through the km formatter, 0 up to 100 shows <100m, and
        // other values show the raw text plus m. Empty text writes nothing, so the view keeps its
        // earlier text, and non-numeric text throws NumberFormatException.
        if (!TextUtils.isEmpty(item.getShopDistance())) {
            if (Double.parseDouble(item.getShopDistance()) >= 1000) {
                helper.setText(R.id.tv_distance, NumberUtils.stringToDoubleToDistance(item.getShopDistance()) + "km");
            } else if (Double.parseDouble(item.getShopDistance()) >= 0 && Double.parseDouble(item.getShopDistance()) < 100) {
                helper.setText(R.id.tv_distance, "<100m");
            } else {
                helper.setText(R.id.tv_distance, item.getShopDistance() + "m");
            }
        }

        TextView origprice = helper.getView(R.id.tv_origPrice);
        // A non-empty origprice is shown as 原价 + formatted price. Whether that text is visible is
        // decided later by the rtType switch.
        if (!TextUtils.isEmpty(item.getOrigprice())) {
            origprice.setText("原价" + GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getOrigprice())));
        } else {
            origprice.setText("");
        }

        // Loads into the same iv_goods_img view that was sized above.
        Glide.with(mContext).load(item.getGoodsImg()).into((ImageView) helper.getView(R.id.iv_goods_img));


        TextView goodsName = helper.getView(R.id.tv_goods_name);

        // Only "0", "3", "4", "6", "7", "8" and "9" set the name and original-price visibility. Other values
        // leave the recycled view's previous state.
        switch (item.getRtType()) {
            case "4":
            case "7":
            case "8":
            case "0":
                //普通商品
                goodsName.setText(item.getGoodsName());
                origprice.setVisibility(View.INVISIBLE);
                break;
            case "3":
                //直销商品，活动时间内再加限时标签
                if (!TextUtils.isEmpty(item.getActStarttime()) && !TextUtils.isEmpty(item.getActEndtime())) {
                    // Inside the activity window the name gets both the agt and flash tags.
                    // Outside the window, or with either time missing, it gets only the agt tag.
                    if (isLimitTime(item.getActStarttime(), item.getActEndtime())) {
                        text = TextImageUtils.getMoreImageText(mContext, item.getGoodsName(), R.drawable.ic_agt_tag, R.drawable.ic_flash_tag, true);
                    } else {
                        text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable.ic_agt_tag, true);
                    }
                } else {
                    text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable.ic_agt_tag, true);
                }
                goodsName.setText(text);
                origprice.setVisibility(View.VISIBLE);
                break;
            case "6":
                //限时购
                text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable.ic_flash_tag, true);
                origprice.setVisibility(View.VISIBLE);
                goodsName.setText(text);
                break;
            case "9":
                //新人价

                text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable.ic_new_people_tag, true);
                origprice.setVisibility(View.INVISIBLE);
                goodsName.setText(text);
                break;


        }
    }

    /**
     * 是否在限时
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    private boolean isLimitTime(String startTime, String endTime) {
        // Returns true only when both times convert without an exception and the current time lies
        // between them, with both ends included, so a current time equal to either bound counts as
        // inside. Empty input, or any exception from TimeUtils.formatDate, gives false.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            try {
                long startDate = TimeUtils.formatDate(startTime);
                long endDate = TimeUtils.formatDate(endTime);

                if (System.currentTimeMillis() >= startDate && System.currentTimeMillis() <= endDate) {
                    return true;
                }else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }
}
