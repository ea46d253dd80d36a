package com.renroria.classring.data.net;

import retrofit2.Retrofit;

/**
 * Builds the test API on the same client, converters and server as AdverClient.
 */
public class AdverRetrofit {

	private final AdverApi_test api;

	AdverRetrofit() {

		Retrofit retrofit = new Retrofit.Builder()
				.client(AdverClient.httpClient)
				.baseUrl("http://" + AdverClient.host + "/apm-web/")
				.addConverterFactory(AdverClient.gsonFactory)
				.addCallAdapterFactory(AdverClient.rxCallAdapterFactory)
				.build();
		api = retrofit.create(AdverApi_test.class);
	}

	public AdverApi_test getApi() {
		return api;
	}
}
