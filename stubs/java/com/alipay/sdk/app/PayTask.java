/*
 * Stand-in for the Alipay payment client (com.alipay.sdk.app.PayTask), written for this project:
 * the payment service can't be had here, so nothing is ever paid. payV2 answers what the client
 * answers when the payer leaves without paying:
 *   {"resultStatus": "6001", "result": "", "memo": "用户取消"}
 * Only a test's own call may set another answer: PayTask.setNextResult(map) makes the next payV2
 * (in any PayTask) return that map, once; later calls answer unpaid again.
 * There is no payment screen, so showLoading shows nothing.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class PayTask {

    private static final AtomicReference<Map<String, String>> nextResult = new AtomicReference<>();

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the answer of the next payV2 call, used once. */
    public static void setNextResult(Map<String, String> result) {
        nextResult.set(result);
    }

    /**
     * Returns at once and ignores orderInfo and showLoading; the real payV2 opens the payment
     * screen and blocks until the payer finishes.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = nextResult.getAndSet(null);
        if (result != null) {
            return new HashMap<>(result);
        }
        Map<String, String> unpaid = new HashMap<>();
        unpaid.put("resultStatus", "6001");
        unpaid.put("result", "");
        unpaid.put("memo", "用户取消");
        return unpaid;
    }
}
