/*
 * Plain stand-in for com.alipay.sdk.app.PayTask (Alipay SDK, a billing service): no payment is
 * ever made; payV2 answers as if the user left the cashier (resultStatus "6001", cancelled).
 * Called members only.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers unpaid: resultStatus "6001" with its memo, an empty result. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
