/*
 * Base class for one exchange of commands with the bracelet. A subclass builds the command bytes
 * and sends them through the connected device's link, then calls waitResponse. The link's callback
 * puts each reply into a queue, so waitResponse can block with a timeout. A reply that arrives is
 * passed to parseData and marks the device as having answered.
 */
package com.zenbeza.bracelet.bletask;

import android.content.Context;

import com.zenbeza.hw.bledevice.BleDeviceProfile;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public abstract class BleTask {

	protected BleCallBack bleCallBack;
	protected BleDeviceProfile bleDeviceProfile;
	protected boolean mDeviceRespondOk;
	private LinkedBlockingQueue<byte[]> responses = new LinkedBlockingQueue<>();

	public BleTask(Context context, BleCallBack bleCallBack) {
		this.bleCallBack = bleCallBack;
		bleDeviceProfile = BleDeviceProfile.connectedDevice;
	}

	public abstract void doWork();

	protected abstract int parseData(byte[] byteArray);

	protected void sendCmdToBleDevice(byte[] cmd) {
		// With no link the command is dropped, and waitResponse will only time out.
		if (bleDeviceProfile.bleLink != null) {
			bleDeviceProfile.bleLink.write(cmd, responses::add);
		}
	}

	protected void waitResponse(long ms) {
		try {
			// If no reply arrives within ms, mDeviceRespondOk stays as it was; a reply sets it to
			// true whatever parseData returns.
			byte[] response = responses.poll(ms, TimeUnit.MILLISECONDS);
			if (response != null) {
				parseData(response);
				mDeviceRespondOk = true;
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
