/*
 * Builds the home page's two-column goods cards. convert sizes the image and the sold-out overlay
 * to half the screen width and loads the picture. It then sets the shop, price, unit, distance and
 * distribution icon, builds the goods name with activity tag icons chosen by shopType, and finally
 * fills the statistics row according to the flag given at construction. The text field is
 * overwritten on every bind before it is shown, and isLimitTime decides whether a shopType 3 item
 * gets the flash-sale tag.
 */
package com.dorrivik.wujigou.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.RecomGoodsListBean;
import com.dorrivik.wujigou.utils.DeviceUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.utils.TextImageUtils;
import com.dorrivik.wujigou.utils.TimeUtils;

import java.util.List;

public class HomeGoodsAdapter extends BaseQuickAdapter<RecomGoodsListBean.DataBeanX
        .GoodsListBean, BaseViewHolder> {

    /**
     * Selects the statistics row: 0 shows sales, 1 shows the rating percentage, 2 hides the sales
     * text, and 4 shows only the sales text. Any other value leaves those views as the layout or
     * an earlier bind left them.
     */
    private int flag;

    //商品名称（带活动标签）
    private SpannableString text;

    public HomeGoodsAdapter(List<RecomGoodsListBean.DataBeanX.GoodsListBean> data, int flag) {
        super(R.layout.item_home_goods, data);
        this.flag = flag;
    }
    @Override
    protected void convert(BaseViewHolder helper, RecomGoodsListBean.DataBeanX.GoodsListBean item) {

        ImageView imgView = helper.getView(R.id.iv_goods_img);
        ViewGroup.LayoutParams layoutParams = imgView.getLayoutParams();
        // Two columns share the screen width minus 24dp of spacing. For example, a 1080px-wide
        // screen at 3x density gives (1080 - 72) / 2 = 504px, and the height is set equal to make
        // the image square.
        layoutParams.width = (DeviceUtils.getScreenWidth(mContext) - SizeUtils.dp2px(24)) / 2;
        layoutParams.height = layoutParams.width;
        imgView.setLayoutParams(layoutParams);

        if (!TextUtils.isEmpty(item.getGoodsImg()))
            Glide.with(mContext).load(item.getGoodsImg()).into(imgView);

        ImageView ivBackground = helper.getView(R.id.iv_background);
        RelativeLayout rlProductFailure = helper.getView(R.id.rl_product_failure);

        // The sold-out overlay gets the same square size as the image so that it covers it
        // exactly.
        ViewGroup.LayoutParams layoutParamsFail = rlProductFailure.getLayoutParams();
        layoutParamsFail.width = (DeviceUtils.getScreenWidth(mContext) - SizeUtils.dp2px(24)) / 2;
        layoutParamsFail.height = layoutParamsFail.width;
        rlProductFailure.setLayoutParams(layoutParamsFail);

        // A soldout value of 1 shows the overlay and half-dims the background. Any other value
        // hides the overlay and makes the background fully transparent, which also undoes a dim
        // left from an earlier row.
        if (item.getSoldout() == 1) {
            rlProductFailure.setVisibility(View.VISIBLE);
            ivBackground.setAlpha(0.5f);

        } else {
            rlProductFailure.setVisibility(View.GONE);
            ivBackground.setAlpha(0);

        }

        // The active distribution icon shows only when shopdisstate is 0 and distribut is the
        // string "0". Every other combination, including an empty distribut, loads the inactive
        // icon.
        if (item.getShopdisstate() == 0) {
            if (!TextUtils.isEmpty(item.getDistribut()) && item.getDistribut().equals("0")) {
                Glide.with(mContext).load(R.drawable.ic_distribut).into((ImageView) helper.getView
                        (R.id.iv_ic_distribut));
            } else {
                Glide.with(mContext).load(R.drawable.ic_distribut_un).into((ImageView) helper
                        .getView(R.id.iv_ic_distribut));
            }


        } else {

            Glide.with(mContext).load(R.drawable.ic_distribut_un).into((ImageView) helper.getView
                    (R.id.iv_ic_distribut));


        }

        helper.setText(R.id.tv_shop_name, item.getShopName())
                .setText(R.id.tv_goodsCurPrice, NumberUtils.stringToDoublePrice(item.getMinPrice
                        ()))
                .setText(R.id.tv_goodsUnit, String.format("/%s", item.getGoodsUnit()));
        TextView tvDistance = helper.getView(R.id.tv_distance);

        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);

        // shopDistance is read as metres. For example, "2350" falls into the km branch, where
        // NumberUtils converts it; "56" shows "<100m"; "450" is shown as "450m". A negative value
        // also reaches the last branch and is printed as given.
        if (!TextUtils.isEmpty(item.getShopDistance())) {
            if (Double.parseDouble(item.getShopDistance()) >= 1000) {
                double distance = NumberUtils.stringToDoubleToDistance(item.getShopDistance());

                tvDistance.setText(String.format(GlobalUtils.getString(R.string.distance), distance
                        + "km"));
            } else if (Double.parseDouble(item.getShopDistance()) >= 0 && Double.parseDouble(item
                    .getShopDistance()) < 100) {
                tvDistance.setText(String.format(GlobalUtils.getString(R.string.distance), "<100m"));

            } else {
                tvDistance.setText(String.format(GlobalUtils.getString(R.string.distance), item
                        .getShopDistance() + "m"));

            }
        } else {
            // Cleared explicitly so a reused card does not show the previous shop's distance.
            tvDistance.setText("");
        }

        //设置原价
        TextView tvGoodsActive = helper.getView(R.id.tv_goods_active);
        TextView tvSales = helper.getView(R.id.tv_sales);

        TextView goodsOrigCost = helper.getView(R.id.tv_origPrice);

        // With an empty origprice the original price text is cleared.
        if (!TextUtils.isEmpty(item.getOrigprice())) {
            // getPrice formats the value returned by stringToDoublePrice, and the result is
            // prefixed with the Chinese label for original price.
            goodsOrigCost.setText("原价" + GlobalUtils.getPrice(NumberUtils.stringToDoublePrice
                    (item.getOrigprice())));
        } else {
            goodsOrigCost.setText("");
        }

        // Each shopType chooses the tag icon or icons that TextImageUtils places in front of the
        // name, and whether the original price stays visible (VISIBLE) or keeps its space while
        // hidden (INVISIBLE). The default branch shows the bare name and leaves the original-price
        // visibility as it was.
        switch (item.getShopType()) {

            case 3:
                tvGoodsActive.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(item.getActStarttime()) && !TextUtils.isEmpty(item
                        .getActEndtime())) {

                    // For type 3, the flash tag is added next to the agt tag only while the
                    // current time lies inside the activity window. Outside the window, or when
                    // either time is missing, only the agt tag is shown.
                    boolean isKill = isLimitTime(item.getActStarttime(), item.getActEndtime());

                    if (isKill) {
                        //秒杀活动进行中，加秒杀标签

                        text = TextImageUtils.getMoreImageText(mContext, item.getGoodsName(), R
                                .drawable.ic_agt_tag, R.drawable.ic_flash_tag, true);
                    } else {

                        text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable
                                .ic_agt_tag, true);

                    }

                } else {

                    text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable
                            .ic_agt_tag, true);

                }



                goodsOrigCost.setVisibility(View.VISIBLE);

                break;

            case 0:
                tvGoodsActive.setVisibility(View.GONE);

                text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable
                        .ic_full_reduce, false);

                goodsOrigCost.setVisibility(View.INVISIBLE);

                break;

            //满减
            case 4:

                text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable
                        .ic_full_reduce, false);
                tvGoodsActive.setVisibility(View.GONE);
                tvGoodsActive.setText(GlobalUtils.getString(R.string.fullRedu));

                goodsOrigCost.setVisibility(View.INVISIBLE);

                break;

            case 6:
                tvGoodsActive.setVisibility(View.GONE);
                tvGoodsActive.setText(GlobalUtils.getString(R.string.limit));

                text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable
                        .ic_flash_tag, true);

                goodsOrigCost.setVisibility(View.VISIBLE);

                break;

            case 7:
                //拼团
                text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable
                        .ic_full_reduce, false);
                tvGoodsActive.setVisibility(View.GONE);

                tvGoodsActive.setText(GlobalUtils.getString(R.string.group));

                //拼团商品删掉原价
                goodsOrigCost.setVisibility(View.INVISIBLE);

                break;

            case 8:
                text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable
                        .ic_full_reduce, false);
                tvGoodsActive.setVisibility(View.GONE);

                tvGoodsActive.setText(String.format("%1$s人团", item.getPnum()));

                // Type 8 writes the current price again with the same value set above.
                helper.setText(R.id.tv_goodsCurPrice, NumberUtils.stringToDoublePrice(item
                        .getMinPrice()));

                goodsOrigCost.setVisibility(View.INVISIBLE);

                break;

            case 9:
                //新人商品

                text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable
                        .ic_new_people_tag, true);


                tvGoodsActive.setVisibility(View.GONE);
                tvGoodsActive.setText(GlobalUtils.getString(R.string.newPeople));

                goodsOrigCost.setVisibility(View.INVISIBLE);

                break;

            default:
                // A null name becomes an empty string so the spannable can still be built.
                text = new SpannableString(item.getGoodsName() == null ? "" : item.getGoodsName());
                break;
        }

        tvGoodsName.setText(text);

        TextView tvGoodsType = helper.getView(R.id.tv_goodsType);
        LinearLayout llRating = helper.getView(R.id.ll_rating);
        RatingBar tvRating = helper.getView(R.id.rating);
        switch (flag) {
            case 0:
                tvGoodsType.setVisibility(View.VISIBLE);
                // sales is a format string filled with goodsSales. For producttypes 1 the text is
                // replaced by the sales_kg format with the amount from getSaleNum.
                tvGoodsType.setText(String.format(GlobalUtils.getString(R.string.sales), item
                        .getGoodsSales()));

                if (item.getProducttypes() == 1) {
                    tvGoodsType.setText(String.format(GlobalUtils.getString(R.string.sales_kg),
                            NumberUtils.getSaleNum(item.getGoodsSales())));
                }

                // tvSales joins the sales count and the unit with no separator. For example, 12
                // sold with unit "件" reads 已售12件.
                tvSales.setText("已售" + item.getGoodsSales() + item.getGoodsUnit());
                tvSales.setVisibility(View.VISIBLE);
                llRating.setVisibility(View.GONE);

                break;

            //销售文本显示好评率
            case 1:
                tvGoodsType.setVisibility(View.VISIBLE);

                // Both text views show the score followed by a percent sign. For example, a score
                // of 98 reads 好评率：98%.
                tvGoodsType.setText("好评率：" + item.getGoodsScore() + "%");
                llRating.setVisibility(View.GONE);
                tvSales.setText("好评率：" + item.getGoodsScore() + "%");
                tvSales.setVisibility(View.VISIBLE);

                break;

            case 2:
                tvGoodsType.setVisibility(View.VISIBLE);
                tvSales.setVisibility(View.GONE); //不显示销售量

                llRating.setVisibility(View.GONE);


                break;

            //销售文本显示销售量
            case 4:
                tvGoodsType.setVisibility(View.GONE);
                llRating.setVisibility(View.GONE);

                tvSales.setText("已售" + item.getGoodsSales() + item.getGoodsUnit());

                tvSales.setVisibility(View.VISIBLE);

                break;
        }

    }

    /**
     * Returns true only when the current time lies in [start, end], inclusive at both ends. For
     * example, with a window of 10:00 to 12:00, exactly 12:00 still counts. Empty input or a parse
     * failure returns false.
     */
    private boolean isLimitTime(String actStarttime, String actEndtime) {

        if (TextUtils.isEmpty(actStarttime) || TextUtils.isEmpty(actEndtime)) return false;

        try {
            long startTime = TimeUtils.formatDate(actStarttime);
            long endTime = TimeUtils.formatDate(actEndtime);

            if (System.currentTimeMillis() >= startTime && System.currentTimeMillis()
                    <= endTime) {

                return true;

            }


        } catch (Exception e) {

            e.printStackTrace();

            return false;

        }

        return false;

    }
}
