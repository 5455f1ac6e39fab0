package com.bridetra.stub;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the ad server's heartbeat: POST /ssp/heartbeat with the heartbeat JSON. A heartbeat
 * without a productKey is refused (400); otherwise the product gets a new token, answered as
 * {"oneKeyToken": ...}. Keeps the heartbeats it took and the last token of each product.
 */
public final class HeartbeatServer {

	private static final List<JSONObject> heartbeats = new ArrayList<>();
	private static final Map<String, String> tokens = new HashMap<>();

	private HeartbeatServer() {
	}

	/** Starts the ad server, whose heartbeat this is; gives its base address (for SdkConfig). */
	public static String start() {
		return AdServer.start();
	}

	public static synchronized List<JSONObject> heartbeats() {
		return new ArrayList<>(heartbeats);
	}

	public static synchronized String lastToken(String productKey) {
		return tokens.get(productKey);
	}

	static void heartbeat(HttpExchange exchange) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try (InputStream in = exchange.getRequestBody()) {
			in.transferTo(body);
		}
		String answer;
		synchronized (HeartbeatServer.class) {
			try {
				JSONObject beat = new JSONObject(body.toString(StandardCharsets.UTF_8));
				String product = beat.optString("productKey");
				if (!"POST".equals(exchange.getRequestMethod()) || product.isEmpty()) {
					answer = null;
				} else {
					heartbeats.add(beat);
					String token = UUID.randomUUID().toString();
					tokens.put(product, token);
					answer = new JSONObject().put("oneKeyToken", token).toString();
				}
			} catch (JSONException e) {
				answer = null;
			}
		}
		if (answer == null) {
			StubServer.send(exchange, 400, "text/plain", new byte[0]);
		} else {
			StubServer.send(exchange, 200, "application/json", answer.getBytes(StandardCharsets.UTF_8));
		}
	}
}
