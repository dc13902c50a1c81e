/*
 * Declares the same multipart upload to /uploadPic in two forms. One returns an Observable of the
 * parsed UploadPicData; the other returns nothing and delivers the result to a Retrofit Callback.
 */
package com.sylevo.cp365.network;

import com.sylevo.cp365.caibodata.UploadPicData;

import retrofit.Callback;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.mime.TypedFile;
import rx.Observable;

/**
 * 文件上传：data 为加密后的参数 JSON（AppClient.getAccessSecretData），sign = md5(md5(data) + timeStamp)。
 */
public interface UploadServiceNew {

    @Multipart
    @POST("/uploadPic")
    Observable<UploadPicData> uploadPic(@Part("file") TypedFile file, @Part("data") String data,
                                        @Part("sign") String sign, @Part("isEncrypt") boolean isEncrypt);

    /**
     * Retrofit 1 runs a void method with a trailing Callback asynchronously and reports success or
     * failure through that callback.
     */
    @Multipart
    @POST("/uploadPic")
    void uploadPic(@Part("file") TypedFile file, @Part("data") String data,
                   @Part("sign") String sign, @Part("isEncrypt") boolean isEncrypt, Callback<UploadPicData> callback);
}
