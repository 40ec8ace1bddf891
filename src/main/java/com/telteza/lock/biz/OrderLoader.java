package com.telteza.lock.biz;

import com.telteza.lock.api.OrderService;
import com.telteza.lock.model.CommonResp;
import com.telteza.lock.response.CreateOrderResponse;
import com.telteza.lock.response.EvaluateResultResponse;
import com.telteza.lock.response.MyEvaluateListResponse;
import com.telteza.lock.response.UserOrderDetailResponse;
import com.telteza.lock.response.UserOrderListResponse;
import com.telteza.lock.utils.RetrofitServiceManager;
import com.telteza.lock.utils.SpUtils;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Order and evaluation requests. Every call sends the stored "authorization" token, and lists use
 * a page size of 20.
 */
public class OrderLoader extends ObjectLoader {

    private OrderService service;

    public OrderLoader() {
        this.service = RetrofitServiceManager.getInstance().create(OrderService.class);
    }

    /**
     * 全部订单
     *
     * @param page
     * @return
     */
    public Observable<Response<UserOrderListResponse>> getAllOrders(int page) {
        // The last argument selects the list: 5 for all orders, 0 pending confirmation, 1 pending
        // service, 2 pending payment, 3 pending evaluation, matching the methods below.
        return schedule(service.listUserOrders(SpUtils.getString("authorization"), page, 20, 5));
    }

    /**
     * 待确认订单
     *
     * @param page
     * @return
     */
    public Observable<Response<UserOrderListResponse>> getPendingConfirmOrders(int page) {
        return schedule(service.listUserOrders(SpUtils.getString("authorization"), page, 20, 0));
    }

    /**
     * 待服务订单
     *
     * @param page
     * @return
     */
    public Observable<Response<UserOrderListResponse>> getPendingServiceOrders(int page) {
        return schedule(service.listUserOrders(SpUtils.getString("authorization"), page, 20, 1));
    }

    /**
     * 待付款订单
     *
     * @param page
     * @return
     */
    public Observable<Response<UserOrderListResponse>> getPendingPaymentOrders(int page) {
        return schedule(service.listUserOrders(SpUtils.getString("authorization"), page, 20, 2));
    }

    /**
     * 待评价订单
     *
     * @param page
     * @return
     */
    public Observable<Response<UserOrderListResponse>> getPendingEvaluateOrders(int page) {
        return schedule(service.listUserOrders(SpUtils.getString("authorization"), page, 20, 3));
    }

    /**
     * 获取订单详情
     *
     * @param orderId
     * @return
     */
    public Observable<Response<UserOrderDetailResponse>> getOrderDetail(long orderId) {
        // The token is read from storage on each call, so a changed login takes effect
        // immediately.
        return schedule(service.getUserOrderDetail(SpUtils.getString("authorization"), orderId));
    }

    /**
     * 创建订单
     *
     * @return
     */
    public Observable<Response<CreateOrderResponse>> createOrder(RequestBody body) {
        // The caller builds the order body. This method only adds the token.
        return schedule(service.createOrder(SpUtils.getString("authorization"), body));
    }

    /**
     * 确认完成订单
     *
     * @param orderId
     * @return
     */
    public Observable<Response<CommonResp>> completeOrder(long orderId) {
        // Only the order id is sent, unlike cancelOrder, which also passes a reason byte.
        return schedule(service.completeUserOrder(SpUtils.getString("authorization"), orderId));
    }

    /**
     * 取消/关闭订单
     *
     * @param orderId
     * @return
     */
    public Observable<Response<CommonResp>> cancelOrder(long orderId, byte reason) {
        // The reason byte is forwarded unchanged. No values are checked here.
        return schedule(service.cancelUserOrder(SpUtils.getString("authorization"), orderId, reason));
    }

    /**
     * 删除订单
     *
     * @param orderId
     * @return
     */
    public Observable<Response<CommonResp>> deleteOrder(long orderId) {
        return schedule(service.deleteUserOrder(SpUtils.getString("authorization"), orderId));
    }

    /**
     * 订单评价
     *
     * @param body
     * @return
     */
    public Observable<Response<CommonResp>> submitEvaluate(RequestBody body) {
        // The caller builds the evaluation body, which is sent unchanged.
        return schedule(service.saveOrderEvaluation(SpUtils.getString("authorization"), body));
    }

    /**
     * 获取订单评价
     *
     * @param orderId
     * @return
     */
    public Observable<Response<EvaluateResultResponse>> getEvaluateResult(long orderId) {
        // Looks up the evaluation for one order by its id.
        return schedule(service.getEvaluateResult(SpUtils.getString("authorization"), orderId));
    }

    /**
     * 我的评价列表
     *
     * @param page
     * @return
     */
    public Observable<Response<MyEvaluateListResponse>> getMyEvaluateList(int page) {
        // Lists the current user's evaluations, 20 per page.
        return schedule(service.listMyEvaluations(SpUtils.getString("authorization"), page, 20));
    }
}
