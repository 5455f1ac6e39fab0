/*
 * Checks that CpInfo.toJson gives parseable JSON that carries the set channel id and SDK version
 * under snake_case keys.
 */
package com.tencent.analytics.sdk;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

public class CpInfoTest {

	@Test
	public void toJsonIsValidJson() throws Exception {
		CpInfo info = new CpInfo();
		info.setChannelId("c1");
		info.setSdkVersion(3);
		JSONObject json = new JSONObject(info.toJson());
		assertEquals("c1", json.getString("channel_id"));
		assertEquals(3, json.getInt("sdk_version"));
		// The type version is never set here, so it must come out as an empty string.
		assertEquals("", json.getString("type_version"));
	}
}
