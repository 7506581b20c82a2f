/*
 * Fixed values for storage uploads: the service endpoint, a shared-preferences key and the content
 * type sent with uploaded files.
 */
package com.zaltalor.oss.constants;

public class OssConstants {
    public static final String OSS_ENDPOINT = "http://log-storage.example/";

    //spKey
    public static final String SP_KEY_TEM_IDENTITY_TOKEN_BEAN = "spKeyTemIdentityTokenBean";

    //上传的文件类型
    public static final String CONTENT_TYPE = "application/octet-stream";
}
