/*
 * Lets a BLE task report that it finished or failed, with one message object each.
 */
package com.zenbeza.bracelet.bletask;

public interface BleCallBack {

	void sendOnFinishMessage(Object msg);

	void sendOnFialedMessage(Object msg);
}
