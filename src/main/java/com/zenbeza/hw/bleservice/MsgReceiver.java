/*
 * Turns a broadcast that carries a Notification into a bracelet reminder. The notification's text
 * is encoded as UTF-8 and given to a long-message remind task of type 0. The task runs on a new
 * thread, so onReceive does not wait for doWork. Both outcomes are only logged.
 */
package com.zenbeza.hw.bleservice;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenbeza.bracelet.bletask.BleCallBack;
import com.zenbeza.bracelet.bletask.BleSendLongMsgRemindTask;
import com.zenbeza.hw.bleservice.util.Debug;

import java.nio.charset.StandardCharsets;

public class MsgReceiver extends BroadcastReceiver implements BleCallBack {

	@Override
	public void onReceive(Context context, Intent intent) {
		Notification notification = intent.getParcelableExtra("Notification");
		CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
		// A notification with no body text sends nothing.
		if (text == null) {
			return;
		}
		new Thread(new BleSendLongMsgRemindTask(context, this, (byte) 0,
				text.toString().getBytes(StandardCharsets.UTF_8))::doWork).start();
	}

	@Override
	public void sendOnFinishMessage(Object msg) {
		Debug.logBle("短消息发送成功：" + msg);
	}

	@Override
	public void sendOnFialedMessage(Object msg) {
		Debug.logBle("短消息发送失败：" + msg);
	}
}
