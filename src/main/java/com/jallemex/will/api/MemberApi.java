/*
 * Declares the Retrofit endpoints for member data: reading and updating the profile, the email
 * code and binding, contacts and password change. UserManager.refreshMemberData creates this
 * service on first use and sends getMemberData through LoginCallback.
 */
package com.jallemex.will.api;

import com.jallemex.will.bean.BaseUser;
import com.jallemex.will.model.ContactModel;
import com.jallemex.will.net.model.BaseDataResponse;
import com.jallemex.will.net.model.BaseResponse;
import com.jallemex.will.net.model.DataListModel;
import com.jallemex.will.net.response.LoginResult;
import com.jallemex.will.net.NetCallAdapterFactory.ApiCall;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface MemberApi {
    @GET("/api/member/getMemberData")
    ApiCall<LoginResult> getMemberData();

    @FormUrlEncoded
    @POST("/api/common/sendEmailCode")
    ApiCall<BaseResponse> sendEmailCode(@Field("email") String email);

    @FormUrlEncoded
    @POST("/api/member/bindEmail")
    ApiCall<LoginResult> bindEmail(@Field("email") String email,
                                  @Field("code") String code);

    /**
     * Retrofit drops any argument passed as null from the form, so callers can send only the
     * profile fields they hold.
     */
    @FormUrlEncoded
    @POST("/api/member/update")
    ApiCall<BaseDataResponse<BaseUser>> updateMember(@Field("nickname") String nickname,
                                                     @Field("sex") String sex, @Field("age") String age,
                                                     @Field("province") String province, @Field("city") String city, @Field("area") String area,
                                                     @Field("industry") String industry,
                                                     @Field("income") String income,
                                                     @Field("wx_code") String wxCode, @Field("qq") String qq);


    /**
     * Retrofit throws IllegalArgumentException when the map, or any key or value in it, is null,
     * so callers must pass non-null entries only.
     */
    @FormUrlEncoded
    @POST("/api/member/contactsSave")
    ApiCall<BaseDataResponse<ContactModel>> saveContacts(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("/api/member/contactsList")
    ApiCall<BaseDataResponse<DataListModel<ContactModel>>> getContactsList(@Field("empty") String empty);

    @FormUrlEncoded
    @POST("/api/member/updatePwd")
    ApiCall<LoginResult> updatePassword(@Field("old_pwd") String oldPwd,
                                        @Field("pwd") String newPwd);
}
