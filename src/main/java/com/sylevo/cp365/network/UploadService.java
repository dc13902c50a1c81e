package com.sylevo.cp365.network;

/**
 * 旧版上传接口（AppClient.getUploadService 仍创建它）；上传都已改走 UploadServiceNew，这里不再有方法。
 */
public interface UploadService {
}
