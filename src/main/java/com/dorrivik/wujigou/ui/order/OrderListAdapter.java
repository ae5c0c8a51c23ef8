/*
 * Renders each order row: shop name, total price, a nested vertical list of the order's goods, and
 * a status label with up to two action buttons. The label and buttons are chosen from the refund
 * state and the order type. Rows are recycled, so each bind must reset every view it may have
 * changed. Clicks on the two buttons are reported through the base adapter's child-click
 * mechanism. A tap on any goods row goes to the custom listener with the outer order position.
 */
package com.dorrivik.wujigou.ui.order;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.ComOrderListBean;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.LinearItemDecoration;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<ComOrderListBean.DataBeanX.OrderListBean, BaseViewHolder> {

    /**
     * Receives goods-row taps. It stays null until set, and taps are then ignored.
     */
    private com.dorrivik.wujigou.listener.OnItemClickListener mOnItemClickListener;

    public void setOnMyItemClickListener(com.dorrivik.wujigou.listener.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public OrderListAdapter(List<ComOrderListBean.DataBeanX.OrderListBean> data) {
        super(R.layout.item_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComOrderListBean.DataBeanX.OrderListBean item) {
        helper.setText(R.id.tv_order_shop, item.getShopName())
                .setText(R.id.tv_order_cur_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getOrderSum())));
        // These ids are registered as child clicks, so the caller's item-child click listener
        // decides what each button does for the current status.
        helper.addOnClickListener(R.id.tv_left);
        helper.addOnClickListener(R.id.tv_right);

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and goods adapter are made on every bind, so the nested list always
        // shows this order's goods.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Stops the inner list from scrolling on its own, so the outer list handles the scroll.
        recyclerView.setNestedScrollingEnabled(false);

        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(item.getGoodsList());
        recyclerView.setAdapter(orderGoodsAdapter);
        // The decoration survives recycling, unlike the adapter. Adding it on every bind would
        // stack the 7dp spacing, so it is added only once per view.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new LinearItemDecoration(SizeUtils.dp2px(7), true));
        }

        // Captured when the row is bound. A tap on the third goods row of the order at position 2
        // reports 2, not the inner index.
        int mPosition = helper.getLayoutPosition();
        orderGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClickListener(view, mPosition);
                }
            }
        });

        TextView tvOrderType = helper.getView(R.id.tv_order_type);
        View viewButton = helper.getView(R.id.view_button);
        LinearLayout layoutButton = helper.getView(R.id.tv_button);
        TextView tvLeft = helper.getView(R.id.tv_left);
        TextView tvRight = helper.getView(R.id.tv_right);

        Log.e(TAG, "convert: " + item.getType());
        //优先处理退款相关的状态展示
        //退款状态：0退款中1已退款2不同意
        if (!TextUtils.isEmpty(item.getRfstate()) && item.getRfstate().equals("0")) {//退款中
            tvOrderType.setText("申请退款中");
            viewButton.setVisibility(View.GONE);
            layoutButton.setVisibility(View.GONE);
        } else {
            //否则按照正常的状态来
            //订单状态：0待付款、1拼团中、2待配送、3配送中、4待评价、5已完成、6取消、10退款，14待取货
            switch (item.getType()) {
                case 0:
                    tvOrderType.setText("待付款");
                    viewButton.setVisibility(View.VISIBLE);
                    layoutButton.setVisibility(View.VISIBLE);
                    tvLeft.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.VISIBLE);

                    tvLeft.setText("取消订单");
                    tvLeft.setTextColor(GlobalUtils.getColor(R.color.color_font_dark));
                    tvLeft.setBackground(GlobalUtils.getDrawable(R.drawable.bg_btn_black));

                    tvRight.setText("去支付");
                    tvRight.setTextColor(GlobalUtils.getColor(R.color.color_e3));
                    tvRight.setBackground(GlobalUtils.getDrawable(R.drawable.bg_btn_red));
                    break;
                case 1:
                    tvOrderType.setText("拼团中");
                    viewButton.setVisibility(View.VISIBLE);
                    layoutButton.setVisibility(View.VISIBLE);
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setVisibility(View.VISIBLE);

                    tvRight.setText("邀请好友");
                    tvRight.setTextColor(GlobalUtils.getColor(R.color.color_e3));
                    tvRight.setBackground(GlobalUtils.getDrawable(R.drawable.bg_btn_red));
                    break;
                case 2:
                    tvOrderType.setText("待配送");
                    viewButton.setVisibility(View.VISIBLE);
                    layoutButton.setVisibility(View.VISIBLE);
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setVisibility(View.VISIBLE);

                    tvRight.setText("申请退款");
                    tvRight.setTextColor(GlobalUtils.getColor(R.color.color_font_dark));
                    tvRight.setBackground(GlobalUtils.getDrawable(R.drawable.bg_btn_black));
                    break;
                case 3:
                    tvOrderType.setText("配送中");
                    viewButton.setVisibility(View.VISIBLE);
                    layoutButton.setVisibility(View.VISIBLE);
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setVisibility(View.VISIBLE);

                    tvRight.setText("取货码");
                    tvRight.setTextColor(GlobalUtils.getColor(R.color.white));
                    tvRight.setBackground(GlobalUtils.getDrawable(R.drawable.bg_btn_red_bg));
                    break;
                case 4:
                    tvOrderType.setText("待评价");
                    viewButton.setVisibility(View.VISIBLE);
                    layoutButton.setVisibility(View.VISIBLE);
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setVisibility(View.VISIBLE);

                    tvRight.setText("去评价");
                    tvRight.setTextColor(GlobalUtils.getColor(R.color.color_e3));
                    tvRight.setBackground(GlobalUtils.getDrawable(R.drawable.bg_btn_red));
                    break;
                case 5:
                    tvOrderType.setText("已完成");
                    // No actions for completed or cancelled orders, so the whole button area is
                    // hidden and the individual buttons need no setup.
                    viewButton.setVisibility(View.GONE);
                    layoutButton.setVisibility(View.GONE);
                    break;
                case 6:
                    tvOrderType.setText("已取消");
                    viewButton.setVisibility(View.GONE);
                    layoutButton.setVisibility(View.GONE);
                    break;
                case 10:
                    //退款状态：0退款中1已退款2不同意
                    switch (String.valueOf(item.getRfstate())) {
                        case "0":
                            tvOrderType.setText("申请退款中");
                            break;
                        case "1":
                            tvOrderType.setText("已退款");
                            break;
                        case "2":
                            tvOrderType.setText("拒绝退款");
                            break;
                    }
                    viewButton.setVisibility(View.GONE);
                    layoutButton.setVisibility(View.GONE);
                    break;
                // Waiting-for-pickup is the only other state with two buttons, so the left button
                // is shown again and restyled as the refund action.
                case 14:
                    tvOrderType.setText("待取货");
                    viewButton.setVisibility(View.VISIBLE);
                    layoutButton.setVisibility(View.VISIBLE);
                    tvLeft.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.VISIBLE);

                    tvLeft.setText("申请退款");
                    tvLeft.setTextColor(GlobalUtils.getColor(R.color.color_font_dark));
                    tvLeft.setBackground(GlobalUtils.getDrawable(R.drawable.bg_btn_black));

                    tvRight.setText("取货码");
                    tvRight.setTextColor(GlobalUtils.getColor(R.color.white));
                    tvRight.setBackground(GlobalUtils.getDrawable(R.drawable.bg_btn_red_bg));
                    break;
            }
        }

    }


}
