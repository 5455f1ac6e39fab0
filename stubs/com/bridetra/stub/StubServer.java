package com.bridetra.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the ad server, the platform's server and their file hosts: one small HTTP server on
 * 127.0.0.1, started by the example and the tests. Each stand-in adds its paths with route.
 * It serves files itself under /files/NAME?size=N: N bytes made from the name, with Range
 * requests honoured, so a download can resume.
 */
public final class StubServer {

	private static HttpServer server;

	private StubServer() {
	}

	/** Starts the server once, on a free port; gives its base address. */
	public static synchronized String start() {
		if (server == null) {
			try {
				server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			server.setExecutor(Executors.newCachedThreadPool());
			server.createContext("/files/", StubServer::serveFile);
			server.start();
		}
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** The full address of a path on the server, starting it where needed. */
	public static String url(String path) {
		return start() + path;
	}

	/** Serves the path (and what lies below it) with the handler. */
	public static synchronized void route(String path, HttpHandler handler) {
		start();
		try {
			server.removeContext(path);
		} catch (IllegalArgumentException e) {
			// not routed yet
		}
		server.createContext(path, handler);
	}

	/** The request's query parameters, decoded. */
	public static Map<String, String> query(HttpExchange exchange) {
		return params(exchange.getRequestURI().getRawQuery());
	}

	/** The name=value pairs of a query or of a form's body, decoded. */
	public static Map<String, String> params(String raw) {
		Map<String, String> params = new HashMap<>();
		for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
					eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return params;
	}

	/** The bytes that /files/NAME?size=N serves. */
	public static byte[] fileContent(String name, int size) {
		byte[] data = new byte[size];
		int seed = name.hashCode();
		for (int i = 0; i < size; i++) {
			seed = seed * 1103515245 + 12345;
			data[i] = (byte) (seed >>> 16);
		}
		return data;
	}

	public static void send(HttpExchange exchange, int status, String contentType, byte[] body)
			throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static void serveFile(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/files/".length());
		String query = exchange.getRequestURI().getQuery();
		int size = -1;
		if (query != null && query.startsWith("size=")) {
			size = Integer.parseInt(query.substring(5));
		}
		if (size < 0 || name.isEmpty()) {
			send(exchange, 404, "text/plain", new byte[0]);
			return;
		}
		byte[] data = fileContent(name, size);
		int from = 0;
		String range = exchange.getRequestHeaders().getFirst("Range");
		if (range != null && range.startsWith("bytes=")) {
			from = Integer.parseInt(range.substring(6, range.indexOf('-')));
		}
		if (from > 0) {
			exchange.getResponseHeaders().set("Content-Range",
					"bytes " + from + "-" + (size - 1) + "/" + size);
		}
		byte[] part = java.util.Arrays.copyOfRange(data, Math.min(from, size), size);
		send(exchange, from > 0 ? 206 : 200, "application/octet-stream", part);
	}
}
