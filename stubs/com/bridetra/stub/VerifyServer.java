package com.bridetra.stub;

import com.bridetra.platform.single.setting.DKSingleSDKSettings;
import com.sun.net.httpserver.HttpExchange;

import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the real-name verification service, whose page DKVerifyActivity loads. On StubServer:
 * GET /danjiservice/getUserCertificationV302?key=K decrypts K with DKSingleSDKSettings.VERIFY_CIPHER_KEY
 * (the service's side of DataCipher) and answers 400 when it does not hold the page's parameters;
 * otherwise a small page with name and ID-number fields, whose script posts them with the key to
 * POST /danjiservice/realNameAuth and hands the answer to BaiDuMobileGameJsBridge.onRealNameAuthResult.
 * That answer comes from the input: a non-empty name and an ID number of 17 digits, then a digit or X,
 * give {"ResultCode":"0","IsRealNameAuth":"1","IsEnterCashier":"1"}; anything else a non-zero
 * ResultCode with a message. A key that does not decrypt is refused there too (400).
 */
public final class VerifyServer {

	public static final String AUTH_PATH = "/danjiservice/realNameAuth";

	private static final String[] PAGE_PARAMS = { "ifnoaccount", "screen_orientation", "sdkVersion",
			"appid", "channel", "udid", "oauthid", "tag", "time" };

	private static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
			+ "<meta name=\"viewport\" content=\"width=device-width\"></head><body>"
			+ "<form id=\"auth\"><input name=\"realName\" placeholder=\"姓名\">"
			+ "<input name=\"idNumber\" placeholder=\"身份证号\"><button type=\"submit\">提交</button></form>"
			+ "<script>document.getElementById('auth').onsubmit = function () {"
			+ " var form = this, request = new XMLHttpRequest();"
			+ " request.open('POST', 'realNameAuth');"
			+ " request.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');"
			+ " request.onload = function () { BaiDuMobileGameJsBridge.onRealNameAuthResult(request.responseText); };"
			+ " request.send('key=' + encodeURIComponent(new URLSearchParams(location.search).get('key'))"
			+ " + '&realName=' + encodeURIComponent(form.realName.value)"
			+ " + '&idNumber=' + encodeURIComponent(form.idNumber.value));"
			+ " return false; };</script></body></html>";

	private VerifyServer() {
	}

	/** Routes the service's paths on StubServer; gives its base address (for VERIFY_SERVER). */
	public static String start() {
		StubServer.route("/danjiservice/getUserCertificationV302", VerifyServer::page);
		StubServer.route(AUTH_PATH, VerifyServer::auth);
		return StubServer.start();
	}

	/** Whether the key decrypts to the page's parameters. */
	private static boolean holdsPageParams(String key) {
		try {
			byte[] data = Base64.getDecoder().decode(key);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(
					DKSingleSDKSettings.VERIFY_CIPHER_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
					new IvParameterSpec(data, 0, 16));
			JSONObject params = new JSONObject(
					new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8));
			for (String name : PAGE_PARAMS) {
				if (!params.has(name)) {
					return false;
				}
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private static void page(HttpExchange exchange) throws IOException {
		String key = StubServer.query(exchange).get("key");
		if (key == null || !holdsPageParams(key)) {
			StubServer.send(exchange, 400, "text/plain", new byte[0]);
			return;
		}
		StubServer.send(exchange, 200, "text/html; charset=utf-8", PAGE.getBytes(StandardCharsets.UTF_8));
	}

	private static void auth(HttpExchange exchange) throws IOException {
		Map<String, String> form = StubServer.params(
				new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		String key = form.get("key");
		if (!"POST".equals(exchange.getRequestMethod()) || key == null || !holdsPageParams(key)) {
			StubServer.send(exchange, 400, "text/plain", new byte[0]);
			return;
		}
		String name = form.getOrDefault("realName", "").trim();
		String id = form.getOrDefault("idNumber", "");
		String answer;
		if (name.isEmpty()) {
			answer = "{\"ResultCode\":\"1\",\"Message\":\"请填写姓名\"}";
		} else if (!id.matches("\\d{17}[\\dX]")) {
			answer = "{\"ResultCode\":\"2\",\"Message\":\"身份证号码格式不正确\"}";
		} else {
			answer = "{\"ResultCode\":\"0\",\"IsRealNameAuth\":\"1\",\"IsEnterCashier\":\"1\"}";
		}
		StubServer.send(exchange, 200, "application/json", answer.getBytes(StandardCharsets.UTF_8));
	}
}
