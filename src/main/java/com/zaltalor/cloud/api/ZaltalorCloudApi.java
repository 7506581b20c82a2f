/*
 * Static wrappers that turn caller arguments into HTTP request bodies and hand them to a single
 * service interface fetched through getApiService(). Most reactive methods chain a ResultBeanFunc
 * or ResultListBeanFunc onto the service's Flowable, so subscribers receive the bare payload type
 * rather than the result wrapper. Each such mapper is given an endpoint path string as a label.
 * Methods returning a Retrofit Call, the fileDelete Flowable and the postSmartRecommendation
 * Single skip that step and pass the wrapper through, so their callers must unwrap it themselves.
 * Request bodies are built when a method is called, while sending is left to whoever subscribes to
 * or executes the returned object.
 */
package com.zaltalor.cloud.api;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zaltalor.api.entity.ResultBean;
import com.zaltalor.api.entity.ResultListBean;
import com.zaltalor.api.helper.ResultBeanFunc;
import com.zaltalor.api.helper.ResultListBeanFunc;
import com.zaltalor.cloud.api.bean.CategoriesBean;
import com.zaltalor.cloud.api.bean.CategoriesContentBean;
import com.zaltalor.cloud.api.bean.ContentBean;
import com.zaltalor.cloud.api.bean.CopyBookBean;
import com.zaltalor.cloud.api.bean.CopyBookTopicRequestBean;
import com.zaltalor.cloud.api.bean.CopyBookTopicsBean;
import com.zaltalor.cloud.api.bean.CreateCopyBookRequestBean;
import com.zaltalor.cloud.api.bean.DepthBean;
import com.zaltalor.cloud.api.bean.DictationBean;
import com.zaltalor.cloud.api.bean.JDSupportDeviceBean;
import com.zaltalor.cloud.api.bean.ListInfoBean;
import com.zaltalor.cloud.api.bean.OralCalculateBean;
import com.zaltalor.cloud.api.bean.OssTemIdentityTokenBean;
import com.zaltalor.cloud.api.bean.ResourceBean;
import com.zaltalor.cloud.api.bean.SendMessageResponseData;
import com.zaltalor.cloud.api.bean.TextbookBean;
import com.zaltalor.cloud.api.bean.WordBookBean;
import com.zaltalor.cloud.api.bean.WordBookGenResource;
import com.zaltalor.cloud.api.entity.documentParse.FileMd5VerifyEntity;
import com.zaltalor.cloud.api.entity.documentParse.FileMd5VerifyResults;
import com.zaltalor.cloud.api.entity.documentParse.FunctionModuleListEntry;
import com.zaltalor.cloud.api.entity.documentParse.GetPreviewIdEntity;
import com.zaltalor.cloud.api.entity.documentParse.PreviewId;
import com.zaltalor.cloud.api.entity.documentParse.PreviewUrlEntity;
import com.zaltalor.cloud.api.entity.documentParse.TransLibEntity;
import com.zaltalor.cloud.api.entity.documentParse.UploadFileResult2;
import com.zaltalor.cloud.api.entity.logUpload.ApDistributionLogUploadEntity;
import com.zaltalor.cloud.api.entity.question.QuestionData;
import com.zaltalor.entity.BatchReleaseEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * These are static entry points to the cloud API. Each call looks the service up again through
 * ZaltalorCloudApiCloud.get(), and nothing is held in this class.
 */
public class ZaltalorCloudApi {
    private static final String TAG = ZaltalorCloudApi.class.getSimpleName();

    /**
     * Nothing here subscribes, so the caller's subscription starts the request. The mapper turns
     * each emitted ResultBean into its FunctionModuleListEntry payload.
     */
    public static Flowable<FunctionModuleListEntry> getFunctionModuleListAsync(long timestamp) {
        return getApiService()
                .getFunctionModuleListAsync(timestamp)
                .map(new ResultBeanFunc<>("/auth/nologin/getResourceList"));
    }

