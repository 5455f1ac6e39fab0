/*
 * Chooses which cloud-configured promotion to show on the settings card, and keeps it cached until
 * its app is installed. startAsynPreLoadImg parses the section's cloud JSON into mInfoList and
 * queues icon downloads for entries still in their time window. canShow runs each entry through
 * the FilterHelper checks and puts the first one that passes into mAdCansShowList; if none passes,
 * it resets rotation counters and tries again. getInfoForShowNt and canShowRedDot then cache that
 * pick in mCurInfo and reuse it on later calls, so they share one chosen entry.
 */
package com.ixvotec.internalpush.data;

import android.content.Context;

import com.ixvotec.base.util.CMLog;
import com.ixvotec.base.util.Configure;
import com.ixvotec.internalpush.InternalPushManager;
import com.ixvotec.internalpush.ReportInfocHelper;
import com.ixvotec.internalpush.Setting;
import com.ixvotec.internalpush.ipc.IpcSpHelper;
import com.ixvotec.internalpush.utils.FilterHelper;
import com.ixvotec.internalpush.utils.SharePreferenceHelper;
import com.ixvotec.internalpush.utils.imgutil.ImagePathUtil;
import com.ijinshan.cloudconfig.common.CommonConfig;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class SettingParseCloudData extends ParseCloudDataBase{
	/**
	 * Created lazily by getInstance; the Context from the first call is the one kept, and contexts
	 * passed on later calls are ignored.
	 */
	private static SettingParseCloudData mInstance;
	private Info mCurInfo = null;
	/**
	 * Set to true by the first getInfoForShowNt call that returns a result, and cleared whenever a
	 * new selection or reload starts.
	 */
	protected boolean mCurInfoHaveShowedOnece = false;
	
	private SettingParseCloudData(Context context){
		mContext = context.getApplicationContext();
		SharePreferenceHelper.init(context);
		// The caller's context is stored here as given, while mContext holds its application
		// context.
		InternalPushManager.mContext = context;
		// Registers this section with the image loader so icon downloads can be tied to it.
		ImagePathUtil.getInstance().addImgPathObject(this); // 增加到下载图片的队列中
	}
	public static SettingParseCloudData getInstance(Context context)
	{
		if (mInstance == null) {
			mInstance = new SettingParseCloudData(context);
		}
		return mInstance;
	}
	
	@Override
	public String getSectionName() {
		return "section_setting_card";
	}
	
	@Override
	public CopyOnWriteArrayList<Info> getDataList() {
		// Before returning the list, every entry gets the local file path its icon is downloaded
		// to, so a shown entry can point at the cached image.
		for(Info info : mInfoList){
			//图片路径在这里增加
			info.setLocalPathIconImg(ImagePathUtil.getImgLocalPath(mContext, getSectionName(), info.getIconImg()));
		}
		boolean sectionOn = IpcSpHelper.getInstance().sp_getBooleanValue(getSectionName(), false);
		String cloudVersion = CommonConfig.getInstanse().getString("local_version","none"); 
		CMLog.d("cloudVersion ="+cloudVersion);
		// Each call sends one report with the cloud config version: code 1 when the section flag
		// stored over IPC is on, code 2 when it is off or missing.
		if(sectionOn){
			ReportInfocHelper.getInst().reportMagicInfoc(cloudVersion, 1, "setting");
		}else{
			ReportInfocHelper.getInst().reportMagicInfoc(cloudVersion, 2, "setting");
		}
		return super.getDataList();
	}

	@Override
	public void startAsynPreLoadImg() {
		// Clears the current pick before reloading, because the parsed list may no longer contain
		// it.
		mCurInfo = null;
		mCurInfoHaveShowedOnece = false;
		mAdCansShowList.clear();
		
		String json = ImagePathUtil.getInstance().getCloudData(Configure.getCloudFunctionType(), getSectionName());
		CMLog.d("internal_push", "startAsynPreLoadImg setting card json:"+json);
		CMLog.d("获取seting页魔方数据--------------------"+((null!=json)?json.length():0));
		parseData(json);
		ArrayList<String> urls = new ArrayList<String>();
		for(Info info : mInfoList){
			// Only entries inside their valid time range get their icons downloaded; expired ones
			// are logged and skipped.
			if(FilterHelper.checkTimeValid(info)){
				urls.add(info.getIconImg());
			}else{
				CMLog.d("internal_push", "ProID:"+info.getProId() + "  已经过期，不下载资源素材");
			}
		}
		ImagePathUtil.getInstance().runLoadImageList(getSectionName(), urls);
	}
 
	/**
	 * 重置轮播次数后再进行一轮过滤
	 * @param report	是否上报 infoc
	 */
	private boolean resetHaveRotationTimesAndCheckAgain(boolean report){
		boolean canShow = false;
		//如果轮播次数大于设置的上限次数，则重置轮播次数
		//注意：即使已经安装/不可见/点击过，都会重置轮播次数
		for(Info info : mInfoList){
			// An entry whose shown count has reached its limit starts again at 0, for example 3 of
			// 3 becomes 0. This happens even if the entry would fail other checks, and the new
			// counts are saved right away.
			if(info!=null &&info.getHaveRotationTimes()>=info.getRotationTimes()){
				info.setHaveRotationTimes(0);
			}
		}
		savePromotionStatus(mInfoList);
		long lastShowTime = SharePreferenceHelper.getLong("last_show_open_screen_time"+getSectionName(),0L);
		StringBuilder errorsBuf = new StringBuilder();
		for( int i = 0, size = mInfoList.size(); i < size; i++){
			Info info = mInfoList.get(i);
			if(info ==null) continue;  
			// Reset before each entry, because the code read after the checks is reported as that
			// entry's failure reason.
			FilterHelper.s_error_code_check = 0;
			//check进行各种判断，包括日期/已安装/已点击/已展示/已展示次数等等
			if(FilterHelper.checkIsNotInstalled(mContext, info) && FilterHelper.checkTimeValid(info) &&
					FilterHelper.checkInterval(info, lastShowTime) &&
					FilterHelper.checkShowTimes(info) && FilterHelper.checkIsNotClicked(info) && FilterHelper.checkIconImgDownloaded(info)){
				canShow = true;
				mAdCansShowList.add(info);
				CMLog.d("internal_push", "name:"+info.getProName()+"  pro_id:"+info.getProId()+"  filter rusult:"+FilterHelper.getErrorCodeStr(FilterHelper.s_error_code_check));
				break;
			}else{
				 //搜集错误码
				if(i!=0) errorsBuf.append("!");
				errorsBuf.append(String.valueOf(info.getProId()));
				errorsBuf.append(":");
				errorsBuf.append(String.valueOf(FilterHelper.s_error_code_check));
				CMLog.d("internal_push", "name:"+info.getProName()+"  pro_id:"+info.getProId()+"  filter rusult:"+FilterHelper.getErrorCodeStr(FilterHelper.s_error_code_check));
			}
		}
		CMLog.d("internal_push", "SettingParseCloudData.resetHaveRotationTimesAndCheckAgain()  canShow:"+canShow+"   mInfoList.size():"+mInfoList.size());
		// A report is sent only when nothing passed; the report carries the collected codes.
		if(report &&!canShow){
			ReportInfocHelper.getInst().reportNeituiApp(
					3, 
					4, "" , 0L ,errorsBuf.toString(),Setting.getInst().getScence());
		}
		return canShow;
	}
	
    /**
     *  1.初步判断是否有数据 
     *  2.逐条过滤，找到第一条可以显示的数据
     *  3.若没有可用的数据，则还原轮播次数再过滤一轮
     * @param report	是否上报 infoc
     */
	@Override
	public boolean canShow(boolean isNewPlayer, boolean report) {
		CMLog.d("internal_push", "SettingParseCloudData.canShow()");
		// Clears any cached pick, so callers that reuse mCurInfo must assign it again from
		// mAdCansShowList after this call.
		mCurInfo = null;
		mCurInfoHaveShowedOnece = false;
		mAdCansShowList.clear();

		boolean canShow = false;
		// Called for its side effects: it fills in icon paths, which the download check needs, and
		// it sends the version report.
		getDataList();//在canshow 也需要调用;
		if(!mInfoList.isEmpty()){
			long lastShowTime = SharePreferenceHelper.getLong("last_show_open_screen_time"+getSectionName(),0L);
			 
			for(int i =0 , size = mInfoList.size(); i < size ; i++){
				Info info = mInfoList.get(i);
				if(info ==null) continue;  
				FilterHelper.s_error_code_check = 0;
				//check进行各种判断，包括日期/已安装/已点击/已展示/已展示次数等等
				if(FilterHelper.checkIsNotInstalled(mContext, info) && FilterHelper.checkTimeValid(info) &&
						FilterHelper.checkInterval(info, lastShowTime) &&
						FilterHelper.checkShowTimes(info) && FilterHelper.checkIsNotClicked(info) && FilterHelper.checkIconImgDownloaded(info)){
					canShow = true;
					mAdCansShowList.add(info);
					CMLog.d("internal_push", "name:"+info.getProName()+"  pro_id:"+info.getProId()+"  filter rusult:"+FilterHelper.getErrorCodeStr(FilterHelper.s_error_code_check));
					break;
				}else{
					CMLog.d("internal_push", "name:"+info.getProName()+"  pro_id:"+info.getProId()+"  filter rusult:"+FilterHelper.getErrorCodeStr(FilterHelper.s_error_code_check));
				}
			}
			CMLog.d("internal_push", "SettingParseCloudData.canShow()  canShow:"+canShow+"  mInfoList.size()"+mInfoList.size());
			if(!canShow){ //若没有可用的数据，则试图还原轮播次数，再进行一轮过滤
				canShow = resetHaveRotationTimesAndCheckAgain(report);
			}
		}else{
			CMLog.d("internal_push", "SettingParseCloudData.canShow()  没有数据");
			// With an empty list, code "10" is reported instead of per-entry codes.
			if(report){
				ReportInfocHelper.getInst().reportNeituiApp(
						3, 
						4, "" , 0L ,String.valueOf(10),Setting.getInst().getScence());
			}
			return canShow;
		}
		return canShow;
	}
	
	/**
	 * 
	 * @param reportShow 是否上报infoc
	 */
	public InfoForShowSetting getInfoForShowNt(boolean reportShow){
		CMLog.d("internal_push", "SettingParseCloudData.getInfoForShowNt()  reportShow:"+reportShow);
		InfoForShowSetting infoForShow = null;
		// A cached entry is reused without filtering it again, as long as its package is still not
		// installed.
		if(mCurInfo != null && FilterHelper.checkIsNotInstalled(mContext, mCurInfo)){
			// 上次被缓存的推广
			infoForShow = new InfoForShowSetting(mCurInfo.getProId(),
					mCurInfo.getPkgName(),
					mCurInfo.getProName(),
					mCurInfo.getLocalPathIconImg(),
					mCurInfo.getTitle(),
					mCurInfo.getSubtitle(),
					mCurInfo.getButtonTxt(),
					mCurInfo.getProType(),
					mCurInfo.getRewardCounts(),
					mCurInfo.getJumpType(),
					mCurInfo.getJumpUrl(),
					!mCurInfo.isHaveClicked(),
					mCurInfo.getDefaultJumpUrl());
			CMLog.d("internal_push", "SettingParseCloudData.getInfoForShowNt()    上一个展示      id:"+mCurInfo.getProId());
		}else if(canShow(false, true)){   //数据通过各种过滤条件检查，确保该条数据是可以显示的
			mCurInfo = mAdCansShowList.get(0);
			// 保存展示时间
			SharePreferenceHelper.setLong("last_show_open_screen_time"+getSectionName(),System.currentTimeMillis());
			
			infoForShow = new InfoForShowSetting(mCurInfo.getProId(),
					mCurInfo.getPkgName(),
					mCurInfo.getProName(),
					mCurInfo.getLocalPathIconImg(),
					mCurInfo.getTitle(),
					mCurInfo.getSubtitle(),
					mCurInfo.getButtonTxt(),
					mCurInfo.getProType(),
					mCurInfo.getRewardCounts(),
					mCurInfo.getJumpType(),
					mCurInfo.getJumpUrl(),
					!mCurInfo.isHaveClicked(),
					mCurInfo.getDefaultJumpUrl());
			CMLog.d("internal_push", "SettingParseCloudData.getInfoForShowNt()    新的展示       id:"+mCurInfo.getProId());
		}
		if(infoForShow !=null){
			if(!mCurInfoHaveShowedOnece){
				mCurInfoHaveShowedOnece = true;
			}
			// Reporting marks the entry as shown once more through updateShowedStatus and sends a
			// show event. Without this, the show-count filter never advances.
			if(reportShow){
				CMLog.d("internal_push", "SettingParseCloudData.getInfoForShowNt()  updateShowedStatus");
				updateShowedStatus(infoForShow.getProId(),1);
				ReportInfocHelper.getInst().reportNeituiApp(
						3,
						1,
						infoForShow.getPkgName(), 
						infoForShow.getProId() ,"",Setting.getInst().getScence());
			}
		}
		return infoForShow;
	}
	
	@Override
	public String getInfoForShow(boolean reportShow) {
		InfoForShowSetting infoForShow = getInfoForShowNt(reportShow);
		// Returns null when nothing can be shown, otherwise the JSON form of the chosen entry.
		return (infoForShow==null)?null:infoForShow.toJson();
	}
	
	public boolean canShowRedDot(){
		boolean canShowRedDot = false;
		if(mCurInfo != null && FilterHelper.checkIsNotInstalled(mContext, mCurInfo)){
			// 上次被缓存的推广
			canShowRedDot = mCurInfo.getHaveShowedCount()<1?true:false;
			CMLog.d("internal_push", "SettingParseCloudData.canShowRedDot()    上一个展示      id:"+mCurInfo.getProId());
		}else if(canShow(false, false)){  //重新选，不能根据mCurInfo来判断
			mCurInfo = mAdCansShowList.get(0);
			// The red dot appears only for an entry that has never been shown, meaning its shown
			// count is 0.
			canShowRedDot = mCurInfo.getHaveShowedCount()<1?true:false;
			CMLog.d("internal_push", "SettingParseCloudData.canShowRedDot()    新的展示      id:"+mCurInfo.getProId());
		}
		CMLog.d("internal_push", "SettingParseCloudData.canShowRedDot()   canShowRedDot:"+canShowRedDot);
		return canShowRedDot;
	}
}
