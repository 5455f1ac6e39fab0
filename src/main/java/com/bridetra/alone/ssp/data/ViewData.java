/*
 * Carries one ad response's display, tracking and click data as private fields with plain
 * accessors, and makes it Java-serializable although five fields hold org.json values. Those five
 * are transient, so default serialization skips them. writeObject then appends each one's JSON
 * text after the default fields, and readObject parses them back in the same order. A round trip
 * therefore yields equal JSON content in new JSONObject and JSONArray instances, and null fields
 * stay null.
 */
package com.bridetra.alone.ssp.data;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewData implements Serializable {

	/**
	 * Stream version checked on read; the five trailing strings are part of the stream layout as
	 * well.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * appStatus, userStatus and close default to 1, so a freshly constructed instance reports
	 * those values until they are set.
	 */
	private int appStatus = 1;// 应用关闭程序"1"不关闭"0"要关闭
	private int userStatus = 1;// 0：关闭视频,1：不关闭视频
	private String cid;// 操作(comment 评论 star 收藏 end 结束)
	/**
	 * Transient because JSONObject is not Serializable; writeObject stores it as text instead.
	 */
	private transient JSONObject apk;
	private String IncentiveVideoUrl;// 激励视频的URL
	private String IncentiveImgUrl;// 激励图片的URL
	private String htmlCode;// 插屏退屏广告的hmtl

	private int showType;	//1、2、3;1：banner；2：开屏;3：插屏
	private int close = 1;
	private int clickThrut; // 0:不可以点击 1：可以点击
	private String bidId;
	private String des;
	private int btype;//btype 0:banner，1,2：开屏,3:插屏	图片类型：1:bmp|gif|jpeg|jpg|png, 2：.swf, 3：html
	private int picWidth;		//图片的宽
	private int picHeight;		//图片的高
	private String resUrl;	//资源的路径
	private String title;//banner，插屏 	标题
	private String subTitle;//banner，插屏 	副标题
	private int close_postion;//1：banner插屏关闭按钮的位置,1：左上，2：右上
	private String ext;//标签
	private String impTrack;
	private String clkTrack;
	
	/**
	 * The four JSONArray fields are transient for the same reason and follow apk in the written
	 * stream.
	 */
	private transient JSONArray startPlayTrack;
	private transient JSONArray finishPlayTrack;
	private int videoPageType; //视频的样式 (1为webview，2为自定义的样式)
	
	private int showTime;//显示时间
	private String jumpAction;//点击后触发的动作(1或者0)
	private transient JSONArray nurls;
	private transient JSONArray curls;
	private String dsp;
	private String dspId;
	private String dspKey;
	
	public ViewData() {}

	public int getShowType() {
		return showType;
	}

	public void setShowType(int showType) {
		this.showType = showType;
	}

	public int getBtype() {
		return btype;
	}

	public void setBtype(int btype) {
		this.btype = btype;
	}

	public int getClose() {
		return close;
	}

	public void setClose(int close) {
		this.close = close;
	}

	public int getShowTime() {
		return showTime;
	}

	public void setShowTime(int showTime) {
		this.showTime = showTime;
	}

	public String getIncentiveVideoUrl() {
		return IncentiveVideoUrl;
	}

	public void setIncentiveVideoUrl(String incentiveVideoUrl) {
		IncentiveVideoUrl = incentiveVideoUrl;
	}

	public String getIncentiveImgUrl() {
		return IncentiveImgUrl;
	}

	public void setIncentiveImgUrl(String incentiveImgUrl) {
		IncentiveImgUrl = incentiveImgUrl;
	}

	public String getHtmlCode() {
		return htmlCode;
	}

	public void setHtmlCode(String htmlCode) {
		this.htmlCode = htmlCode;
	}

	public String getJumpAction() {
		return jumpAction;
	}

	public void setJumpAction(String jumpAction) {
		this.jumpAction = jumpAction;
	}

	public String getResUrl() {
		return resUrl;
	}

	public void setResUrl(String resUrl) {
		this.resUrl = resUrl;
	}

	public int getPicWidth() {
		return picWidth;
	}

	public void setPicWidth(int picWidth) {
		this.picWidth = picWidth;
	}

	public int getPicHeight() {
		return picHeight;
	}

	public void setPicHeight(int picHeight) {
		this.picHeight = picHeight;
	}

	public int getClickThrut() {
		return clickThrut;
	}

	public void setClickThrut(int clickThrut) {
		this.clickThrut = clickThrut;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public String getBidId() {
		return bidId;
	}

	public void setBidId(String bidId) {
		this.bidId = bidId;
	}

	/**
	 * Returns the stored array itself, so changes made through it are seen by every holder of this
	 * ViewData.
	 */
	public JSONArray getNurls() {
		return nurls;
	}

	public void setNurls(JSONArray nurls) {
		this.nurls = nurls;
	}

	public JSONArray getCurls() {
		return curls;
	}

	public void setCurls(JSONArray curls) {
		this.curls = curls;
	}

	public int getAppStatus() {
		return appStatus;
	}

	public void setAppStatus(int appStatus) {
		this.appStatus = appStatus;
	}

	public int getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(int userStatus) {
		this.userStatus = userStatus;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public JSONObject getApk() {
		return apk;
	}

	public void setApk(JSONObject apk) {
		this.apk = apk;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public String getImpTrack() {
		return impTrack;
	}

	public void setImpTrack(String impTracks) {
		this.impTrack = impTracks;
	}
	
	public String getClkTrack() {
		return clkTrack;
	}

	public void setClkTrack(String clkTracks) {
		this.clkTrack = clkTracks;
	}
	
	public JSONArray getStartPlayTrack() {
		return startPlayTrack;
	}

	public void setStartPlayTrack(JSONArray startPlayTrack) {
		this.startPlayTrack = startPlayTrack;
	}

	public JSONArray getFinishPlayTrack() {
		return finishPlayTrack;
	}

	public void setFinishPlayTrack(JSONArray finishPlayTrack) {
		this.finishPlayTrack = finishPlayTrack;
	}

	public int getVideoPageType() {
		return videoPageType;
	}

	public void setVideoPageType(int videoPageType) {
		this.videoPageType = videoPageType;
	}

	public int getClose_postion() {
		return close_postion;
	}

	public void setClose_postion(int close_postion) {
		this.close_postion = close_postion;
	}

	public String getDsp() {
		return dsp;
	}

	public void setDsp(String dsp) {
		this.dsp = dsp;
	}

	public void setDspId(String dspId) {
		this.dspId=dspId;
	}

	public String getDspId() {
		return dspId;
	}

	public void setDspKey(String dspKey) {
		this.dspKey=dspKey;
	}

	public String getDspKey() {
		return dspKey;
	}

	// JSONObject and JSONArray are not serializable, so the JSON fields are written as their text.
	private void writeObject(ObjectOutputStream out) throws IOException {
		// Default fields must come first because readObject calls defaultReadObject before it
		// reads the JSON strings.
		out.defaultWriteObject();
		// The array fixes the write order as apk, startPlayTrack, finishPlayTrack, nurls, curls,
		// and readObject repeats that order exactly. A field added here must be read at the same
		// position there. A null field is written as a null reference, so it stays apart from
		// empty JSON.
		for (Object json : new Object[] { apk, startPlayTrack, finishPlayTrack, nurls, curls }) {
			out.writeObject(json == null ? null : json.toString());
		}
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		try {
			// The first trailing string is apk and is parsed as an object; the other four are
			// arrays. For example, nurls written as ["a","b"] comes back as a new two-element
			// JSONArray.
			String text = (String) in.readObject();
			apk = text == null ? null : new JSONObject(text);
			startPlayTrack = readArray(in);
			finishPlayTrack = readArray(in);
			nurls = readArray(in);
			curls = readArray(in);
		} catch (JSONException e) {
			throw new InvalidObjectException(e.getMessage());
		}
	}

	private static JSONArray readArray(ObjectInputStream in)
			throws IOException, ClassNotFoundException, JSONException {
		// Reads one string written by writeObject; a null reference yields a null array, not an
		// empty one.
		String text = (String) in.readObject();
		return text == null ? null : new JSONArray(text);
	}
}
