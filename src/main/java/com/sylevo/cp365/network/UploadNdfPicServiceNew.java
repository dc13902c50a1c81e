/*
 * Declares a Retrofit multipart POST that uploads an image file together with token, time, check
 * and project fields. The result arrives asynchronously through the callback, so the method itself
 * returns nothing.
 */
package com.sylevo.cp365.network;

import com.sylevo.cp365.caibodata.NdfUploadPicData;

import retrofit.Callback;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.mime.TypedFile;

public interface UploadNdfPicServiceNew {
    @Multipart
    @POST("/v2/njuserdata/uploadimg")
    public void uploadPic(@Part("file") TypedFile Head, @Part("usertoken") String usertoken,
                             @Part("atime") String atime, @Part("check") String check, @Part("project_id") String project_id, Callback<NdfUploadPicData> response);
}
