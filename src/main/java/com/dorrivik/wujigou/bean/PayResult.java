/*
 * Reads the two keys it needs out of the map and exposes them through getters.
 */
package com.dorrivik.wujigou.bean;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 的结果：resultStatus "9000" 为支付成功，result 为支付结果串。
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null instead of throwing, so a status check against "9000"
        // then fails.
        if (rawResult == null) {
            return;
        }
        // A missing key also gives null, since Map.get returns null for an absent key.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
