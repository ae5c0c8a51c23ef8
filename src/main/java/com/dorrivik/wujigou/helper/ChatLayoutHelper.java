/*
 * Draws custom chat messages as goods cards and makes them interactive. customizeChatLayout swaps
 * the default avatar and installs a CustomMessageDraw on the layout's message list. For each
 * custom message, onDraw parses the first element's bytes as JSON into ChatGoods and inflates a
 * fresh card. It then fills in the name, image, prices and sales, picks a label by goods type, and
 * attaches a long-press popup and a tap that opens the matching goods detail screen.
 * CustomMessageData is a separate holder for a version number and two text fields with defaults.
 */
package com.dorrivik.wujigou.helper;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.common.Constants;
import com.dorrivik.wujigou.ui.goods.FullReduceDetailActivity;
import com.dorrivik.wujigou.ui.goods.GeneralDetailActivity;
import com.dorrivik.wujigou.ui.goods.LimitDetailActivity;
import com.dorrivik.wujigou.ui.goods.NewPeopleDetailActivity;
import com.dorrivik.wujigou.ui.goods.PinBigDetailActivity;
import com.dorrivik.wujigou.ui.goods.PinShallDetailActivity;
import com.dorrivik.wujigou.ui.goods.SellDetailActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.DisplayUtil;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.tim.uikit.bean.ChatGoods;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Wires the custom goods-card drawing into a chat layout. The draw listener keeps the context and
 * layout it was set up with, so it lives only as long as that layout.
 */
public class ChatLayoutHelper {

    private static final String TAG = ChatLayoutHelper.class.getSimpleName();

    /**
     * This must run before messages render. onDraw inflates with mContext and the long-click uses
     * mLayout.
     */
    public static void customizeChatLayout(Context context, ChatLayout layout) {
        MessageLayout messageLayout = layout.getMessageLayout();
        // 修改消息 Item 中的默认头像
        messageLayout.setAvatar(R.drawable.ic_more_file);

        // 设置自定义消息的绘制
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw(context, layout));

