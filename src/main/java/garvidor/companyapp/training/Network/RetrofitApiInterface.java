package garvidor.companyapp.training.Network;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;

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
}
