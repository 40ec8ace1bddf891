/*
 * Maps a numeric order status to its display label in Chinese.
 */
package com.telteza.lock.utils;

/**
 * 订单状态工具类
 * <p>
 * -1待确认1待服务2待支付3待评价4评价完成5已取消6评价完成
 */

public class OrderStatusUtils {

    /**
     * -1 is pending confirmation, 1 awaiting service, 2 awaiting payment, 3 awaiting review and 5
     * cancelled. Both 4 and 6 show "review completed", and any other value shows "unknown status".
     */
    public static String getStatusText(byte status) {
        String statusStr;
        switch (status) {
            case 1:
                statusStr = "待服务";
                break;
            case 2:
                statusStr = "待支付";
                break;
            case 3:
                statusStr = "待评价";
                break;
            case 4:
                statusStr = "评价完成";
                break;
            case 5:
                statusStr = "已取消";
                break;
            case 6:
                statusStr = "评价完成";
                break;
            case -1:
                statusStr = "待确认";
                break;
            default:
                statusStr = "未知状态";
                break;
        }
        return statusStr;
    }


}
