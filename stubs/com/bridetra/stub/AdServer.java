package com.bridetra.stub;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Stand-in for the ad SDK's ad server, on StubServer under /ssp. /ssp/init hands out a token;
 * /ssp/heartbeat is HeartbeatServer's.
 * /ssp/ad?seat=..&type=..&direction=..&last=.. goes to the seat's DSPs in order, starting after the
 * one that failed last: the DSP answers with an ad (a PNG image of the type's size from /ssp/img; for
 * the video type a short video file under /files/), or, when it is in noAd, that it has none; "next"
 * tells whether another DSP follows. The ads' tracking addresses (/ssp/track) are recorded in hits.
 */
public final class AdServer {

	/** DSPs that have no ad to give. */
	public static final Set<String> noAd = ConcurrentHashMap.newKeySet();

	/** Action of the ads served: 1 opens a web page, 2 downloads an APK. */
	public static volatile int action = 1;

	private static final List<String> DEFAULT_DSPS = Collections.singletonList("bridetra");

	private static final Map<Integer, List<String>> seats = new ConcurrentHashMap<>();

	private static final List<String> hits = new CopyOnWriteArrayList<>();

	private static final AtomicInteger bids = new AtomicInteger();

	private AdServer() {
	}

	/** Routes the ad server's paths; gives its base address (for SdkConfig). */
	public static String start() {
		StubServer.route("/ssp/init", AdServer::init);
		StubServer.route("/ssp/ad", AdServer::ad);
		StubServer.route("/ssp/img", AdServer::image);
		StubServer.route("/ssp/track", AdServer::track);
		StubServer.route("/ssp/land", AdServer::land);
		StubServer.route("/ssp/heartbeat", HeartbeatServer::heartbeat);
		return StubServer.url("/ssp");
	}

	/** The DSPs that serve a seat, in order; a seat not set is served by "bridetra". */
	public static void seat(int seat, String... dsps) {
		seats.put(seat, Arrays.asList(dsps));
	}

	/** Tracking hits so far, as "event:bid". */
	public static List<String> hits() {
		return hits;
	}

	private static void init(HttpExchange exchange) throws IOException {
		String pkg = StubServer.query(exchange).get("pkg");
		String body = pkg == null || pkg.isEmpty() ? "{\"code\":11002}"
				: "{\"code\":0,\"token\":\"" + UUID.randomUUID() + "\"}";
		StubServer.send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
	}

	private static void ad(HttpExchange exchange) throws IOException {
		Map<String, String> q = StubServer.query(exchange);
		List<String> dsps = seats.getOrDefault(Integer.valueOf(q.getOrDefault("seat", "0")), DEFAULT_DSPS);
		int at = dsps.indexOf(q.getOrDefault("last", "")) + 1;
		String body;
		if (at >= dsps.size()) {
			body = "{\"code\":10004}";
		} else {
			String dsp = dsps.get(at);
			String head = "\"dsp\":\"" + dsp + "\",\"next\":" + (at + 1 < dsps.size());
			body = noAd.contains(dsp) ? "{\"code\":10004," + head + "}"
					: "{\"code\":0," + head + ",\"ad\":" + ad(dsp, q.get("type"), q.get("direction")) + "}";
		}
		StubServer.send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
	}

	private static String ad(String dsp, String type, String direction) {
		String bid = dsp + "-" + bids.incrementAndGet();
		String res;
		if ("4".equals(type)) {
			res = StubServer.url("/files/" + bid + ".mp4?size=4096");
		} else if ("0".equals(type)) {
			res = StubServer.url("/ssp/img?w=320&h=50");
		} else {
			res = StubServer.url("2".equals(direction) ? "/ssp/img?w=480&h=320" : "/ssp/img?w=320&h=480");
		}
		String track = StubServer.url("/ssp/track?bid=" + bid + "&e=");
		return "{\"bidId\":\"" + bid + "\",\"dsp\":\"" + dsp + "\",\"title\":\"Ad " + bid
				+ "\",\"des\":\"served by " + dsp + "\",\"resUrl\":\"" + res
				+ "\",\"showTime\":3,\"clickThrut\":1,\"close_postion\":2,\"jumpAction\":\"" + action
				+ "\",\"curls\":[\"" + StubServer.url("/ssp/land?bid=" + bid) + "\"]"
				+ (action == 2 ? ",\"apk\":{\"url\":\"" + StubServer.url("/files/" + dsp + ".apk?size=8192") + "\"}" : "")
				+ ",\"impTrack\":\"" + track + "imp\",\"clkTrack\":\"" + track + "clk"
				+ "\",\"startPlayTrack\":\"" + track + "start\",\"finishPlayTrack\":\"" + track + "end\"}";
	}

	private static void image(HttpExchange exchange) throws IOException {
		Map<String, String> q = StubServer.query(exchange);
		BufferedImage image = new BufferedImage(Integer.parseInt(q.get("w")), Integer.parseInt(q.get("h")),
				BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(0x2E7D32));
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		StubServer.send(exchange, 200, "image/png", png.toByteArray());
	}

	private static void track(HttpExchange exchange) throws IOException {
		Map<String, String> q = StubServer.query(exchange);
		hits.add(q.get("e") + ":" + q.get("bid"));
		StubServer.send(exchange, 204, "text/plain", new byte[0]);
	}

	private static void land(HttpExchange exchange) throws IOException {
		String page = "<html><body>" + StubServer.query(exchange).get("bid") + "</body></html>";
		StubServer.send(exchange, 200, "text/html", page.getBytes(StandardCharsets.UTF_8));
	}
}
