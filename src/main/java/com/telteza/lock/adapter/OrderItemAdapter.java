/*
 * Shows a list of orders as RecyclerView rows and sends taps on a row and on its three option
 * buttons to one listener. setOrders and clearOrders replace the adapter's own list and refresh
 * every row. RecyclerView then calls onCreateViewHolder and onBindViewHolder, which hand off to
 * createItemViewHolder and bindItemViewHolder. Binding fills the row from one order, picks fee
 * labels from its order type and service type, sums its extra charges and chooses the button texts
 * from its status. The listener is read at bind time, so it must be set before rows are bound.
 */
package com.telteza.lock.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.response.UserOrderListResponse;
import com.telteza.lock.utils.OrderStatusUtils;
import com.telteza.lock.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter {

    /**
     * The adapter's own list. It is created in the constructor and is only ever cleared and
     * refilled, never replaced, so the lists callers pass in are copied into it.
     */
    private List<UserOrderListResponse.Order> orders;

    /**
     * Null until setOnItemClickListener is called. Rows bound while it is null get no click
     * handlers.
     */
    private OnItemClickListener<UserOrderListResponse.Order> itemClickListener;

    public OrderItemAdapter() {
        orders = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns ItemViewHolder.
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return  orders == null ? 0 : orders.size();
    }

    /**
     * Clearing first makes this a replace rather than an append. Later changes to the caller's
     * list do not reach the adapter until setOrders is called again. A null argument makes addAll
     * throw after the old rows have already been cleared.
     */
    public void setOrders(List<UserOrderListResponse.Order> orders) {
        this.orders.clear();
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    public void clearOrders(){
        this.orders.clear();
        notifyDataSetChanged();
    }

    /**
     * Applies only to rows bound after this call. Rows already on screen keep their old handlers,
     * so set the listener before setOrders or refresh the rows afterwards.
     */
    public void setOnItemClickListener(OnItemClickListener<UserOrderListResponse.Order> listener){
        this.itemClickListener = listener;
    }

    @NonNull
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. parent is still
        // passed so the row's layout params are built for it.
        View view = LayoutInflater.from(App.appContext).inflate(R.layout.order_item, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Keeps this holder out of RecyclerView's reuse pool, so the GONE visibilities set below
        // for one order are not handed to another order's row. The status cases that never set
        // opt2Text or opt3Text back to VISIBLE depend on this.
        holder.setIsRecyclable(false);
        UserOrderListResponse.Order order = orders.get(position);
        // 服务类型
        byte serviceType = order.getServiceType() ;
        byte orderType = order.getOrderType() ;
        holder.storeName.setText(order.getBusinessName());
        // Joins the currency sign, the minimum, a dash and the maximum using the getters' default
        // string form. There is no money formatting here, unlike the extra-charge total below.
        holder.price.setText("¥" + order.getItemMinPrice() + "-" + order.getItemMaxPrice());
        holder.orderAddress.setText(order.getAddress());
        holder.orderTime.setText(order.getOpenTime());
        holder.totalPrice.setText(String.valueOf(order.getTotalPrice()));
        // Glide loads the picture into lockIcon asynchronously, using the app-wide request
        // options.
        Glide.with(App.appContext)
                .load(order.getPic())
                .apply(App.requestOptions)
                .into(holder.lockIcon);
        holder.storeIntroduce.setText(order.getItemTitle());
        holder.orderNum.setText("x" + String.valueOf(order.getItemNum()));
        // Both labels stay empty when serviceType matches no case, so the two text views are
        // cleared rather than left with old text.
        String serviceTypeTextFlag = "";
        String feeType = "" ;

        // 按订单类型和服务类型显示费用构成
        if(orderType == -1) {
            switch (serviceType) {
                case 1:
                    serviceTypeTextFlag = "上门费+服务费+产品费" ;
                    feeType = "上门费+服务费+产品费" ;
                    break;
                case 2:
                    serviceTypeTextFlag = "上门费+服务费" ;
                    feeType = "上门费+服务费" ;
                    break;
                case -1:
                    serviceTypeTextFlag = "上门费+服务费" ;
                    feeType = "上门费+服务费" ;
                    break;
                default:
                    break;
            }
        } else {
            switch (serviceType) {
                case 1:
                    serviceTypeTextFlag = "上门费+服务费+产品费" ;
                    feeType = "服务费+产品费" ;
                    break;
                case 2:
                    serviceTypeTextFlag = "上门费+服务费" ;
                    feeType = "服务费" ;
                    break;
                case -1:
                    serviceTypeTextFlag = "上门费+服务费" ;
                    feeType = "服务费" ;
                    break;
                default:
                    break;
            }
        }
        // A null list counts as zero extra charges. The size is reused by status 1 below to decide
        // which buttons to show.
        int size = order.getAddPriceList()==null? 0: order.getAddPriceList().size();
        if (size != 0) {
            // 追加价格
            holder.feeAdditionLayout.setVisibility(View.VISIBLE);
            // Sums every extra charge. For example, charges of 30.0 and 20.5 give a priceNum of
            // 50.5, and the text becomes the currency sign, then formatMoney(50.5), then the count
            // 2 inside the trailing brackets.
            double priceNum = 0 ;
            for(int i = 0 ; i < size ; i++ ) {
                priceNum += order.getAddPriceList().get(i) ;
            }
            holder.feeAddition.setText("¥"+StringUtils.formatMoney(priceNum)+"(共"+size+"次追加)");
        } else {
            holder.feeAdditionLayout.setVisibility(View.GONE);
        }
        holder.serviceTypeTextFlag.setText(serviceTypeTextFlag);
        holder.feeType.setText(feeType);
        byte status = order.getStatus();
        // Each status sets the texts of the three option buttons. The click handler passes that
        // same text to the listener, so the strings set here and the listener's comparisons must
        // use the same resources. An unknown status leaves the buttons as the layout inflated
        // them.
        switch (status) {
            case -1:
                holder.opt1Text.setText(StringUtils.getString(R.string.confirm_finish));
                holder.opt2Text.setText(StringUtils.getString(R.string.contact_seller));
                holder.opt3Text.setVisibility(View.GONE);
                break;
            case 1:
                holder.opt1Text.setText(StringUtils.getString(R.string.contact_seller));
                // For status 1, the cancel button is hidden once there is at least one extra
                // charge, and the service-addition button is hidden from the third charge on. For
                // example, two charges hide opt2Text but still show opt3Text.
                if(size >= 1 ) {
                    holder.opt2Text.setVisibility(View.GONE);
                } else {
                    holder.opt2Text.setText(StringUtils.getString(R.string.cancel_order));
                    holder.opt2Text.setVisibility(View.VISIBLE);
                }
                if(size >= 3 ) {
                    holder.opt3Text.setVisibility(View.GONE);
                } else {
                    holder.opt3Text.setText(StringUtils.getString(R.string.service_addition));
                    holder.opt3Text.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                holder.opt1Text.setText(StringUtils.getString(R.string.to_pay));
                holder.opt2Text.setText(StringUtils.getString(R.string.cancel_order));
                holder.opt3Text.setText(StringUtils.getString(R.string.contact_seller));
                break;
            case 3:
                holder.opt1Text.setText(StringUtils.getString(R.string.to_evaluate));
                holder.opt2Text.setText(StringUtils.getString(R.string.contact_seller));
                holder.opt3Text.setText(StringUtils.getString(R.string.order_delete));
                break;
            case 4:
            // Statuses 4 and 6 share this branch. Status 5 below does the same thing in its own
            // case.
            case 6:
                holder.opt1Text.setText(StringUtils.getString(R.string.order_delete));
                holder.opt2Text.setVisibility(View.GONE);
                holder.opt3Text.setVisibility(View.GONE);
                break;
            case 5:
                holder.opt1Text.setText(StringUtils.getString(R.string.order_delete));
                holder.opt2Text.setVisibility(View.GONE);
                holder.opt3Text.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The status text comes from OrderStatusUtils, separately from the switch, so it is set
        // even for statuses the switch does not handle.
        holder.orderStatus.setText(OrderStatusUtils.getStatusText(order.getStatus()));
        if (itemClickListener != null) {
            // A tap on the row body reports "all" as the option. Each button reports its own text,
            // read at click time, so the listener gets exactly what the button showed.
            holder.orderItemLayout.setOnClickListener(view -> itemClickListener.onItemClick(order, "all"));
            holder.opt1Text.setOnClickListener(view -> itemClickListener.onItemClick(order, holder.opt1Text.getText().toString()));
            holder.opt2Text.setOnClickListener(view -> itemClickListener.onItemClick(order, holder.opt2Text.getText().toString()));
            holder.opt3Text.setOnClickListener(view -> itemClickListener.onItemClick(order, holder.opt3Text.getText().toString()));
        }
    }

    /**
     * The fields are package-private so the binding class in this package can assign them.
     * ButterKnife.bind fills all of them in the constructor.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.store_name)
        TextView storeName;
        @BindView(R.id.order_status)
        TextView orderStatus;
        @BindView(R.id.time_text)
        TextView orderTime;
        @BindView(R.id.address_text)
        TextView orderAddress;
        @BindView(R.id.option_1)
        TextView opt1Text;
        @BindView(R.id.option_2)
        TextView opt2Text;
        @BindView(R.id.option_3)
        TextView opt3Text;
        @BindView(R.id.order_item_layout)
        LinearLayout orderItemLayout;
        @BindView(R.id.total_price)
        TextView totalPrice;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.icon_lock)
        ImageView lockIcon;
        @BindView(R.id.store_introduce)
        TextView storeIntroduce;
        @BindView(R.id.order_num)
        TextView orderNum;
        @BindView(R.id.service_type_text_flag)
        TextView serviceTypeTextFlag ;
        @BindView(R.id.fee_addition)
        TextView feeAddition ;
        @BindView(R.id.fee_addition_layout)
        RelativeLayout feeAdditionLayout ;
        @BindView(R.id.fee_type)
        TextView feeType ;
        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One callback for both row taps and button taps. t is the bound order, and option is either
     * "all" or the text of the tapped button.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(T t, String option);
    }
}
