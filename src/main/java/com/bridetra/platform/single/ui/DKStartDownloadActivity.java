/*
 * Shows a download dialog for one game passed in the intent and starts its download. onCreate
 * reads the game data, the download type and a flag that chooses a transparent or opaque layout.
 * initView then fills in the name, description and size and wires up the buttons. The start button
 * is driven by onTouch and the optional normal-download button by onClick, and both lead to
 * startDownload. That method checks the required fields, repeat taps and the network, resumes from
 * any stored progress, records statistics by download type and closes the dialog.
 */
package com.bridetra.platform.single.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bridetra.platform.single.downloader.GameDownloader;
import com.bridetra.platform.single.gameplus.core.DownloadTaskManager;
import com.bridetra.platform.single.gameplus.download.GPDownloadItemInput;
import com.bridetra.platform.single.global.AppInfoManager;
import com.bridetra.platform.single.item.CrossData;
import com.bridetra.platform.single.item.DownloadGameData;
import com.bridetra.platform.single.network.NetworkUtil;
import com.bridetra.platform.single.statistics.StatisticsManager;
import com.bridetra.platform.single.util.ClickGuard;
import com.bridetra.platform.single.util.Constants;
import com.bridetra.platform.single.util.FormatUtil;
import com.bridetra.platform.single.util.Logger;
import com.bridetra.platform.single.util.ResourceUtil;

/**
 * sdk 开始下载页面
 *
 */
@SuppressLint("NewApi")
public class DKStartDownloadActivity extends DKBaseActivity implements View.OnClickListener, View.OnTouchListener
{

	// 游戏名称
    private TextView				gameNameView;
    
    // 游戏内容
    private TextView				gameContentView;
    
    // 游戏大小
    private TextView				gameSizeView;
    
    // 游戏图片
    private ImageView				gameImageView;
    
    // 关闭
    private ImageView				closeButton;
    
    // 返回
    private ImageView				backButton;
    
    // 常规下载  按钮
    private Button					normalDownloadButton;
    
    // 开始下载 按钮
    private Button					startDownloadButton;
    
    // 游戏数据
    private DownloadGameData	gameData;
    
    /**
     * Read once in onCreate from AppInfoManager; here only whether it is null matters, and
     * together with the hdown flag it decides whether two download buttons are shown.
     */
    private CrossData			crossData;
    
    // 当前下载类型
    private int						downloadType;
    
    // 日志
    private Logger					logger = Logger.getLogger(DKStartDownloadActivity.class.getSimpleName());

    /**
     * 初始化views
     * 
     */
    private void initView() {

    	// 游戏名称
        gameNameView = (TextView) findViewById(ResourceUtil.getId(DKStartDownloadActivity.this, "txtGameName"));
        
        // 游戏内容
        gameContentView = (TextView) findViewById(ResourceUtil.getId(DKStartDownloadActivity.this, "txtGameContent"));
        
        // 游戏大小
        gameSizeView = (TextView) findViewById(ResourceUtil.getId(DKStartDownloadActivity.this, "txtGameSize"));
        
        // 游戏图片
        gameImageView = (ImageView) findViewById(ResourceUtil.getId(DKStartDownloadActivity.this, "gameImage"));
        // The image view is hidden unconditionally, and no icon is loaded into it here.
        gameImageView.setVisibility(View.GONE);
        
        // 设置游戏名称
        gameNameView.setText(gameData.getGameName());
        
        // 游戏描述
        String des = gameData.getDescription();
        // 如果描述不为null, 
        if (des != null) {
            logger.debug("initView  des != null");
            // A description that is not null is shown even when it is empty; only null hides the
            // text view.
            gameContentView.setVisibility(View.VISIBLE);
            gameContentView.setText(des);
        } else {
            gameContentView.setVisibility(View.GONE);
        }
        
        // 设置游戏大小
        StringBuffer sb = new StringBuffer();
        // gameSize must parse as a long, or Long.valueOf throws NumberFormatException and onCreate
        // fails; a literal "M" is appended to the MB value from FormatUtil.
        String gamesize = gameData.getGameSize();
        // 以M为单位显示
        sb.append(FormatUtil.formatSizeInMB(Long.valueOf(gamesize).longValue()));
        sb.append("M");
        gameSizeView.setText(sb.toString());

        // 头部关闭图标
        closeButton = (ImageView) findViewById(ResourceUtil.getId(DKStartDownloadActivity.this, "dkMainHeadClose"));
        // Close and back both go through onClick, which finishes the activity for either one.
        closeButton.setOnClickListener(this);
        
        // 头部后退按钮
        backButton	= (ImageView) findViewById(ResourceUtil.getId(DKStartDownloadActivity.this, "dkMainHeadBack"));
        backButton.setOnClickListener(this);
        
        // 设置下载按钮
        startDownloadButton = (Button) findViewById(ResourceUtil.getId(this, "startAndSaveDownloadbtn"));
        // The start button uses a touch listener instead of a click listener, and onTouch acts
        // only on a release inside the button's bounds.
        startDownloadButton.setOnTouchListener(this);
        
        // 设置常规下载 按钮
        normalDownloadButton = (Button) findViewById(ResourceUtil.getId(this, "nomalDownloadbtn"));
        normalDownloadButton.setOnClickListener(this);
        
        // 有cross数据, 并且开启了常规下载
        if ((crossData != null) && (gameData.getHdownFlag() == 1)) {
            logger.debug("initView  mCrossData != null && mDLdata.getHdownFlag() == 1");
            // 设置常规下载按钮显示
            normalDownloadButton.setVisibility(View.VISIBLE);
            // When both buttons are visible, the start button takes the save-download label so it
            // reads differently from the normal-download button.
            startDownloadButton.setText(ResourceUtil.getString(DKStartDownloadActivity.this, "dk_saveDownload"));
            normalDownloadButton.setText(ResourceUtil.getString(DKStartDownloadActivity.this, "dk_normalDownload"));
        } else {
        	// 隐藏常规下载按钮
            normalDownloadButton.setVisibility(View.GONE);
            // 设置文字
            startDownloadButton.setText(ResourceUtil.getString(DKStartDownloadActivity.this, "dk_txt_start_download"));
        }
    }

