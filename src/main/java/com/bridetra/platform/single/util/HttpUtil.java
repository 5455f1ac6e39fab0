/*
 * Fetches a URL with HttpURLConnection and returns the whole body as text, blocking until it is
 * read, so it must not run on the UI thread.
 */
package com.bridetra.platform.single.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain GET requests to the platform's servers.
 */
public final class HttpUtil {

	private HttpUtil() {
	}

	/**
	 * The body of the answer, as UTF-8 text. A server that cannot be reached, or that answers with
	 * an error status, throws IOException.
	 */
	public static String get(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try {
			// For an error status getInputStream throws, so no error page body is ever returned.
			InputStream in = conn.getInputStream();
			try {
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					body.write(buffer, 0, n);
				}
			} finally {
				in.close();
			}
		} finally {
			// The connection is released even when reading fails.
			conn.disconnect();
		}
		return body.toString("UTF-8");
	}
}
