/*
 * Runs file downloads as an Android Service. For each start intent, a background thread probes the
 * url for a Content-Disposition header, and the url (plus that header when present) is digested
 * into a key that names the target file. Every request gets its own notification, but only the
 * first request for a key starts a DownFileThread; later requests share it through the key map.
 * The thread reports through updateHandler, which updates, fails or completes every notification
 * stored under the matching key, and on completion launches the package installer. The handler and
 * the synchronized start methods share the service's monitor.
 */
package com.bridetra.alone.ssp.download;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.bridetra.alone.ssp.obf.DebugLog;
import com.bridetra.alone.ssp.obf.DownFileThread;
import com.bridetra.alone.ssp.obf.DownloadFolder;
import com.bridetra.alone.ssp.obf.DownloadNotification;
import com.bridetra.alone.ssp.obf.ExceptionReporter;
import com.bridetra.alone.ssp.obf.UrlDigest;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DownloadServices extends Service {
    public static final int DOWNLOAD_OK = 1;
    public static final int DOWNLOAD_FAILD = 2;
    public static final int DOWNLOAD_UPDATE = 3;

    /**
     * Holds only the notification of the request that started each thread, so shared notifications
     * have no entry here.
     */
    private HashMap<DownloadNotification, DownFileThread> downloadThreads = new HashMap<DownloadNotification, DownFileThread>();
    /**
     * Maps each notification to its file key. Several notifications can share one key, and
     * containsValue on this map is what marks a key as downloading.
     */
    private HashMap<DownloadNotification, String> notificationKeys = new HashMap<DownloadNotification, String>();
    private HashSet<Integer> notificationIds = new HashSet();
    private Intent updateIntent = null;
    private PendingIntent updatePendingIntent = null;
    String filePathString;

    /**
     * Created on the thread that constructs the service, normally the main thread, so messages are
     * handled there; the lock keeps it apart from startDown.
     */
    private Handler updateHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            synchronized (DownloadServices.this) {
                try {
                    if (msg.obj != null) {
                        Bundle bundle = (Bundle) msg.obj;
                        // Collects the notifications whose stored key equals the Bundle's "url"
                        // string; the result is an empty set, never null, when none match.
                        HashSet<DownloadNotification> notifications= notificationsForKey(bundle.getString("url"));
                    
                        if(notifications!=null)
                        {
                        	 // The "s" string is passed unchanged to every matching notification
                        	 // as its progress text.
                        	 String progress=bundle.getString("s");
        	                for (DownloadNotification notification : notifications) {
        	                    switch (msg.what) {
        	                        case DOWNLOAD_OK:
        				            	// Only the notification that started the thread finds it
        				            	// here. For the others the null branch just logs, yet they
        				            	// are still cleaned up below.
        				            	DownFileThread downFileThread = downloadThreads.get(notification);
        				            	if(downFileThread!=null){
        				            		if(downFileThread.getApkFile()==null){
        				            			Log.i("DownFileThread", "DownFileThread.ApkFile is null");
        				            		}else{
        					            		Uri uri = Uri.fromFile(new File(downFileThread
        					            				.getApkFile()));
        					            		Intent installIntent = new Intent(
        					            				Intent.ACTION_VIEW);
        					            		installIntent.setDataAndType(uri,
        					            				"application/vnd.android.package-archive");
        					            		updatePendingIntent = PendingIntent.getActivity(DownloadServices.this,
        					            				0, installIntent, 0);
        					            		notification.setAction(updatePendingIntent);
        					            		notification.finish(progress, "下载完成");
        					            		// Starting an activity from a Service context
        					            		// requires FLAG_ACTIVITY_NEW_TASK.
        					            		installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        			        					startActivity(installIntent);
        				            		}
        				            	}else
        					            Log.i("DownFileThread", "DownFileThread is null");
    	                           
        					        // Completion drops the notification from all three
        					        // collections, so a later request for the same key starts a
        					        // fresh download.
        					        notification.setClearable();
        						    DownloadServices.this.notificationKeys.remove(notification);
        	                        downloadThreads.remove(notification);
        	                        DownloadServices.this.notificationIds.remove(notification.getId());
        	                        break;
        	                    case DOWNLOAD_FAILD:
        					        notification.finish(progress, "下载失败");
        					        // Failure removes only the key mapping. Once every
        					        // notification for the key is gone, isDownloading is false
        					        // again and a new request restarts the download, while the
        					        // thread entry and id stay stored.
        					        DownloadServices.this.notificationKeys.remove(notification);
        	                        break;
        	                    case DOWNLOAD_UPDATE:
        					        notification.update(progress);
        					         break;
        	                    default:
        	                        break;
        	                    }
        	                }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private HashSet<DownloadNotification> notificationsForKey(String key) {
        HashSet<DownloadNotification> notifications =new HashSet<DownloadNotification>();
        for (DownloadNotification notification :notificationKeys.keySet()) {
           if(notificationKeys.get(notification).equals(key))
           {
        	   notifications.add(notification);
           }
        }
		return notifications;
	}

	private boolean isDownloading(String key) {
		return notificationKeys.containsValue(key);
	}

    @Override
    public IBinder onBind(Intent arg0) {
        Log.i("service", "onBind");
        return null;
    }

    @Override
    public void onCreate() {
        Log.i("service", "onCreate");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Log.i("service", "onDestroy");
        super.onDestroy();
    }

    public DownloadServices() {
        Log.i("service", "DownloadServices1");
    }

    @Override
    @Deprecated
    public void onStart(Intent intent, int startId) {
        Log.i("service", "onStart");
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            Log.i("service", "onStartCommand");
            // A null intent carries no url, so no download is started.
            if (intent == null) return super.onStartCommand(intent, flags, startId);
            Log.i("down", intent.getStringExtra("url"));
            startDownload(this, intent.getStringExtra("url"), intent.getBooleanExtra("flow", false));
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionReporter.report(this, e);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public synchronized void startDownload(final Context ctx,
            final String ourl, final boolean flow) {
        {
            // The header probe does network I/O, so it runs on a new thread; the synchronized
            // modifier covers only the creation of that thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
				        URL url = new URL(ourl);
				        HttpURLConnection conn;
				        try {
				            conn = (HttpURLConnection) url.openConnection();
				        } catch (Exception e) {
				        	// Every failure path falls back to a key made from the url alone, so a
				        	// download still starts when the probe fails.
				        	startDownByUrl(ctx, flow, ourl);
				            return;
				        }
				        conn.setDoInput(true);
				        conn.setUseCaches(false);
				        try {
				            conn.connect();
				        } catch (Exception e) {
				            DebugLog.log("getFileName", "getFileSize " + e.getMessage());
				            startDownByUrl(ctx, flow, ourl);
				            return;
				        }
				
				        Map<String, List<String>> map =	conn.getHeaderFields();// 获取 HTTP 响应消息头的详细信息
				        for (String title : map.keySet()) {
				            String msg = conn.getHeaderField(title);
				            DebugLog.log("getHeaderField", "head  " + title + " = " + msg);
				        }
				        // The raw Content-Disposition value, not a parsed file name, becomes
				        // fileName; it is null when the server sends no such header.
				        String fileName = conn.getHeaderField("Content-Disposition");
				        conn.disconnect();
				        if(fileName==null){
				        	startDownByUrl(ctx, flow, ourl);
				        }else{
				        	startDownByUrlAndName(ctx, flow, ourl, fileName);
				        }
                    } catch (Exception e) {
                        DebugLog.log("getFileName", "getFileSize " + e.getMessage());
                        startDownByUrl(ctx, flow, ourl);
                    }
                }
            }).start();
        }
    }
    
    public void startDownByUrl(Context ctx,boolean flow,String ourl){
    	String key=UrlDigest.md5(ourl);
    	startDown(ctx,key,flow,ourl,"");
    }
    public void startDownByUrlAndName(Context ctx,boolean flow,String ourl,String fileName){
    	// The header joins the digest input, so one url served with two different headers yields
    	// two keys and two files. For example, url u with header h gives UrlDigest.md5(u + h).
    	String key=UrlDigest.md5(ourl+fileName);
    	startDown(ctx,key,flow,ourl,fileName);
    }
    public synchronized void startDown(Context ctx,String key, boolean flow,String ourl,String fileName){
    	// A new notification is made and shown for every request, even when the key is already
    	// downloading.
    	int notificationId= randomId();
        DownloadNotification notification= new DownloadNotification(ctx,notificationId);
        notification.show(ctx, key,"当前有文件正在下载","开始下载");
        // only one download thread per file; further requests just share its notifications
        if(!isDownloading(key)){
            // The target path is DownloadFolder.path(ctx) with the key appended directly; no
            // separator is added here.
            DownFileThread downFileThread=new DownFileThread(ctx, updateHandler, ourl, flow, DownloadFolder.path(ctx)+key,fileName);
            new Thread(downFileThread).start();
            downloadThreads.put(notification, downFileThread);
        }
        // The key is recorded after the isDownloading check, so the first request for a key always
        // starts a thread and later requests see it as running.
        notificationKeys.put(notification,key);
    }
    /**
     * Draws up to ten ids from 0 to 9999 and returns the first one not yet in notificationIds,
     * recording it. If all ten draws are taken, it returns 100 without recording it. For example,
     * draws of 42 (used) then 7 (free) return 7.
     */
    private   int randomId() {
		Random random = new Random();
		int c=100;
		for(int i=0;i<10;i++){
		int rand = random.nextInt(10000);
		        if (!notificationIds.contains(rand)) {
		            notificationIds.add(rand);
		            c=rand;
		            break;
		        }
		}
		return c;
	}
}
