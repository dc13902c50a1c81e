package com.sylevo.cp365.network;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.mime.TypedString;
import rx.Observable;

/**
 * 业务接口：所有 function 都 POST 到同一个地址。
 * data 为加密后的参数 JSON，sign = md5(md5(data) + timeStamp)。
 */
public interface CaiboService {

    // sessionIdPath 形如 ";jsessionid=xxx?debugStr=..."，原样拼进路径
    @FormUrlEncoded
    @POST("/api{sessionIdPath}")
    Observable<TypedString> getCaiboResponse(@Path(value = "sessionIdPath", encode = false) String sessionIdPath,
                                             @Field("data") String data, @Field("sign") String sign);

    // 取服务器时间及配置：data 为明文 JSON，isEncrypt=false
    @FormUrlEncoded
    @POST("/api")
    Observable<TypedString> getServerConfig(@Field("data") String data, @Field("isEncrypt") boolean isEncrypt);
}
