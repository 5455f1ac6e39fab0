/*
 * Tells whether a context holds a permission by calling Context.checkSelfPermission through
 * reflection, and keeps common manifest permission names as public static strings. Whenever the
 * reflective call fails, the permission is reported as granted.
 */
package com.tencent.analytics.sdk;

import android.content.Context;

import java.lang.reflect.Method;

public class PermissionUtils {
	public static String readExternalStoragePermission = "android.permission.READ_EXTERNAL_STORAGE";//读sd卡
	public static String writeExternalStoragePermission = "android.permission.WRITE_EXTERNAL_STORAGE";//写sd卡
	public static String mountUnmountFilesystemsPermission = "android.permission.MOUNT_UNMOUNT_FILESYSTEMS";//挂载、反挂载外部文件系统
	public static String internetPermission = "android.permission.INTERNET";//访问网络
	public static String readPhoneStatePermission = "android.permission.READ_PHONE_STATE";//读手机状态
	public static String accessNetworkStatePermission = "android.permission.ACCESS_NETWORK_STATE";//获取网络状态
	public static String accessCoarseLocationPermission = "android.permission.ACCESS_COARSE_LOCATION";//访问模糊的位置
	public static String accessFineLocationPermission = "android.permission.ACCESS_FINE_LOCATION";//访问准确(GPS)位置
	public static String accessWifiStatePermission = "android.permission.ACCESS_WIFI_STATE";//获取wifi状态
	public static String changeNetworkStatePermission = "android.permission.CHANGE_NETWORK_STATE";//改变网络连接状态
	public static String accessCoarseUpdatesPermission = "android.permission.ACCESS_COARSE_UPDATES";
	public static String getTasksPermission = "android.permission.GET_TASKS";
	public static String systemAlertWindowPermission = "android.permission.SYSTEM_ALERT_WINDOW";//浮动窗口
	
	/**
	 * Gives the same result as hasPermission.
	 */
	public static boolean checkPermission(Context activity,String permission){
		return hasPermission(activity,permission);
	}
	
	public static boolean hasPermission(Context activity, String permission) {
        boolean result = true;
        try {
            Class<?> clazz = Context.class;
            // getMethod throws NoSuchMethodException where Context lacks checkSelfPermission
            // (added in API 23). The catch below then returns true.
            Method method = clazz.getMethod("checkSelfPermission", String.class);
            // checkSelfPermission returns 0 for granted and -1 for denied, so -1 gives false. A
            // null activity makes invoke throw, which also ends in true.
            int retult = (Integer) method.invoke(activity, permission);
            result = retult == 0;  //PERMISSION_GRANTED
            Logger.logDebug("XdCommonUtils check " + permission + " result:" + result);
        } catch (Exception e) {
            Logger.logDebug("XdCommonUtils Exception： " + permission);
            result = true;
        }

        return result;
    }
}
