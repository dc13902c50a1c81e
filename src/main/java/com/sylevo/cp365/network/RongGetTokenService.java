/*
 * Declares one form POST for an IM user token. The four request headers carry the app key and the
 * signing values, and the user id, name and portrait URI go as form fields. The response comes
 * back as a raw string.
 */
package com.sylevo.cp365.network;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.mime.TypedString;
import rx.Observable;

/**
 * 融云 Server API 取 token：App-Key、Nonce、Timestamp、Signature 放在请求头，用户信息为表单字段。
 */
public interface RongGetTokenService {

    @FormUrlEncoded
    @POST("/getToken.json")
    Observable<TypedString> getRongToken(@Header("App-Key") String appKey, @Header("Nonce") String nonce,
                                         @Header("Timestamp") String timestamp, @Header("Signature") String signature,
                                         @Field("userId") String userId, @Field("name") String name,
                                         @Field("portraitUri") String portraitUri);
}
