/*
 * Reads one value of a JSONObject as a string through getString and passes on its JSONException.
 */
package com.selritra.shengdoushi.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 字符串工具类
 */
public class StringUtil {

	/** The value of key as a string; a missing key throws. */
	public static String getJsonString(JSONObject jsonObj, String key)
			throws JSONException {
		return jsonObj.getString(key);
	}
}
