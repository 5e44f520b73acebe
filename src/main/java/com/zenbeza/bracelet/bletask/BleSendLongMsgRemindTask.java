/*
 * Sends a message-reminder command to the bracelet and waits for its reply. doWork builds the
 * frame from the reminder type and content bytes, sends it, then blocks; parseData checks the
 * reply's header and reports success or failure through bleCallBack.
 */
package com.zenbeza.bracelet.bletask;

import android.content.Context;

import com.zenbeza.hw.bledevice.BraceletNewDevice;
import com.zenbeza.hw.bleservice.util.Debug;
import com.zenbeza.hw.bleservice.util.Helper;

public class BleSendLongMsgRemindTask extends BleTask {

	private byte msgRemindType;
	private byte[] msgContentByteArray;
	private BraceletNewDevice braceletNewDevice; 
	
	public BleSendLongMsgRemindTask(Context context, BleCallBack bleCallBack,byte msgRemindType, byte[] msgContentByteArray) {
		super(context, bleCallBack);
		this.msgContentByteArray = msgContentByteArray;
		this.msgRemindType = msgRemindType; 
		
		// The inherited profile field is read after super(...) has run; a profile of any other
		// type throws ClassCastException here.
		this.braceletNewDevice = (BraceletNewDevice) bleDeviceProfile;
	}
	
	@Override
	public void doWork() {
		// Cleared before sending so a flag left over from an earlier run cannot count as a reply
		// to this command.
		mDeviceRespondOk = false;

		 
		
		byte[] sendMsgCmdArray = braceletNewDevice.createSendShortRemindCmdArrayOfByte(msgRemindType, msgContentByteArray);
		Debug.logBle("发送短消息指令：" + Helper.bytesToHexString(sendMsgCmdArray));
		sendCmdToBleDevice(sendMsgCmdArray);
		
		// Blocks for up to 5000 ms; a reply that came during the send keeps the flag set.
		waitResponse(5000);
		Debug.logBle("sync wait for device response syncparams cmd");

		// Both branches only log; the caller learns the outcome through the callbacks fired in
		// parseData.
		if (!mDeviceRespondOk) {
			Debug.logBle("设备无相应，发送短消息任务执行失败");
			return; 
		} else {
			Debug.logBle("发送短消息   任务执行成功");
			return ;
		}
		
	}

	@Override
	protected int parseData(byte[] byteArray) {
		Debug.logBle("设备回应发送短消息："
				+ Helper.bytesToHexString(byteArray));
		int ressultCode = 0;
		// Index 4 is read, so shorter frames are reported as failures with their hex dump. For
		// example, 5b 15 00 xx 00 fires the finish callback with 0 and returns 0, while 5b 15 00
		// xx 03 fires the failed callback with 3 and returns -100.
		if (byteArray.length >= 5) {
			// 解析回复是否正确
			if (byteArray[0] == 0x5b && byteArray[1] == 0x15
					&& byteArray[2] == 0x00) {
				byte replyCode = byteArray[4];
				if (replyCode == 0) {
					bleCallBack.sendOnFinishMessage(replyCode);
					 
				} else {
					bleCallBack.sendOnFialedMessage(replyCode);
					ressultCode = -100;
				}

			} else {
				bleCallBack.sendOnFialedMessage(Helper
						.bytesToHexString(byteArray));

			}
		} else {
			bleCallBack.sendOnFialedMessage(Helper
					.bytesToHexString(byteArray));
		}

		return ressultCode;

	 

	}
}