    /**
     * 统计下载次数
     * 
     */
    private void statisticDownload(String gameid) {
        // Each recognised download type records one counter event and one log event with the game
        // id. Types that share an event name differ in recordEvent's last argument, for example
        // search sends 1 and column sends 2. A type matching none of the listed constants records
        // nothing.
        logger.debug("statisticDownLoad  gameid = " + gameid + " mType = " + downloadType);
        if (downloadType == Constants.DOWNLOAD_TYPE_ADS_SILENT) {
        	StatisticsManager.getInstance().recordEvent("ads_download", gameid, "", 2);
            StatisticsManager.getInstance().recordLogEvent(this, "10007", gameid);
        } else if (downloadType == Constants.DOWNLOAD_TYPE_ADS) {
        	StatisticsManager.getInstance().recordEvent("ads_download", gameid, "", 1);
            StatisticsManager.getInstance().recordLogEvent(this, "10007", gameid);
        } else if (downloadType == Constants.DOWNLOAD_TYPE_IN_GAME_ADS) {
        	StatisticsManager.getInstance().recordEvent("inads_download", gameid, "", 1);
            StatisticsManager.getInstance().recordLogEvent(this, "10008", gameid);
        } else if (downloadType == Constants.DOWNLOAD_TYPE_NOTICE) {
        	StatisticsManager.getInstance().recordEvent("notice_download", gameid, "", 1);
            StatisticsManager.getInstance().recordLogEvent(this, "10009", gameid);
        } else if (downloadType == Constants.DOWNLOAD_TYPE_SEARCH) {
        	StatisticsManager.getInstance().recordEvent("statistics_single_game_download", gameid, "", 1);
            StatisticsManager.getInstance().recordLogEvent(this, "10004", gameid);
        } else if (downloadType == Constants.DOWNLOAD_TYPE_COLUMN) {
        	StatisticsManager.getInstance().recordEvent("statistics_single_game_download", gameid, "", 2);
            StatisticsManager.getInstance().recordLogEvent(this, "10004", gameid);
        } else if (downloadType == Constants.DOWNLOAD_TYPE_SUSPEND) {
        	StatisticsManager.getInstance().recordEvent("statistics_suspend2_download", gameid, "", 1);
            StatisticsManager.getInstance().recordLogEvent(this, "10004", gameid);
        } else if (downloadType == Constants.DOWNLOAD_TYPE_BOUTIQUE) {
        	StatisticsManager.getInstance().recordEvent("statistics_boutique_download", gameid, "", 1);
            StatisticsManager.getInstance().recordLogEvent(this, "10004", gameid);
        }
    }

