package com.baidu.sapi2.result;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the sign-in service SDK's quick registration result; a taken name carries free
 * names like it.
 */
public class QuickUserRegResult extends SapiResult {
	public List<String> sugUsernameList = new ArrayList<String>();
}