    /**
     * Returns the Retrofit Call unexecuted and still wrapped, so the caller runs execute() or
     * enqueue() and checks the ResultBean itself. A Retrofit Call can run only once, so use
     * clone() to retry.
     */
    public static Call<ResultBean<FunctionModuleListEntry>> getFunctionModuleListSync(long timestamp) {
        return getApiService()
                .getFunctionModuleListSync(timestamp);
    }

    /**
     * Same pattern as the module list: the service Flowable is mapped so subscribers get the
     * BatchReleaseEntity payload.
     */
    public static Flowable<BatchReleaseEntity> getBatchReleaseAsync() {
        return getApiService()
                .getBatchReleaseAsync()
                .map(new ResultBeanFunc<>("/user/user/authority"));
    }

    /**
     * Synchronous counterpart of getBatchReleaseAsync, with the same rules as
     * getFunctionModuleListSync: the Call is unexecuted and the wrapper stays in place.
     */
    public static Call<ResultBean<BatchReleaseEntity>> getBatchReleaseSync() {
        return getApiService().getBatchReleaseSync();
    }


    /**
     * -- 获取 转换服务 能力信息
     */
    public static Flowable<List<TransLibEntity>> getTransLibFunctionInfo() {
        // The list-shaped wrapper is unwrapped by ResultListBeanFunc, so subscribers get a
        // List<TransLibEntity> directly.
        return getApiService()
                .getTransLibFunctionInfo()
                .map(new ResultListBeanFunc<>("/print/getTransLibs"));
    }


    /**
     * -- 预判断 是否可以进行上传动作
     */
    public static Flowable<FileMd5VerifyResults> checkFileMd5CanUpload(FileMd5VerifyEntity fileCreate) {

        // The entity is serialized now, not at subscription, so changes to fileCreate after this
        // call do not reach the request. The charset=utf-8 parameter makes OkHttp encode the JSON
        // text as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(fileCreate));

        return ZaltalorCloudApi.getApiService().checkFileMd5CanUpload(requestBody)
                .map(new ResultBeanFunc<FileMd5VerifyResults>("/print/verify"));
    }

