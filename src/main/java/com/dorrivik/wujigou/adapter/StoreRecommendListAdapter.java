/*
 * Binds goods rows to the item_store_recommend_list cell and adds a sold-out overlay on top of the
 * goods image. For each row, convert sizes the goods image and the rl_product_failure overlay to
 * the same square, shows or hides the overlay from soldout, picks the delivery icon, writes
 * goodsCurPrice and then builds the name. The name goes through two switches. rtType first becomes
 * a one-element list holding a label code, and that code then becomes plain text or a LabelSpan
 * chip before the name.
 */
package com.dorrivik.wujigou.adapter;

import android.text.SpannableString;
import android.text.Spanned;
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
import com.dorrivik.wujigou.Store;
import com.dorrivik.wujigou.bean.bean.NearGoodsListBean;
import com.dorrivik.wujigou.utils.DeviceUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.LabelSpan;

import java.util.Arrays;
import java.util.List;

public class StoreRecommendListAdapter extends BaseQuickAdapter<NearGoodsListBean.DataBeanX.GoodsListBean, BaseViewHolder> {

    /**
     * Set once by the constructor. Both the price branch below and case 5 write the same
     * goodsCurPrice text, so no value of type changes what is shown.
     */
    private int type;

    public StoreRecommendListAdapter(List<NearGoodsListBean.DataBeanX.GoodsListBean> list, int type) {
        super(R.layout.item_store_recommend_list, list);
        this.type = type;
    }

    /**
     * Each path writes the image, the overlay visibility and alpha, the delivery icon, the price
     * and the name, so nothing carries over from the row that last used this recycled view.
     */
    @Override
    protected void convert(BaseViewHolder helper, NearGoodsListBean.DataBeanX.GoodsListBean item) {
        ImageView imageView = helper.getView(R.id.iv_goods_img);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // This is half of the screen width minus 24dp. If dp2px(24) is 72px, a 1080px screen gives
        // (1080 - 72) / 2 = 504px.
        layoutParams.width = (DeviceUtils.getScreenWidth(mContext) - SizeUtils.dp2px(24)) / 2;
        layoutParams.height = layoutParams.width;//图片是正方形，所以可以直接使用参数更改图片大小
        imageView.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(item.getGoodsImg())) {
            Glide.with(mContext).load(item.getGoodsImg()).into(imageView);
        } else {
            Glide.with(mContext).load((String) null).into(imageView);
        }

        ImageView ivBackGround = helper.getView(R.id.iv_background);
        RelativeLayout mRlFailure = helper.getView(R.id.rl_product_failure);
        ViewGroup.LayoutParams layoutParams1 = mRlFailure.getLayoutParams();
        // Uses the same computation as the goods image, so the sold-out overlay gets the same
        // square size.
        layoutParams1.width = (DeviceUtils.getScreenWidth(mContext) - SizeUtils.dp2px(24)) / 2;
        layoutParams1.height = layoutParams1.width;//图片是正方形，所以可以直接使用参数更改图片大小
        mRlFailure.setLayoutParams(layoutParams1);
        //判断商品是否下架
        if (item.getSoldout() == 1) {
            // Only soldout 1 shows the overlay and sets iv_background to half alpha. Any other
            // value hides the overlay and makes iv_background fully transparent.
            mRlFailure.setVisibility(View.VISIBLE);
            ivBackGround.setAlpha(0.5f);
        } else {
            mRlFailure.setVisibility(View.GONE);
            ivBackGround.setAlpha(0f);
        }
        // The ic_distribut icon needs both shopdisstate 0 and distribut exactly "0". A null, empty
        // or other distribut, or a non-zero shopdisstate, falls to ic_distribut_un.
        if (item.getShopdisstate() == 0) {
            if (!TextUtils.isEmpty(item.getDistribut()) && item.getDistribut().equals("0")) {
                Glide.with(mContext).load(R.drawable.ic_distribut).into((ImageView) helper.getView(R.id.iv_ic_distribut));
            } else {
                Glide.with(mContext).load(R.drawable.ic_distribut_un).into((ImageView) helper.getView(R.id.iv_ic_distribut));
            }
        } else {
            Glide.with(mContext).load(R.drawable.ic_distribut_un).into((ImageView) helper.getView(R.id.iv_ic_distribut));
        }
        TextView goodsName = helper.getView(R.id.tv_goods_name);
        // Both branches write goodsCurPrice, so the price text is the same for any type.
        if (type == 0) {
            helper.setText(R.id.tv_goodsCurPrice, NumberUtils.stringToDoublePrice(item.getGoodsCurPrice()));
        } else {
            helper.setText(R.id.tv_goodsCurPrice, NumberUtils.stringToDoublePrice(item.getGoodsCurPrice()));
        }


