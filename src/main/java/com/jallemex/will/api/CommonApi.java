/*
 * Declares the Retrofit endpoints for country lookup, login, registration, password reset, phone
 * binding, verification codes and feedback. Each method returns an ApiCall built by
 * NetCallAdapterFactory, and the request is sent only when enqueue is called with a
 * ResultCallback.
 */
package com.jallemex.will.api;

import com.jallemex.will.model.CountryCode;
import com.jallemex.will.net.model.BaseDataResponse;
import com.jallemex.will.net.model.BaseResponse;
import com.jallemex.will.net.model.DataListModel;
import com.jallemex.will.net.response.LoginResult;
import com.jallemex.will.net.NetCallAdapterFactory.ApiCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CommonApi {

    @GET("/api/common/getCountry")
    ApiCall<BaseDataResponse<DataListModel<CountryCode>>> getCountryList();

    /**
     * 登陆
     * @param phone     手机号
     * @param pwd       密码
     */
    @FormUrlEncoded
    @POST("/api/common/login")
    ApiCall<LoginResult> login(@Field("phone") String phone,
                               @Field("pwd") String pwd);

    @FormUrlEncoded
    @POST("/api/common/resetPwd")
    ApiCall<LoginResult> resetPassword(@Field("phone") String phone,
                                           @Field("code") String code, @Field("pwd") String pwd);

    @FormUrlEncoded
    @POST("/api/common/register")
    ApiCall<LoginResult> register(@Field("phone") String phone,
                                  @Field("code") String code,
                                  @Field("pwd") String pwd,
                                  @Field("country_mobile") String countryMobile);

    @FormUrlEncoded
    @POST("/api/member/bindPhone")
    ApiCall<LoginResult> bindPhone(@Field("phone") String phone,
                                   @Field("code") String code);

    @FormUrlEncoded
    @POST("/api/common/sendCode")
    ApiCall<BaseResponse> sendCode(@Field("phone") String phone,
                                   @Field("type") String type,
                                   @Field("country_mobile") String countryMobile);

    /**
     * With no leading slash, Retrofit resolves this path against the base URL's own path, while
     * the slash-prefixed paths above start at the host root.
     */
    @FormUrlEncoded
    @POST("api/member/feedback")
    ApiCall<BaseResponse> sendFeedback(@Field("msg") String msg);
}
