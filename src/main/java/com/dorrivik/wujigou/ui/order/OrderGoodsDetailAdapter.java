/*
 * Fills item_order_goods rows for the order detail screen from OrderGoodsBean items. It shows the
 * quantity, a Glide-loaded image, the SKU description or else the unit, and the activity price.
 * The goods name gets a TextImageUtils badge chosen by the type value from getWsType.
 */
package com.dorrivik.wujigou.ui.order;

import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.OrderGoodsBean;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.OptionsUtils;
import com.dorrivik.wujigou.utils.TextImageUtils;

import java.util.List;

//订单详情商品适配
public class OrderGoodsDetailAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {
  /**
   * Reused across rows; a type matched by no case shows the plain goods name.
   */
  private SpannableString text;

  /**
   * The given list is the adapter's data, and rows use the same item_order_goods layout as
   * OrderGoodsAdapter.
   */
  public OrderGoodsDetailAdapter(List<OrderGoodsBean> data) {
    super(R.layout.item_order_goods, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, OrderGoodsBean item) {
    helper.setText(R.id.tv_sku_num, GlobalUtils.getNum(item.getGoodsBuyNum()));

    Glide.with(mContext).load(item.getGoodsImg()).apply(OptionsUtils.transform(mContext, 5)).into((ImageView) helper.getView(R.id.iv_goods_img));

    if (!TextUtils.isEmpty(item.getSkuDesc())) {
      helper.setText(R.id.tv_sku_name, item.getSkuDesc());
    } else {
      helper.setText(R.id.tv_sku_name, item.getGoodsUnit());
    }

    // The price always comes from getGoodsprice. There is no fallback to the current price and no
    // cost-price case for type 8.
    helper.setText(R.id.tv_cur_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getGoodsprice())));

    ImageView ivBackground = helper.getView(R.id.iv_background);
    RelativeLayout rlProductFailure = helper.getView(R.id.rl_product_failure);

    // The type is read through getWsType, not getWstype. The cases map to the same badges as in
    // OrderGoodsAdapter: 4 and 6 pass true, and 0, 3, 7 and 8 pass false.
    switch (item.getWsType()) {
      case 0://普通
      case 3://套餐
        text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable.ic_full_reduce, false);
        break;
      case 4://折扣
        text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable.ic_full_reduce, true);
        break;
      case 6://秒杀开始
        text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable.ic_falsh, true);
        break;
      case 7://批发
      case 8://0元购
        text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable.ic_full_reduce, false);
        break;
      default:
        // Types not listed, such as 5, show the goods name wrapped as it is, with no badge.
        text = new SpannableString(item.getGoodsName());
        break;
    }
    helper.setText(R.id.tv_goods_name, text);
  }
}
