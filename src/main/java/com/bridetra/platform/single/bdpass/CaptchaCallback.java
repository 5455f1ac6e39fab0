/*
 * Receives the result of a captcha request started by RegisterView.reloadCaptcha and casts each
 * SapiResult to GetCaptchaResult. On success it logs a statistics event and shows the returned
 * image in the owner view's captchaImage.
 */
package com.bridetra.platform.single.bdpass;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.result.GetCaptchaResult;
import com.baidu.sapi2.result.SapiResult;
import com.bridetra.platform.single.statistics.StatisticsManager;

class CaptchaCallback implements SapiCallback {

	final RegisterView owner;
	
	CaptchaCallback(RegisterView view) {
		owner = view;
	}
	
	@Override
	public void onFailure(SapiResult result) {
		handleCaptchaFailure((GetCaptchaResult)result);
	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(SapiResult result) {
		handleCaptchaSuccess((GetCaptchaResult)result);
	}

	public void handleCaptchaSuccess(GetCaptchaResult result)
	{
		StatisticsManager.getInstance().onEvent("statistics_username_register_capatcha_uv", "", "", 1);
        // Decodes the whole captcha byte array into a Bitmap. decodeByteArray returns null for
        // bytes it cannot decode, and setting that null leaves the ImageView showing no image.
        Bitmap bitmap = BitmapFactory.decodeByteArray(result.captchaImage, 0, result.captchaImage.length);
        owner.captchaImage.setImageBitmap(bitmap);
	}
	
	public void handleCaptchaFailure(GetCaptchaResult result)
	{
		
	}
}
