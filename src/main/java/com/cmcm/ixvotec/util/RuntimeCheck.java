/*
 * Sorts the current process by the text in its name and caches the result in static flags that
 * later calls read. init must run first: until then every flag is false and both check methods
 * throw. At most one flag is ever set.
 */
package com.cmcm.ixvotec.util;

import android.content.Context;
import android.text.TextUtils;

public class RuntimeCheck {
	private static boolean sInited = false;
	
	private static String sProcessName;
	
	private static boolean sIsServiceProc;
	
	private static boolean sIsUIProc;
	
	private static boolean sIsWebProcess;
    
    private static boolean sCrashReportProcess;
	
	private static boolean sIsAdsProcess;
	
	private static String PROCESS_SERVICE = ":service";
	
	/**
	 * Used by init only as a negative test: a process name with no ':' at all is the main UI
	 * process.
	 */
	private static String PROCESS_UI = ":";
	
	private static String PROCESS_WEB = ":web";
	
	private static String PROCESS_CRASH_REPORT = ":crashReport";
	
	private static String PROCESS_ADS = ":ads";
	
	public static boolean IsServiceProcess() {
		return sIsServiceProc;
	}
	
	public static boolean IsAdsProcess() {
		return sIsAdsProcess;
	}
	
	public static boolean IsUIProcess() {
		return sIsUIProc;
	}
	
	public static boolean IsWebProcess() {
		return sIsWebProcess;
	}

    public static boolean IsCrashReportProcess() {
    	return sCrashReportProcess;
    }
	
	/**
	 * Throws RuntimeException when not in the service process, including when init has not yet
	 * run.
	 */
	public static void CheckServiceProcess() {
		if(!IsServiceProcess()) {
			throw new  RuntimeException("Must run in Service Process");
		}
	}
	
	public static void checkWebProcess() {
		if(!IsWebProcess()) {
			throw new  RuntimeException("Must run in Web Process");
		}
	}

	
	/**
	 * An empty process name returns without setting sInited, so a later call tries again. The
	 * first matching test wins: ":service" makes a service process, and a name with no ':' makes
	 * the UI process. Otherwise ":web", ":crashReport" and ":ads" are tried in that order, and an
	 * unmatched suffix leaves every flag false. For example, "com.app:web" contains ':' so it
	 * skips the UI test and sets sIsWebProcess.
	 */
	public static void init(Context context) {
		if(sInited) {
			return;
		}
		
		String processName = SystemUtil.getProcessName(context);
		
		if(TextUtils.isEmpty(processName)) {
			return;
		}  
		
		sProcessName = processName;
		
		if(processName.contains(PROCESS_SERVICE)) {
			sIsServiceProc = true;
		} else if(!processName.contains(PROCESS_UI)) {
			sIsUIProc = true;
		} else if(processName.contains(PROCESS_WEB)) {
			sIsWebProcess = true;
		}else if(processName.contains(PROCESS_CRASH_REPORT)) {
			sCrashReportProcess = true;
		}else if(processName.contains(PROCESS_ADS)) {
			sIsAdsProcess = true;
		}
		
		sInited = true;
	}
	
	public static String getProcessName() {
		return sProcessName;
	}
}
