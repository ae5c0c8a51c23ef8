/*
 * Fills rows of the item_order_goods layout from OrderGoodsBean items. Each row shows the
 * quantity, the image loaded through Glide, a SKU line, a price chosen by the item's wstype and
 * the price strings it has, and the goods name drawn by TextImageUtils with a badge picked by
 * wstype.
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

public class OrderGoodsAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {
  /**
   * The name text is kept in a field and reused between rows; a wstype matched by no case shows
   * the plain goods name.
   */
  private SpannableString text;

  /**
   * The list passed in becomes the adapter's data, and every row inflates item_order_goods.
   */
  public OrderGoodsAdapter(List<OrderGoodsBean> data) {
    super(R.layout.item_order_goods, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, OrderGoodsBean item) {
    helper.setText(R.id.tv_sku_num, GlobalUtils.getNum(item.getGoodsBuyNum()));

    // The image is loaded into iv_goods_img with options from OptionsUtils.transform, called with
    // the value 5.
    Glide.with(mContext).load(item.getGoodsImg()).apply(OptionsUtils.transform(mContext, 5)).into((ImageView) helper.getView(R.id.iv_goods_img));

    // The SKU description is preferred. When it is null or empty, the goods unit is shown in the
    // same view instead.
    if (!TextUtils.isEmpty(item.getSkuDesc())) {
      helper.setText(R.id.tv_sku_name, item.getSkuDesc());
    } else {
      helper.setText(R.id.tv_sku_name, item.getGoodsUnit());
    }

    // wstype 8 always shows the cost price, even if an activity price or current price is set.
    // Every other type goes through the fallback below.
    if (item.getWstype() == 8) {
      helper.setText(R.id.tv_cur_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getGoodscostprice())));
    } else {
      // An empty or literal "0" price is skipped. If both prices are skipped, the price view is
      // cleared.
      if (!TextUtils.isEmpty(item.getGoodsprice()) && !item.getGoodsprice().equals("0")) {//商品活动价
        helper.setText(R.id.tv_cur_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getGoodsprice())));
      } else if (!TextUtils.isEmpty(item.getGoodsCurPrice()) && !item.getGoodsCurPrice().equals("0")) {//商品原价
        helper.setText(R.id.tv_cur_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getGoodsCurPrice())));
      } else {
        helper.setText(R.id.tv_cur_price, "");
      }
    }

    ImageView ivBackground = helper.getView(R.id.iv_background);
    RelativeLayout rlProductFailure = helper.getView(R.id.rl_product_failure);

    // Worked example: wstype 4 gives ic_full_reduce with the flag set to true, and wstype 6 gives
    // ic_falsh with true. Types 0, 3, 7 and 8 give ic_full_reduce with false, and wstype 5 falls
    // to the default.
    switch (item.getWstype()) {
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
        // In the default case a null or empty name becomes an empty string, so the SpannableString
        // always has text to wrap.
        text = new SpannableString(TextUtils.isEmpty(item.getGoodsName()) ? "" : item.getGoodsName());
        break;
    }
    helper.setText(R.id.tv_goods_name, text);
  }
}
