/*
 * Declares the server endpoints as a Retrofit service. AdverClient turns it into a proxy that
 * resolves each relative path against the apm-web base URL and encodes arguments as query
 * parameters, form fields or multipart parts. Each call returns an RxJava Observable that sends
 * the request on subscription and emits the JSON reply, parsed by Gson into the named entity
 * class. Paths under m/mobile cover login, account, screen, message and program calls; f/ and a/
 * paths cover class-circle material and publishing; three @Url methods fetch arbitrary addresses
 * as raw streamed bodies.
 */
package com.renroria.classring.data.net.api;

import com.renroria.classring.data.entity.entity.CommonEntity;
import com.renroria.classring.data.entity.entity.classcircle.AllClassCircleProgressEntity;
import com.renroria.classring.data.entity.entity.classcircle.ClassCircleProgramListEntity;
import com.renroria.classring.data.entity.entity.classcircle.DelClassCircleProgramEntity;
import com.renroria.classring.data.entity.entity.classcircle.OneClassCircleProgressEntity;
import com.renroria.classring.data.entity.entity.classcircle.SendClassCircleProgressListEntity;
import com.renroria.classring.data.entity.entity.classcircle.UploadClassCircleMaterialEntity;
import com.renroria.classring.data.entity.entity.classcircle.UploadClassCircleTextEntity;
import com.renroria.classring.data.entity.entity.me.LoginEntity;
import com.renroria.classring.data.entity.entity.me.NewVersionEntity;
import com.renroria.classring.data.entity.entity.me.ProcessAllEntity;
import com.renroria.classring.data.entity.entity.me.ProgramProcessListEntity;
import com.renroria.classring.data.entity.entity.me.RegisterEntity;
import com.renroria.classring.data.entity.entity.me.UploadUserIconEntity;
import com.renroria.classring.data.entity.entity.me.UserEntity;
import com.renroria.classring.data.entity.entity.me.UserIconEntity;
import com.renroria.classring.data.entity.entity.news.MessageListEntity;
import com.renroria.classring.data.entity.entity.programs.ModelEntity;
import com.renroria.classring.data.entity.entity.programs.ProgramEntity;
import com.renroria.classring.data.entity.entity.programs.UploadAdareaEntity;
import com.renroria.classring.data.entity.entity.screens.CurrentProgramEntity;
import com.renroria.classring.data.entity.entity.screens.GetScreenStateEntity;
import com.renroria.classring.data.entity.entity.screens.ScreenCleanEntity;
import com.renroria.classring.data.entity.entity.screens.ScreenEntity;
import com.renroria.classring.data.entity.entity.screens.ScreenMsgEntity;
import com.renroria.classring.data.entity.entity.screens.ScreenStateEntity;
import com.renroria.classring.data.entity.entity.screens.ScreenVersionEntity;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface AdverApi {

	@Streaming
	@GET
		Observable<ResponseBody> downloadFileBody(@Url String fileUrl);

	/**
	 * Same streamed download, but wrapped in Response so status code and headers are visible. A
	 * non-2xx reply is emitted normally instead of as an error, and its body() is then null, so
	 * callers must check isSuccessful first.
	 */
	@Streaming
	@GET
	Observable<Response<ResponseBody>> downloadFileResponse(@Url String fileUrl);
	/**
	 * Same request as downloadFileResponse; annotation order does not matter to Retrofit. Through
	 * a proxy from getProgressApi, streaming means the DownloadProgressInterceptor wrapper is
	 * drained by the caller's own reads rather than buffered before the Observable emits.
	 */
	@GET
	@Streaming
	public Observable<Response<ResponseBody>> downloadFile(@Url String url);


	/**
	 * Credentials go in a form-encoded POST body rather than the URL: username a and password b
	 * become the body username=a&password=b, each value URL-encoded.
	 */
	@FormUrlEncoded
	@POST("m/mobile/login")
	public Observable<LoginEntity> login(@Field("username") String username,
			@Field("password") String password);
	/**
	 * Query values are appended in declaration order, and a null argument drops its key, e.g.
	 * getVersion("7", null) requests m/mobile/getVersion?userId=7.
	 */
	@GET("m/mobile/getVersion")
	public Observable<NewVersionEntity> getVersion(@Query("userId") String userId,
											@Query("type") String type);

	@GET("m/mobile/getProgramListFromDB")
	public Observable<ProgramEntity> getProgramListFromDb(@Query("teid") String teid,
														  @Query("userId") String userId);

	@GET("m/mobile/getProcessAll")
	public Observable<ProcessAllEntity> getProcessAll(@Query("userId") String userId);

	@GET("m/mobile/getCurrentProgram")
	public Observable<CurrentProgramEntity> getCurrentProgram(@Query("teid") String teid,
															  @Query("userId") String userId);

	@GET("m/mobile/getUserMsg")
	public Observable<UserEntity> getUserMessage(@Query("userId") String userId);

	/**
	 * Takes userId, programId, teid, while checkProgram below takes userId, teid, programId. All
	 * are Strings, so passing them in the wrong order compiles and sends each value under the
	 * other key.
	 */
	@GET("m/mobile/sendProgram")
	public Observable<CommonEntity> sendProgram(@Query("userId") String userId,
												@Query("programId") String programId,
												@Query("teid") String teid);

	@GET("m/mobile/checkProgram")
	public Observable<CommonEntity> checkProgram(@Query("userId") String userId,
												@Query("teid") String teid,
												@Query("programId") String programId);

	@GET("m/mobile/getMessageList")
	public Observable<MessageListEntity> getMessageList(@Query("teid") String teid,
														@Query("userId") String userId);

	/**
	 * Deletes through a GET, so every argument is in the request URL, as with most state-changing
	 * calls here; only login and the upload methods use POST.
	 */
	@GET("m/mobile/deleteMessage")
	public Observable<CommonEntity> deleteMessage(@Query("teid") String teid,
												  @Query("userId") String userId,
												  @Query("mid") String mid);

	@GET("m/mobile/getScreenList")
	public Observable<ScreenEntity> getScreenList(@Query("userId") String userId);

	@GET("m/mobile/getScreenMsg")
	public Observable<ScreenMsgEntity> getScreenMsg(@Query("teid") String teid,
													@Query("userId") String userId);

	@GET("m/mobile/setOffice")
	public Observable<CommonEntity> setOffice(@Query("officeName") String officeName,
													@Query("userId") String userId);

	/**
	 * The path segment is lowercase setphone though the method is setPhone; the annotation string,
	 * not the method name, is what gets requested, so it must stay as written.
	 */
	@GET("m/mobile/setphone")
	public Observable<CommonEntity> setPhone(@Query("phone") String phone,
											 @Query("userId") String userId);

	@GET("m/mobile/restartScreen")
	public Observable<CommonEntity> restartScreen(@Query("teid") String teid,
													@Query("userId") String userId);

	/**
	 * Sends five query parameters in this order, e.g. addScreen("t1", "hall", "2", "A", "7")
	 * requests m/mobile/addScreen?teid=t1&des=hall&type=2&name=A&userId=7.
	 */
	@GET("m/mobile/addScreen")
	public Observable<CommonEntity> addScreen(@Query("teid") String teid,
											  @Query("des") String des,
											  @Query("type") String type,
											  @Query("name") String name,
											  @Query("userId") String userId);

	@GET("m/mobile/deleteScreen")
	public Observable<CommonEntity> deleteScreen(@Query("teid") String teid,
													  @Query("userId") String userId);

	/**
	 * Longitude and latitude are Strings, so their number format is whatever the caller builds;
	 * they are only URL-encoded on the way out.
	 */
	@GET("m/mobile/setAddress")
	public Observable<CommonEntity> setAddress(@Query("address") String address,
											 @Query("longitude") String longitude,
												@Query("latitude") String latitude,
												@Query("userId") String userId);

	@GET("m/mobile/setScreenName")
	public Observable<CommonEntity> setScreenName(@Query("teid") String teid,
														@Query("name") String name,
														@Query("userId") String userId);

	@GET("m/mobile/getUserIcon")
	public Observable<UserIconEntity> getUserIcon(@Query("userId") String userId);

	/**
	 * Arguments are userId then teid, the reverse of getScreenMsg and setScreenName, so callers
	 * must keep this order.
	 */
	@GET("m/mobile/getScreenState")
	public Observable<GetScreenStateEntity> getScreenState(@Query("userId") String userId,
												  @Query("teid") String teid);

	/**
	 * state is a primitive int written with String.valueOf, so 1 is sent as state=1. Unlike the
	 * String parameters, it can never be left out.
	 */
	@GET("m/mobile/setScreenState")
	public Observable<ScreenStateEntity> setScreenState(@Query("teid") String teid,
														@Query("userId") String userId,
														@Query("state") int state);

	@GET("m/mobile/setScreenRet")
	public Observable<CommonEntity> setScreenReturn(@Query("teid") String teid,
											  @Query("ret") String ret,
											  @Query("userId") String userId);

	/**
	 * beginTime and endTime pass through as the caller formats them, while timeWork is an int and
	 * is therefore always present in the query.
	 */
	@GET("m/mobile/setScreenWorkTime")
	public Observable<CommonEntity> setScreenWorkTime(@Query("teid") String teid,
												@Query("beginTime") String beginTime,
												@Query("endTime") String endTime,
												@Query("timeWork") int timeWork,
												@Query("userId") String userId);

	/**
	 * content is percent-encoded into the query string, so spaces and Chinese characters are
	 * escaped automatically; position is an int and is always sent.
	 */
	@GET("m/mobile/sendMessage")
	public Observable<CommonEntity> sendMessage(@Query("teid") String teid,
												@Query("userId") String userId,
												@Query("content") String content,
												@Query("position") int position);

	/**
	 * The Java parameter program_name is sent under the key programName, as in resendProgram;
	 * deleteProgram below uses the key program_name instead.
	 */
	@GET("m/mobile/deleteProcess")
	public Observable<CommonEntity> deleteProcess(@Query("programName") String program_name,
												@Query("teid") String teid,
												@Query("userId") String userId,
												@Query("type") String type);

	@GET("m/mobile/resendProgram")
	public Observable<CommonEntity> resendProgram(@Query("programName") String program_name,
												@Query("teid") String teid,
												@Query("userId") String userId);

	@GET("m/mobile/setComment")
	public Observable<CommonEntity> setComment(@Query("content") String content,
												  @Query("phone") String phone,
												  @Query("userId") String userId);



	@GET("m/mobile/getScreenVersion")
	public Observable<ScreenVersionEntity> getScreenVersion(@Query("teid") String teid,
														  @Query("userId") String userId);

	@GET("m/mobile/getProcessByProgramId")
	public Observable<ProgramProcessListEntity> getProcessByProgramId(@Query("programId") String programId,
														   @Query("userId") String userId);

	@GET("m/mobile/updateTerminalVersion")
	public Observable<CommonEntity> updateTerminalVersion(@Query("teid") String teid,
												   @Query("userId") String userId);

	/**
	 * Here the key is program_name with an underscore, and teid comes first.
	 */
	@GET("m/mobile/deleteProgram")
	public Observable<CommonEntity> deleteProgram(@Query("teid") String teid,
													  @Query("program_name") String program_name,
													  @Query("userId") String userId);

	/**
	 * Either contact value may be null to leave its key out, e.g. ("123", null) sends only
	 * mobilePhone=123.
	 */
	@GET("m/mobile/sendRegisterVerificationCode")
	Observable<CommonEntity> sendRegisterVerificationCode(@Query("mobilePhone") String mobilePhone, @Query("emailAddress") String emailAddress);

	@GET("m/mobile/getVcodeForReset")
	Observable<CommonEntity> getResetVcode(@Query("username") String username);

	@GET("m/mobile/checkVerificationCode")
	Observable<CommonEntity> checkVerificationCode(@Query("username") String username, @Query("vcode") String vcode);

	@GET("m/mobile/resetPassword")
	public Observable<CommonEntity> resetPassword(@Query("username") String username,
															  @Query("vcode") String vcode,
															  @Query("password") String password);

	/**
	 * The Java parameter industry_id is sent under the key hangye_id; all six values travel as
	 * query parameters.
	 */
	@GET("m/mobile/register")
	Observable<RegisterEntity> register(@Query("username") String username, @Query("password") String password, @Query("office") String office,
								  @Query("hangye_id") String industry_id, @Query("phone") String phone, @Query("address") String address);

	@Multipart
	@POST("m/mobile/setUserIcon")
	Observable<UploadUserIconEntity> uploadUserIcon(@Part("file") RequestBody file, @Part MultipartBody.Part bodyPart,
											  @Query("userId") String userId);

	/**
	 * Same two-part body as uploadUserIcon, with userId and groupId in the query string.
	 */
	@Multipart
	@POST("m/mobile/uploadProgramImg")
	public Observable<CommonEntity> uploadProgramImage(@Part("file") RequestBody file, @Part MultipartBody.Part bodyPart
			, @Query("userId") String userId, @Query("groupId") String groupId);

	/**
	 * Form POST to the path spelled uplaodAdarea, which must stay as written. All six fields go in
	 * the body, and a null value leaves its field out.
	 */
	@FormUrlEncoded
	@POST("m/mobile/uplaodAdarea")
	public Observable<UploadAdareaEntity> uploadAdarea(@Field("userId") String userId,
													   @Field("adArea") String adArea,
													   @Field("name") String name,
													   @Field("groupId") String groupId,
													   @Field("modelId") String modelId,
													   @Field("program_id") String program_id);

	/**
	 * Besides the two parts, four values go in the query string. The argument named class_id is
	 * sent as classCircleProgramId, and the one named sender is sent as sort.
	 */
	@Multipart
	@POST("f/classCircle/uploadClassCircleMaterial")
	public Observable<UploadClassCircleMaterialEntity> uploadClassCircleMaterial(@Part("file") RequestBody file, @Part MultipartBody.Part bodyPart
	, @Query("userId") String userId, @Query("classCircleProgramId") String class_id, @Query("md5") String md5
												, @Query("sort") String sender);


	/**
	 * Same two-part body with five query values, all Strings sent exactly as given, e.g. index "0"
	 * becomes index=0.
	 */
	@Multipart
	@POST("m/mobile/uploadImg")
	public Observable<CommonEntity> uploadImage(@Part("file") RequestBody file, @Part MultipartBody.Part bodyPart
			, @Query("userId") String userId, @Query("ed_id") String ed_id, @Query("index") String index
	, @Query("groupId") String groupId, @Query("clickCount") String clickCount);

	/**
	 * As with every method here, nothing is sent until the Observable is subscribed. Each
	 * subscription sends its own request, so subscribing twice sends logout twice.
	 */
	@GET("m/mobile/logout")
	Observable<CommonEntity> logout(@Query("userId") String userId);

	// 终端设置
	@GET("m/mobile/cleanScreen")
	Observable<ScreenCleanEntity> cleanScreen(@Query("teid") String teid, @Query("userId") String userId);

	/**
	 * The path is spelled shoutDownScreen while the method is shutDownScreen; the annotation
	 * string is what gets requested.
	 */
	@GET("m/mobile/shoutDownScreen")
	Observable<CommonEntity> shutDownScreen(@Query("teid") String teid, @Query("userId") String userId);


	//====================================班级圈===Start===========================================

	/**
	 * 获取班级圈相关信息
	 * @param userId
	 * @param pageSize
	 * @param pageNo
	 * @return
	 */
	@GET("f/classCircle/classCircleProgramList")
	public Observable<ClassCircleProgramListEntity> getClassCircleProgramList(@Query("userId") String userId,
																			  @Query("pageSize") String pageSize,
																			  @Query("pageNo") String pageNo);

	/**
	 * 发布班级圈
	 * @return
	 */
	@GET("a/publishClassCircle/sendPublishClassCircleMobile")
	public Observable<SendClassCircleProgressListEntity> sendPublishClassCircle(@Query("userId") String userId,
																				@Query("terminalIds") String terminalId,
																				@Query("publishClassCircleName") String class_id,
																				@Query("classCircleProgramId") String classId);


	/**
	 * 获取所有发布班级圈的进度信息
	 * @param userId
	 * @param pageSize
	 * @param pageNo
	 * @return
	 */
	@GET("a/publishClassCircle/getAllPublishClassCircleProgressMobile")
	public Observable<AllClassCircleProgressEntity> getAllPublishClassCircleProgress(@Query("userId") String userId,
									 @Query("pageSize") String pageSize,
									 @Query("pageNo") String pageNo);

	/**
	 * 获取单个发布班级圈的进度信息
	 * @param userId
	 * @param terminalId
	 * @param classId
	 * @return
	 */
	@GET("a/publishClassCircle/getPublishClassCircleProgressMobile")
	public Observable<OneClassCircleProgressEntity> getPublishClassCircleProgress(@Query("userId") String userId,
									 @Query("terminalId") String terminalId,
									 @Query("publishClassCircleId") String classId);

	/**
	 * 重发班级圈
	 * @param userId
	 * @return
	 */
	@GET("a/publishClassCircle/rePublishPublishClassCircleMobile")
	public Observable<SendClassCircleProgressListEntity> rePublishClassCircle(@Query("userId") String userId,
											 @Query("publishClassCircleId") String terminalId,
											 @Query("terminalId") String class_id);

	/**
	 * 删除班级圈
	 * @param userId
	 * @param classId
	 * @param screenId
	 * @param circleId
	 * @return
	 */
	@GET("a/publishClassCircle/delPublishClassCircleMobile")
	public Observable<CommonEntity> deletePublishClassCircle(@Query("userId") String userId,
														  @Query("isDel") String classId,
														  @Query("terminalIds") String screenId,
															@Query("publishClassCircleId") String circleId);

	/**
	 * 上传班级圈说说内容
	 * @param userId
	 * @param text
	 * @return
	 */

	@FormUrlEncoded
	@POST("f/classCircle/uploadClassCircleText")
	public Observable<UploadClassCircleTextEntity> uploadClassCircleText(@Field("userId") String userId,
														@Field("classCircleText") String text);

	/**
	 * 删除班级圈节目
	 * @param userId
	 * @param classCircleProgramId
	 * @return
	 */
	@GET("f/classCircle/delClassCircleProgram")
	public Observable<DelClassCircleProgramEntity> deleteClassCircleProgram(@Query("userId") String userId,
														@Query("classCircleProgramId") String classCircleProgramId);

	//====================================班级圈===End===========================================

	/**
	 * 模板商店：节目模板列表
	 */
	@GET("m/mobile/getModels")
	public Observable<ModelEntity> getModels(@Query("userId") String userId);
}
