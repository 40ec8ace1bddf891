/*
 * Handles push broadcasts. For a received custom message it parses the JSON payload, posts a
 * status-specific EventBus event for some statuses, saves a NotifyMessage through DBManager, posts
 * a NotifyEvent and shows a system notification that opens NotifyActivity. onReceive prepares the
 * NotificationManager and a fresh builder before handleMessage uses both, so handleMessage must
 * only run after that setup.
 */
package com.telteza.lock.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.telteza.lock.R;
import com.telteza.lock.activity.NotifyActivity;
import com.telteza.lock.event.AutoCommitEvent;
import com.telteza.lock.event.NotifyEvent;
import com.telteza.lock.event.OrderCancelEvent;
import com.telteza.lock.event.OrderModifyEvent;
import com.telteza.lock.event.ServiceFinishedEvent;
import com.telteza.lock.fragment.PayTimeOutEvent;
import com.telteza.lock.model.NotifyMessage;
import com.telteza.lock.utils.DBManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
* 极光推送消息接收
*/

public class MyReceiver extends BroadcastReceiver {
	/**
	 * Replaced on every onReceive call, so content from an earlier message never carries over to
	 * the next notification.
	 */
	private NotificationCompat.Builder notificationBuilder;
	private NotificationManager notificationManager;
	/**
	 * A single fixed id, so each new notification replaces the one still showing instead of
	 * stacking beside it.
	 */
	private final int notificationId = 1;

	@Override public void onReceive(Context context, Intent intent) {
		if (notificationManager == null) {
			notificationManager =
					(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}

		// From Android O a notification must belong to a channel; creating the same "default"
		// channel again on later calls keeps the existing one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String channelId = "default";
			String channelName = "Primary Channel";
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			NotificationChannel notificationChannel =
					new NotificationChannel(channelId, channelName, importance);
			notificationChannel.setLightColor(Color.GREEN);
			notificationChannel.setLockscreenVisibility(
					Notification.VISIBILITY_PRIVATE);
			notificationManager.createNotificationChannel(notificationChannel);
			notificationBuilder = new NotificationCompat.Builder(context, channelId);
		} else {
			notificationBuilder = new NotificationCompat.Builder(context);
		}

		// Missing extras make getExtras return null, and handleMessage then throws
		// NullPointerException; this catch logs it and ends the broadcast without crashing the
		// app.
		try {
			Bundle bundle = intent.getExtras();
			if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				handleMessage(context, bundle);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A missing key throws JSONException and stops work at that point. For status 1, 2, 5, 10 or
	 * 11 the event is posted before userOrderId and businessOrderId are read, so a message lacking
	 * an order id still fires its event but leaves no stored row and no notification.
	 */
	private void handleMessage(Context context, Bundle bundle) {
		String messageString = bundle.getString("cn.jpush.android.MESSAGE");
		try {
			JSONObject message = new JSONObject(messageString);
			//消息类型
			int status = message.getInt("status");
			// Status 12 only requires a token key and ends here, with no event, no storage and no
			// notification.
			if (status == 12) {
				message.getString("token");
				return;
			}
			//消息内容
			String msg = message.getString("msg");
			//发生时间
			String time = message.getString("time");
			// Any other status posts no status-specific event but is still saved and notified
			// below.
			switch (status) {
				case 1://服务完成
					EventBus.getDefault().post(new ServiceFinishedEvent());
					break;
				case 2://订单取消
					EventBus.getDefault().post(new OrderCancelEvent());
					break;
				case 5://订单修改
					EventBus.getDefault().post(new OrderModifyEvent());
					break;
				case 10://订单支付超时
					EventBus.getDefault().post(new PayTimeOutEvent());
					break;
				case 11://订单自动提交
					EventBus.getDefault().post(new AutoCommitEvent());
					break;
			}
			// 用户订单Id
			String userOrderId = message.getString("userOrderId");
			// 商家订单Id
			String businessOrderId = message.getString("businessOrderId");
			NotifyMessage notifyMessage =
					new NotifyMessage(status, msg, userOrderId, businessOrderId, time);
			//保存推送消息
			DBManager.getHelper(context).insertNotify(notifyMessage);
			EventBus.getDefault().post(new NotifyEvent(notifyMessage));
			Intent intent = new Intent(context, NotifyActivity.class);
			intent.setFlags(
					Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Request code 0 and flags 0 give back the same PendingIntent for every message, since
			// the Intent carries no extras.
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
			notificationBuilder.setContentText(msg)
					.setContentTitle("开锁帮")
					.setContentIntent(pendingIntent)
					.setWhen(System.currentTimeMillis())
					.setDefaults(Notification.DEFAULT_ALL)
					.setSmallIcon(R.mipmap.ic_launcher);
			Notification notification = notificationBuilder.build();
			// Dismisses the notification once the user taps it.
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notificationManager.notify(notificationId, notification);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
