/*
 * Binds goods rows from NearGoodsListBean into the item_store_recommend_list cell. For each row,
 * convert sizes the goods image as a square, loads the goods picture and a delivery icon, shows
 * the minimum price and then builds the name text. The name is chosen in two steps. First the
 * rtType string is mapped to a one-element list holding an internal label code. Then a second
 * switch turns that code into either the plain name or a LabelSpan chip placed before the name.
 * The type given to the constructor is read only when the code is 5.
 */
package com.dorrivik.wujigou.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class StoreHotListAdapter extends BaseQuickAdapter<NearGoodsListBean.DataBeanX.GoodsListBean, BaseViewHolder> {

    /**
     * Set once by the constructor. In case 5 the value 1 writes the price again from getMinPrice,
     * which is the same text already set before the label switch, so the shown price does not
     * change.
     */
    private int type;

    public StoreHotListAdapter(List<NearGoodsListBean.DataBeanX.GoodsListBean> list, int type) {
        super(R.layout.item_store_recommend_list, list);
        this.type = type;
    }

    /**
     * Views are recycled between rows, so each path here writes the image, the delivery icon, the
     * price and the name, and none of them is left over from the row that used the view before.
     */
    @Override
    protected void convert(BaseViewHolder helper, NearGoodsListBean.DataBeanX.GoodsListBean item) {
        ImageView imageView = helper.getView(R.id.iv_goods_img);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // This is half of the screen width minus 24dp, in pixels. For example, if dp2px(24) yields
        // 72px, a 1080px screen gives (1080 - 72) / 2 = 504px, and integer division drops any odd
        // pixel.
        layoutParams.width = (DeviceUtils.getScreenWidth(mContext) - SizeUtils.dp2px(24)) / 2;
        layoutParams.height = layoutParams.width;//图片是正方形，所以可以直接使用参数更改图片大小
        imageView.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(item.getGoodsImg())) {
            Glide.with(mContext).load(item.getGoodsImg()).into(imageView);
        } else {
            // A null model makes Glide clear the target, so a row without a picture does not keep
            // the one loaded for an earlier row.
            Glide.with(mContext).load((String) null).into(imageView);
        }
        // The ic_distribut icon shows only when shopdisstate is 0 and distribut is exactly "0". A
        // null, empty or other distribut, or any non-zero shopdisstate, shows ic_distribut_un.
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

        helper.setText(R.id.tv_goodsCurPrice, NumberUtils.stringToDoublePrice(item.getMinPrice()));


        // rtType maps to codes as "0"→0 plain, "3"→4 直销 chip, "4"→1 fullRedu chip, "6"→2 limit
        // chip, "7"→3 group chip and "8"→5 pnum chip. Each list has one element, so the loop below
        // runs once. A null rtType throws a NullPointerException in the string switch.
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
            // Unknown rtType values map to -1, which sets the plain name text.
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
                    // The span covers characters 0 to 2, so the chip lines up with the label only
                    // while the fullRedu string is two characters long. The limit and group cases
                    // below use the same fixed range.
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
                    // The literal 直销 is two characters, so the 0 to 2 range covers exactly the
                    // label and leaves the goods name as plain text.
                    mSpar5.setSpan(mSpan5, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    goodsName.setText(mSpar5);
                    break;
                case 5:
                    if (type == 1) {
                        helper.setText(R.id.tv_goodsCurPrice, NumberUtils.stringToDoublePrice(item.getMinPrice()));
                    }
                    // The chip text is built from pnum, but its range is the length of tourDesc. A
                    // null tourDesc is treated as empty and gets no chip.
                    LabelSpan mSpan6 = new LabelSpan(Store.getContext().getApplicationContext(), item.getPnum() + "人团");
                    String tourDesc = item.getTourDesc() == null ? "" : item.getTourDesc();
                    String html6 = tourDesc + item.getGoodsName();
                    mSpan6.setRightMarginDpValue(5);
                    SpannableString mSpar6 = new SpannableString("" + html6);
                    if (tourDesc.length() > 0) {
                        // For example, a three-character tourDesc gives a span from 0 to 3 over
                        // those characters, while the chip itself draws pnum + 人团.
                        mSpar6.setSpan(mSpan6, 0, tourDesc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    goodsName.setText(mSpar6);
                    break;
            }

        }
    }

}
