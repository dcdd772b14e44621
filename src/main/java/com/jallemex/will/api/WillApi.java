/*
 * Declares the Retrofit endpoints for wills: listing, detail, home feed, delete, pay, seal, sign
 * and send, plus the fetch of the Qiniu upload token. Each call comes back as an ApiCall from
 * NetCallAdapterFactory, so its result reaches the ResultCallback through handleResponse.
 */
package com.jallemex.will.api;

import com.jallemex.will.model.WillModel;
import com.jallemex.will.net.model.BaseDataResponse;
import com.jallemex.will.net.model.BaseResponse;
import com.jallemex.will.net.model.DataListModel;
import com.jallemex.will.net.response.QiniuTokenResult;
import com.jallemex.will.net.NetCallAdapterFactory.ApiCall;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WillApi {

    @GET("/api/common/getQiniuToken")
    ApiCall<QiniuTokenResult> getQiniuToken();

    @GET("/api/will/del")
    ApiCall<BaseResponse> deleteWill(@Query("id") String id);

    @FormUrlEncoded
    @POST("/api/will/payWill")
    ApiCall<BaseDataResponse<WillModel>> payWill(@Field("id") String id, @Field("pay_type") String payType);

    @FormUrlEncoded
    @POST("/api/will/sealWill")
    ApiCall<BaseDataResponse<WillModel>> sealWill(@FieldMap Map<String, String> body);

    @GET("/api/common/home")
    ApiCall<BaseDataResponse<DataListModel<WillModel>>> getHome();

    /**
     * The wid argument is sent as the id query parameter; a null value leaves the parameter out of
     * the URL.
     */
    @GET("/api/will/myWillDetail")
    ApiCall<BaseDataResponse<WillModel>> getMyWillDetail(@Query("id") String wid);

    @FormUrlEncoded
    @POST("/api/will/autosgin")
    ApiCall<BaseDataResponse<WillModel>> autoSignWill(@Field("id") String id, @Field("autograph") String autograph);

    /**
     * Passing null drops the status parameter from the URL entirely rather than sending an empty
     * value.
     */
    @GET("/api/will/myWillList")
    ApiCall<BaseDataResponse<DataListModel<WillModel>>> getMyWillList(@Query("status") String status);

    /**
     * All chosen contacts travel in the single contacts_list field, so the caller must put the ids
     * into one string.
     */
    @FormUrlEncoded
    @POST("/api/will/sendWill")
    ApiCall<BaseDataResponse<WillModel>> sendWill(@Field("id") String id,
                                                  @Field("end_time") String endTime,
                                                  @Field("end_title") String endTitle,
                                                  @Field("contacts_list") String contactIds);
}
