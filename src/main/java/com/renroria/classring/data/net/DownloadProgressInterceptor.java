/*
 * Adds the same platform header as AdverClient's plain client and sends the request. It then
 * returns a copy of the response whose body is wrapped in DownloadProgressResponseBody with the
 * given listener, so the body the caller reads is that wrapper rather than the network body.
 */
package com.renroria.classring.data.net;

import com.renroria.classring.data.repository.repository.DownloadProgressResponseBody;
import com.renroria.classring.domain.beans.DownloadProgressListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadProgressInterceptor implements Interceptor{

	private DownloadProgressListener listener;

	public DownloadProgressInterceptor(DownloadProgressListener listener) {
		this.listener = listener;
	}

	@Override
	public Response intercept(Chain chain) throws IOException {

		Request request = chain.request();
		request = request.newBuilder().addHeader("deviceplatform-hht", "mobile").build();
		Response originalResponse = chain.proceed(request);
		return originalResponse.newBuilder()
				.body(new DownloadProgressResponseBody(originalResponse.body(), listener))
				.build();
	}

}
