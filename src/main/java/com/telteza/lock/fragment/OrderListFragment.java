/*
 * Lists the user's orders for one status tab and runs the actions offered on each order.
 * refreshOrders turns on the spinner and asks the OrderFragmentPresenter for page currentPage of
 * that tab's list; the rows come back through showOrderList, and hideLoading stops the spinner.
 * Item buttons reach onItemClick, which opens other screens or calls the presenter. Presenter
 * callbacks such as onOrderDeleted post EventBus events, and each registered list page handles
 * them by reloading only for the tabs its handler names. setTabIndex must set the tab before the
 * view is built, and the saved state keeps it across recreation.
 */
package com.telteza.lock.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.alipay.sdk.PayResult;
import com.alipay.sdk.app.PayTask;
import com.telteza.lock.R;
import com.telteza.lock.activity.CancelOrderReasonActivity;
import com.telteza.lock.activity.EvaluateActivity;
import com.telteza.lock.activity.OrderDetailActivity;
import com.telteza.lock.activity.OrderFinishActivity;
import com.telteza.lock.activity.PayCashierActivity;
import com.telteza.lock.adapter.OrderItemAdapter;
import com.telteza.lock.base.MVPBaseFragment;
import com.telteza.lock.event.AutoCommitEvent;
import com.telteza.lock.event.ExitEvent;
import com.telteza.lock.event.OrderCancelEvent;
import com.telteza.lock.event.OrderConfirmEvent;
import com.telteza.lock.event.OrderCreateEvent;
import com.telteza.lock.event.OrderDelEvent;
import com.telteza.lock.event.OrderEvaluateEvent;
import com.telteza.lock.event.OrderModifyEvent;
import com.telteza.lock.event.OrderPayEvent;
import com.telteza.lock.event.ServiceFinishedEvent;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.OrderFragmentPresenter;
import com.telteza.lock.response.FeeAdditionResponse;
import com.telteza.lock.response.UserOrderListResponse;
import com.telteza.lock.utils.CommonUtils;
import com.telteza.lock.utils.FastClickUtils;
import com.telteza.lock.utils.SpUtils;
import com.telteza.lock.utils.StringUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IOrderFragmentView;
import com.telteza.lock.widget.EmptyRecyclerView;
import com.telteza.lock.widget.FeeAdditionDialog;
import com.telteza.lock.widget.MyDialog;
import com.telteza.lock.widget.MyJudgeSpaceItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends MVPBaseFragment implements SwipeRefreshLayout.OnRefreshListener, OrderItemAdapter.OnItemClickListener<UserOrderListResponse.Order>, IOrderFragmentView{

    /**
     * Tab index, 0 to 4 as mapped in loadOrders; any other value makes loads and event reloads
     * send nothing.
     */
    private int currentTab = 0;
    /**
     * Starts at 1 and no code in this class changes it, so each request asks for the first page.
     */
    private int currentPage = 1;
    private OrderItemAdapter adapter;
    /**
     * Kept in a field so onRequestPermissionsResult can still place the call after the user grants
     * the permission.
     */
    private String phoneNumber;
    /**
     * Id of the last order acted on. onOrderCompleted and the delete and cancel confirmations read
     * this field, not the order their dialog was opened for.
     */
    private long userOrderId;

    @BindView(R.id.order_list)
    EmptyRecyclerView orderRecyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.id_empty_view)
    View mEmptyView;

    @Override
    public BasePresenter createPresenter() {
        // Returns an OrderFragmentPresenter; every use of presenter in this class casts it to that
        // type.
        return newPresenter();
    }

    /**
     * Must be called before initViews runs, since initViews sends the first query for whatever tab
     * is set at that moment.
     */
    public void setTabIndex(int tab){
        this.currentTab = tab;
    }

    public OrderFragmentPresenter newPresenter() {
        return new OrderFragmentPresenter(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState, View view) {
        // A page the system makes again when the screen is rebuilt gets its tab back here.
        if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState.
            currentTab = savedInstanceState.getInt("tabIndex");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderRecyclerView.setLayoutManager(layoutManager);
        // The adapter is created before refreshOrders below, because showOrderList writes into it
        // when the reply arrives.
        adapter = new OrderItemAdapter();
        adapter.setOnItemClickListener(this);
        orderRecyclerView.setAdapter(adapter);
        orderRecyclerView.setEmptyView(mEmptyView);
        orderRecyclerView.addItemDecoration(new MyJudgeSpaceItemDecoration(4));
        swipeRefreshLayout.setOnRefreshListener(this);
        refreshOrders();
    }

    /**
     * 请求刷新数据
     */
    public void refreshOrders(){
        // With no saved authorization no request is sent, and the spinner is turned off in case a
        // pull-to-refresh gesture turned it on.
        if(SpUtils.getString("authorization") == null){
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // The spinner stays on until the presenter calls hideLoading.
        swipeRefreshLayout.setRefreshing(true);
        loadOrders();
    }

    /**
     * Maps the tab to a query: 0 loadPendingPaymentOrders, 1 loadPendingServiceOrders, 2
     * loadPendingConfirmOrders, 3 loadPendingEvaluateOrders, 4 loadOrders. Any other index sends
     * no request.
     */
    public void loadOrders(){
        switch (currentTab){
            case 0:
                ((OrderFragmentPresenter) presenter).loadPendingPaymentOrders(currentPage);
                break;
            case 1:
                ((OrderFragmentPresenter) presenter).loadPendingServiceOrders(currentPage);
                break;
            case 2:
                ((OrderFragmentPresenter) presenter).loadPendingConfirmOrders(currentPage);
                break;
            case 3:
                ((OrderFragmentPresenter) presenter).loadPendingEvaluateOrders(currentPage);
                break;
            case 4:
                ((OrderFragmentPresenter) presenter).loadOrders(currentPage);
                break;
        }
    }

    @Override
    public void onAuthorError() {
        // Hands off to forceLogout from the base class when the presenter reports an authorization
        // error.
        forceLogout();
    }

    @Override
    public void onRefresh() {
        refreshOrders();
    }

    @Override
    public void hideLoading() {
        // Ends the spinner started by refreshOrders or by the pull gesture.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Does nothing; refreshOrders turns the spinner on itself before each load.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showOrderList(UserOrderListResponse response) {
        // A null response leaves the current rows in place. Otherwise the adapter's rows are
        // replaced by response.getList().getRows(), which is the single page that was asked for.
        if(response != null){
            adapter.setOrders(response.getList().getRows());
        }
    }

    @Override
    public void onOrderCompleted() {
        // This event also reaches this fragment through onOrderConfirmEvent, so tabs 2, 3 and 4
        // reload.
        EventBus.getDefault().post(new OrderConfirmEvent());
        Intent intent = new Intent(getContext(), OrderFinishActivity.class);
        intent.putExtra("userOrderId", userOrderId);
        startActivity(intent);
    }

    @Override
    public void onOrderDeleted() {
        // Every registered page gets this event in onOrderDelEvent, which reloads tabs 3 and 4.
        EventBus.getDefault().post(new OrderDelEvent());
    }

    @Override
    public void showBusinessMobile(String phone) {
        // Stored in a field because the number is still needed if a permission request has to run
        // first.
        this.phoneNumber = phone;
        new MyDialog(getActivity(), R.style.dialog, "确认联系商家(" + phoneNumber + ")", new MyDialog.OnCloseListener() {
            @Override
            public void onClose(Dialog customDialog, boolean confirm) {
                // Only a confirm dismisses the dialog and dials.
                if (confirm) {
                    customDialog.dismiss();
                    callPhone(phoneNumber);
                }
            }
        }).setTitleText(StringUtils.getString(R.string.tips)).show();
    }

    @Override
    public void onOrderCancelled() {
        // The event makes tabs 0, 1 and 4 reload in onOrderCancelEvent.
        EventBus.getDefault().post(new OrderCancelEvent());
    }

    /**
     * Only the order id of the fee response is used: it requests an Alipay order for the added fee
     * straight away.
     */
    @Override
    public void showFeeAddition(FeeAdditionResponse response) {
        ((OrderFragmentPresenter) presenter).requestAlipayFeeOrder(response.getUserOrderId());
    }

    @Override
    public void startAlipay(String response) {
        // When FastClickUtils reports a fast repeat, the method returns and no payment starts.
        if (FastClickUtils.isFastClick()) return;
        // PayTask is built on the hosting activity; the presenter's pay runs it with the order
        // string received here.
        PayTask payTask = new PayTask(getActivity());
        ((OrderFragmentPresenter) presenter).pay(payTask, response);
    }

    @Override
    public void onPayResult(PayResult payResult) {
        // Posted whatever the result holds, so tabs 0, 1 and 4 reload in every case.
        EventBus.getDefault().post(new OrderPayEvent());
    }

    private void callPhone(String phone){
        // Below Android 6.0 (API 23), permissions are granted at install, so the call is placed
        // directly.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            CommonUtils.callPhone(getContext(), phone);
        }else{
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Requested through the fragment so the answer comes back to this fragment's
                // onRequestPermissionsResult, which matches on request code 33.
                requestPermissions(
                        new String[]{Manifest.permission.CALL_PHONE},
                        33);
            } else {
                CommonUtils.callPhone(getContext(), phone);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.order_list_layout;
    }

    /**
     * Like every handler below, this calls the presenter directly instead of refreshOrders, so
     * neither the authorization check nor the spinner applies. Tab 4 is the full list, so it
     * reloads for every order event; here tabs 2 and 3 reload as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoCommitEvent(AutoCommitEvent event){
        switch (currentTab){
            case 2:
                ((OrderFragmentPresenter) presenter).loadPendingConfirmOrders(currentPage);
                break;
            case 3:
                ((OrderFragmentPresenter) presenter).loadPendingEvaluateOrders(currentPage);
                break;
            case 4:
                ((OrderFragmentPresenter) presenter).loadOrders(currentPage);
                break;
        }
    }

    /**
     * A payment timeout reloads only the pending-payment tab 0 and the full list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayTimeOut(PayTimeOutEvent event){
        switch (currentTab){
            case 0:
                ((OrderFragmentPresenter) presenter).loadPendingPaymentOrders(currentPage);
                break;
            case 4:
                ((OrderFragmentPresenter) presenter).loadOrders(currentPage);
                break;
        }
    }

    /**
     * A cancel reloads tabs 0 and 1, from which a cancelled order can leave, and the full list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCancelEvent(OrderCancelEvent event){
        switch (currentTab){
            case 0:
                ((OrderFragmentPresenter) presenter).loadPendingPaymentOrders(currentPage);
                break;
            case 1:
                ((OrderFragmentPresenter) presenter).loadPendingServiceOrders(currentPage);
                break;
            case 4:
                ((OrderFragmentPresenter) presenter).loadOrders(currentPage);
                break;
        }
    }

    /**
     * Also fired by onOrderCompleted in this class; tabs 2 and 3 reload, plus the full list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderConfirmEvent(OrderConfirmEvent event){
        switch (currentTab){
            case 2:
                ((OrderFragmentPresenter) presenter).loadPendingConfirmOrders(currentPage);
                break;
            case 3:
                ((OrderFragmentPresenter) presenter).loadPendingEvaluateOrders(currentPage);
                break;
            case 4:
                ((OrderFragmentPresenter) presenter).loadOrders(currentPage);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDelEvent(OrderDelEvent event){
        switch (currentTab){
            case 3:
                ((OrderFragmentPresenter) presenter).loadPendingEvaluateOrders(currentPage);
                break;
            case 4:
                ((OrderFragmentPresenter) presenter).loadOrders(currentPage);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvaluateEvent(OrderEvaluateEvent event){
        switch (currentTab){
            case 3:
                ((OrderFragmentPresenter) presenter).loadPendingEvaluateOrders(currentPage);
                break;
            case 4:
                ((OrderFragmentPresenter) presenter).loadOrders(currentPage);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderModifyEvent(OrderModifyEvent event){
        switch (currentTab){
            case 1:
                ((OrderFragmentPresenter) presenter).loadPendingServiceOrders(currentPage);
                break;
            case 4:
                ((OrderFragmentPresenter) presenter).loadOrders(currentPage);
                break;
        }
    }

    /**
     * Also fired by onPayResult in this class, whatever the payment outcome.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(OrderPayEvent event){
        switch (currentTab){
            case 0:
                ((OrderFragmentPresenter) presenter).loadPendingPaymentOrders(currentPage);
                break;
            case 1:
                ((OrderFragmentPresenter) presenter).loadPendingServiceOrders(currentPage);
                break;
            case 4:
                ((OrderFragmentPresenter) presenter).loadOrders(currentPage);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCreateEvent(OrderCreateEvent event){
        switch (currentTab){
            case 0:
                ((OrderFragmentPresenter) presenter).loadPendingPaymentOrders(currentPage);
                break;
            case 4:
                ((OrderFragmentPresenter) presenter).loadOrders(currentPage);
                break;
        }
    }

    /**
     * Clears the rows only when the event's exit flag is set; a false flag leaves the list as it
     * is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(ExitEvent event){
        if(event.exit){
            adapter.clearOrders();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceFinishedEvent(ServiceFinishedEvent event){
        switch (currentTab){
            case 1:
                ((OrderFragmentPresenter) presenter).loadPendingServiceOrders(currentPage);
                break;
            case 4:
                ((OrderFragmentPresenter) presenter).loadOrders(currentPage);
                break;
        }
    }

    /**
     * Saves the tab so initViews can restore it when the page is recreated.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tabIndex", currentTab);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again after every stop, while this registration lasts until onDestroy.
        // EventBus throws on a second register, so the check is needed, and events are also
        // handled while the page is stopped.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Registration ends here rather than in onStop, to match the single register guarded in
     * onStart.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onItemClick(UserOrderListResponse.Order order, String type) {
        // Set before any branch so the field holds this order; later dialog callbacks and
        // onOrderCompleted read it.
        userOrderId = order.getUserOrderId();
        double totalPrice = order.getTotalPrice();
        // "all" is matched as a literal, while every other type is compared with the text of a
        // string resource, so the adapter must pass exactly that resource text.
        if(type.equals("all")){
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("userOrderId", userOrderId);
            startActivity(intent);
        }else if(type.equals(StringUtils.getString(R.string.contact_seller))){
            ((OrderFragmentPresenter) presenter).loadBusinessMobile(userOrderId);

        }else if(type.equals(StringUtils.getString(R.string.confirm_finish))){
            // This dialog reads the captured order's id and not the userOrderId field, so tapping
            // another item while it is open does not change which order is completed.
            new MyDialog(getActivity(), R.style.dialog, "确认完成后，卖家将收到您的货款，确认服务完成了吗？", new MyDialog.OnCloseListener() {
                @Override
                public void onClose(Dialog dialog, boolean confirm) {
                    if(confirm){
                        dialog.dismiss();
                        ((OrderFragmentPresenter) presenter).completeOrder(order.getUserOrderId());
                    }
                }
            }).setTitleText(StringUtils.getString(R.string.tips)).show();

        }else if(type.equals(StringUtils.getString(R.string.to_pay))){
            Intent intent = new Intent(getActivity(), PayCashierActivity.class);
            intent.putExtra("userOrderId", userOrderId);
            intent.putExtra("totalPrice", totalPrice);
            startActivity(intent);

        }else if(type.equals(StringUtils.getString(R.string.order_delete))){
            new MyDialog(getActivity(), R.style.dialog, StringUtils.getString(R.string.confirm_delete_order), new MyDialog.OnCloseListener() {
                @Override
                public void onClose(Dialog dialog, boolean confirm) {
                    if(confirm){
                        ((OrderFragmentPresenter) presenter).deleteOrder(userOrderId);
                        dialog.dismiss();
                    }
                }
            }).setTitleText(StringUtils.getString(R.string.tips)).show();

        }else if(type.equals(StringUtils.getString(R.string.cancel_order))){
            // Status 1 asks for confirmation in a dialog, status 2 opens the cancel-reason screen,
            // and any other status does nothing.
            switch (order.getStatus()){
                case 1:
                    // An orderType of -1 picks the message saying the visit fee will be deducted;
                    // any other value picks the in-store full-refund message.
                    String msg = order.getOrderType() == -1 ? "上门服务取消订单将会扣除上门费，您确定要取消吗？" : "到店服务取消订单全额退款，您确定要取消吗？";
                    new MyDialog(getActivity(), R.style.dialog, msg, new MyDialog.OnCloseListener() {
                        @Override
                        public void onClose(Dialog dialog, boolean confirm) {
                            if(confirm){
                                ((OrderFragmentPresenter) presenter).cancelOrder(userOrderId);
                                dialog.dismiss();
                            }
                        }
                    }).setTitleText(StringUtils.getString(R.string.tips)).show();
                    break;
                case 2:
                    Intent intent = new Intent(getActivity(), CancelOrderReasonActivity.class);
                    intent.putExtra("userOrderId", userOrderId);
                    startActivity(intent);
                    break;
            }
        }else if(type.equals(StringUtils.getString(R.string.to_evaluate))){
            Intent intent = new Intent(getActivity(), EvaluateActivity.class);
            intent.putExtra("userOrderId", userOrderId);
            startActivity(intent);

        }else if(type.equals(StringUtils.getString(R.string.service_addition))){
            // The dialog passes back a fee type and amount, which are sent to addFee together with
            // the userOrderId field.
            new FeeAdditionDialog(getActivity(), R.style.dialog, (dialog, feeType, amount) -> {
                ((OrderFragmentPresenter) presenter).addFee(userOrderId, feeType, amount);
                dialog.dismiss();
            }).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 33 is the request code used in callPhone.
        if(requestCode == 33){
            // An empty result array, as happens when the request is interrupted, counts as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Dials the number stored earlier by showBusinessMobile.
                CommonUtils.callPhone(getContext(), phoneNumber);
            } else {
                new MyDialog(getContext(), R.style.dialog, StringUtils.getString(R.string.call_phone_permission_forbide), new MyDialog.OnCloseListener() {
                    @Override
                    public void onClose(Dialog customDialog, boolean confirm) {
                        if (confirm) {
                            customDialog.dismiss();
                            // On confirm, the user is sent to the app's permission settings
                            // through CommonUtils.
                            CommonUtils.openPermissionSettings(getActivity());
                        }
                    }
                }).setTitleText(StringUtils.getString(R.string.tips)).show();
            }
        }
    }
}
