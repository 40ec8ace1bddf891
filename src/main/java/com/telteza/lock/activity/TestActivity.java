/*
 * Single-button screen that starts a WeChat payment with a fixed, prebuilt order string and
 * reports the outcome as a toast.
 */
package com.telteza.lock.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.telteza.lock.R;
import com.wechat.sdk.WXPay;

public class TestActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // The JSON carries the appid, noncestr, package, partnerid, prepayid, sign and timestamp
        // fields that doPay receives as one string.
        findViewById(R.id.btn_pick).setOnClickListener(v->{
            payWithWechat("{\"appid\":\"YOUR_WECHAT_APP_ID\",\"noncestr\":\"YOUR_NONCE_STR\",\"package\":\"Sign=WXPay\",\"partnerid\":\"YOUR_PARTNER_ID\",\"prepayid\":\"YOUR_PREPAY_ID\",\"sign\":\"YOUR_SIGN\",\"timestamp\":\"1537418415\"}");
        });
    }

    private void payWithWechat(String wechatInfo) {
        // init runs on every payment, before getInstance is used.
        WXPay.init(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        WXPay.getInstance().doPay(wechatInfo, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int errCode) {
                // Codes 1, 2 and 3 map to WeChat missing or too old, bad parameters, and payment
                // failure; any other code shows nothing.
                switch (errCode) {
                    case 1:
                        Toast.makeText(getApplication(), "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getApplication(), "参数错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getApplication(), "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
