/*
 * Binds cart goods rows: image, SKU name, quantity, price, selection check, a failure overlay, and
 * the goods name prefixed with an icon chosen by activity subtype. Clicks on the row, the check
 * and the minus and plus buttons are registered as child clicks for the host to handle. The
 * quantity field writes a typed number back into the bean on Done. It then posts a
 * ShoppingCartEvent carrying isShopDis and hides the soft keyboard. Rows are non-recyclable, so
 * each editor listener stays with the bean it captured.
 */
package com.dorrivik.wujigou.adapter;

import android.content.Context;
import android.os.IBinder;
import android.text.InputType;
import android.text.SpannableString;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.bean.DeliverygoodslistBean;
import com.dorrivik.wujigou.event.ShoppingCartEvent;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.OptionsUtils;
import com.dorrivik.wujigou.utils.TextImageUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopCartGoodsAdapter extends BaseQuickAdapter<DeliverygoodslistBean, BaseViewHolder> {

    /**
     * This is reset for every row. For wssubtype 1, 2, 5 or unknown values it stays null and the
     * plain goods name is shown.
     */
    private SpannableString text;
    /**
     * Fixed at construction and passed as the flag of every ShoppingCartEvent this adapter posts.
     */
    private boolean isShopDis;

    public ShopCartGoodsAdapter(List<DeliverygoodslistBean> data, boolean isShopDis) {
        super(R.layout.item_buy_cart_goods, data);
        this.isShopDis = isShopDis;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliverygoodslistBean item) {
        helper.setIsRecyclable(false);
        Glide.with(mContext).load(item.getGoodsImg()).apply(OptionsUtils.transform(mContext, 5)).into((ImageView) helper.getView(R.id.iv_goods_img));
        helper.setText(R.id.tv_sku_name, item.getSkuname())
                .setText(R.id.tv_select_num, String.valueOf(item.getNum()));
        TextView tvPrice = helper.getView(R.id.tv_price);
        tvPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getGoodsCurPrice())));
        // The check icon mirrors the bean's selection flag on every bind.
        if (item.isGoodsSelect()) {
            helper.setImageResource(R.id.iv_goods_select, R.drawable.ic_check);
        } else {
            helper.setImageResource(R.id.iv_goods_select, R.drawable.ic_uncheck);
        }
        ImageView ivBackground = helper.getView(R.id.iv_background);
        RelativeLayout rlProductFailure = helper.getView(R.id.rl_product_failure);
        // Only goodsstate 0 hides the failure overlay, and any other value shows it.
        if (item.getGoodsstate() == 0) {
            rlProductFailure.setVisibility(View.GONE);
        } else {
            rlProductFailure.setVisibility(View.VISIBLE);
        }
        // INVISIBLE rather than GONE keeps the plus button's space, so the quantity layout does
        // not shift when it is hidden.
        if (item.getProducttypes() == 0) {
            helper.getView(R.id.iv_sum_add).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_sum_add).setVisibility(View.INVISIBLE);
        }
        //0则不是活动  1:每满减  2:全部减  3:立减   4:超值换购  5:团购  6:秒杀  7: N元任选N件 8:N元N件
        text = null;
        // Subtypes 0, 3, 7 and 8 use the full-reduce icon with false, 4 uses it with true, and 6
        // uses the flash icon with true.
        switch (item.getWssubtype()) {
            case 0:
            case 3:
                text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable.ic_full_reduce, false);
                break;
            case 1:
            case 2:
                break;
            case 4:
                text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable.ic_full_reduce, true);
                break;
            case 5:
                break;
            case 6:
                text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable.ic_falsh, true);
                break;
            case 7:
            case 8:
                text = TextImageUtils.getText(mContext, item.getGoodsName(), R.drawable.ic_full_reduce, false);
                break;
        }
        helper.setText(R.id.tv_goods_name, text != null ? text : item.getGoodsName());
        helper.addOnClickListener(R.id.rl_goods)
                .addOnClickListener(R.id.iv_goods_select)
                .addOnClickListener(R.id.iv_sum_reduce)
                .addOnClickListener(R.id.iv_sum_add);
        // The quantity field becomes a child click target only for producttypes 0, the same case
        // that shows the plus button.
        if (item.getProducttypes() == 0) {
            helper.addOnClickListener(R.id.tv_select_num);
        }
        TextView editSelectNum = helper.getView(R.id.tv_select_num);
        // TYPE_NULL stops the soft keyboard from editing the quantity when producttypes is 1.
        if (item.getProducttypes() == 1) {
            editSelectNum.setInputType(InputType.TYPE_NULL);
        }
        // The listener closes over this row's bean and field, so an edit always updates the item
        // it was bound with.
        editSelectNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Any action other than EditorInfo.IME_ACTION_DONE falls through and returns false.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        // For example, "12" sets num to 12. Text such as "" or "abc" throws and
                        // goes to the catch, which resets both the field and the bean to 0.
                        int num = Integer.parseInt(editSelectNum.getText().toString());
                        if (item.getNum() == 0) {
                            item.setNum(0);
                        }
                        // A negative number such as "-3" parses but is ignored, so the bean keeps
                        // its old num and the field keeps the typed text.
                        if (num >= 0) {
                            item.setNum(num);
                            editSelectNum.setText(String.valueOf(item.getNum()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        editSelectNum.setText("0");
                        item.setNum(0);
                    }
                    // The event is posted after every Done, including after a parse failure, and
                    // carries the adapter's isShopDis value.
                    if (isShopDis) {
                        EventBus.getDefault().post(new ShoppingCartEvent(true));
                    } else {
                        EventBus.getDefault().post(new ShoppingCartEvent(false));
                    }

                    //隐藏软键盘
                    try {
                        IBinder token = editSelectNum.getWindowToken();
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // A failure to hide the keyboard is only logged, and the edit has already
                        // been applied by then.
                        imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                    } catch (Exception e) {
                        Log.w(BaseActivity.class.getSimpleName(), "hideSoftKeyboard: ", e);
                    }

                    // Returning true marks the Done action as handled.
                    return true;
                }
                {
                    return false;
                }
            }
        });
    }

}
