/*
 * Runs one portal request on its own thread and hands the outcome to ActionFactory with the
 * request's type. A null params Bundle gives a GET, and any other Bundle gives a UTF-8 form POST.
 * The JSON reply's top-level values go into the result as text. For types 9, 20 and 17 the rows of
 * its data array replace the bbs, post or comment table. The result always carries http_fail_suc,
 * which is true only when reading and storing the reply both succeeded. The proxy is set before
 * the request and removed after it.
 */
package com.selritra.shengdoushi.net;

import android.content.ContentValues;
import android.net.Proxy;
import android.os.Bundle;

import com.selritra.shengdoushi.log.MyLog;
import com.selritra.shengdoushi.service.SelritraService;
import com.selritra.shengdoushi.service.action.ActionFactory;
import com.selritra.shengdoushi.table.TableCollection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpHost;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一次UI交互事件的请求线程：应答的每个值与http_fail_suc交给ActionFactory，列表应答的data行存入对应的表
 */
public class UIActionConn extends HttpConn {
	private static final String TAG = "UIActionConn";
	/** Socket and connection timeout of each request, in milliseconds. */
	private static final int TIMEOUT = 10000;
	private final int mType;
	private final String mUrl;
	private final Bundle mParams;

	public UIActionConn(SelritraService service, int type, String url, Bundle params) {
		super(service);
		mType = type;
		mUrl = url;
		mParams = params;
	}

	@Override
	public void run() {
		ContentValues values = new ContentValues();
		setProxy();
		try {
			HttpUriRequest request;
			if (mParams == null) {
				request = generateHttpGet(mUrl, TIMEOUT, TIMEOUT);
			} else {
				HttpPost post = generateHttpPost(mUrl, TIMEOUT, TIMEOUT);
				List<NameValuePair> form = new ArrayList<NameValuePair>();
				for (String key : mParams.keySet()) {
					form.add(new BasicNameValuePair(key, mParams.getString(key)));
				}
				post.setEntity(new UrlEncodedFormEntity(form, "UTF-8"));
				request = post;
			}
			JSONObject reply = new JSONObject(EntityUtils.toString(
					mHttpclient.execute(request).getEntity(), "UTF-8"));
			// Top-level keys are copied first, so a reply key named http_fail_suc is overwritten
			// by the flag put below.
			values.putAll(toValues(reply));
			TableCollection.Table table = rowsTable();
			if (table != null) {
				// The old rows are deleted before the data array is read. If the reply has no data
				// array, getJSONArray throws, the table stays empty and the result reports
				// failure.
				table.clear();
				JSONArray rows = reply.getJSONArray("data");
				for (int i = 0; i < rows.length(); i++) {
					table.insert(toValues(rows.getJSONObject(i)));
				}
			}
			values.put("http_fail_suc", true);
		} catch (Exception e) {
			MyLog.e(TAG, "request failed: " + mUrl, e);
			values.put("http_fail_suc", false);
		} finally {
			removeProxy();
		}
		// Called once per run, outside the try, so failed requests reach ActionFactory too.
		ActionFactory.handleAction(values, mType, mService);
	}

	/** Each value of json as a string, under its key. */
	private static ContentValues toValues(JSONObject json) throws JSONException {
		ContentValues values = new ContentValues();
		for (Iterator<String> keys = json.keys(); keys.hasNext();) {
			String key = keys.next();
			values.put(key, json.getString(key));
		}
		return values;
	}

	/** The table that the data rows of this type's reply replace, or null. */
	private TableCollection.Table rowsTable() {
		switch (mType) {
		case 9:
			return mService.getAllTables().bbsTable;
		case 20:
			return mService.getAllTables().postTable;
		case 17:
			return mService.getAllTables().commentTable;
		default:
			return null;
		}
	}

	/** Sends the requests through the system's default proxy, when one is set. */
	@SuppressWarnings("deprecation")
	@Override
	public void setProxy() {
		String host = Proxy.getDefaultHost();
		if (host != null) {
			mProxy = new HttpHost(host, Proxy.getDefaultPort());
			mHttpclient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, mProxy);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void removeProxy() {
		// Clearing the route parameter keeps the proxy from staying on the client after this
		// request.
		mProxy = null;
		mHttpclient.getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
	}
}