    /**
     * - 正式上传文件 到 云端
     */
    public static Call<ResultListBean<UploadFileResult2>> uploadFileToCloud2Sync(File file) {
        RequestBody RequestBody = okhttp3.RequestBody.create(MediaType.parse("text/*"), file);
        // Wraps the body as a form part named "file" with the file's own name as filename; for
        // example, report.pdf gives Content-Disposition: form-data; name="file";
        // filename="report.pdf".
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), RequestBody);
        // The Call keeps the ResultListBean wrapper, so the caller executes it and reads the
        // UploadFileResult2 list out of the result.
        return ZaltalorCloudApi.getApiService().uploadFileToCloud2Sync(body);
    }


    /**
     * Serializes the request entity at call time, as in checkFileMd5CanUpload, and maps the
     * response to its PreviewId payload.
     */
    public static Flowable<PreviewId> createPreview(GetPreviewIdEntity getPreviewIdEntity) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(getPreviewIdEntity));

        return ZaltalorCloudApi.getApiService().createPreview(requestBody)
                .map(new ResultBeanFunc<PreviewId>("/print/preview"));
    }

    /**
     * 获取预览信息
     */
    public static Flowable<PreviewUrlEntity> getPreviewUrls2(String previewId) {
        // previewId is handed to the service unchanged, and the mapper yields the PreviewUrlEntity
        // payload.
        return ZaltalorCloudApi.getApiService().getPreviewUrls2(previewId)
                .map(new ResultBeanFunc<PreviewUrlEntity>("/print/preview/"));
    }

    /**
     * 获取 oss 临时身份凭证
     *
     * @return 凭证信息
     */
    public static Flowable<OssTemIdentityTokenBean> getOssTemporaryIdentityToken() {
        // The token bean comes out unwrapped. getBucketAssume below does the same for a named
        // bucket.
        return ZaltalorCloudApi.getApiService().getOssTemporaryIdentityToken()
                .map(new ResultBeanFunc<OssTemIdentityTokenBean>("/appendix/sts/getAssume"));
    }

    /**
     * 通过Bucket获取 oss 临时身份凭证
     *
     * @param bucketName 云端参数--bucketName
     * @return 凭证信息
     */

    public static Flowable<OssTemIdentityTokenBean> getBucketAssume(String bucketName) {
        return ZaltalorCloudApi.getApiService().getBucketAssume(bucketName)
                .map(new ResultBeanFunc<OssTemIdentityTokenBean>("/appendix/sts/getBucketAssume"));
    }

    /**
     * 文件删除
     */
    public static Flowable<ResultBean<String>> fileDelete(String[] fileUrl) {
        // Builds {"fileUrl":[...]} by hand; for example, {"a","b"} becomes {"fileUrl":["a","b"]},
        // and an empty array becomes {"fileUrl":[]}.
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();

        // A null fileUrl array throws NullPointerException here, before any request exists. A null
        // element is added to the JsonArray as JsonNull.
        for (String url : fileUrl) {
            jsonArray.add(url);
        }
        jsonObject.add("fileUrl", jsonArray);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(jsonObject));

        // No mapper is applied, so subscribers receive the whole ResultBean<String> and must check
        // it themselves.
        return ZaltalorCloudApi.getApiService().fileDelete(requestBody);
    }

    /**
     * -- get oss identity(sync)
     */
    public static Call<ResultBean<OssTemIdentityTokenBean>> getOssTemporaryIdentityTokenByBucketName(String bucketName) {
        // Returns an unexecuted Call with the ResultBean wrapper intact, so the caller executes it
        // and unwraps the token.
        return ZaltalorCloudApi.getApiService().getOssTemporaryIdentityTokenByBucketNameSync(bucketName);
    }


    /**
     * - UPLOAD WIFI LOG
     */
    public static Flowable<String> uploadApDistributionLog(ApDistributionLogUploadEntity fileCreate) {
        // The log entity is serialized at call time, and the same JSON string is used for the
        // request body below.
        String request = GsonUtils.toJson(fileCreate);
        Log.w("ceshi", "requestJson==" + request);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), request);

        return ZaltalorCloudApi.getApiService().uploadApDistributionLog(requestBody)
                .map(new ResultBeanFunc<String>("/support/network/uploadLogMeta"));
    }

    /**
     * 返回 云端 API 服务器地址，参数 baseUrlTypeKey 未使用
     */
    public static String getBaseUrl(String baseUrlTypeKey) {
        // The holder is looked up again on every call, so the returned URL comes from whatever
        // ZaltalorCloudApiCloud.get() returns at that moment.
        ZaltalorCloudApiCloud zaltalorCloudApiCloud = ZaltalorCloudApiCloud.get();
        return zaltalorCloudApiCloud.getApiBaseUrl();
    }

    public static ZaltalorCloudApiService getApiService() {
        ZaltalorCloudApiCloud zaltalorCloudApiCloud = ZaltalorCloudApiCloud.get();
        // This one service object serves every endpoint in this class, not only the document-parse
        // ones.
        ZaltalorCloudApiService cloudDocumentParseApiService = zaltalorCloudApiCloud.getCloudDocumentParseApiService();

        return cloudDocumentParseApiService;
    }

    /**
     * 获取userInfo
     */

    public static Flowable<String> getUserInfo() {
        return ZaltalorCloudApi.getApiService().getUserInfo()
                .map(new ResultBeanFunc<String>("getUserInfo"));
    }

    /**
     * 获取问卷信息
     */
    public static Flowable<QuestionData> getQuestionnaire(String id) {
        // The questionnaire id is forwarded unchanged, and subscribers get the QuestionData
        // payload.
        return ZaltalorCloudApi.getApiService().getQuestionnaire(id)
                .map(new ResultBeanFunc<QuestionData>("/support/questionnaire"));
    }

    /**
     * 获取 分类
     */
    public static Flowable<List<CategoriesBean>> categories(Map<String, String> body) {
        // The map goes to the service as given; how it is encoded into the request depends on the
        // service method's declaration.
        return ZaltalorCloudApi.getApiService().categories(body)
                .map(new ResultBeanFunc<List<CategoriesBean>>("/api/v1/categories"));
    }

    /**
     * 获取 资源列表
     */
    public static Flowable<ListInfoBean<ResourceBean>> resources(Map<String, String> body) {
        return ZaltalorCloudApi.getApiService().resources(body)
                .map(new ResultBeanFunc<ListInfoBean<ResourceBean>>("/api/v1/resources"));
    }

    /**
     * 获取 资源详情
     */
    public static Flowable<ContentBean> resourceDetail(String id, Map<String, String> body) {
        // Both id and body are forwarded. The label passed to the mapper keeps the {id}
        // placeholder and is not the filled-in path.
        return ZaltalorCloudApi.getApiService().resourceDetail(id, body)
                .map(new ResultBeanFunc<ContentBean>("/api/v1/resource/{id}"));
    }

    /**
     * 按层级 获取 类型
     */
    public static Flowable<List<DepthBean>> typesByDepth(Map<String, String> body) {
        return ZaltalorCloudApi.getApiService().typesByDepth(body)
                .map(new ResultBeanFunc<List<DepthBean>>("/content/type/typesByDepth"));
    }

    /**
     * 批量获取 子分类信息
     */
    public static Flowable<List<DepthBean>> subTypes(Map<String, String> body) {
        return ZaltalorCloudApi.getApiService().subTypes(body)
                .map(new ResultBeanFunc<List<DepthBean>>("/content/type/subTypes"));
    }

    /**
     * 批量获取分类信息
     */
    public static Flowable<List<CategoriesContentBean>> subCategories(Map<String, String> body) {
        return ZaltalorCloudApi.getApiService().subCategories(body)
                .map(new ResultBeanFunc<List<CategoriesContentBean>>("/content/category/subCategories"));
    }

    /**
     * 批量获取资源详情
     */
    public static Flowable<List<ResourceBean>> listResources(Map<String, String> body) {
        return ZaltalorCloudApi.getApiService().listResources(body)
                .map(new ResultBeanFunc<List<ResourceBean>>("/content/resource/listResources"));
    }

    /**
     * 字帖生成
     */
    public static Flowable<JsonObject> createCopyBook(CreateCopyBookRequestBean body) {
        // A fresh Gson with default settings serializes the request bean at call time.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(body));
        return ZaltalorCloudApi.getApiService().createCopyBook(requestBody)
                .map(new ResultBeanFunc<JsonObject>("/content/copybook/create"));
    }

    /**
     * 去掉试卷上  名字 学校等 基本信息
     */
    public static Flowable<String> testPaperRemoval(Map<String, String> map) {
        // The map is turned into a JSON object body through getRequestBody.
        RequestBody requestBody = getRequestBody(map);
        return ZaltalorCloudApi.getApiService().testPaperRemoval(requestBody)
                .map(new ResultBeanFunc<String>("/content/copybook/create"));
    }

    /**
     * 去掉试卷上  名字 学校等 基本信息
     */
    public static Call<ResultBean<String>> testPaperRemovalSync(Map<String, String> map) {
        // Builds the same JSON body as testPaperRemoval but returns a Call, so the caller executes
        // it and unwraps the String result.
        RequestBody requestBody = getRequestBody(map);
        return ZaltalorCloudApi.getApiService().testPaperRemovalSync(requestBody);
    }

    /**
     * 获取教材版本
     */
    public static Flowable<List<TextbookBean>> textbookVersionQry(Map<String, String> map) {
        RequestBody requestBody = getRequestBody(map);
        return ZaltalorCloudApi.getApiService().textbookVersionQry(requestBody)
                .map(new ResultBeanFunc<List<TextbookBean>>("/content/textbook/versionQry"));
    }


    /**
     * 获取教材
     */
    public static Flowable<List<TextbookBean>> textbookQry(Map<String, String> map) {
        RequestBody requestBody = getRequestBody(map);
        return ZaltalorCloudApi.getApiService().textbookQry(requestBody)
                .map(new ResultBeanFunc<List<TextbookBean>>("/content/textbook/qry"));
    }

    /**
     * 口算列表
     */
    public static Flowable<List<OralCalculateBean>> oralCalculateListonList(Map<String, String> map) {
        RequestBody requestBody = getRequestBody(map);
        return ZaltalorCloudApi.getApiService().oralCalculateList(requestBody)
                .map(new ResultBeanFunc<List<OralCalculateBean>>("/content/oralCalculate/list"));
    }

    /**
     * 获取口算题目
     */
    public static Flowable<JsonArray> getOralCalculateQuestion(JsonObject map) {
        // JsonObject.toString() produces the compact JSON text of the object. A null map throws
        // NullPointerException here, before any request exists.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), map.toString());
        return ZaltalorCloudApi.getApiService().getOralCalculateQuestion(requestBody)
                .map(new ResultBeanFunc<JsonArray>("/content/oralCalculate/getQuestion"));
    }

    /**
     * 拼音列表
     */
    public static Flowable<List<DictationBean>> dictationList(Map<String, String> map) {
        RequestBody requestBody = getRequestBody(map);
        return ZaltalorCloudApi.getApiService().dictationList(requestBody)
                .map(new ResultBeanFunc<List<DictationBean>>("/content/dictation/list"));
    }

    /**
     * 获取字帖类别
     */
    public static Flowable<List<CopyBookBean>> getCopyBookCategory(Map<String, String> map) {
        // Unlike the neighbouring map-taking methods, this one passes the map straight to the
        // service instead of converting it to a JSON body.
        return ZaltalorCloudApi.getApiService().getCopyBookCategory(map)
                .map(new ResultBeanFunc<List<CopyBookBean>>("/content/category/getCategoryByType"));
    }

    /**
     * 获取字帖主题
     */
    public static Flowable<CopyBookTopicsBean> getCopyBookTopic(CopyBookTopicRequestBean body) {
        // Serializes the topic request with a fresh default Gson when this method is called, as
        // createCopyBook does.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(body));
        return ZaltalorCloudApi.getApiService().getCopyBookTopic(requestBody)
                .map(new ResultBeanFunc<CopyBookTopicsBean>("/content/copybook/topicList"));
    }

    /**
     * 获取字帖主题详情
     */
    public static Flowable<WordBookBean> getCopyBookTopicDetail(Map<String, String> body) {
        // The map is converted to a JSON object body, and the mapper yields the WordBookBean
        // payload.
        RequestBody requestBody = getRequestBody(body);
        return ZaltalorCloudApi.getApiService().getCopyBookTopicDetail(requestBody)
                .map(new ResultBeanFunc<WordBookBean>("/content/copybook/topicInfo"));
    }

    /**
     * 获取字帖主题的子资源
     */
    public static Flowable<List<WordBookGenResource>> getCopyBookResource(Map<String, String> body) {
        RequestBody requestBody = getRequestBody(body);
        return ZaltalorCloudApi.getApiService().getCopyBookResource(requestBody)
                .map(new ResultBeanFunc<List<WordBookGenResource>>("/content/copybook/detail"));
    }

    /**
     * 参数加密
     */
    public static Flowable<JsonObject> encryptParam(Map<String, String> body) {
        // Sends the map as a JSON body and returns the unwrapped JsonObject payload.
        RequestBody requestBody = getRequestBody(body);
        return ZaltalorCloudApi.getApiService().encryptParam(requestBody)
                .map(new ResultBeanFunc<JsonObject>("/param/encrypt"));
    }

    /**
     * 获取京东设备支持内容
     */
    public static Flowable<JDSupportDeviceBean> getDeviceSupportContent(Map<String, String> body) {
        return ZaltalorCloudApi.getApiService().getDeviceSupportContent(body)
                .map(new ResultBeanFunc<JDSupportDeviceBean>(""));
    }

    /**
     * Copies the map into an org.json JSONObject, so every value becomes a JSON string; for
     * example, page=1 becomes {"page":"1"}, not a number. An empty map gives "{}".
     */
    private static RequestBody getRequestBody(Map<String, String> body) {
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(body).toString());
    }

    /**
     *  获取智能推荐结果
     */
    public static Single<ResultBean<SendMessageResponseData>> postSmartRecommendation(HashMap<String, Object> map) {
        // The map is forwarded untouched, and the Single emits the full ResultBean, so the caller
        // must check it before reading SendMessageResponseData.
        return ZaltalorCloudApi.getApiService().postSmartRecommendation(map);
    }
}
