/*
 * Base for network worker threads. Each instance owns one DefaultHttpClient and the service passed
 * in. Subclasses build requests through the two factory methods, which attach per-request socket
 * and connect timeouts, and they define how a proxy is set and cleared.
 */
package com.selritra.shengdoushi.net;

import com.selritra.shengdoushi.service.SelritraService;

import org.apache.http.HttpHost;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 基于Http通信的实体类接口与基类
 */
public abstract class HttpConn extends Thread {
	/** HTTP请求句柄 */
	protected DefaultHttpClient mHttpclient;
	/** 网络代理 */
	protected HttpHost mProxy = null;
	/** 保留MofangService主服务代理对象 */
	protected SelritraService mService = null;

	protected HttpConn(SelritraService service) {
		mHttpclient = new DefaultHttpClient();
		mService = service;
	}

	@SuppressWarnings("deprecation")
	public HttpPost generateHttpPost(String url, int soTimeout, int connTimeout) {
		HttpPost httppost = new HttpPost(url);
		// Both timeouts are in milliseconds under HttpClient's parameter rules, and a value of 0
		// means wait without limit.
		httppost.getParams().setParameter("http.socket.timeout", soTimeout)
				.setParameter("http.connection.timeout", connTimeout);
		return httppost;
	}

	@SuppressWarnings("deprecation")
	public HttpGet generateHttpGet(String url, int soTimeout, int connTimeout) {
		HttpGet httpget = new HttpGet(url);
		httpget.getParams().setParameter("http.socket.timeout", soTimeout)
				.setParameter("http.connection.timeout", connTimeout);
		return httpget;
	}

	public abstract void setProxy();

	public abstract void removeProxy();

}
