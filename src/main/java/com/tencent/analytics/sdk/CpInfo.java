/*
 * Holds the channel, the app id, an int sdk version, a fixed resolved version and the app's
 * version name and code, and writes them as a flat JSON object by hand. toString shows only the
 * channel, app id and sdk version.
 */
package com.tencent.analytics.sdk;

public class CpInfo
{
	 private String channelId;
	 private String appId;
	 private int sdkVersion;
	 /**
	  * There is no setter for this, so every instance reports the same literal.
	  */
	 private String resolvedVersion ="7.1.1.7";
	 private String versionName = "";
	 private String versionCode = "";
	 @Override
	 public String toString()
	  {
	    return "CpInfo [channel_id=" + this.channelId + ", app_id=" + this.appId + ", sdk_version=" + this.sdkVersion + "]";
	  }
	 
	public void setSdkVersion(int sdkVersion) {
		this.sdkVersion = sdkVersion;
	}



	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}



	public String getChannelId() {
		return channelId;
	}
	
	public String getResolvedVersion() {
		return resolvedVersion;
	}
		
	public void setAppId(String appId) {
		this.appId = appId;
	}
	
	/**
	 * Fields go out in a fixed order, and sdk_version is the only unquoted value. A null channelId
	 * or appId is written as the quoted text, e.g. {"channel_id":"null",...}, not as JSON null.
	 */
	public String toJson() {
		StringBuffer jsonSb = new StringBuffer();
		jsonSb.append("{");
		jsonSb.append("\"channel_id\":").append("\""+this.channelId+"\"").append(",");
		jsonSb.append("\"app_id\":").append("\""+this.appId+"\"").append(",");
		jsonSb.append("\"sdk_version\":").append(this.sdkVersion).append(",");
		jsonSb.append("\"type_version\":").append("\"\"").append(",");
		jsonSb.append("\"resolvedver\":").append("\""+this.resolvedVersion+"\"").append(",");
		jsonSb.append("\"versionname\":").append("\""+this.versionName+"\"").append(",");
		jsonSb.append("\"versioncode\":").append("\""+this.versionCode+"\"");
		jsonSb.append("}");
		return jsonSb.toString();
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

}
