/*
 * Shared constants: the server base addresses used for requests and for notifications, and a
 * protocol version value.
 */
package com.cmcm.ixvotec.util;

public class HostHolder {
   public static final String HOST = "http://pay.example";
   public static final String HOST_NOTIFY = "http://pay.example";

	public static final int PROTOCAL_VER = 0x0C;
}
