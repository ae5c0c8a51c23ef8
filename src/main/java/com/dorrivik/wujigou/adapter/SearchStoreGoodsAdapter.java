/*
 * Binds each store goods item into a two-column card. It shows a square image, the price with its
 * unit, a sold-out overlay and the goods name. The name is prefixed by a drawn label chosen from
 * the item's wssubtype. The label is applied as a LabelSpan over the first characters of a
 * SpannableString, except for subtype 0, which shows the plain name and returns early.
 */
package com.dorrivik.wujigou.adapter;

import android.text.SpannableString;
import android.text.Spanned;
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
import com.dorrivik.wujigou.bean.bean.StoreGoodsListBean;
import com.dorrivik.wujigou.utils.DeviceUtils;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.LabelSpan;

import java.util.List;

/**
 * @function :店铺界面
 */
public class SearchStoreGoodsAdapter extends BaseQuickAdapter<StoreGoodsListBean.DataBeanX.GoodsList, BaseViewHolder> {
    public SearchStoreGoodsAdapter(List<StoreGoodsListBean.DataBeanX.GoodsList> goodsLists) {
        super(R.layout.item_search_store_goods, goodsLists);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreGoodsListBean.DataBeanX.GoodsList item) {
        //匹配图片大小
        ImageView imgGoods = helper.getView(R.id.iv_goods_img);
        ViewGroup.LayoutParams imgParams = imgGoods.getLayoutParams();
        // The image side is half of the screen width minus 8dp, and the height copies it to make a
        // square.
        imgParams.width = (DeviceUtils.getScreenWidth(mContext) - SizeUtils.dp2px(8)) / 2;
        imgParams.height = imgParams.width;
        imgGoods.setLayoutParams(imgParams);

        helper.setText(R.id.tv_goodsCurPrice,NumberUtils.stringToDoublePrice(item.getMinprice()))
                .setText(R.id.tv_goodsUnit, "/"+item.getUnit());

        // The image is loaded into the same view whose size was set above.
        Glide.with(mContext).load(item.getGoodsImg()).into((ImageView) helper.getView(R.id.iv_goods_img));

        //商品名
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);

        ImageView ivBackground = helper.getView(R.id.iv_background);
        RelativeLayout rlProductFailure = helper.getView(R.id.rl_product_failure);


        //图片 长宽一致
        ViewGroup.LayoutParams imgGBrandParams = rlProductFailure.getLayoutParams();
        // The sold-out overlay is given the same square size as the image so it covers it exactly.
        imgGBrandParams.width = (DeviceUtils.getScreenWidth(mContext) - SizeUtils.dp2px(8)) / 2;
        imgGBrandParams.height = imgGBrandParams.width;
        rlProductFailure.setLayoutParams(imgGBrandParams);

        // Only soldout equal to 1 shows the overlay and dims the background to half alpha; any
        // other value hides it and makes the background transparent.
        if (item.getSoldout() == 1) {
            //售罄状态
            rlProductFailure.setVisibility(View.VISIBLE);
            ivBackground.setAlpha(0.5f);
        } else {
            //在售状态
            rlProductFailure.setVisibility(View.GONE);
            ivBackground.setAlpha(0f);
        }

        String name = "";
        // Each listed subtype maps to a fixed label text; a value matching no case leaves name
        // empty, so the span below covers zero characters and the view shows just the goods name.
        switch (item.getWssubtype()) {
            case 3: //直销
                name = "直销";
                break;
            case 4: //满减
                name = "满减";
                break;

            case 6: //抢购
                name = "抢购";
                break;

            case 8: //多人团
                name = "多人团";
                break;

            case 7: //拼团
                name = "拼团";
                break;

            case 9: //新人
                name = "新人";
                break;

            // Subtype 0 sets the plain goods name and returns, so no label span is built.
            case 0:
                tvGoodsName.setText(item.getGoodsName());
                return;
        }

        //在商品名称前面显示自定义标签
        LabelSpan span = new LabelSpan(Store.getContext().getApplicationContext(), name);
        // The label text is kept before name is extended so its length marks where the span ends.
        String label = name;
        name = name + item.getGoodsName();
        span.setRightMarginDpValue(5);
        SpannableString spannableString = new SpannableString("" + name);
        // For example, label "满减" and goods name "苹果" give the text "满减苹果" with the span over
        // characters 0 to 2, so only the label part is drawn by LabelSpan.
        spannableString.setSpan(span, 0, label.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvGoodsName.setText(spannableString);
    }

}
