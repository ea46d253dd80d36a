/*
 * Retrofit interface with one GET call that puts the page number into the path and emits a parsed
 * TestResponse.
 */
package com.renroria.classring.data.net;

import com.renroria.classring.data.entity.TestResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface AdverApi_test {
	@GET("data/福利/10/{page}")
	Observable<TestResponse> fetchTestPage(@Path("page") int page);

}