        layout.getInputLayout();
        new InputMoreActionUnit();

    }

    /**
     * One instance serves every custom message in its layout. It keeps no per-message state, so
     * each onDraw call builds its card from scratch.
     */
    public static class CustomMessageDraw implements IOnCustomMessageDrawListener {
        private final Context mContext;
        private final ChatLayout mLayout;

        public CustomMessageDraw(Context context, ChatLayout layout) {
            mContext = context;
            mLayout = layout;
        }

        @Override
        public void onDraw(ICustomMessageViewGroup parent, final MessageInfo messageInfo, final int position) {
            // Only the first element is read, and it must be a TIMCustomElem; any other element
            // type makes this cast throw ClassCastException, which nothing here catches.
            TIMCustomElem elem = (TIMCustomElem) messageInfo.getTIMMessage().getElement(0);
            ChatGoods chatGoods;
            // 获取自定义消息 json 串
            try {
                // The payload bytes become a string in the platform default charset, which is
                // UTF-8 on Android. Malformed JSON throws and lands in the catch, while an empty
                // payload makes Gson return null instead.
                chatGoods = new Gson().fromJson(new String(elem.getData()), ChatGoods.class);
            } catch (Exception e) {
                chatGoods = null;
                Log.e(TAG, "invalid json: " + new String(elem.getData()));
            }
            // Reached with null after a parse failure or when Gson returns null, so a failed parse
            // logs twice. Drawing still continues, leaving the card with its layout defaults and
            // no click handlers.
            if (chatGoods == null) {
                Log.e(TAG, "No Custom Data: " + new String(elem.getData()));
            }

            // A new view is inflated on every draw, so visibility changes made for one message
            // never carry into another card. Inflating with a null root drops the XML root's
            // layout params, which the params set next replace.
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.test_custom_message_layout1, null, false);
            // The card is 200 by 320 dp, passed through DisplayUtil.dip2px before being used as
            // pixel sizes.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(mContext,200), DisplayUtil.dip2px(mContext,320));
            rootView.setLayoutParams(params);
            parent.addMessageContentView(rootView);

            ImageView iv_goods_img = rootView.findViewById(R.id.iv_goods_img);//商品图标
            TextView tv_goods_name = rootView.findViewById(R.id.tv_goods_name);//商品名
            TextView tv_goods_type = rootView.findViewById(R.id.tv_goods_type);//商品类型
            TextView tv_goods_price = rootView.findViewById(R.id.tv_goods_price);//商品价格
            TextView tv_goods_sales = rootView.findViewById(R.id.tv_goods_sales);//商品销量
            TextView tv_goods_price_original = rootView.findViewById(R.id.tv_goods_price_original);//原先商品价格

            if (chatGoods != null) {

                tv_goods_price_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_goods_price_original.invalidate();
                // The original price text is always set, but whether it shows is decided per goods
                // type in the switch below.
                tv_goods_price_original.setText(NumberUtils.stringToDoublePrice(chatGoods.getGoodsPrice2()));

                Glide.with(mContext).load(chatGoods.getGoodsImg()).into(iv_goods_img);

                tv_goods_name.setText(chatGoods.getGoodsName());
                tv_goods_price.setText("¥" + NumberUtils.stringToDoublePrice(chatGoods.getGoodsPrice1()));

                // Sales below 30 hide the label. The text is still set either way. A non-numeric
                // or null sales string is treated as below 30.
                int sales;
                try {
                    sales = Integer.parseInt(chatGoods.getGoodsSales());
                } catch (NumberFormatException e) {
                    sales = 0;
                }
                // For example, sales "12" hides the label and "30" shows it as 已售30.
                if (sales < 30) {
                    tv_goods_sales.setVisibility(View.GONE);
                } else {
                    tv_goods_sales.setVisibility(View.VISIBLE);
                }
                tv_goods_sales.setText("已售" + chatGoods.getGoodsSales());
                Log.e(TAG, "onDraw: " + chatGoods.getGoodsType());

                // Each case sets the label text and whether the struck-through original price
                // shows. A type that matches no case keeps the layout's defaults for both. Only
                // the general type hides the label itself, and INVISIBLE keeps its space in the
                // card.
                switch (chatGoods.getGoodsType()) {
                    case Constants.SELL_GOODS_TYPE:// 单次卖咖
                        tv_goods_price_original.setVisibility(View.GONE);
                        tv_goods_type.setText("厂家直销");
                        break;
                    case Constants.NEW_PEOPLE_GOODS_TYPE://新人专享
                        tv_goods_price_original.setVisibility(View.VISIBLE);
                        tv_goods_type.setText("新人专享");
                        break;

                    case Constants.GROUP_GOODS_TYPE://大众拼团
                        tv_goods_price_original.setVisibility(View.GONE);
                        tv_goods_type.setText("大众拼团");
                        break;

                    case Constants.TWO_GROUP_GOODS_TYPE://2人团
                        tv_goods_price_original.setVisibility(View.VISIBLE);
                        // The label is built from pnum rather than fixed text, so a pnum of 2
                        // reads 2人团.
                        tv_goods_type.setText(chatGoods.getPnum() + "人团");
                        break;
                    case Constants.FLASH_SALE_GOODS_TYPE://限时抢购
                        tv_goods_price_original.setVisibility(View.VISIBLE);
                        tv_goods_type.setText("限时抢购");
                        break;

                    case Constants.FULL_REDUCE_GOODS_TYPE://满减
                        tv_goods_price_original.setVisibility(View.GONE);
                        tv_goods_type.setText(chatGoods.getmActDesc());
                        break;
                    // Like the full-reduce case, this shows the activity description as the label,
                    // with no original price.
                    case 5://满赠
                        tv_goods_price_original.setVisibility(View.GONE);
                        tv_goods_type.setText(chatGoods.getmActDesc());
                        break;
                    case Constants.GENERAL_GOODS_TYPE://普通
                        tv_goods_price_original.setVisibility(View.GONE);
                        tv_goods_type.setVisibility(View.INVISIBLE);
                        break;
                }

                //负责处理用户的自定义消息布局，比如点击事件，长按事件等等的处理。
                rootView.setClickable(true);

                // Returning true consumes the long press, so the click listener below does not
                // also fire and open a detail screen.
                rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, v);
                        return true;
                    }
                });
                // chatGoods is assigned in both the try and the catch, so it is not effectively
                // final; the anonymous click listener captures this final copy instead.
                final ChatGoods goods = chatGoods;
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The goods id travels under the key goodsId. The if-chain uses the same
                        // type codes as the label switch, but type 5 or any other unlisted type
                        // opens nothing.
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", goods.getGoodsId());
                        if (goods.getGoodsType() == Constants.GENERAL_GOODS_TYPE) {
                            ActivityUtils.startActivity(GeneralDetailActivity.class, bundle);
                        } else if (goods.getGoodsType() == Constants.FULL_REDUCE_GOODS_TYPE) {
                            ActivityUtils.startActivity(FullReduceDetailActivity.class, bundle);
                        } else if (goods.getGoodsType() == Constants.SELL_GOODS_TYPE) {
                            ActivityUtils.startActivity(SellDetailActivity.class, bundle);
                        } else if (goods.getGoodsType() == Constants.FLASH_SALE_GOODS_TYPE) {
                            ActivityUtils.startActivity(LimitDetailActivity.class, bundle);
                        } else if (goods.getGoodsType() == Constants.GROUP_GOODS_TYPE) {
                            ActivityUtils.startActivity(PinBigDetailActivity.class, bundle);
                        } else if (goods.getGoodsType() == Constants.TWO_GROUP_GOODS_TYPE) {
                            ActivityUtils.startActivity(PinShallDetailActivity.class, bundle);
                        } else if (goods.getGoodsType() == Constants.NEW_PEOPLE_GOODS_TYPE) {
                            ActivityUtils.startActivity(NewPeopleDetailActivity.class, bundle);
                        }

                    }
                });
            }
        }
    }

    // === 自定义消息相关说明
    /**
     * version定义了数据格式的版本信息
     * text和link为自己定义的Json格式字段
     * 由于Json的可扩展性，开发者可以很容易的自定义自己的消息类型，
     * 通过version升级，来满足自身的业务需求。
     */
    public static class CustomMessageData {
        /**
         * The fields have package access and start with defaults, so a new instance reports
         * version 1 until code in this package changes it.
         */
        int version = 1;
        String text = "欢迎加入云通信IM大家庭！";
        String link = "https://cloud.tencent.com/document/product/269/3794";
    }
}
