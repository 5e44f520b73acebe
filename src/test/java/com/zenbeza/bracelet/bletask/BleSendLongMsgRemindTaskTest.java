/*
 * Robolectric tests for the long-message remind task. One test drives a posted notification
 * through the service to the link. The other feeds parseData bad replies. The test class is its
 * own callback and collects failure messages.
 */
package com.zenbeza.bracelet.bletask;

import static org.junit.Assert.*;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.zenbeza.hw.bledevice.BleDeviceProfile;
import com.zenbeza.hw.bleservice.MsgService;

import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BleSendLongMsgRemindTaskTest implements BleCallBack {

	List<Object> failed = new ArrayList<>();

	public void sendOnFinishMessage(Object msg) {
	}

	public void sendOnFialedMessage(Object msg) {
		failed.add(msg);
	}

	@Test
	public void notificationReachesBracelet() throws Exception {
		MsgService service = Robolectric.buildService(MsgService.class).create().get();
		BlockingQueue<byte[]> cmds = new LinkedBlockingQueue<>();
		// Replacing the shared link records every command and answers at once with a reply whose
		// last byte is 0, so no real device is needed.
		BleDeviceProfile.connectedDevice.bleLink = (cmd, respond) -> {
			cmds.add(cmd);
			respond.accept(new byte[] {0x5b, 0x15, 0, 1, 0});
		};
		Notification n = new Notification.Builder(service, "c").setContentText("你好").build();
		service.onNotificationPosted(new StatusBarNotification("p", "p", 1, null, 0, 0, n, Process.myUserHandle(), null, 0));
		// Runs pending main-looper work; the command is written from a separate thread, hence the
		// five-second poll.
		ShadowLooper.idleMainLooper();
		// Expected frame: 5b 15, length 7 (type byte plus six UTF-8 bytes of 你好), type 0, then the
		// text bytes.
		assertArrayEquals(new byte[] {0x5b, 0x15, 0, 7, 0, -28, -67, -96, -27, -91, -67}, cmds.poll(5, TimeUnit.SECONDS));
	}

	@Test
	public void parseDataReportsFailures() {
		BleSendLongMsgRemindTask task = new BleSendLongMsgRemindTask(null, this, (byte) 0, null);
		// A well-framed reply ending in 3 returns -100 and reports 3; a wrong header or a
		// too-short reply is reported as its hex string.
		assertEquals(-100, task.parseData(new byte[] {0x5b, 0x15, 0, 1, 3}));
		task.parseData(new byte[] {0x5a, 0x15, 0, 1, 0});
		task.parseData(new byte[] {0x5b, 0x15});
		assertEquals(Arrays.asList((byte) 3, "5a15000100", "5b15"), failed);
	}
}
