/*
 * Frames a short remind command as header 5b 15, a two-byte big-endian length of type plus
 * content, then the type byte and the content.
 */
package com.zenbeza.hw.bledevice;

import java.nio.ByteBuffer;

public class BraceletNewDevice extends BleDeviceProfile {

	public byte[] createSendShortRemindCmdArrayOfByte(byte type, byte[] content) {
		return ByteBuffer.allocate(content.length + 5).put(new byte[] {0x5b, 0x15})
				.putShort((short) (content.length + 1)).put(type).put(content).array();
	}
}
