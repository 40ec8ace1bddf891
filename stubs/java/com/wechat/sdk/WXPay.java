/*
 * Stand-in for the WeChat payment helper (com.wechat.sdk.WXPay), written for this project: the
 * payment service can't be had here, so nothing is ever paid. doPay answers as when the payer
 * cancels: the callback's onCancel(), on the main thread once doPay has returned.
 */
package com.wechat.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * init replaces the one shared helper and keeps the application context rather than the Context it
 * is given.
 */
public class WXPay {

    private static WXPay instance;

    private final Context context;
    private final String appId;

    private WXPay(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public static void init(Context context, String appId) {
        instance = new WXPay(context.getApplicationContext(), appId);
    }

    /** The helper made by the last init; null before any init. */
    public static WXPay getInstance() {
        return instance;
    }

    public void doPay(String payParam, WXPayResultCallBack callback) {
        new Handler(Looper.getMainLooper()).post(callback::onCancel);
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }
}
