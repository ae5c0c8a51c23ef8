package com.dorrivik.wujigou.ui.dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.ChangeCartBean;
import com.dorrivik.wujigou.net.ApiHelperImp;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.utils.DeviceUtils;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Lets the user type the quantity of one cart line. The cart service takes changes as a delta,
 * so 确定 sends the typed quantity minus the current one; after the server accepts it a String
 * event makes the cart screens reload, and the dialog closes. The quantity must be at least 1
 * and, when the line reports a stock, at most that stock.
 */
public class GoodsSelectNumDialog extends DialogFragment {

    /**
     * The String event the cart screens reload on.
     */
    public static final String EVENT_CART_CHANGED = "shopCartChanged";

    private static final String KEY_SHOP_ID = "shopId";
    private static final String KEY_PRODUCT_TYPES = "producttypes";
    private static final String KEY_COMMODITY_CODE = "commoditycode";
    private static final String KEY_GOODS_ID = "goodsId";
    private static final String KEY_GOODS_SKU_ID = "goodsskuid";
    private static final String KEY_STOCK_NUM = "stocknum";
    private static final String KEY_NUM = "num";

    private EditText etNum;
    private boolean sending;

    /**
     * shopId, producttypes, commoditycode, goodsId, goodsskuid, stocknum and num are those of the
     * cart line; context is the screen that opens the dialog (the dialog itself works with the
     * Activity it is shown in).
     */
    public static GoodsSelectNumDialog newInstance(String shopId, int producttypes, String commoditycode,
                                                   Context context, String goodsId, String goodsskuid,
                                                   int stocknum, int num) {
        GoodsSelectNumDialog dialog = new GoodsSelectNumDialog();
        Bundle args = new Bundle();
        args.putString(KEY_SHOP_ID, shopId);
        args.putInt(KEY_PRODUCT_TYPES, producttypes);
        args.putString(KEY_COMMODITY_CODE, commoditycode);
        args.putString(KEY_GOODS_ID, goodsId);
        args.putString(KEY_GOODS_SKU_ID, goodsskuid);
        args.putInt(KEY_STOCK_NUM, stocknum);
        args.putInt(KEY_NUM, num);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        View view = inflater.inflate(R.layout.dialog_goods_select_num, container, false);
        etNum = view.findViewById(R.id.et_num);
        etNum.setText(String.valueOf(getArguments().getInt(KEY_NUM)));
        etNum.setSelection(etNum.getText().length());
        view.findViewById(R.id.tv_num_reduce).setOnClickListener(v -> step(-1));
        view.findViewById(R.id.tv_num_add).setOnClickListener(v -> step(1));
        view.findViewById(R.id.tv_num_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_num_confirm).setOnClickListener(v -> confirm());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = (int) (DeviceUtils.getScreenWidth(getActivity()) * 0.75);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);
        }
    }

    /**
     * -/+ move the typed quantity by one within 1..stock.
     */
    private void step(int delta) {
        int value = typedNum();
        value = Math.max(1, (value < 0 ? getArguments().getInt(KEY_NUM) : value) + delta);
        int stock = getArguments().getInt(KEY_STOCK_NUM);
        if (stock > 0) {
            value = Math.min(value, stock);
        }
        etNum.setText(String.valueOf(value));
        etNum.setSelection(etNum.getText().length());
    }

    /**
     * The typed quantity, -1 when the field is empty or not a number.
     */
    private int typedNum() {
        String text = etNum.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return -1;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void confirm() {
        if (sending) {
            return;
        }
        Bundle args = getArguments();
        int value = typedNum();
        if (value < 0) {
            ToastUtils.show("请输入购买数量");
            return;
        }
        if (value < 1) {
            ToastUtils.show("购买数量不能小于1");
            return;
        }
        int stock = args.getInt(KEY_STOCK_NUM);
        if (stock > 0 && value > stock) {
            ToastUtils.show("库存不足，最多可购买" + stock + "件");
            return;
        }
        int delta = value - args.getInt(KEY_NUM);
        if (delta == 0) {
            dismiss();
            return;
        }
        // Lines of producttypes 0 are keyed by their SKU id, the others by their commodity code.
        String cartKey = args.getInt(KEY_PRODUCT_TYPES) == 0
                ? args.getString(KEY_GOODS_SKU_ID) : args.getString(KEY_COMMODITY_CODE);
        sending = true;
        new ApiHelperImp().addShopCart(args.getString(KEY_SHOP_ID), GlobalFun.getUserId(),
                args.getString(KEY_GOODS_ID), cartKey, 2, delta)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ChangeCartBean>() {
                    @Override
                    public void onSuccess(ChangeCartBean bean) {
                        sending = false;
                        EventBus.getDefault().post(EVENT_CART_CHANGED);
                        if (isAdded()) {
                            dismiss();
                        }
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        sending = false;
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        sending = false;
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
