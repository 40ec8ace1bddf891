/*
 * Covers the Alipay flow: it fetches payment parameters for an order or a fee addition and runs
 * the SDK payment inside an emitter. It also prices an added service fee. Every server call
 * carries the stored "authorization" token.
 */
package com.telteza.lock.biz;

import com.alipay.sdk.PayResult;
import com.telteza.lock.api.PayService;
import com.telteza.lock.response.AliPayResponse;
import com.telteza.lock.response.FeeAdditionResponse;
import com.telteza.lock.utils.RetrofitServiceManager;
import com.telteza.lock.utils.SpUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import retrofit2.Response;

public class PayLoader extends ObjectLoader {

    private PayService service;

    public PayLoader() {
        this.service = RetrofitServiceManager.getInstance().create(PayService.class);
    }

    /**
     * 获取支付宝支付参数
     *
     * @return
     */
    public Observable<Response<AliPayResponse>> getAliPayParams(long orderId) {
        // Returns the parameters the pay emitter needs to start the Alipay payment.
        return schedule(service.createAlipayOrder(SpUtils.getString("authorization"), orderId));
    }

    /**
     * 支付宝支付
     *
     * @param onSubscribe
     * @return
     */
    public Observable<PayResult> pay(ObservableOnSubscribe onSubscribe) {
        // The emitter runs on the io thread, so a blocking SDK payment call inside it does not
        // freeze the UI.
        return schedule(Observable.create(onSubscribe));
    }

    /**
     * 获取增加后价格
     *
     * @param orderId
     * @param price
     * @param type
     * @return
     */
    public Observable<Response<FeeAdditionResponse>> addServiceFee(long orderId, double price, byte type) {
        // Price and type are forwarded unchanged, and the response carries the new total.
        return schedule(service.addServiceFee(SpUtils.getString("authorization"), orderId, price, type));
    }

    /**
     * 新增业务费-支付宝订单
     *
     * @param orderId
     * @return
     */
    public Observable<Response<AliPayResponse>> getAliPayFeeOrder(long orderId) {
        // Used after addServiceFee to get Alipay parameters for the added fee on the same order.
        return schedule(service.addAlipayFee(SpUtils.getString("authorization"), orderId));
    }
}