    /**
     * 开始下载
     * 
     */
    private void startDownload() {
    	// All fields are read before validation, and gameSize goes through Long.parseLong, so a
    	// non-numeric size throws here before the null checks run.
    	String jumpurl	= gameData.getJumpUrl();				// 跳转url
        String url		= gameData.getDownloadUrl();			// 下载url
        String gameid	= gameData.getGameId();					// 游戏id
        String title	= gameData.getGameName();				// 标题
        String packageName	= gameData.getPackageName();			// 包名
        String icon		= gameData.getIconUrl();				// icon
        long size		= Long.parseLong(gameData.getGameSize());	// 大小
        String apkName	= gameData.getApkName();				// apk名
        // Starts at 0 and is replaced below by the saved progress of an existing task.
        long position	= 0;								// 进度

        // url, gameid and packageName are required. The repeat-click check runs last, only once
        // these are present, and keeps one tap from starting several downloads.
        if ( url == null
        		|| gameid == null
        		|| packageName == null ||
        		ClickGuard.isRepeatClick()) {
            return;
        }
        
        // Without a network only an error toast is shown, and the activity stays open so the user
        // can tap again.
        if (NetworkUtil.isNetworkAvailable()) {
        	// Looks up an existing task for this game id so the state of a download already queued
        	// can be checked.
        	GPDownloadItemInput downloadItemInput = DownloadTaskManager.getInstance().findDownloadItem(gameid);
        	// 状态2表示正在下载
        	if( downloadItemInput==null || downloadItemInput.getState() != GPDownloadItemInput.STATE_DOWNLOADING)
        	{
        		// An earlier task that is not downloading resumes from its stored progress, and a
        		// game never queued starts at 0. For example, a paused item with progress 4096
        		// passes position 4096 to GameDownloader.
        		position	= downloadItemInput!=null? downloadItemInput.getProgress() : 0;
        		GameDownloader.getInstance().startDownload(jumpurl, gameid, url, title, packageName, icon, size, apkName, position);
        		// Statistics are recorded only on this path, after the download call.
        		statisticDownload(gameid);
        		logger.debug("gameid:" + gameid);
        		Toast.makeText(DKStartDownloadActivity.this, ResourceUtil.getString(DKStartDownloadActivity.this, "dk_begin_download"),
        				Toast.LENGTH_SHORT).show();
        		// The dialog closes only when a download was started; the already-running and
        		// offline cases leave it open.
        		finish();
        	}else{
        		Toast.makeText(DKStartDownloadActivity.this, ResourceUtil.getString(DKStartDownloadActivity.this, "dk_txt_download_running"),
        				Toast.LENGTH_SHORT).show();
        	}
        	
        } else {
            Toast.makeText(DKStartDownloadActivity.this, ResourceUtil.getString(DKStartDownloadActivity.this, "dk_payment_error_2003"),
                           Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 监听
     */
    @Override
    public void onClick(View v) {
    	
    	// 关闭按钮id
        int btnCloseId	= ResourceUtil.getId(DKStartDownloadActivity.this, "dkMainHeadClose");
        
        // 后退id
        int btnBackId	= ResourceUtil.getId(DKStartDownloadActivity.this, "dkMainHeadBack");
        
        // 常规下载    按钮id
        int btnNormalId	= ResourceUtil.getId(DKStartDownloadActivity.this, "nomalDownloadbtn");
        
        // Resource ids are looked up by name on each click and compared with the clicked view; the
        // start button is absent because onTouch handles it.
        int viewId		= v.getId();

        // 点击关闭
        if ((viewId == btnCloseId) || (viewId == btnBackId)) {
            finish();
            
        // 点击常规下载
        } else if (viewId == btnNormalId) {
            logger.debug("onClick btnNomalId");
            // 开始下载
            startDownload();
        }
    }


    /**
     * The extras are read before the layout is set so initView can use them; gameData must not be
     * null, because initView dereferences it immediately.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取传递过来的第一个数据, 游戏信息
        Intent intent	= getIntent();
        gameData	= (DownloadGameData) intent.getSerializableExtra("intent_data_dk_down_load_game_data");
        // 获取传递过来的第二个数据, 下载类型
        downloadType	= intent.getIntExtra("intent_data_dk_down_load_game_type", 0);
        crossData	= AppInfoManager.getInstance().getCrossData();
        // Only a flag of exactly 0 selects the transparent layout; a missing extra defaults to 1
        // and so gives the opaque one.
        int flag	= intent.getIntExtra("intent_data_dk_down_load_game_flag", 1);
        if (flag == 0) {
            // 透明样式
        	setContentView(ResourceUtil.getLayoutId(this, "dk_layout_download_dialog_transparent"));
        } else {
        	// 非透明样式
            setContentView(ResourceUtil.getLayoutId(this, "dk_layout_download_dialog"));
        }
        // Keeps the soft keyboard hidden while this window is shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        logger.debug("onCreate  mType = " + downloadType);
        // 初始化views
        initView();
    }

    
	@Override
    public boolean onTouch(View v, MotionEvent event) {
    	
    	// 点击开始下载
        if (v.getId() == ResourceUtil.getId(DKStartDownloadActivity.this, "startAndSaveDownloadbtn")) {
            // This runs for every MotionEvent of a touch (down, move, up); the download starts
            // only when the finger lifts inside the button, as a click would. Returning true
            // consumes the event, so the button's own click handling never runs.
            logger.debug("onTouch btnStartSaveId");
            // 开始下载
            if (event.getAction() == MotionEvent.ACTION_UP && event.getX() >= 0 && event.getY() >= 0
                    && event.getX() < v.getWidth() && event.getY() < v.getHeight()) {
                startDownload();
            }
            return true;
        }
        // Touches on other views are not consumed, so their normal handling continues.
        return false;
    }

 
}
