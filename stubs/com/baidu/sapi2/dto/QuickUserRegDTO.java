package com.baidu.sapi2.dto;

/**
 * Stand-in for the sign-in service SDK's quick registration request.
 */
public class QuickUserRegDTO {
	public String username;
	public String password;
	public String captcha;
}
