/*
 * Hosts a stack of views inside one container and picks the first view from the launching intent.
 * The "download_manager" extra opens the APK upgrade manager in one of two modes, and anything
 * else opens the recommend main view with the intent passed on. The back key goes to the
 * controller's view stack first, then to the main view, then to a registered WebView, and finishes
 * the activity only when none of them handle it. A loading dialog is created in onCreate and shown
 * or hidden on request through showDialog and dismissDialog.
 */
package com.bridetra.platform.single.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.bridetra.platform.single.enums.EventType;
import com.bridetra.platform.single.controller.ViewController;
import com.bridetra.platform.single.enums.ViewType;
import com.bridetra.platform.single.view.LoadingDialog;
import com.bridetra.platform.single.ui.view.RecommendMainView;
import com.bridetra.platform.single.util.ResourceUtil;
import com.bridetra.platform.single.view.BaseView;

/**
 * 游戏推荐 页面
 *
 */
public class DKRecommendActivity extends DKBaseActivity
{

	/**
	 * 整个容器
	 */
    private RelativeLayout	    containerLayout;	
    
    /**
     * 对话进度条
     */
    private LoadingDialog	loadingDialog;
    
    /**
     * viewController 控制器(栈结构)
     */
    private ViewController viewController;
    private WebView webView;

    /**
     * 关闭对话进度条
     */
    public void dismissDialog() {
    	
    	// 正在显示时关闭
        if (loadingDialog != null && loadingDialog.isShowing() && this != null) {
            // Only a dialog that is showing gets dismissed, so calling this twice, or before
            // showDialog, has no effect.
            loadingDialog.dismiss();
        }
    }

    /**
     * 设置 webview
     * 
     */
    public void setWebView(WebView webView) {
        // This WebView is used only by onKeyDown, after the view stack and the main view have
        // passed on the back key; null leaves that step out.
        this.webView = webView;
    }

    /**
     * 显示对话进度条
     */
    public void showDialog() {
    	// 没显示, 显示 
        if (loadingDialog != null && loadingDialog.isShowing() == false && this != null) {
            // Show is skipped when the dialog is already showing, so repeated calls do not stack
            // dialogs.
            loadingDialog.show();
        }
    }
    
    /**
     * 取得viewcontroller 控制器
     */
    public ViewController getViewController() {
    	return viewController;
    }
    
    /**
     * 入口
     * 
     */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	// 去掉标题栏
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature above must come before setContentView, because Android rejects
        // feature requests once content is set.
        setContentView(ResourceUtil.getLayoutId(this, "dk_recommend_container"));

        this.containerLayout = (RelativeLayout) findViewById(ResourceUtil.getId(this, "viewcontainer"));

        viewController		= new ViewController();
        
        // 进度条新建
        loadingDialog   = new LoadingDialog(this);
        
        // 设置containerLayout
        viewController.init(this, containerLayout);
        
        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // Bundle even when download_manager is absent.
        Intent intent			= this.getIntent();
        String downloadManager	= (String) intent.getExtras().get("download_manager");
        
        if ((downloadManager != null) && downloadManager.equals("DownloadManagement")) {
            // For example, "DownloadManagement" opens the upgrade manager with that same string as
            // its argument; null or any other value falls through to the main view.
            viewController.switchView(ViewType.VT_ApkUpgradeManagerView, "DownloadManagement");
        } else if ((downloadManager != null) && downloadManager.equals("InstalledUpgrade")) {
            viewController.switchView(ViewType.VT_ApkUpgradeManagerView, "InstalledUpgrade");
        } else {
        	
        	// 切换页面
            viewController.switchView(ViewType.VT_RecommendMainView, intent);
        }
    }
    
    /**
     * 销毁时需做的一些清理工作
     * 
     */
    @Override
    protected void onDestroy() {
    	super.onDestroy();
        
        // 销毁对话进度条
    	dismissDialog();
    	
        // Only a RecommendMainView on top has its data cleared; any other current view is left as
        // it is.
        BaseView view = viewController.getCurrentView();
        
        if (view instanceof RecommendMainView) {
        	// 清除数据
            ((RecommendMainView) view).cleanViewData();
        }
    }
    
    /**
     * 返回键按下 处理
     * 
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

    	// 返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	// 界面列表大于1个
            if (viewController.getViewStack().size() > 1) {
            	// 返回上一个界面
                viewController.handleEvent(EventType.ET_BackToLastView, null);
            }
            else if (viewController.topView instanceof RecommendMainView) {
                // When the stack holds a single main view, that view decides, and the WebView and
                // finish() branches are not reached.
                viewController.topView.onBackwards();
            }
            else if ((webView != null) && webView.canGoBack()) {
                webView.goBack();        // goBack()表示返回WebView的上一页面
            }
            else {
                finish();
            }
        }
        else {
            return super.onKeyDown(keyCode, event);
        }

        // Every back press is reported as consumed, whichever branch ran; other keys return the
        // superclass result above.
        return true;
    }
}
