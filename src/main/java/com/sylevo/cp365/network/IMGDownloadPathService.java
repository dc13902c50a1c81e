/*
 * Declares a GET of one file by name relative to the endpoint. It is typed as File because the
 * converter writes the body to disk and returns the file.
 */
package com.sylevo.cp365.network;

import java.io.File;

import retrofit.http.GET;
import retrofit.http.Path;
import rx.Observable;

/**
 * 下载补丁文件：端点是补丁所在目录，fileName 是补丁文件名；MGUpdatePatchConvert 写文件并回报进度。
 */
public interface IMGDownloadPathService {

    @GET("/{fileName}")
    Observable<File> dowloadPatch(@Path("fileName") String fileName);
}
