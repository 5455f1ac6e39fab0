/*
 * startDownload finds or creates the game's task in DownloadTaskManager, marks it as downloading
 * and starts a thread that runs download. download writes the response into the task's file and
 * updates the task's progress and state as it goes, and other threads read them from the shared
 * task. A task's file is fixed when the task is first created.
 */
package com.bridetra.platform.single.downloader;

import com.bridetra.platform.single.gameplus.core.DownloadTaskManager;
import com.bridetra.platform.single.gameplus.download.GPDownloadItemInput;
import com.bridetra.platform.single.global.SdkContextManager;
import com.bridetra.platform.single.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads games' files into the app's external files folder, each on its own thread, and keeps
 * each game's task in {@link DownloadTaskManager}. A download started at a position asks the
 * server for the rest of the file and appends it.
 */
public final class GameDownloader {

	private static final GameDownloader INSTANCE = new GameDownloader();

	private final Logger logger = Logger.getLogger(GameDownloader.class.getSimpleName());

	public static GameDownloader getInstance() {
		return INSTANCE;
	}

	public void startDownload(String jumpUrl, String gameId, String url, String title, String packageName,
			String iconUrl, long size, String apkName, final long position) {
		DownloadTaskManager manager = DownloadTaskManager.getInstance();
		// An existing task keeps the file and the details it was created with.
		GPDownloadItemInput item = manager.findDownloadItem(gameId);
		if (item == null) {
			// Needs the context that DKPlatform.init stores in SdkContextManager.
			File dir = SdkContextManager.getInstance().getContext().getExternalFilesDir(null);
			item = new GPDownloadItemInput(gameId, title, packageName, size, new File(dir, apkName));
			manager.addDownloadItem(item);
		}
		// Set to the requested position before the thread starts; download resets it to 0 when the
		// server ignores the range.
		item.setProgress(position);
		item.setState(GPDownloadItemInput.STATE_DOWNLOADING);
		final GPDownloadItemInput task = item;
		new Thread(new Runnable() {
			@Override
			public void run() {
				download(task, url, position);
			}
		}, "GameDownloader-" + gameId).start();
	}

	private void download(GPDownloadItemInput item, String url, long position) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// A position of 0 downloads the whole file with no Range header; a position of 1048576
			// asks for "bytes=1048576-".
			if (position > 0) {
				conn.setRequestProperty("Range", "bytes=" + position + "-");
			}
			// a server that ignores the range sends the whole file: start it again
			boolean append = position > 0 && conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
			// Counts bytes in the file: it starts at position when appending and at 0 otherwise,
			// since the file is then overwritten.
			long done = append ? position : 0;
			item.setProgress(done);
			InputStream in = conn.getInputStream();
			// append false truncates the file, so a full response replaces any partial bytes
			// already there.
			OutputStream out = new FileOutputStream(item.getFile(), append);
			try {
				byte[] buffer = new byte[8192];
				int n;
				// Progress is updated after every chunk of up to 8192 bytes.
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					done += n;
					item.setProgress(done);
				}
			} finally {
				// Runs even when a read fails, so the streams and the connection are closed before
				// the catch marks the task as stopped.
				out.close();
				in.close();
				conn.disconnect();
			}
			// Reached only when the stream ended normally.
			item.setState(GPDownloadItemInput.STATE_FINISHED);
			logger.debug("downloaded " + item.getGameId() + " to " + item.getFile());
		} catch (IOException e) {
			logger.debug("download of " + item.getGameId() + " stopped at " + item.getProgress() + ": " + e);
			// Progress keeps the last count written, so it can serve as the position of a later
			// startDownload.
			item.setState(GPDownloadItemInput.STATE_STOPPED);
		}
	}
}
