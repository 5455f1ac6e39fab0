/*
 * Each call here answers from memory, and its callbacks have all run before it returns; the SDK's
 * own service gets its results and captcha images from the sign-in service's servers.
 */
package com.baidu.sapi2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.baidu.sapi2.callback.QuickUserRegCallback;
import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.dto.QuickUserRegDTO;
import com.baidu.sapi2.result.GetCaptchaResult;
import com.baidu.sapi2.result.QuickUserRegResult;

import java.io.ByteArrayOutputStream;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Stand-in for the sign-in service SDK's account service: quick registration by username and
 * password into SapiAccountManager's accounts. After a failed attempt the service asks for a
 * captcha (a captcha key is set) until an attempt carries the code of the last captcha image.
 */
public final class SapiAccountService {

	private static final Pattern USERNAME = Pattern.compile("[A-Za-z0-9_\\u4e00-\\u9fa5]{1,14}");

	private final SapiAccountManager manager;
	private final Random random = new Random();
	private String captchaKey;
	private String captchaCode;

	SapiAccountService(SapiAccountManager manager) {
		this.manager = manager;
	}

	public synchronized String getCaptchaKey() {
		return captchaKey;
	}

	/** Draws a new code for the captcha key. */
	public synchronized void getCaptcha(SapiCallback callback) {
		callback.onStart();
		GetCaptchaResult result = new GetCaptchaResult();
		if (captchaKey == null) {
			result.setResult(21, "无需验证码");
			callback.onFailure(result);
		} else {
			captchaCode = "";
			for (int i = 0; i < 4; i++) {
				captchaCode += (char) ('a' + random.nextInt(26));
			}
			Bitmap bitmap = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			canvas.drawColor(Color.WHITE);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setTextSize(28);
			canvas.drawText(captchaCode, 12, 30, paint);
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
			result.captchaImage = png.toByteArray();
			result.setResult(0, "");
			callback.onSuccess(result);
		}
		callback.onFinish();
	}

	public synchronized void quickUserReg(QuickUserRegCallback callback, QuickUserRegDTO dto) {
		callback.onStart();
		QuickUserRegResult result = new QuickUserRegResult();
		String name = dto.username == null ? "" : dto.username;
		if (captchaKey != null && (captchaCode == null || !captchaCode.equalsIgnoreCase(dto.captcha))) {
			result.setResult(22, "请输入验证码");
			callback.onCaptchaRequired(result);
		} else if (!USERNAME.matcher(name).matches() || !SapiAccountManager.isPassword(dto.password)) {
			askCaptcha();
			result.setResult(23, "用户名或密码格式不正确");
			callback.onFailure(result);
		} else if (manager.find(name) != null) {
			askCaptcha();
			result.setResult(24, "用户名已存在");
			String stem = name.length() > 12 ? name.substring(0, 12) : name;
			for (int i = 1; result.sugUsernameList.size() < 3; i++) {
				if (manager.find(stem + i) == null) {
					result.sugUsernameList.add(stem + i);
				}
			}
			callback.onUsernameExist(result);
		} else {
			manager.add(name, dto.password, null);
			captchaKey = null;
			captchaCode = null;
			result.setResult(0, "");
			callback.onSuccess(result);
		}
		callback.onFinish();
	}

	private void askCaptcha() {
		captchaKey = UUID.randomUUID().toString();
		captchaCode = null;
	}
}
