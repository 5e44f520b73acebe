/*
 * Renders bytes as lowercase two-digit hex, with negative bytes shown unsigned, so {0x5a, -1}
 * gives 5aff.
 */
package com.zenbeza.hw.bleservice.util;

public class Helper {

	public static String bytesToHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}
}
