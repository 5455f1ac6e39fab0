package com.bridetra.stub;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the platform's server: GET /recommend/games gives the games added with
 * addRecommendedGame, as {"games":[...]}, each game's file served by StubServer under /files/.
 */
public final class PlatformServer {

	private static final JSONArray games = new JSONArray();

	private PlatformServer() {
	}

	/** Routes the server's paths on StubServer; gives its base address. */
	public static String start() {
		StubServer.route("/recommend/games", PlatformServer::recommendedGames);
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

	private static void recommendedGames(HttpExchange exchange) throws IOException {
		String body;
		synchronized (PlatformServer.class) {
			body = "{\"games\":" + games + "}";
		}
		StubServer.send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
	}
}
