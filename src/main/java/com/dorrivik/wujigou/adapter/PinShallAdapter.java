/*
 * Binds each goods-pool item into a smaller two-column card: a square image, a sold-out overlay of
 * the same size, a distribution icon, and a block of text with shop, goods name, price, unit,
 * group size and order count. Each call to convert sets every view from the item alone, so it
 * shares no state with other rows and needs no call order beyond the adapter's own binding.
 */
package com.dorrivik.wujigou.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.GoodsPoolListBean;
import com.dorrivik.wujigou.utils.DeviceUtils;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.SizeUtils;

import java.util.List;

//商品池商品列表
public class PinShallAdapter extends BaseQuickAdapter<GoodsPoolListBean.DataBeanX.GoodsListBean, BaseViewHolder> {
    public PinShallAdapter(List<GoodsPoolListBean.DataBeanX.GoodsListBean> boutiqueInfoList) {
        super(R.layout.item_pin_shall, boutiqueInfoList);
    }

    @Override //此方法用来加载主页面的 由adapter中实例化holder传入
    protected void convert(BaseViewHolder holder, GoodsPoolListBean.DataBeanX.GoodsListBean item) {
        ImageView ivGoodsImg = holder.getView(R.id.iv_goods_img);
        // The image side is half of the screen width minus 24dp; on a 1080px screen where
        // dp2px(24) gives 72 that is (1080 - 72) / 2 = 504px, and the height copies the width.
        ViewGroup.LayoutParams params = ivGoodsImg.getLayoutParams();
        //图片等宽等高
        params.width = (DeviceUtils.getScreenWidth(mContext) - SizeUtils.dp2px(24)) / 2;
        params.height = params.width;
        ivGoodsImg.setLayoutParams(params);
        // An empty image URL loads nothing, which clears the image the recycled view already had.
        if (!TextUtils.isEmpty(item.getGoodsImg()))
            Glide.with(mContext).load(item.getGoodsImg()).into(ivGoodsImg);
        else
            Glide.with(mContext).load((String) null).into(ivGoodsImg);



        ImageView ivBackground =  holder.getView(R.id.iv_background);
        RelativeLayout rl_product_failure =  holder.getView(R.id.rl_product_failure);
        ViewGroup.LayoutParams dh=rl_product_failure.getLayoutParams();
        // The overlay uses the same formula as the image so it covers it exactly.
        dh.width =(DeviceUtils.getScreenWidth(mContext)-SizeUtils.dp2px(24))/2;;
        dh.height =dh.width;
        rl_product_failure.setLayoutParams(dh);
        // Only soldout equal to 1 shows the overlay and dims the background to half alpha; any
        // other value hides the overlay and makes the background fully transparent.
        if (item.getSoldout() == 1) {
            //售罄状态
            rl_product_failure.setVisibility(View.VISIBLE);
            ivBackground.setAlpha(0.5f);
        } else {
            //在售状态
            rl_product_failure.setVisibility(View.GONE);
            ivBackground.setAlpha(0f);
        }



        //分销状态 未开启(shopdisstate=0，即商铺未开启分销)
        if (0 == item.getShopdisstate()) {
            //已开启(distribut==0，即商品也开启分销)
            if (!TextUtils.isEmpty(item.getDistribut()) && item.getDistribut().equals("0"))
                Glide.with(mContext).load(R.drawable.ic_distribut).into((ImageView) holder.getView(R.id.iv_ic_distribut));
            //未开启(distribut==1)
            else Glide.with(mContext).load(R.drawable.ic_distribut_un).into((ImageView) holder.getView(R.id.iv_ic_distribut));
        }
        //已开启
        else
        {
            // The on icon shows only when shopdisstate is 0 and distribut is the string "0"; every
            // other combination, including null or empty distribut, shows the off icon.
            Glide.with(mContext).load(R.drawable.ic_distribut_un).into((ImageView) holder.getView(R.id.iv_ic_distribut));
        }



        // The price is shown as returned by NumberUtils.stringToDoublePrice. The unit gets a
        // leading slash, the group size gets "人团" appended, and the order count is wrapped as
        // "已拼：N单"; a null unit or order count prints as "null".
        holder.setText(R.id.tv_shop_name, item.getShopName())
                .setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_goodsCurPrice, NumberUtils.stringToDoublePrice(item.getMinPrice()))
                .setText(R.id.tv_goodsUnit, String.format("/%s", item.getGoodsUnit()))
                .setText(R.id.tv_goods_active, item.getPnum()+"人团")
                .setText(R.id.tv_goodsType, String.format("已拼：%s单", item.getOrderNum()));
    }
}
