/*
 * Static helpers that read device and app facts from Android system services. They cover the
 * active network sorted into a NETWORK_TYPE code, several connectivity checks, the SIM country
 * code, package version data and zero-padded device identifiers. Several helpers catch exceptions
 * and return a default such as false, an empty string or zeros. getMCC returns null on null input.
 * isWifiNetworkUp, isNetworkUp, getPackageName, getAndroidId and getIMEI do not check their
 * Context for null.
 */
package com.cmcm.ixvotec.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

public class AndroidUtils {
    
    private static final String TAG = "u2";
	private static final String CMWAP = "cmwap";
	private static final String THREEGWap = "3gwap";
	private static final String UNIWAP = "uniwap";

	private static final String CTWAP = "ctwap";
    
	/**
	 * Return codes of getNetworkState. They are not ordered by speed (WIFI is 3, 4G is 5), so
	 * compare them only for equality.
	 */
	public static final int NETWORK_TYPE_UNKNOWN = 0;
	public static final int NETWORK_TYPE_2G = 1;
	public static final int NETWORK_TYPE_3G = 2;
	public static final int NETWORK_TYPE_WIFI = 3;
	public static final int NETWORK_TYPE_NONE = 4;
	public static final int NETWORK_TYPE_4G = 5;
	
 	/**
 	 * A null context gives UNKNOWN, and any exception also gives UNKNOWN. With no connected active
 	 * network the result is NONE. Wi-Fi is confirmed again through isWiFiActive. A mobile subtype
 	 * is tried as 2G, then 3G, then 4G, and a subtype in none of those lists stays NONE. For
 	 * example, an LTE subtype returns 5.
 	 */
 	public static int getNetworkState(Context context) {
 		if (context == null) {
 			return NETWORK_TYPE_UNKNOWN;
 		}
 		
 		int result = NETWORK_TYPE_NONE;
 		try {
    		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    		NetworkInfo ni = cm.getActiveNetworkInfo();
    		if (ni == null || !ni.isConnected()) {
    			result = NETWORK_TYPE_NONE;
    		} else if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
	    		// isWiFiActive queries the active network a second time; if it changed in between,
	    		// the result here is NONE.
	    		if (isWiFiActive(context)) {
	    			result = NETWORK_TYPE_WIFI;
	    		} else {
	    			result = NETWORK_TYPE_NONE;
	    		}
    		} else {
	    		int type = ni.getSubtype();
	    		if (isMobile2G(type)) {
	    			result = NETWORK_TYPE_2G;
	    		} else if (isMobile3G(type)) {
	    			result = NETWORK_TYPE_3G;
	    		} else if (isMobile4G(type)) {
	    			result = NETWORK_TYPE_4G;
	    		}
    		}
 		} catch (Exception e) {
 			result = NETWORK_TYPE_UNKNOWN;
 		}
 	    
