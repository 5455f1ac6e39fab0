package com.baidu.sapi2.result;

/**
 * Stand-in for the sign-in service SDK's captcha result: the captcha as a PNG image.
 */
public class GetCaptchaResult extends SapiResult {
	public byte[] captchaImage;
}
