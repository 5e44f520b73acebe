/*
 * Listens for status-bar notifications and rebroadcasts each posted Notification inside this app,
 * where a receiver can pick it up.
 */
package com.zenbeza.hw.bleservice;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

@SuppressLint("NewApi")
public class MsgService extends NotificationListenerService
{
	public static final String MSG_NOTIFICATION_ACTION="msg_notification_aciton";
	public void onCreate(){
		super.onCreate();
    	Log.e("MsgService onCreate", "MsgService onCreate");
	}
	
	@Override
	public void onNotificationPosted(StatusBarNotification sbn) {
		Log.e("onNotificationPosted", "StatusBarNotification::" + sbn.getPackageName());
		Notification mNotification = sbn.getNotification();
		// Entries with no Notification object are skipped silently.
		if (mNotification != null) {
			Intent intent = new Intent(MSG_NOTIFICATION_ACTION);
			// Limits delivery to receivers in this app's own package.
			intent.setPackage(getPackageName());
			Bundle bundle = new Bundle();
			// Receivers match on MSG_NOTIFICATION_ACTION and read the extra under the key
			// "Notification".
			bundle.putParcelable("Notification", mNotification);
			intent.putExtras(bundle);
			sendBroadcast(intent);
		}
		
	}
	@Override
	public void onNotificationRemoved(StatusBarNotification sbn) {
		// Removals are only logged and nothing is broadcast.
		Log.e("onNotificationRemoved", "onNotificationRemoved");
		
	}
	

}