 	    return result;  
 	}  
 
 	/**
 	 * True only when the active network is connected and is Wi-Fi. A null context or an exception
 	 * gives false.
 	 */
 	public static boolean isWiFiActive(Context context) {
 		if (context == null) {
 			return false;
 		}
 		
 		boolean result = false;
 		try {
	 		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	 		NetworkInfo ni = cm.getActiveNetworkInfo();
	 		if (ni != null && ni.isConnected() && (ni.getType() == ConnectivityManager.TYPE_WIFI)) {
               result = true; 
	 		} else {
	 			result = false;
	 		}
 		} catch (Exception e) {
 			e.printStackTrace();
 		}  
 		
 		return result;
    }
     /**
      * Requires the active network to be both available and connected, and logs each outcome under
      * tag "u2". A null ConnectivityManager or an exception leaves false.
      */
     public static boolean isNetworkAvailable(Context context) {
         boolean ret = false;
         if (null == context) {
         	return false;
         }
         
         try {
	         ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	         if (connectivityManager != null) {
	             NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
	             if (networkInfo != null && networkInfo.isAvailable()
	                     && networkInfo.isConnected()) {
	             	Log.i(TAG, "isNetworkAvailable");
	             	ret = true;
	             } else {
	             	Log.i(TAG, "isNetworkAvailable fail");
	             	ret = false;
	             }
	         }
         } catch (Exception e) { 
        	 e.printStackTrace(); 
         }
     	
         return ret;
     } 
	
	/**
	 * Maps a TelephonyManager subtype to its generation group; any subtype not listed is false.
	 */
	private static boolean isMobile2G(int type) {
		boolean result = false;
		switch (type) {
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
		result = true;
			break;
		default:
			result = false;
			break;
		}
		return result;
	}
	
	private static boolean isMobile3G(int type) {
		boolean result = false;
		switch (type) {
		case TelephonyManager.NETWORK_TYPE_EHRPD:
		case TelephonyManager.NETWORK_TYPE_EVDO_0: 
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_HSPA:
		case TelephonyManager.NETWORK_TYPE_HSPAP:
		case TelephonyManager.NETWORK_TYPE_HSUPA:
		case TelephonyManager.NETWORK_TYPE_UMTS: 
		result = true;
			break;
		default:
			result = false;
			break;
		}
		return result;
	}
	
	private static boolean isMobile4G(int type) {
		boolean result = false;
		switch (type) {
		case TelephonyManager.NETWORK_TYPE_LTE:
			result = true;
			break;
		default:
			result = false;
			break;
		}
		return result;
	}
	/**
	 * Returns Build.VERSION.SDK_INT; 0 appears only if reading it throws.
	 */
	public static int getPhoneSDKByInt() {
		int phoneSDK = 0;
		try {
			phoneSDK = Build.VERSION.SDK_INT;
		} catch (Exception e) {
		}
		return phoneSDK;
	}
	
	/**
	 * getSimOperator returns the MCC followed by the MNC, so its first three characters are the
	 * country code: "31026" gives "310". A null result or one shorter than three characters
	 * returns null.
	 */
	public static String getMCC(Context context) {
		if(context == null) {
			return null;
		}
		
		String mcc = null;
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String simOperator = tm.getSimOperator();
		if (simOperator != null && simOperator.length() >= 3) {
			mcc = simOperator.substring(0, 3);
		}
		
		return mcc;
	}
	
    /**
     * Scans every network, not only the active one, for a connected entry whose type name equals
     * "WIFI" ignoring case. It can therefore return true while mobile data is the active network.
     */
    public static boolean isWifiNetworkUp(Context cx) {
        boolean bRet = false;
        ConnectivityManager cm = (ConnectivityManager) cx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI")
                    && ni.isConnected()) {
                bRet = true;
                break;
            }
        }
        return bRet;
    }
    
    /**
     * Stops at the first connected network whose type name is "WIFI" or "MOBILE"; other types
     * never count.
     */
    public static boolean isNetworkUp(Context cx) {
        boolean bRet = false;
        ConnectivityManager cm = (ConnectivityManager) cx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI")
                    && ni.isConnected())
                bRet = true;
            else if (ni.getTypeName().equalsIgnoreCase("MOBILE")
                    && ni.isConnected())
                bRet = true;
            if (bRet)
                break;
        }
        return bRet;
    }

    /**
     * 获取应用包名(packageName)
     */
    public static String getPackageName(Context context) {
        return context.getApplicationContext().getPackageName();
    }

    /**
     * 获取应用版本名(versionName)
     */
    public static String getVersionName(Context context) {
        // Returns an empty string if the package manager cannot find this app's own package.
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
    
    /**
     * 获取应用版本号(versionCode)
     */
    public static String getVersionCode(Context context) {
        String versionCode = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionCode is returned as a decimal string, or empty if the package is not found.
            versionCode = String.valueOf(pi.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
    
    /**
     * Target length for the zero-padded identifiers built by getIMEI and getUUID.
     */
    private static final int UUID_LENGTH = 32;//指定UUID长度
    /** 
     * 得到手机UUID（即IMEI）,32位，手机端标识，用于判断是一台手机标识，可由此区别用户身份 
     * 
     */  
    public static String getIMEI(Context context){
    	// Left-pads the device id with zeros up to 32 characters: a 15-digit id gets 17 zeros. An
    	// id longer than 32 is not trimmed. An empty id, or an exception inside the try, gives 32
    	// zeros. A null context throws before the try.
    	TelephonyManager tm=(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);  
        StringBuilder uuidBuffer=new StringBuilder();
        int uuidLength =0;
        try{  
            String phoneIMEI=tm.getDeviceId();
            if(!TextUtils.isEmpty(phoneIMEI)){
            	uuidLength =phoneIMEI.length();
            }
            for(int i=0;i<UUID_LENGTH-uuidLength;i++){
            	uuidBuffer.append('0');
            }
            if(!TextUtils.isEmpty(phoneIMEI)){
            	uuidBuffer.append(phoneIMEI);
            }
        } catch(Exception e){
        	for(int i=0;i<UUID_LENGTH;i++){
            	uuidBuffer.append('0');
            }
        }
        return uuidBuffer.toString();     
    }
    
    /** 
     * 得到手机UUID（即IMEI）,32位，手机端标识，用于判断是一台手机标识，可由此区别用户身份 
     * 
     * @param context Context 
     * @return imei 
     */  
    public static String getUUID(Context context) {
        // Returns null for a null context. getIMEI already returns at least 32 characters, so the
        // loop below appends no zeros and the result equals getIMEI's.
        if (context == null)
        	return null;
        
        String phoneIMEI = getIMEI(context);
        int uuidLength = 0;
        if (!TextUtils.isEmpty(phoneIMEI)) {
        	uuidLength = phoneIMEI.length();
        }
        StringBuilder uuidBuffer = new StringBuilder();
        for (int i = 0; i < UUID_LENGTH - uuidLength; i++) {
        	uuidBuffer.append('0');
        }
        if (!TextUtils.isEmpty(phoneIMEI)) {
        	uuidBuffer.append(phoneIMEI);
        }
        return uuidBuffer.toString();
    }
    
	public static String getAndroidId(Context context) {
		 // Reads ANDROID_ID from the secure settings through the context's content resolver.
		 return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID); 
	}
	
	private static Uri PREFERRED_APN_URI = Uri.parse("content://telephony/carriers/preferapn");
}