        // A null rtType throws in the switch. Unknown values map to -1 and show the plain name.
        List<Integer> integerList = null;
        /**
         * 0普通
         * 3直销
         * 4满减
         * 6限时购
         * 7拼团
         * 8几人团
         */
        switch (item.getRtType()) {
            // The mapping is "0"→0, "3"→4, "4"→1, "6"→2, "7"→3 and "8"→5. Each list holds one
            // code, so the loop below runs once.
            case "0":
                integerList = Arrays.asList(0);
                break;
            case "3":
                integerList = Arrays.asList(4);
                break;
            case "4":
                integerList = Arrays.asList(1);
                break;
            case "6":
                integerList = Arrays.asList(2);
                break;
            case "7":
                integerList = Arrays.asList(3);
                break;
            case "8":
                integerList = Arrays.asList(5);
                break;
            default:
                integerList = Arrays.asList(-1);
                break;
        }

        for (Integer i : integerList) {
            switch (i.intValue()) {
                case -1:
                    goodsName.setText(item.getGoodsName());
                    break;
                case 0:
                    goodsName.setText(item.getGoodsName());
                    break;
                case 1:
                    LabelSpan mSpan1 = new LabelSpan(Store.getContext().getApplicationContext(), GlobalUtils.getString(R.string.fullRedu));
                    String html = GlobalUtils.getString(R.string.fullRedu) + item.getGoodsName();
                    mSpan1.setRightMarginDpValue(5);
                    SpannableString mSpann = new SpannableString("" + html);
                    // The chip spans characters 0 to 2, so it lines up with the label only while
                    // the fullRedu string is two characters long. The same fixed range is used for
                    // the limit and group labels below.
                    mSpann.setSpan(mSpan1, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    goodsName.setText(mSpann);
                    break;
                case 2:
                    LabelSpan mSpan2 = new LabelSpan(Store.getContext().getApplicationContext(), GlobalUtils.getString(R.string.limit));
                    String html2 = GlobalUtils.getString(R.string.limit) + item.getGoodsName();
                    mSpan2.setRightMarginDpValue(5);
                    SpannableString mSpar2 = new SpannableString("" + html2);
                    mSpar2.setSpan(mSpan2, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    goodsName.setText(mSpar2);
                    break;
                case 3:
                    LabelSpan mSpan3 = new LabelSpan(Store.getContext().getApplicationContext(), GlobalUtils.getString(R.string.group));
                    String html3 = GlobalUtils.getString(R.string.group) + item.getGoodsName();
                    mSpan3.setRightMarginDpValue(5);
                    SpannableString mSpar3 = new SpannableString("" + html3);
                    mSpar3.setSpan(mSpan3, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    goodsName.setText(mSpar3);
                    break;
                case 4:
                    LabelSpan mSpan5 = new LabelSpan(Store.getContext().getApplicationContext(), "直销");
                    String html5 = "直销" + item.getGoodsName();
                    mSpan5.setRightMarginDpValue(5);
                    SpannableString mSpar5 = new SpannableString("" + html5);
                    // 直销 is two characters, so the range 0 to 2 covers exactly this label.
                    mSpar5.setSpan(mSpan5, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    goodsName.setText(mSpar5);
                    break;
                case 5:
                    if (type == 1) {
                        helper.setText(R.id.tv_goodsCurPrice, NumberUtils.stringToDoublePrice(item.getGoodsCurPrice()));
                    }
                    LabelSpan mSpan6 = new LabelSpan(Store.getContext().getApplicationContext(), item.getPnum() + "人团");
                    // tourDesc must be non-null here. A null value would be joined as the text
                    // null and then throw a NullPointerException at length() below.
                    String html6 = item.getTourDesc() + item.getGoodsName();
                    mSpan6.setRightMarginDpValue(5);
                    SpannableString mSpar6 = new SpannableString("" + html6);
                    // The chip spans the whole tourDesc prefix. For example, a three-character
                    // tourDesc gives the range 0 to 3, while the chip draws pnum + 人团.
                    mSpar6.setSpan(mSpan6, 0, item.getTourDesc().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    goodsName.setText(mSpar6);
                    break;
            }

        }
    }

}
