/*
 * Retrofit turns each method into an HTTP request under the base URL set in GitHubModule. @GET
 * methods put their arguments in the query string, and @FormUrlEncoded @POST methods send them as
 * form fields, each under the name in its annotation. Every method but download returns an
 * Observable of the whole Response. Callers such as BasePresenter.call can therefore check the
 * status code before reading the body Gson parsed into the Ser_ model. The api_token and user_uuid
 * pair goes with most calls to name the caller.
 */
package garvidor.companyapp.training.Network;

import io.reactivex.Observable;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.CourseNew.Model.Ser_Course;
import garvidor.companyapp.training.Base_Partion.CourseNew.Model.Ser_Course_File;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Forum;
import garvidor.companyapp.training.Base_Partion.Hashtag.Model.Ser_Single_Post_Channel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;

/**
 * The app's server calls. Each parameter is named after the value its callers pass; the last one
 * is the API version, 16 on every call.
 */
public interface RetrofitApiInterface {

    @GET("categories")
    Observable<Response<Ser_Category>> getcategoryList(@Query("api_token") String api_token,
                                                       @Query("user_uuid") String user_uuid,
                                                       @Query("page") int page,
                                                       @Query("action_category_type") int action_category_type,
                                                       @Query("category_uuid") String category_uuid,
                                                       @Query("type") int type,
                                                       @Query("version") int version);

    @FormUrlEncoded
    @POST("logout")
    Observable<Response<Ser_Status_Change>> logout(@Field("user_uuid") String user_uuid,
                                                   @Field("api_token") String api_token,
                                                   @Field("device_id") String device_id,
                                                   @Field("mac_address") String mac_address,
                                                   @Field("request_id") int request_id,
                                                   @Field("version") int version);

    /**
     * One page of a category's forum posts; type 0 newest first, 1 most answered first, 2 the
     * signed-in user's own.
     */
    @GET("forum")
    Observable<Response<Ser_Forum>> getForumList(@Query("api_token") String api_token,
                                                 @Query("user_uuid") String user_uuid,
                                                 @Query("category_uuid") String category_uuid,
                                                 @Query("type") int type,
                                                 @Query("module_type") int module_type,
                                                 @Query("page") int page,
                                                 @Query("version") int version);

    /**
     * Posts a forum message under module_uuid. The audio fields describe a recording by its URL,
     * length and size, and the stored message comes back as Ser_Message_Store.data, whose file is
     * never null.
     */
    @FormUrlEncoded
    @POST("forum")
    Observable<Response<Ser_Message_Store>> SubmitForum(@Field("api_token") String api_token,
                                                        @Field("user_uuid") String user_uuid,
                                                        @Field("message_title") String message_title,
                                                        @Field("message_body") String message_body,
                                                        @Field("module_uuid") String module_uuid,
                                                        @Field("align") int align,
                                                        @Field("audio_duration") int audio_duration,
                                                        @Field("audio_url") String audio_url,
                                                        @Field("audio_size") int audio_size,
                                                        @Field("version") int version);

    /**
     * Unlike SubmitForum, this posts to messages and carries a conversation title, a module item
     * uuid and image fields beside the audio ones. It has no align field, and the answer has the
     * same Ser_Message_Store shape.
     */
    @FormUrlEncoded
    @POST("messages")
    Observable<Response<Ser_Message_Store>> Submit(@Field("api_token") String api_token,
                                                   @Field("user_uuid") String user_uuid,
                                                   @Field("conversation_title") String conversation_title,
                                                   @Field("message_title") String message_title,
                                                   @Field("message_body") String message_body,
                                                   @Field("module_uuid") String module_uuid,
                                                   @Field("module_item_uuid") String module_item_uuid,
                                                   @Field("audio_url") String audio_url,
                                                   @Field("audio_duration") int audio_duration,
                                                   @Field("audio_size") int audio_size,
                                                   @Field("image_url") String image_url,
                                                   @Field("image_size") int image_size,
                                                   @Field("version") int version);

    /**
     * An answer is sent without a token; the server knows the user by user_uuid.
     */
    @FormUrlEncoded
    @POST("messages/answer")
    Observable<Response<Ser_Message_Store>> SubmitAnswer(@Field("message_uuid") String message_uuid,
                                                         @Field("user_uuid") String user_uuid,
                                                         @Field("message_body") String message_body,
                                                         @Field("module_uuid") String module_uuid,
                                                         @Field("module_item_uuid") String module_item_uuid,
                                                         @Field("audio_url") String audio_url,
                                                         @Field("audio_duration") int audio_duration,
                                                         @Field("audio_size") int audio_size,
                                                         @Field("version") int version);

    /**
     * Fetches one message by message_uuid, with type passed through as given; the reply is parsed
     * as Ser_Single_Post_Channel rather than Ser_Message_Store.
     */
    @GET("messages/single")
    Observable<Response<Ser_Single_Post_Channel>> getSinglePost(@Query("api_token") String api_token,
                                                                @Query("user_uuid") String user_uuid,
                                                                @Query("message_uuid") String message_uuid,
                                                                @Query("type") int type,
                                                                @Query("version") int version);

    /**
     * getCourse, favoriteCourse and buyCourse all answer with Ser_Course, so one model serves a
     * course before and after either action.
     */
    @GET("course")
    Observable<Response<Ser_Course>> getCourse(@Query("api_token") String api_token,
                                               @Query("user_uuid") String user_uuid,
                                               @Query("course_uuid") String course_uuid,
                                               @Query("page") int page,
                                               @Query("version") int version);

    /**
     * Favorite and buy send the same three identifying fields as form data in a POST, where
     * getCourse sends them in the query string.
     */
    @FormUrlEncoded
    @POST("course/favorite")
    Observable<Response<Ser_Course>> favoriteCourse(@Field("api_token") String api_token,
                                                    @Field("user_uuid") String user_uuid,
                                                    @Field("course_uuid") String course_uuid,
                                                    @Field("version") int version);

    /**
     * Buying posts only the course and the user; nothing about payment is sent in this request.
     */
    @FormUrlEncoded
    @POST("course/buy")
    Observable<Response<Ser_Course>> buyCourse(@Field("api_token") String api_token,
                                               @Field("user_uuid") String user_uuid,
                                               @Field("course_uuid") String course_uuid,
                                               @Field("version") int version);

    /**
     * Asks for one course file by file_uuid and answers with Ser_Course_File rather than the whole
     * course.
     */
    @FormUrlEncoded
    @POST("course/file/free")
    Observable<Response<Ser_Course_File>> freeFile(@Field("api_token") String api_token,
                                                   @Field("user_uuid") String user_uuid,
                                                   @Field("file_uuid") String file_uuid,
                                                   @Field("version") int version);

    /**
     * A file's bytes, from its full address (the file URL prefix and its path).
     */
    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);
}
