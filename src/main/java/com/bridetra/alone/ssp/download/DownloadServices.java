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

import com.bridetra.alone.ssp.obf.a;
import com.bridetra.alone.ssp.obf.am;
import com.bridetra.alone.ssp.obf.ar;
import com.bridetra.alone.ssp.obf.l;
import com.bridetra.alone.ssp.obf.r;
import com.bridetra.alone.ssp.obf.s;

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

    private static final Runnable String = null;
    private HashMap<r, s> mapUrl = new HashMap<r, s>();
    private HashMap<r, String> nfUrl = new HashMap<r, String>();
    private HashSet<Integer> integerHashSet = new HashSet();
    private Intent updateIntent = null;
    private PendingIntent updatePendingIntent = null;
    String filePathString;

    private Handler updateHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            synchronized (DownloadServices.this) {
                try {
                    if (msg.obj != null) {
                        Bundle bundle = (Bundle) msg.obj;
                        HashSet<r> cids= getkey(bundle.getString("url"));
                    
                        if(cids!=null)
                        {
                        	 String s=bundle.getString("s");
        	                for (r cid : cids) {
        	                    switch (msg.what) {
        	                        case DOWNLOAD_OK:
        				            	s   downFileThread = mapUrl.get(cid);
        				            	if(downFileThread!=null){
        				            		if(downFileThread.a()==null){
        				            			Log.i("DownFileThread", "DownFileThread.ApkFile is null");
        				            		}else{
        					            		Uri uri = Uri.fromFile(new File(downFileThread
        					            				.a()));
        					            		Intent installIntent = new Intent(
        					            				Intent.ACTION_VIEW);
        					            		installIntent.setDataAndType(uri,
        					            				"application/vnd.android.package-archive");
        					            		updatePendingIntent = PendingIntent.getActivity(DownloadServices.this,
        					            				0, installIntent, 0);
        					            		cid.a(updatePendingIntent);
        					            		cid.a(s, "下载完成");
        					            		installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        			        					startActivity(installIntent);
        				            		}
        				            	}else
        					            Log.i("DownFileThread", "DownFileThread is null");
    	                           
        					        cid.d();
        						    DownloadServices.this.nfUrl.remove(cid);
        	                        mapUrl.remove(cid);
        	                        DownloadServices.this.integerHashSet.remove(cid.a());
        	                        break;
        	                    case DOWNLOAD_FAILD:
        					        cid.a(s, "下载失败");
        					        DownloadServices.this.nfUrl.remove(cid);
        	                        break;
        	                    case DOWNLOAD_UPDATE:
        					        cid.a(s);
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

    private HashSet<r> getkey(String url) {
        HashSet<r> cids =new HashSet<r>();
        for (r cid :nfUrl.keySet()) {
           if(nfUrl.get(cid).equals(url))
           {
        	   cids.add(cid);
           }
        }
		return cids;
	}

	private boolean isDownUrl(String resUrl) {
		boolean flag=false;
        HashSet<r> cids =new HashSet<r>();
        for (r cid :nfUrl.keySet()) {
           if(nfUrl.get(cid).equals(resUrl))
           {
        	   flag=true;
        	   break;
           }
        }
		return flag;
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
            if (intent == null) return super.onStartCommand(intent, flags, startId);
            Log.i("down", intent.getStringExtra("url"));
            isStartThread(this, intent.getStringExtra("url"), intent.getBooleanExtra("flow", false));
        } catch (Exception e) {
            e.printStackTrace();
            am.a(this, e);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public synchronized void isStartThread(final Context ctx,
            final String ourl, final boolean flow) {
        {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
				        URL url = new URL(ourl);
				        HttpURLConnection conn;
				        try {
				            conn = (HttpURLConnection) url.openConnection();
				        } catch (Exception e) {
				        	hasUrlMd(ctx, flow, ourl);
				            return;
				        }
				        conn.setDoInput(true);
				        conn.setUseCaches(false);
				        try {
				            conn.connect();
				        } catch (Exception e) {
				            ar.b("getFileName", "getFileSize " + e.getMessage());
				            hasUrlMd(ctx, flow, ourl);
				            return;
				        }
				
				        Map<String, List<String>> map =	conn.getHeaderFields();// 获取 HTTP 响应消息头的详细信息
				        for (String title : map.keySet()) {
				            String msg = conn.getHeaderField(title);
				            ar.b("getHeaderField", "head  " + title + " = " + msg);
				        }
				        String fileName = conn.getHeaderField("Content-Disposition");
				        conn.disconnect();
				        if(fileName==null){
				        	hasUrlMd(ctx, flow, ourl);
				        }else{
				        	hasUrlNameMd(ctx, flow, ourl, fileName);
				        }
                    } catch (Exception e) {
                        ar.b("getFileName", "getFileSize " + e.getMessage());
                        hasUrlMd(ctx, flow, ourl);
                    }
                }
            }).start();
        }
    }
    
    public void hasUrlMd(Context ctx,boolean flow,String ourl){
    	String s=l.a(ourl);
    	startDown(ctx,s,flow,ourl,"");
    }
    public void hasUrlNameMd(Context ctx,boolean flow,String ourl,String fileName){
    	String s=l.a(ourl+fileName);
    	startDown(ctx,s,flow,ourl,fileName);
    }
    public synchronized void startDown(Context ctx,String s, boolean flow,String ourl,String fileName){
    	int cid= randomId();
        r o= new r(ctx,cid);
        o.a(ctx, s,"当前有文件正在下载","开始下载");
        // only one download thread per file; further requests just share its notifications
        if(!isDownUrl(s)){
            s downFileThread=new s(ctx, updateHandler, ourl, flow, a.b(ctx)+s,fileName);
            new Thread(downFileThread).start();
            mapUrl.put(o, downFileThread);
        }
        nfUrl.put(o,s);
    }
    private   int randomId() {
		Random random = new Random();
		int c=100;
		for(int i=0;i<10;i++){
		int rand = random.nextInt(10000);
		        if (!integerHashSet.contains(rand)) {
		            integerHashSet.add(rand);
		            c=rand;
		            break;
		        }
		}
		return c;
	}
}
