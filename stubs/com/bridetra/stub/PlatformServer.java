package com.bridetra.stub;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the platform's server: GET /recommend/games gives the games added with
 * addRecommendedGame, as {"games":[...]}, each game's file served by StubServer under /files/.
 * GET /game/settings?appid=A&channel=C gives the settings that setGameSettings gave game A: its
 * verification flags, and {"crossData":{}} when it has cross-promotion data; by default no
 * verification and no cross data.
 */
public final class PlatformServer {

	private static final JSONArray games = new JSONArray();
	private static final Map<String, JSONObject> settingsByApp = new HashMap<>();

	private PlatformServer() {
	}

	/** Routes the server's paths on StubServer; gives its base address. */
	public static String start() {
		StubServer.route("/recommend/games", PlatformServer::recommendedGames);
		StubServer.route("/game/settings", PlatformServer::gameSettings);
		return StubServer.start();
	}

	/** Recommends a game whose apk, packageName + ".apk", has size bytes. */
	public static synchronized void addRecommendedGame(String gameId, String name, String description,
			String packageName, int size) {
		try {
			JSONObject game = new JSONObject();
			game.put("gameId", gameId);
			game.put("gameName", name);
			game.put("description", description);
			game.put("gameSize", String.valueOf(size));
			game.put("packageName", packageName);
			game.put("apkName", packageName + ".apk");
			game.put("downloadUrl", StubServer.url("/files/" + packageName + ".apk?size=" + size));
			game.put("hdownFlag", 1);
			games.put(game);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static synchronized void clearRecommendedGames() {
		while (games.length() > 0) {
			games.remove(0);
		}
	}

	/** The settings that the game with this app id gets from now on. */
	public static synchronized void setGameSettings(String appId, int needVerify, int forceVerify,
			int loginVerify, int singleVerify, boolean single, boolean crossData) {
		settingsByApp.put(appId, settingsOf(needVerify, forceVerify, loginVerify, singleVerify, single, crossData));
	}

	private static JSONObject settingsOf(int needVerify, int forceVerify, int loginVerify, int singleVerify,
			boolean single, boolean crossData) {
		try {
			JSONObject game = new JSONObject();
			game.put("isNeedVerify", needVerify);
			game.put("isForceVerify", forceVerify);
			game.put("isLoginVerify", loginVerify);
			game.put("isSingleVerify", singleVerify);
			game.put("isSingle", single);
			if (crossData) {
				game.put("crossData", new JSONObject());
			}
			return game;
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private static void gameSettings(HttpExchange exchange) throws IOException {
		String appId = StubServer.query(exchange).getOrDefault("appid", "");
		String body;
		synchronized (PlatformServer.class) {
			JSONObject game = settingsByApp.get(appId);
			body = (game != null ? game : settingsOf(0, 0, 0, 0, false, false)).toString();
		}
		StubServer.send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
	}

	private static void recommendedGames(HttpExchange exchange) throws IOException {
		String body;
		synchronized (PlatformServer.class) {
			body = "{\"games\":" + games + "}";
		}
		StubServer.send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
	}
}
