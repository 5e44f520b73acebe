/*
 * Writes BLE diagnostics to the Android debug log under the tag BLE.
 */
package com.zenbeza.hw.bleservice.util;

import android.util.Log;

public class Debug {

	public static void logBle(String msg) {
		Log.d("BLE", msg);
	}
}
