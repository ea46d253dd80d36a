/*
 * Builds the AdverApi proxy for the server named by host, pairing an OkHttp client with Gson
 * parsing and RxJava Observables. The package-private constructor reuses one static client that
 * adds a platform header, logs each call and does not retry failed connections. The listener
 * constructor builds its own client for each instance, with retries on; its interceptor adds the
 * same header and wraps response bodies for progress.
 */
package com.renroria.classring.data.net;

import android.util.Log;

import com.renroria.classring.data.net.api.AdverApi;
import com.renroria.classring.domain.beans.DownloadProgressListener;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AdverClient {
	public static String host= "server.example";
	/**
	 * 请求头
	 */
	private static class MyInterceptor implements Interceptor {
		@Override
		public Response intercept(Interceptor.Chain chain) throws IOException {
			Request request = chain.request();

			request = request.newBuilder().addHeader("deviceplatform-hht", "mobile").build();

			Log.e("adverclient", "====intercept==");
			Response response= null;
			try {
				response= chain.proceed(request);
			} catch (Exception e) {
				Log.e("adverclient", "====error=="+e.getMessage()+"=="+ (response
						== null));
				// Rethrows after logging so the caller's Observable still receives the failure.
				throw e;
			}

			return response;

		}
	}

	/**
	 * Static, so every proxy from the no-argument constructor shares its connection pool and
	 * settings.
	 */
	static final OkHttpClient httpClient = new OkHttpClient.Builder()
			.addInterceptor(new MyInterceptor())
			.connectTimeout(15, TimeUnit.SECONDS)
			.retryOnConnectionFailure(false)
			.build();

	static final Converter.Factory gsonFactory = GsonConverterFactory
			.create();
	final static CallAdapter.Factory rxCallAdapterFactory = RxJavaCallAdapterFactory
			.create();


	private final AdverApi api;

	AdverClient() {

		Retrofit retrofit = new Retrofit.Builder()
				.client(httpClient)
				.baseUrl("http://" + host + "/apm-web/")
				.addConverterFactory(gsonFactory)
				.addCallAdapterFactory(rxCallAdapterFactory)
				.build();
		api = retrofit.create(AdverApi.class);

	}
	/**
	 * 带进度回调的网络接口
	 * @param listener
	 */
	public AdverClient(DownloadProgressListener listener) {
		//这个interceptor是定义在data模块下
		DownloadProgressInterceptor downloadInterceptor = new DownloadProgressInterceptor(listener);
		OkHttpClient client = new OkHttpClient.Builder()
				.addInterceptor(downloadInterceptor)
				.retryOnConnectionFailure(true)
				.connectTimeout(15, TimeUnit.SECONDS)
				.build();

		Retrofit retrofit = new Retrofit.Builder()
				.client(client)
				.baseUrl("http://" + host + "/apm-web/")
				.addConverterFactory(gsonFactory)
				.addCallAdapterFactory(rxCallAdapterFactory)
				.build();
		api = retrofit.create(AdverApi.class);
	}

	public AdverApi getApi() {
		return api;
	}

}
