/*
 * Holds the one process-wide connected device and the link that carries its commands and replies.
 */
package com.zenbeza.hw.bledevice;

import java.util.function.Consumer;

public class BleDeviceProfile {

	public static BleDeviceProfile connectedDevice = new BraceletNewDevice();

	public BleLink bleLink;

	public interface BleLink {
		void write(byte[] cmd, Consumer<byte[]> respond);
	}
}
