/*
 * A plain Serializable bean whose values all arrive through setters, so each field is null or 0
 * until its setter runs.
 */
package com.bridetra.platform.single.item;

import java.io.Serializable;

/**
 * One game that the download dialog offers, handed to it as an intent extra. The size is the
 * game's size in bytes, as decimal text.
 */
public class DownloadGameData implements Serializable {

	/**
	 * Fixed, so that serialized copies still match this class after compatible changes to its
	 * fields.
	 */
	private static final long serialVersionUID = 1L;

	private String gameId;
	private String gameName;
	private String description;
	/**
	 * Decimal text of bytes, such as "1048576" for 1 MiB; it has to be parsed before it can serve
	 * as a numeric size.
	 */
	private String gameSize;
	private String packageName;
	private String apkName;
	private String downloadUrl;
	private String jumpUrl;
	private String iconUrl;
	private int hdownFlag;

	public String getGameId() {
		return gameId;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getGameSize() {
		return gameSize;
	}

	public void setGameSize(String gameSize) {
		this.gameSize = gameSize;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getApkName() {
		return apkName;
	}

	public void setApkName(String apkName) {
		this.apkName = apkName;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getJumpUrl() {
		return jumpUrl;
	}

	public void setJumpUrl(String jumpUrl) {
		this.jumpUrl = jumpUrl;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	/** 1 when the game may also be downloaded the normal way. */
	public int getHdownFlag() {
		return hdownFlag;
	}

	public void setHdownFlag(int hdownFlag) {
		this.hdownFlag = hdownFlag;
	}
}
