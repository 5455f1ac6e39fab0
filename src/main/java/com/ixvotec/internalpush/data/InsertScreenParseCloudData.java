/*
 * Supplies the interstitial entries from the "insert_screen_scene" cloud-config section and picks
 * one to display. startAsynPreLoadImg pulls the latest cloud JSON, parses it into mInfoList and
 * queues the images of unexpired entries for download. canShow first runs getDataList to fill in
 * local image paths, then passes each entry through a chain of filters and keeps the first that
 * passes in mAdCansShowList; if none passes, it resets spent rotation counts and tries once more.
 * getInfoForShow and getInfoForShowNt read only what the latest canShow stored, so canShow must
 * run before them.
 */
package com.ixvotec.internalpush.data;

import android.content.Context;

import com.ixvotec.base.util.CMLog;
import com.ixvotec.base.util.Configure;
import com.ixvotec.internalpush.InsertScreen;
import com.ixvotec.internalpush.InternalPushManager;
import com.ixvotec.internalpush.ReportInfocHelper;
import com.ixvotec.internalpush.ipc.IpcSpHelper;
import com.ixvotec.internalpush.utils.FilterHelper;
import com.ixvotec.internalpush.utils.SharePreferenceHelper;
import com.ixvotec.internalpush.utils.imgutil.ImagePathUtil;
import com.ijinshan.cloudconfig.common.CommonConfig;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class InsertScreenParseCloudData extends ParseCloudDataBase {
    /**
     * Created on the first getInstance call and reused afterwards, so every caller shares one
     * mInfoList and mAdCansShowList.
     */
    private static InsertScreenParseCloudData mInstance;

    /**
     * Keeps the application context for later filtering and path lookups, initialises the
     * preference helper used for the last-show time, and registers itself with ImagePathUtil.
     */
    private InsertScreenParseCloudData(Context context) {
        mContext = context.getApplicationContext();
        SharePreferenceHelper.init(context);
        InternalPushManager.mContext = context;
        ImagePathUtil.getInstance().addImgPathObject(this);
    }

    /**
     * Only the context from the first call is used; later calls ignore their argument.
     */
    public static InsertScreenParseCloudData getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new InsertScreenParseCloudData(context);
        }
        return mInstance;
    }

    @Override
    public String getSectionName() {
        return "insert_screen_scene";
    }

    @Override
    public CopyOnWriteArrayList<Info> getDataList() {
        // Recomputes each entry's local background and button image paths from the section name
        // and the remote image value, so paths are current before the download checks in canShow.
        for (Info info : mInfoList) {
            info.setLocalPathBgImg(ImagePathUtil.getImgLocalPath(mContext, getSectionName(), info.getBgImg()));
            info.setLocalPathButtonImg(ImagePathUtil.getImgLocalPath(mContext, getSectionName(), info.getButtonImg()));
            info.setLocalPathButtonImg2(ImagePathUtil.getImgLocalPath(mContext, getSectionName(), info.getButtonImg2()));
            CMLog.d("bgimg = " + info.getLocalPathBgImg());
            CMLog.d("buttonimg = " + info.getLocalPathButtonImg());
            CMLog.d("buttonimg2 = " + info.getLocalPathButtonImg2());
        }

        // The IPC preference keyed by the section name decides the status sent with the cloud
        // version: 1 when set, 2 when unset or missing, with "none" sent if no local_version is
        // stored.
        boolean isStart = IpcSpHelper.getInstance().sp_getBooleanValue(getSectionName(), false);
        String local_version = CommonConfig.getInstanse().getString("local_version", "none");
        CMLog.d("cloudVersion =" + local_version);
        if (isStart){
            ReportInfocHelper.getInst().reportMagicInfoc(local_version,1,"insert_screen");
        }else {
            ReportInfocHelper.getInst().reportMagicInfoc(local_version,2,"insert_screen");
        }


        // The entries themselves come back unchanged from the base class; the loop above only
        // refreshes their local paths.
        return super.getDataList();
    }
    @Override
    public void startAsynPreLoadImg() {
        // 获取最新的云配置数据
        String json = ImagePathUtil.getInstance().getCloudData(Configure.getCloudFunctionType(), getSectionName());
        CMLog.d("internal_push", "startAsynPreLoadImg insertScreen json:" + json);
        // Logs 0 instead of failing when no cloud data is available.
        CMLog.d("获取插屏魔方数据--------------------" + (json != null ? json.length() : 0));
        // 更新mInfoList数据
        parseData(json);
        // 将解析到的数据的 图片地址加入队列
        ArrayList<String> list = new ArrayList<String>();
        for (Info info : mInfoList) {
            // Expired entries add nothing to the queue, so their images are not downloaded.
            if (FilterHelper.checkTimeValid(info)) { // 广告没有到期才下载云端配置的图片
                list.add(info.getBgImg());
                list.add(info.getButtonImg());
                list.add(info.getButtonImg2());
            } else {
                CMLog.d("internal_push", "ProID:" + info.getProId() + "  已经过期，不下载资源素材");
            }
        }
        // 将队列丢给ImagePathUtil进行预加载
        ImagePathUtil.getInstance().runLoadImageList(getSectionName(), list);
    }

    /**
     * 展示次数超出rotation_times时，重置展示次数，并且再次筛选，仍无可展示的数据时上报错误码
     */
    private boolean resetHaveRotationTimesAndCheckAgain(boolean isNewPlayer) {
        // Stays false unless an entry passes every check in the second pass below.
        boolean canShow = false;
        for (Info info : mInfoList) {
            if (info != null) {
                // Only entries that used up their rotation start over, e.g. rotationTimes 3 with
                // haveRotationTimes 3 becomes 0; an entry at 1 keeps its count.
                if (info.getHaveRotationTimes() >= info.getRotationTimes()) {
                    info.setHaveRotationTimes(0);
                }
            }
        }
        // 更新缓存
        savePromotionStatus(mInfoList);

        long lastStartTime = 0L;
        // Same key that getInfoForShowNt writes on each show; 0 means nothing has been shown yet,
        // which the interval check receives as-is.
        lastStartTime = SharePreferenceHelper.getLong("last_show_open_screen_time" + getSectionName(), 0L);
        // 遍历，有符合条件的数据就break
        StringBuilder errorCodeStrBuilder = new StringBuilder();
        // Builds the report string as "proId:errorCode" pairs joined by "!", e.g. two failing
        // entries 12 and 15 give "12:3!15:5".
        int size = mInfoList.size();
        for (int i = 0; i < size; i++) {
            Info info = mInfoList.get(i);
            if (info != null) {
                // Cleared before each entry so the recorded code belongs to this entry alone and
                // not to the one before it.
                FilterHelper.s_error_code_check = 0;

                // All nested checks must pass; they run from new-player rule to button image, and
                // an entry failing any of them is skipped.
                if (FilterHelper.checkNewPlayerShow(info, isNewPlayer)) {
                    if (FilterHelper.checkIsNotInstalled(mContext, info)) {// 未安装才显示
                        if (FilterHelper.checkTimeValid(info)) {// 时间
                            if (FilterHelper.checkInterval(info, lastStartTime)) {// 间隔时间
                                if (FilterHelper.checkShowTimes(info)) {// 显示次数
                                    if (FilterHelper.checkIsNotClicked(info)) {  // 首次或未点击
                                        if (FilterHelper.checkBgImgDownloaded(info)) { // 图片下载好
                                            if (FilterHelper.checkButtonImgDownloaded(info)) { // 图片下载好
                                                canShow = true;
                                                // The break right after means one pass adds at most
                                                // one entry.
                                                mAdCansShowList.add(info);
                                                CMLog.d("internal_push", "name:" + info.getProName() + "  pro_id:" + info.getProId() + "  filter rusult:" + FilterHelper.getErrorCodeStr(FilterHelper.s_error_code_check));
                                                break; // 只展示第一个满足条件的。
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Runs only for entries that failed, because a passing entry breaks out before
                // reaching here.
                if (!canShow) {
                    if (i != 0) {
                        errorCodeStrBuilder.append("!");
                    }
                    errorCodeStrBuilder.append(String.valueOf(info.getProId()));
                    errorCodeStrBuilder.append(":");
                    errorCodeStrBuilder.append(String.valueOf(FilterHelper.s_error_code_check));

                    CMLog.d("internal_push", "name:" + info.getProName()
                            + "  pro_id:" + info.getProId()
                            + "  filter rusult:" + FilterHelper.getErrorCodeStr(FilterHelper.s_error_code_check));
                }
            }
        }
        CMLog.d("internal_push", "InsertScreenParseCloudData.resetHaveRotationTimesAndCheckAgain()"
                + "  canShow:" + canShow + "   mInfoList.size():"
                + mInfoList.size());

        if (!canShow) {
            // The report goes out only when both passes found nothing, carrying every failed
            // entry's code.
            ReportInfocHelper.getInst().reportNeituiApp(6, 4, "", 0L, errorCodeStrBuilder.toString(), InsertScreen.getInst().getScence());
        }
        return canShow;
    }

    /**
     * 这个方法需要进行一系列判断
     */
    @Override
    public boolean canShow(boolean isNewPlayer, boolean report) {
        // The report argument is not read here; the reports are sent regardless.
        CMLog.d("internal_push", "InsertScreenParseCloudData.canShow()");
        boolean isFirstShow = isNewPlayer;
        // 一些条件筛选出可以显示的广告
        mAdCansShowList.clear();
        // 更新图片本地路径并上报魔方数据状态
        getDataList();
        // An empty list skips both passes and reports the fixed code 10.
        if (!mInfoList.isEmpty()) {
            // 遍历，有符合条件的数据就break
            boolean canShow = false;
            long lastStartTime = 0L;
            // Read once before the loop, so every entry is checked against the same last-show
            // time.
            lastStartTime = SharePreferenceHelper.getLong("last_show_open_screen_time" + getSectionName(), 0L);
            int size = mInfoList.size();
            for (int i = 0; i < size; i++) {
                Info info = mInfoList.get(i);
                if (info != null) {
                    // Cleared per entry, as in the second pass, so each log line shows that
                    // entry's own result.
                    FilterHelper.s_error_code_check = 0;

                    if (FilterHelper.checkNewPlayerShow(info, isFirstShow)) {
                        if (FilterHelper.checkIsNotInstalled(mContext, info)) {// 未安装才显示
                            // 对广告的时间、显示次数、间隔等条件进行判断
                            if (FilterHelper.checkTimeValid(info)) {// 时间
                                if (FilterHelper.checkInterval(info, lastStartTime)) {// 间隔时间
                                    if (FilterHelper.checkShowTimes(info)) {// 显示次数
                                        if (FilterHelper.checkIsNotClicked(info)) {  // 首次或未点击
                                            if (FilterHelper.checkBgImgDownloaded(info)) { // 图片下载好
                                                if (FilterHelper.checkButtonImgDownloaded(info)) { // 图片下载好
                                                    canShow = true;
                                                    mAdCansShowList.add(info);
                                                    CMLog.d("internal_push", "name:" + info.getProName() + "  pro_id:" + info.getProId() + "  filter rusult:" + FilterHelper.getErrorCodeStr(FilterHelper.s_error_code_check));
                                                    break; // 只展示第一个满足条件的。
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (!canShow) {
                        CMLog.d("internal_push", "name:" + info.getProName()
                                + "  pro_id:" + info.getProId()
                                + "  filter rusult:" + FilterHelper.getErrorCodeStr(FilterHelper.s_error_code_check));
                    }

                }
            }
            CMLog.d("internal_push", "InsertScreenParseCloudData.canShow()"
                    + "  canShow:" + canShow + "  mInfoList.size()"
                    + mInfoList.size());


            // The second pass adds to the same mAdCansShowList, which is still empty at this
            // point.
            if (!canShow) {
                // 将所有的展示次数重置 ,并且再进行一遍筛选，如果满足要求的就加进去
                canShow = resetHaveRotationTimesAndCheckAgain(isFirstShow);
            }
            return canShow;
        } else {
            CMLog.d("internal_push", "InsertScreenParseCloudData.canShow()  没有数据");
            ReportInfocHelper.getInst().reportNeituiApp(6, 4, "", 0L,
                    String.valueOf(10), InsertScreen.getInst().getScence());

            return false;
        }
    }

    /**
     * 取出第一个可展示的插屏信息并标记为已展示
     *
     * @param isReport 是否上报展示
     */
    public InfoForShowInsertScreen getInfoForShowNt(boolean isReport) {
        // Returns null when the latest canShow found nothing.
        CMLog.d("internal_push", "InsertScreenParseCloudData.getInfoForShow()");
        InfoForShowInsertScreen info = null;
        if (!mAdCansShowList.isEmpty()) {
            mHaveShowedOnece = true;
            // The list is not cleared here, so repeated calls return the same entry until canShow
            // runs again.
            Info advertisement = mAdCansShowList.get(0);
            // 标记：广告已经显示过一次
            updateShowedStatus(advertisement.getProId(), 1);
            // This timestamp is what checkInterval compares against in the next canShow call.
            SharePreferenceHelper.setLong("last_show_open_screen_time" + getSectionName(),
                    System.currentTimeMillis());

            if (isReport) {
                ReportInfocHelper.getInst().reportNeituiApp(6,
                        1, advertisement.getPkgName(),
                        advertisement.getProId(), "", InsertScreen.getInst().getScence());
            }

            // Only the background and first button local paths are copied; the second button path
            // stays out of the display object.
            info = new InfoForShowInsertScreen(advertisement.getProId(), advertisement.getPkgName(),
                    advertisement.getProName(),
                    advertisement.getLocalPathBgImg(),
                    advertisement.getLocalPathButtonImg(),
                    advertisement.getJumpType(),
                    advertisement.getJumpUrl(),
                    advertisement.getBtnLayoutPercentage(),
                    advertisement.getAppStoreInfoList(),
                    advertisement.getDisplayType(),
                    advertisement.getDefaultJumpUrl());
        }
        return info;
    }

    @Override
    public String getInfoForShow(boolean isReport) {
        // Turns the chosen entry into JSON, or gives null when nothing can be shown.
        InfoForShowInsertScreen info4showInsertScreen = getInfoForShowNt(isReport);
        String result = null;
        if (info4showInsertScreen == null) {
            result = null;
        } else {
            result = info4showInsertScreen.toJson();
        }
        return result;
    }

}
