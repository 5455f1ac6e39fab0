/*
 * Builds one CpInfo on the first call and caches it in a static field, so later calls return that
 * object whatever Context they pass. The channel and app id come from Cfg first. If Cfg is blank
 * they are read from a preferences file and any value found is written back into Cfg. The sdk
 * version comes from ReportConfig.loadInterval, and the version name and code come from the
 * PackageManager. getAppId and getChannelId use the cfg field that getCpInfo assigns, so they
 * depend on getCpInfo having run first.
 */
package com.tencent.analytics.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class CpInfoLoader
{
  private static Cfg cfg;
  private static CpInfo cpInfo = null;
  public static String appIdKey = ServerAddrs.decode(new byte[0]);
  public static String channelIdKey = ServerAddrs.decode(new byte[0]);
  public static String prefsName = ServerAddrs.decode(new byte[] { 2, 1, 7, 6, 12, 0, 13 });
  public static String cfgKey = ServerAddrs.decode(new byte[] { 2, 1, 7, 6, 12, 0, 13, -87, 5, 10 });
  
  public static CpInfo getCpInfo(Context context){
    if (cpInfo == null)
    {
      // cfg must be set before getChannelId and getAppId run below, because both dereference it.
      cfg = Cfg.getInstance(context);
      cpInfo = new CpInfo();
      Logger.logDebug("getCpInfo 111");
      cpInfo.setChannelId(getChannelId(context));
      Logger.logDebug("getCpInfo 222");
      cpInfo.setAppId(getAppId(context));
      Logger.logDebug("getCpInfo 333");
      cpInfo.setSdkVersion(ReportConfig.loadInterval(context));
      cpInfo.setVersionName(getVersionName(context));
      cpInfo.setVersionCode(getVersionCode(context));
      Logger.logDebug("getCpInfo 444");
    }
    return cpInfo;
  }
  
  public static String getVersionCode(Context context) {
	  // "unknow" is returned as it is if the package lookup throws.
	  String verCode = "unknow";   
      PackageManager manager;   
      PackageInfo info = null;   
      manager = context.getPackageManager();   
      try {   
          info = manager.getPackageInfo(context.getPackageName(), 0);   
          // The int code is turned into decimal text, e.g. 12 becomes "12".
          verCode = String.valueOf(info.versionCode);
      } catch (PackageManager.NameNotFoundException e) {   
          e.printStackTrace();   
      }   
      return verCode;
  }
  
  public static String getVersionName(Context context) {
	  String verName = "unknow";   
      PackageManager manager;   
      PackageInfo info = null;   
      manager = context.getPackageManager();   
      try {   
          info = manager.getPackageInfo(context.getPackageName(), 0);   
          verName = info.versionName;   
      } catch (PackageManager.NameNotFoundException e) {   
          e.printStackTrace();   
      }   
      return verName;
  }

  public static String getAppId(Context context){
    // The Cfg value wins, and the preferences file is read only when it is null or empty. For
    // example, if Cfg is blank and the prefs hold "abc", the method returns "abc" and stores it in
    // Cfg.
    String appId = cfg.getAppId();
    if (TextUtils.isEmpty(appId)) {
      try{
        appId = PrefsReader.read(context, prefsName, appIdKey);
        if (!TextUtils.isEmpty(appId)) {
          cfg.setAppId(appId);
        }
      }
      catch (Exception e){
        Logger.logError("");
      }
    }
    return appId;
  }
  
  public static String getChannelId(Context context){
    // Same fallback as getAppId: Cfg first, then the preferences file, with any value found
    // written back into Cfg.
    String channelId = cfg.getAppChannel();
    if (TextUtils.isEmpty(channelId)) {
      try{
        channelId = PrefsReader.read(context, prefsName, channelIdKey);
        if (!TextUtils.isEmpty(channelId)) {
          cfg.setAppChannel(channelId);
        }
      }
      catch (Exception e){
        Logger.logError("");
      }
    }
    return channelId;
  }
}
