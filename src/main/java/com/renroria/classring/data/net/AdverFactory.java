/*
 * Hands out AdverApi proxies, all under one lock. getApi and getTestApi build their proxy on the
 * first call and return the cached one afterwards. getProgressApi builds a fresh client on every
 * call, because each one carries its own listener, and replaces listenerApi each time.
 */
package com.renroria.classring.data.net;

import com.renroria.classring.data.net.api.AdverApi;
import com.renroria.classring.domain.beans.DownloadProgressListener;

public class AdverFactory {

	static AdverApi listenerApi;


	static AdverApi_test testApi = null;
	protected final static Object lock = new Object();
	public static AdverApi api = null;

	public static AdverApi getApi() {
		synchronized (lock) {
			if (api == null) {
				api = new AdverClient().getApi();
			}
			return api;
		}

	}
	/**
	 * 带进度回调的网络接口
	 * @param listener
	 * @return
     */
	public static AdverApi getProgressApi(DownloadProgressListener listener) {
		synchronized (lock) {
			listenerApi = new AdverClient(listener).getApi();
			return listenerApi;
		}

	}
	public static AdverApi_test getTestApi() {
		synchronized (lock) {
			if (testApi == null) {
				testApi = new AdverRetrofit().getApi();
			}
			return testApi;
		}

	}

}
