/*
 * Declares the HTTP endpoints of the cloud backend as a Retrofit service interface, so that a
 * Retrofit proxy can turn each method into a request built from its annotations. Most paths start
 * with GATEWAY, while some spell out the same prefix literally and a few use other roots.
 * Asynchronous endpoints return RxJava Flowable or Single, and each synchronous twin returns a
 * Call on the same path. The string constants are custom header names that methods attach through
 * @Headers, and replies come wrapped in ResultBean or ResultListBean. The interface holds no state
 * apart from these constants and enforces no order between calls.
 */
package com.zaltalor.cloud.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zaltalor.api.entity.ResultBean;
import com.zaltalor.api.entity.ResultListBean;
import com.zaltalor.cloud.api.bean.AiCreationCreateSessionModel;
import com.zaltalor.cloud.api.bean.AiCreationDataModel;
import com.zaltalor.cloud.api.bean.AiCreationSessionModel;
import com.zaltalor.cloud.api.bean.BannerLearningTools;
import com.zaltalor.cloud.api.bean.BatchBindDeviceBean;
import com.zaltalor.cloud.api.bean.BindDeviceBean;
import com.zaltalor.cloud.api.bean.BindDeviceListBean;
import com.zaltalor.cloud.api.bean.BoxBean;
import com.zaltalor.cloud.api.bean.CategoriesBean;
import com.zaltalor.cloud.api.bean.CategoriesContentBean;
import com.zaltalor.cloud.api.bean.ConsumablesData;
import com.zaltalor.cloud.api.bean.ConsumablesDataForSN;
import com.zaltalor.cloud.api.bean.ContentBean;
import com.zaltalor.cloud.api.bean.CopyBookBean;
import com.zaltalor.cloud.api.bean.CopyBookTopicsBean;
import com.zaltalor.cloud.api.bean.DataBean;
import com.zaltalor.cloud.api.bean.DepthBean;
import com.zaltalor.cloud.api.bean.DictationBean;
import com.zaltalor.cloud.api.bean.FunctionGray;
import com.zaltalor.cloud.api.bean.FunctionWrapperBean;
import com.zaltalor.cloud.api.bean.GradeBean;
import com.zaltalor.cloud.api.bean.JDSkipData;
import com.zaltalor.cloud.api.bean.JDSupportDeviceBean;
import com.zaltalor.cloud.api.bean.LinkPrintConfigDataBean;
import com.zaltalor.cloud.api.bean.LinkPrintTypeBean;
import com.zaltalor.cloud.api.bean.ListInfoBean;
import com.zaltalor.cloud.api.bean.MaterialRemindSwitchData;
import com.zaltalor.cloud.api.bean.Message;
import com.zaltalor.cloud.api.bean.MessageMaterialDetailRecordsData;
import com.zaltalor.cloud.api.bean.MessageWrapperBean;
import com.zaltalor.cloud.api.bean.NikeNameSetBean;
import com.zaltalor.cloud.api.bean.OralCalculateBean;
import com.zaltalor.cloud.api.bean.OrderBean;
import com.zaltalor.cloud.api.bean.OrderPayInfo;
import com.zaltalor.cloud.api.bean.OssTemIdentityTokenBean;
import com.zaltalor.cloud.api.bean.PageDTOX;
import com.zaltalor.cloud.api.bean.ZaltalorUser;
import com.zaltalor.cloud.api.bean.PeriodBean;
import com.zaltalor.cloud.api.bean.ProductDTOList;
import com.zaltalor.cloud.api.bean.RemoteDevice;
import com.zaltalor.cloud.api.bean.ResourceBean;
import com.zaltalor.cloud.api.bean.SendMessageResponseData;
import com.zaltalor.cloud.api.bean.ShareDeviceBean;
import com.zaltalor.cloud.api.bean.SmartPhoto;
import com.zaltalor.cloud.api.bean.SyncPracticeTaskPagerBean;
import com.zaltalor.cloud.api.bean.SyncPracticeUnitBean;
import com.zaltalor.cloud.api.bean.TextbookBean;
import com.zaltalor.cloud.api.bean.TextbookVersionBean;
import com.zaltalor.cloud.api.bean.ToolboxAgreement;
import com.zaltalor.cloud.api.bean.TypographyPrintBean;
import com.zaltalor.cloud.api.bean.UnbindDeviceBean;
import com.zaltalor.cloud.api.bean.UpdateBindDeviceNameBean;
import com.zaltalor.cloud.api.bean.UserBeanList;
import com.zaltalor.cloud.api.bean.UserInfo;
import com.zaltalor.cloud.api.bean.UserInfoBean;
import com.zaltalor.cloud.api.bean.UserInfoCollectionResponse;
import com.zaltalor.cloud.api.bean.UserToken;
import com.zaltalor.cloud.api.bean.VoiceSettingBean;
import com.zaltalor.cloud.api.bean.WordBookBean;
import com.zaltalor.cloud.api.bean.WordBookGenResource;
import com.zaltalor.cloud.api.bean.WorkBean;
import com.zaltalor.cloud.api.bean.homeworkortranslate.HomeworkOrTranslateContentEntity;
import com.zaltalor.cloud.api.bean.homeworkortranslate.HomeworkTranslateToDocxEntity;
import com.zaltalor.cloud.api.bean.mistakes.MistakesComposingBean;
import com.zaltalor.cloud.api.bean.mistakes.MistakesCountBean;
import com.zaltalor.cloud.api.bean.mistakes.MistakesDictionaryBean;
import com.zaltalor.cloud.api.bean.mistakes.MistakesListDataBean;
import com.zaltalor.cloud.api.bean.mistakes.MistakesSimilarBean;
import com.zaltalor.cloud.api.bean.mistakes.MistakesSimilarContentBean;
import com.zaltalor.cloud.api.bean.operationVideo.SaleSeriesAllBean;
import com.zaltalor.cloud.api.bean.operationVideo.SeriesSearchResultBean;
import com.zaltalor.cloud.api.bean.operationVideo.VideoDetailBean;
import com.zaltalor.cloud.api.entity.documentParse.CloudParseProgressEntity;
import com.zaltalor.cloud.api.entity.documentParse.CloudParseServerStatusEntity;
import com.zaltalor.cloud.api.entity.documentParse.FileMd5VerifyResults;
import com.zaltalor.cloud.api.entity.documentParse.FunctionModuleListEntry;
import com.zaltalor.cloud.api.entity.documentParse.PreviewId;
import com.zaltalor.cloud.api.entity.documentParse.PreviewUrlEntity;
import com.zaltalor.cloud.api.entity.documentParse.TransLibEntity;
import com.zaltalor.cloud.api.entity.documentParse.UploadFileResult;
import com.zaltalor.cloud.api.entity.documentParse.UploadFileResult2;
import com.zaltalor.cloud.api.entity.question.QuestionData;
import com.zaltalor.entity.BatchReleaseEntity;
import com.zaltalor.entity.MemberPrintCount;
import com.zaltalor.entity.MemberResourceEntity;
import com.zaltalor.entity.printJob.RemotePrintResponse;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ZaltalorCloudApiService {

    /**
     * The leading slash makes Retrofit resolve every path built from this prefix against the host
     * root, dropping any path in the base URL. With a base URL whose path is /x/, GATEWAY +
     * "/user/profile" still becomes /api/app/user/profile.
     */
    String GATEWAY = "/api/app";

    /**
     * 自定义header参数，不需要token则添加次头部即可。
     */
    String NOT_NEED_TOKEN = "Not-Need-Token";
    String NOT_NEED_TOKEN_TRUE = NOT_NEED_TOKEN + ": true";

    /**
     * 自定义header参数，连接超时
     */
    String CONNECT_TIMEOUT = "CONNECT_TIMEOUT";

    /**
     * 自定义header参数，读取超时
     */
    String READ_TIMEOUT = "READ_TIMEOUT";

    /**
     * 自定义header参数，写入超时
     */
    String WRITE_TIMEOUT = "WRITE_TIMEOUT";



    /**
     * This is the asynchronous twin of getFunctionModuleListSync on the same path. With the RxJava
     * call adapter, no request goes out until something subscribes to the Flowable. A missing
     * response body surfaces as an error signal, not as a null item.
     */
    @GET(GATEWAY + "/auth/nologin/getResourceList")
    Flowable<ResultBean<FunctionModuleListEntry>> getFunctionModuleListAsync(@Query("userId") long userId);


    @GET(GATEWAY + "/auth/nologin/getResourceList")
    @Headers({CONNECT_TIMEOUT + ":2000", READ_TIMEOUT + ":2000", WRITE_TIMEOUT + ":2000"})
    Call<ResultBean<FunctionModuleListEntry>> getFunctionModuleListSync(@Query("userId") long userId);

    /**
     * Each map entry becomes one query parameter. Retrofit throws IllegalArgumentException when
     * the request is created if the map is null or holds a null key or value.
     */
    @GET(GATEWAY+"/content/category/getCategoryByType")
    Flowable<ResultBean<List<CopyBookBean>>> getCopyBookCategory(@QueryMap Map<String, String> params);

    /**
     * The RequestBody is sent as is, so the caller picks the content type and encodes the JSON or
     * other payload itself.
     */
    @POST(GATEWAY+"/content/copybook/topicList")
    Flowable<ResultBean<CopyBookTopicsBean>> getCopyBookTopic(@Body RequestBody requestBody);

    @POST(GATEWAY+"/content/copybook/topicInfo")
    Flowable<ResultBean<WordBookBean>> getCopyBookTopicDetail(@Body RequestBody requestBody);

    @POST(GATEWAY+"/content/copybook/detail")
    Flowable<ResultBean<List<WordBookGenResource>>> getCopyBookResource(@Body RequestBody requestBody);

    /**
     * The payload is left as a Gson JsonObject, so callers read fields by name instead of through
     * a typed bean.
     */
    @POST(GATEWAY+"/content/copybook/create")
    Flowable<ResultBean<JsonObject>> createCopyBook(@Body RequestBody requestBody);

    /**
     * This takes a single body describing several devices, unlike bindDevice below, and answers
     * with its own BatchBindDeviceBean result type.
     */
    @POST(GATEWAY+"/device/v1/batchBindDevice")
    Flowable<ResultBean<BatchBindDeviceBean>> batchBindDevice(@Body RequestBody body);

    @POST(GATEWAY+"/device/v1/bindDevice")
    Flowable<ResultBean<BindDeviceBean>> bindDevice(@Body RequestBody body);

    @POST(GATEWAY+"/device/v1/bindDeviceDetail")
    Flowable<ResultBean<RemoteDevice>> bindDeviceDetail(@Body RequestBody body);

    /**
     * The method has no body parameter, yet POST needs a body. Retrofit therefore sends an empty
     * body with no content type.
     */
    @POST(GATEWAY+"/device/v1/bindDeviceList")
    Flowable<ResultBean<BindDeviceListBean>> bindDeviceList();

    /**
     * This returns the same BindDeviceBean as bindDevice, so callers can handle both binding paths
     * with one result type.
     */
    @POST(GATEWAY+"/device/v1/bindShareDevice")
    Flowable<ResultBean<BindDeviceBean>> bindShareDevice(@Body RequestBody body);

    @POST(GATEWAY+"/device/v1/unbindDevice")
    Flowable<ResultBean<UnbindDeviceBean>> unbindDevice(@Body RequestBody body);

    /**
     * shareDevice and getShareDeviceInfo both decode into ShareDeviceBean. The first creates a
     * share and the second reads one back, each driven only by the request body.
     */
    @POST(GATEWAY+"/device/v1/shareDevice")
    Flowable<ResultBean<ShareDeviceBean>> shareDevice(@Body RequestBody body);

    @POST(GATEWAY+"/device/v1/getShareDeviceInfo")
    Flowable<ResultBean<ShareDeviceBean>> getShareDeviceInfo(@Body RequestBody body);

    /**
     * The method name differs from the path segment getShareList. The response is a paged PageDTOX
     * wrapper, not a plain list.
     */
    @POST(GATEWAY+"/device/v1/getShareList")
    Flowable<ResultBean<PageDTOX>> getUserShareList(@Body RequestBody body);

    @POST(GATEWAY+"/device/v1/getShareNotification")
    Flowable<ResultBean<NikeNameSetBean>> getShareNotification(@Body RequestBody body);

    @POST(GATEWAY+"/device/v1/updateBindDeviceName")
    Flowable<ResultBean<UpdateBindDeviceNameBean>> updateBindDeviceName(@Body RequestBody body);

    /**
     * The payload is a bare String, so callers that need structure must parse it themselves.
     */
    @POST(GATEWAY+"/device/v1/deleteShareNotification")
    Flowable<ResultBean<String>> deleteShareNotification(@Body RequestBody body);

    @Headers(NOT_NEED_TOKEN_TRUE)
    @POST(GATEWAY + "/device/v1/getProductList")
    Flowable<ResultBean<ProductDTOList>> getProductList(@Body RequestBody requestBody);

    /**
     * The literal path equals GATEWAY + "/device/v1/getCommonConfig". It decodes into the same
     * ProductDTOList type as getProductList.
     */
    @Headers(NOT_NEED_TOKEN_TRUE)
    @POST("/api/app/device/v1/getCommonConfig")
    Flowable<ResultBean<ProductDTOList>> getCommonConfig(@Body RequestBody requestBody);

    /**
     * The user info arrives as a String payload, not as a bean, so the caller does any parsing.
     */
    @GET(GATEWAY + "/blade-user/getUserInfo")
    Flowable<ResultBean<String>> getUserInfo();

    /**
     * Map values are Objects, so Retrofit turns each one into a string through its string
     * conversion, which falls back to toString(). A null value throws when the request is created.
     */
    @GET(GATEWAY + "/device/setting/voice/getOid")
    Flowable<ResultBean<List<VoiceSettingBean>>> getVoiceSettings(@QueryMap Map<String, Object> params);

    /**
     * The setter answers with the same list type as the getter, so callers can refresh their state
     * from the reply without a second read.
     */
    @POST(GATEWAY + "/device/setting/voice/setOid")
    Flowable<ResultBean<List<VoiceSettingBean>>> setVoiceSettings(@Body RequestBody params);

    // 局域网内直接访问设备，baseurl 头指定设备地址
    @GET("/GetVoiceControl")
    @Headers(NOT_NEED_TOKEN_TRUE)
    Flowable<ResultBean<String>> getLanVoiceSettings(@Header("baseurl") String baseUrl);

    /**
     * The request goes to the device address given in the baseurl header. Type and Enable become
     * query parameters with those exact capitalised names, and Retrofit leaves out either one
     * whose value is null.
     */
    @POST("/SetVoiceControl")
    Flowable<ResultBean<String>> setLanVoiceSettings(@Header("baseurl") String baseUrl, @Query("Type") String type,
                                                     @Query("Enable") String enable);

    /**
     * The Map is serialised by whatever converter the Retrofit instance has registered, usually
     * into a JSON object keyed by the map keys.
     */
    @POST(GATEWAY + "/recommend/v2/getAllMaterials")
    Flowable<ResultBean<ConsumablesDataForSN>> getAllMaterialsNew(@Body Map<String, String> params);

    @GET(GATEWAY + "/recommend/getMaterialsBySaleName")
    Flowable<ResultBean<List<ConsumablesData>>> getMaterialsBySaleName(@QueryMap Map<String, String> map);

    @POST(GATEWAY + "/recommend/getMaterials")
    Flowable<ResultBean<List<ConsumablesData>>> getRecommendationMaterials(@Body HashMap<String, Object> map);

    /**
     * Unlike the Flowable methods, a Single emits exactly one value or one error. This suits a
     * one-shot send whose reply is a SendMessageResponseData.
     */
    @POST(GATEWAY + "/recommend/sendMessage")
    Single<ResultBean<SendMessageResponseData>> postSmartRecommendation(@Body HashMap<String, Object> map);

    @POST(GATEWAY + "/recommend/getMaterialDetailRecords")
    Flowable<ResultBean<MessageMaterialDetailRecordsData>> getMaterialDetailRecords(@Body HashMap<String, Object> map);

    /**
     * The return type is declared as ArrayList, so the converter must build that concrete class.
     * Callers can then rely on it without copying.
     */
    @GET(GATEWAY + "/recommend/getSupportProvince")
    Flowable<ResultBean<ArrayList<String>>> getSupportProvince();

    @GET(GATEWAY + "/recommend/getSaleNameByBaseName")
    Flowable<ResultBean<List<String>>> getSaleNameByBaseName(@Query("baseName") String baseName);

    /**
     * The Boolean is boxed, so a reply whose data field is missing can decode to null.
     */
    @GET(GATEWAY + "/recommend/checkDeviceName")
    Flowable<ResultBean<Boolean>> checkDeviceName(@QueryMap Map<String, String> params);

    /**
     * listUser is a GET with Object-valued query parameters, each turned into a string. setAdmin
     * below changes the same device binding through a POST body.
     */
    @GET(GATEWAY + "/device/bind/listUser")
    Flowable<ResultBean<UserBeanList>> getListUser(@QueryMap Map<String, Object> params);

    @POST(GATEWAY + "/device/bind/setAdmin")
    Flowable<ResultBean<String>> setAdmin(@Body RequestBody body);

    /**
     * This and the next two methods take Object-valued query maps. Each returns its own bean type
     * under /support/saleName.
     */
    @GET(GATEWAY + "/support/saleName/getSaleSeriesAll")
    Flowable<ResultBean<SaleSeriesAllBean>> getSaleSeriesAll(@QueryMap Map<String, Object> params);

    //    根据基本名称获取产品系列
    @GET(GATEWAY + "/support/saleName/getSaleSeriesBySaleName")
    Flowable<ResultBean<SeriesSearchResultBean>> getSaleSeriesBySaleName(@QueryMap Map<String, Object> params);

    //    根据系列名获取视频教程
    @GET(GATEWAY + "/support/saleName/getVideoBySaleName")
    Flowable<ResultBean<VideoDetailBean>> getVideoBySaleName(@QueryMap Map<String, Object> params);

    //    获取设备支持的文件类型和功能与模块功能信息
    @GET(GATEWAY + "/zaltalor-open/device/support")
    Flowable<ResultBean<JDSupportDeviceBean>> getDeviceSupportContent(@QueryMap Map<String, String> params);

    /**
     * The result stays a raw JsonObject, so the fields it carries are read by callers, not typed
     * here.
     */
    @POST(GATEWAY + "/zaltalor-open/param/encrypt")
    Flowable<ResultBean<JsonObject>> encryptParam(@Body RequestBody params);

    /**
     * The literal path equals GATEWAY + "/user/setting", so it shares a URL with getUserSetting,
     * which reads the settings with GET.
     */
    @POST("/api/app/user/setting")
    Flowable<ResultBean<String>> setUserSetting(@Body HashMap<String, Object> params);

    /**
     * This overload and the next share a name but not a path. Java picks this one for a HashMap
     * argument and the next for a String argument. The two paths differ in spelling and are
     * separate server endpoints.
     */
    @GET("/api/app/recommend/getJDskipUrl")
    Flowable<ResultBean<JDSkipData>> getJDMallSkipUrl(@QueryMap HashMap<String, Object> params);
    /**
     * A single skipPath query parameter is sent; Retrofit omits it when path is null.
     */
    @GET("/api/app/recommend/getJDMallSkipUrl")
    Flowable<ResultBean<JDSkipData>> getJDMallSkipUrl(@Query("skipPath") String path);

    //    查询更多配置(中间页面及耗材管理页面显示功能)
    @GET(GATEWAY + "/support/layout/function/getMoreType")
    Flowable<ResultBean<List<FunctionWrapperBean>>> getMoreFunctionModels(@QueryMap Map<String, Object> params);

    //    查询主功能配置
    @GET(GATEWAY + "/support/layout/function/getMainType")
    Flowable<ResultBean<List<FunctionWrapperBean>>> getMainFunctionModels(@QueryMap Map<String, Object> params);

    /**
     * The function gray data comes back as a list of FunctionGray entries built from the
     * Object-valued query map.
     */
    @GET(GATEWAY + "/support/function/gray")
    Flowable<ResultBean<List<FunctionGray>>> getFunctionGrayData(@QueryMap Map<String, Object> params);

    /**
     * This and the next two methods take no parameters and share the UserInfoCollectionResponse
     * type. Only the path tells the user, device and apply collections apart.
     */
    @GET(GATEWAY + "/support/user/info/infoCollectForUser")
    Flowable<ResultBean<UserInfoCollectionResponse>> infoCollectForUser();

    @GET(GATEWAY + "/support/user/info/infoCollectForDevice")
    Flowable<ResultBean<UserInfoCollectionResponse>> infoCollectForDevice();

    @GET(GATEWAY + "/support/user/info/infoCollectForApply")
    Flowable<ResultBean<UserInfoCollectionResponse>> infoCollectForApply();

    /**
     * The caller builds the log metadata as a RequestBody. The String reply carries no typed
     * result.
     */
    @POST(GATEWAY + "/support/network/uploadLogMeta")
    Flowable<ResultBean<String>> uploadApDistributionLog(@Body RequestBody params);

    /**
     * The verification code request goes out with the Not-Need-Token marker, so it can be made
     * before any login.
     */
    @Headers(NOT_NEED_TOKEN_TRUE)
    @POST(GATEWAY + "/auth/verify/getMobileVerifyCode")
    Flowable<ResultBean<JsonObject>> getMobileVerifyCode(@Body RequestBody params);

    /**
     * GET on /user/profile reads the profile as UserInfoBean, while updateUserProfile sends PUT to
     * the same path and decodes a different type, UserInfo.
     */
    @GET(GATEWAY + "/user/profile")
    Flowable<ResultBean<UserInfoBean>> getUserProfile();

    /**
     * 更新用户信息
     */
    @PUT(GATEWAY + "/user/profile")
    Flowable<ResultBean<UserInfo>> updateUserProfile(@Body RequestBody params);

    /**
     * A null areaType drops the query parameter instead of sending an empty value.
     */
    @GET(GATEWAY + "/support/questionnaire")
    Flowable<ResultBean<QuestionData>> getQuestionnaire(@Query("areaType") String areaType);

    /**
     * The categories and stages endpoints share the /api/v1 prefix under GATEWAY. Stages come back
     * as untyped JsonObject items.
     */
    @GET(GATEWAY + "/api/v1/categories")
    Flowable<ResultBean<List<CategoriesBean>>> categories(@QueryMap Map<String, String> params);

    @GET(GATEWAY + "/api/v1/stages")
    Flowable<ResultBean<List<JsonObject>>> stages(@QueryMap Map<String, String> params);

    /**
     * Results are wrapped in ListInfoBean, unlike listResources below, which returns a plain List
     * of the same ResourceBean.
     */
    @GET(GATEWAY + "/api/v1/resources")
    Flowable<ResultBean<ListInfoBean<ResourceBean>>> resources(@QueryMap Map<String, String> params);

    /**
     * Retrofit URL-encodes id before putting it in place of {id}, so a value with a slash stays
     * one segment. A null id throws IllegalArgumentException.
     */
    @GET(GATEWAY + "/api/v1/resource/{id}")
    Flowable<ResultBean<ContentBean>> resourceDetail(@Path("id") String id,
                                                     @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST(GATEWAY + "/api/v1/users")
    Flowable<ResultBean<JsonObject>> userRegister(@FieldMap Map<String, String> params);

    /**
     * This uses the same URL as userRegister but sends a caller-built body, so the server sees a
     * different content type.
     */
    @POST(GATEWAY + "/api/v1/users")
    Flowable<ResultBean<JsonObject>> userRegister2(@Body RequestBody params);

    /**
     * createOrder, payOrder and getPayStatus are separate POSTs with caller-built bodies. Nothing
     * here links them, so any order ID must be carried from one reply into the next body by the
     * caller.
     */
    @POST(GATEWAY + "/user/v1/createOrder")
    Flowable<ResultBean<OrderBean>> createOrder(@Body RequestBody params);

    @POST(GATEWAY + "/user/v1/payOrder")
    Flowable<ResultBean<OrderPayInfo>> payOrder(@Body RequestBody params);

    /**
     * The pay status arrives as a boxed Integer whose codes are defined by the server.
     */
    @POST(GATEWAY + "/user/v1/getPayStatus")
    Flowable<ResultBean<Integer>> getPayStatus(@Body RequestBody params);

    @GET(GATEWAY + "/user/token/paymentMethods")
    Flowable<ResultBean<List<String>>> paymentMethods();

    /**
     * Member resources come back as a list of MemberResourceEntity, filtered by the string query
     * map.
     */
    @GET(GATEWAY + "/user/vip/item/list")
    Flowable<ResultBean<List<MemberResourceEntity>>> getMemberResourceInfo(@QueryMap Map<String, String> params);

    /**
     * 上传文件到云端各产品专属空间
     */
    @Multipart
    @POST("/api/app/blade-resource/print/upload")
    Flowable<ResultBean<UploadFileResult>> uploadFileToCloud(
            @Part MultipartBody.Part file,
            @Part("productId") RequestBody bid,
            @Part("deviceId") RequestBody dev,
            @Part("printType") RequestBody subBundleName,
            @Part("pathName") RequestBody pathName);


    /**
     * 上传打印文件到云端
     */
    @Multipart
    @POST("/api/app/appendix/print")
    Flowable<ResultListBean<UploadFileResult2>> uploadFileToCloud2(@Part MultipartBody.Part file);


    /**
     * 上传头像
     */
    @Multipart
    @POST("/api/app/appendix/avatar")
    Flowable<ResultBean<List<UploadFileResult2>>> uploadAvatar(@Part MultipartBody.Part file);


    /**
     * 同步上传打印文件到云端
     */
    @Multipart
    @POST("/api/app/appendix/print")
    Call<ResultListBean<UploadFileResult2>> uploadFileToCloud2Sync(@Part MultipartBody.Part file);

    /**
     * The Boolean answer and fileDelete below act on storage objects named in the caller-built
     * body.
     */
    @POST("/api/app/appendix/oss/doesObjectExist")
    Flowable<ResultBean<Boolean>> doesObjectExist(@Body RequestBody params);

    @POST("/api/app/appendix/oss/delete")
    Flowable<ResultBean<String>> fileDelete(@Body RequestBody params);

    /**
     * getAssume takes no parameters, while getBucketAssume scopes the token request to one
     * bucketName. Both decode into OssTemIdentityTokenBean.
     */
    @GET(GATEWAY + "/appendix/sts/getAssume")
    Flowable<ResultBean<OssTemIdentityTokenBean>> getOssTemporaryIdentityToken();

    @GET(GATEWAY + "/appendix/sts/getBucketAssume")
    Flowable<ResultBean<OssTemIdentityTokenBean>> getBucketAssume(@Query("bucketName") String bucketName);

    /**
     * This is the blocking twin of getBucketAssume on the same path, for code that must hold the
     * token before it goes on.
     */
    @GET(GATEWAY + "/appendix/sts/getBucketAssume")
    Call<ResultBean<OssTemIdentityTokenBean>> getOssTemporaryIdentityTokenByBucketNameSync(@Query("bucketName") String bucketName);

    //检查MD5值是否可上传
    @POST("/api/app/print/verify")
    Flowable<ResultBean<FileMd5VerifyResults>> checkFileMd5CanUpload(@Body RequestBody params);

    /**
     * createTask and getTask both decode into RemotePrintResponse. Which task is meant is carried
     * only in each request body.
     */
    @POST("/api/app/print/v1/createTask")
    Flowable<ResultBean<RemotePrintResponse>> createTask(@Body RequestBody params);

    @POST("/api/app/print/v1/getTask")
    Flowable<ResultBean<RemotePrintResponse>> getTask(@Body RequestBody params);

    /**
     * The method has no body parameter, so Retrofit posts an empty body to ask whether conversion
     * is busy.
     */
    @POST("/api/app/print/v1/checkConvertBusy")
    Flowable<ResultBean<Boolean>> checkConvertBusy();

    /**
     * The print history is a list of the same RemotePrintResponse type used for single tasks.
     */
    @POST("/api/app/print/v1/list")
    Flowable<ResultBean<List<RemotePrintResponse>>> getPrintHistory(@Body RequestBody params);

    @GET("/api/app/content/canpoint/printerList")
    Flowable<ResultBean<List<String>>> printerList();

    /**
     * The saved records come back as a raw JsonObject, not a typed bean.
     */
    @POST("/api/app/content/canpoint/savePrintRecords")
    Flowable<ResultBean<JsonObject>> saveCanpointPrintRecords(@Body RequestBody params);

    /**
     * queryPrintCount is a GET whose reply is typed as MemberPrintCount, filtered by the string
     * query map.
     */
    @GET("/api/app/content/canpoint/queryPrintCount")
    Flowable<ResultBean<MemberPrintCount>> queryMemberPrintCount(@QueryMap Map<String, String> params);

    /**
     * createPaperView and getPaperView both return a bare String built from string query maps.
     */
    @GET("/api/app/content/canpoint/createPaperView")
    Flowable<ResultBean<String>> createPaperView(@QueryMap Map<String, String> params);

    @GET("/api/app/content/canpoint/getPaperView")
    Flowable<ResultBean<String>> getPaperView(@QueryMap Map<String, String> params);

    /**
     * getBookVersions, getSubjects, getVolumes and getChapters each take a string query map and
     * return an ArrayList of their own bean type.
     */
    @GET("/api/app/content/canpoint/getBookVersions")
    Flowable<ResultBean<ArrayList<TextbookVersionBean>>> getBookVersions(@QueryMap Map<String, String> params);

    @GET("/api/app/content/canpoint/getSubjects")
    Flowable<ResultBean<ArrayList<PeriodBean>>> getSubjects(@QueryMap Map<String, String> params);

    @GET("/api/app/content/canpoint/getVolumes")
    Flowable<ResultBean<ArrayList<GradeBean>>> getVolumes(@QueryMap Map<String, String> params);

    @GET("/api/app/content/canpoint/getChapters")
    Flowable<ResultBean<ArrayList<SyncPracticeUnitBean>>> getChapters(@QueryMap Map<String, String> params);

    /**
     * The agreement is fetched with the Not-Need-Token marker; annotation order has no effect.
     */
    @GET("/api/app/content/toolbox/getAgreement")
    @Headers(NOT_NEED_TOKEN_TRUE)
    Flowable<ResultBean<ToolboxAgreement>> getAgreement(@QueryMap Map<String, String> params);

    /**
     * This is a POST with a body but no token marker difference from getAgreement; the answer is a
     * boxed Boolean.
     */
    @POST("/api/app/content/canpoint/isTypeSupport")
    @Headers(NOT_NEED_TOKEN_TRUE)
    Flowable<ResultBean<Boolean>> isTypeSupport(@Body RequestBody params);


    /**
     * Papers come back as an ArrayList of SyncPracticeTaskPagerBean.
     */
    @GET("/api/app/content/canpoint/getPapers")
    Flowable<ResultBean<ArrayList<SyncPracticeTaskPagerBean>>> getPapers(@QueryMap Map<String, String> params);


    /**
     * The code check returns a boxed Boolean, which may be null if the reply has no data.
     */
    @POST("/api/app/auth/verify/checkMobileCode")
    Flowable<ResultBean<Boolean>> checkMobileCode(@Body RequestBody params);

    /**
     * All three login methods carry the Not-Need-Token marker and decode into ZaltalorUser. They
     * differ only in path and in what the caller puts in the body.
     */
    @Headers(NOT_NEED_TOKEN_TRUE)
    @POST(GATEWAY + "/auth/login/loginByPhone")
    Flowable<ResultBean<ZaltalorUser>> loginByPhone(@Body RequestBody params);

    @Headers(NOT_NEED_TOKEN_TRUE)
    @POST(GATEWAY + "/auth/login/loginByOneClick")
    Flowable<ResultBean<ZaltalorUser>> loginByOneClick(@Body RequestBody params);

    @Headers(NOT_NEED_TOKEN_TRUE)
    @POST(GATEWAY + "/auth/login/loginByWechatApp")
    Flowable<ResultBean<ZaltalorUser>> loginByWechatApp(@Body RequestBody params);


    @Deprecated
    @GET("/api/app/print/transLib/v1/getTransLibs")
    Flowable<ResultListBean<TransLibEntity>> getTransLibFunctionInfo();

    /**
     * The task ID comes back as a String; obtainPdfResultsTask below reads the outcome through its
     * own query map.
     */
    @POST("/api/app/content/network/print/createTask")
    Flowable<ResultBean<String>> createLinkPrintTask(@Body RequestBody params);

    /**
     * The link check decodes into LinkPrintTypeBean from a caller-built body.
     */
    @POST("/api/app/content/network/print/checkLinkUrl")
    Flowable<ResultBean<LinkPrintTypeBean>> checkLinkUrl(@Body RequestBody params);

    /**
     * The banner list is fetched with the Not-Need-Token marker, filtered by a string query map.
     */
    @GET("/api/app/content/banner/list")
    @Headers(NOT_NEED_TOKEN_TRUE)
    Flowable<ResultBean<BannerLearningTools>> getBannerLearningTools(@QueryMap Map<String, String> params);

    @GET("/api/app/content/network/print/getResult")
    Flowable<ResultBean<DataBean>> obtainPdfResultsTask(@QueryMap Map<String, String> params);

    /**
     * This shares its path with obtainDocumentPrintConfigTask. This variant sends no query and no
     * token marker.
     */
    @GET(GATEWAY + "/content/network/print/getNavigateConfig")
    Flowable<ResultBean<LinkPrintConfigDataBean>> obtainPrintConfigTask();

    /**
     * This variant on the same path adds the Not-Need-Token marker and a string query map.
     */
    @GET(GATEWAY + "/content/network/print/getNavigateConfig")
    @Headers(NOT_NEED_TOKEN_TRUE)
    Flowable<ResultBean<LinkPrintConfigDataBean>> obtainDocumentPrintConfigTask(@QueryMap Map<String, String> params);

    /* Start [ 文档解析相关业务接口 ] */
    @POST(GATEWAY + "/print/preview")
    Flowable<ResultBean<PreviewId>> createPreview(@Body RequestBody params);

    /**
     * The trailing slash makes this a different URL from createPreview, which has no slash at the
     * end.
     */
    @Deprecated
    @POST(GATEWAY + "/print/preview/")
    Flowable<ResultBean<PreviewId>> getPreviewId(@Body RequestBody params);

    @Deprecated
    @POST(GATEWAY + "/print/preview/v1/appSetPreview")
    Flowable<ResultBean<PreviewId>> getPreviewIdByConfig(@Body RequestBody params);

    /**
     * The body is a multipart part named printJobId. The reply is a bare JsonObject with no
     * ResultBean wrapper, so callers read its status fields themselves.
     */
    @Multipart
    @POST(GATEWAY + "/blade-resource/print/getPreviewUrls")
    Flowable<JsonObject> getPreviewUrls(@Part("printJobId") RequestBody params);

    /**
     * key replaces {key} after URL-encoding, and a null key throws. getWait below fills its own
     * {key} the same way.
     */
    @GET(GATEWAY + "/print/preview/{key}")
    Flowable<ResultBean<PreviewUrlEntity>> getPreviewUrls2(@Path("key") String key);

    /**
     * The server status needs no input, so a GET with no parameters is enough.
     */
    @GET(GATEWAY + "/print/wps/getStatus")
    Flowable<ResultBean<CloudParseServerStatusEntity>> getStatus();

    @GET(GATEWAY + "/print/wps/getWait/{key}")
    Flowable<ResultBean<CloudParseProgressEntity>> getWait(@Path("key") String key);
    /* End [ 文档解析相关业务接口 ] */

    @POST(GATEWAY + "/content/workBox/saveWork")
    Flowable<ResultBean<String>> saveWork(@Body RequestBody params);

    //云盘文件重命名
    @POST(GATEWAY + "/content/workBox/updateWork")
    Flowable<ResultBean<Boolean>> boxFileRename(@Body RequestBody params);

    /**
     * The box is fetched with the Not-Need-Token marker, unlike getWork below.
     */
    @Headers(NOT_NEED_TOKEN_TRUE)
    @GET(GATEWAY + "/content/workBox/getBox")
    Flowable<ResultBean<BoxBean>> getBox(@QueryMap Map<String, String> params);

    /**
     * The literal path equals GATEWAY + "/content/workBox/getWork". The map parameter is spelled
     * prams.
     */
    @GET("/api/app/content/workBox/getWork")
    Flowable<ResultBean<WorkBean>> getWork(@QueryMap Map<String, String> prams);

    @HTTP(method = "DELETE", path = GATEWAY + "/content/workBox/deleteWork", hasBody = true)
    Flowable<ResultBean<Integer>> deleteWork(@Body RequestBody params);

    /**
     * The move result is a boxed Boolean, posted with a caller-built body.
     */
    @POST(GATEWAY + "/content/workBox/moveWork")
    Flowable<ResultBean<Boolean>> moveWorks(@Body RequestBody params);


    /**
     * textbookQry and textbookVersionQry post to different paths but decode into the same
     * List<TextbookBean>.
     */
    @POST(GATEWAY + "/content/textbook/qry")
    Flowable<ResultBean<List<TextbookBean>>> textbookQry(@Body RequestBody params);

    @POST(GATEWAY + "/content/textbook/versionQry")
    Flowable<ResultBean<List<TextbookBean>>> textbookVersionQry(@Body RequestBody params);

    /**
     * typesByDepth and subTypes both use the Not-Need-Token marker and return lists of DepthBean.
     */
    @Headers(NOT_NEED_TOKEN_TRUE)
    @GET(GATEWAY + "/content/type/typesByDepth")
    Flowable<ResultBean<List<DepthBean>>> typesByDepth(@QueryMap Map<String, String> map);

    @Headers(NOT_NEED_TOKEN_TRUE)
    @GET(GATEWAY + "/content/type/subTypes")
    Flowable<ResultBean<List<DepthBean>>> subTypes(@QueryMap Map<String, String> map);

    /**
     * Subcategories come back as a list of CategoriesContentBean, filtered by a string query map.
     */
    @GET(GATEWAY + "/content/category/subCategories")
    Flowable<ResultBean<List<CategoriesContentBean>>> subCategories(@QueryMap Map<String, String> map);

    /**
     * This returns a plain List<ResourceBean>, not the ListInfoBean wrapper that resources uses.
     */
    @GET(GATEWAY + "/content/resource/listResources")
    Flowable<ResultBean<List<ResourceBean>>> listResources(@QueryMap Map<String, String> params);

    /**
     * The print count update answers with a boxed Boolean.
     */
    @POST(GATEWAY + "/content/resourceDetail/updatePrintCount")
    Flowable<ResultBean<Boolean>> updatePrintCount(@Body RequestBody params);


    /**
     * create returns the session model. getStream takes an Object-valued query map, and its values
     * are turned into strings, so the caller passes whatever identifies the session there.
     */
    @POST(GATEWAY + "/content/deepseek/ai/create")
    Flowable<ResultBean<AiCreationCreateSessionModel>> createAiSession(@Body RequestBody body);
    @GET(GATEWAY + "/content/deepseek/ai/getStream")
    Flowable<ResultBean<AiCreationSessionModel>> getAiSessionResponseData(@QueryMap Map<String,Object> map);
    /**
     * getLabel needs no input and returns the creation data model.
     */
    @GET(GATEWAY + "/content/deepseek/ai/getLabel")
    Flowable<ResultBean<AiCreationDataModel>> getAiCreationDataModel();
    /**
     * Feedback or a report is posted as a caller-built body, and the result is a boxed Boolean.
     */
    @POST(GATEWAY + "/content/deepseek/ai/report")
    Flowable<ResultBean<Boolean>> feedbackOrReport(@Body RequestBody body);

    /**
     * The create call answers with a bare String. homeworkOrTranslateResult and the to-doc variant
     * then take Object-valued query maps to fetch the content or a document form.
     */
    @POST(GATEWAY + "/content/ai/create")
    Flowable<ResultBean<String>> homeworkOrTranslateCreate(@Body RequestBody body);

    @GET(GATEWAY + "/content/ai/result")
    Flowable<ResultBean<HomeworkOrTranslateContentEntity>> homeworkOrTranslateResult(@QueryMap Map<String, Object> params);

    @GET(GATEWAY + "/content/ai/result/to-doc")
    Flowable<ResultBean<HomeworkTranslateToDocxEntity>> homeworkTranslateResultToDocx(@QueryMap Map<String, Object> params);

    /**
     * This shares its path with testPaperRemovalSync. One returns a Flowable for reactive use, the
     * other a Call for blocking execution.
     */
    @POST(GATEWAY + "/content/testPaper/removal")
    Flowable<ResultBean<String>> testPaperRemoval(@Body RequestBody body);

    @POST(GATEWAY + "/content/testPaper/removal")
    Call<ResultBean<String>> testPaperRemovalSync(@Body RequestBody body);

    /**
     * This path does not start with GATEWAY, so it resolves at the host root outside /api/app.
     */
    @POST("/image-ai/remote/renovate-batch")
    Flowable<ResultBean<List<String>>> smartColoring(@Body RequestBody body);

    //口算算术题
    @POST(GATEWAY + "/content/oralCalculate/list")
    Flowable<ResultBean<List<OralCalculateBean>>> oralCalculateList(@Body RequestBody body);

    //口算算术获取题目
    @POST(GATEWAY + "/content/oralCalculate/getQuestion")
    Flowable<ResultBean<JsonArray>> getOralCalculateQuestion(@Body RequestBody body);

    //默写
    @POST(GATEWAY + "/content/dictation/list")
    Flowable<ResultBean<List<DictationBean>>> dictationList(@Body RequestBody body);


    //确认扫码登录
    @POST(GATEWAY + "/auth/token/qrCode/confirm")
    Flowable<ResultBean<Object>> confirmScanQrCodeLogin(@Body Map<String, Object> params);


    //修改登录二维码状态
    @POST(GATEWAY + "/auth/login/qrCode/state")
    Flowable<ResultBean<Object>> updateLoginQrCodeState(@Body Map<String, Object> params);

    /**
     * Logout is a plain GET with no parameters and returns a boxed Boolean.
     */
    @GET(GATEWAY + "/auth/logout")
    Flowable<ResultBean<Boolean>> logout();

    /**
     * A new token for the stored refresh token (body {"refresh_token": ...}).
     */
    @Headers(NOT_NEED_TOKEN_TRUE)
    @POST(GATEWAY + "/auth/token/refresh")
    Call<ResultBean<UserToken>> refreshToken(@Body RequestBody params);


    //获取错题状态
    @GET(GATEWAY + "/content/wq/banding")
    Flowable<ResultBean<String>> bandingMistakesData(@QueryMap Map<String, String> params);


    //保存错题状态
    @POST(GATEWAY + "/content/wq/save")
    Flowable<ResultBean<Boolean>> saveMistakesData(@Body Map<String, String> params);


    //获取错题统计数据
    @POST(GATEWAY + "/content/wq/count")
    Flowable<ResultBean<MistakesCountBean>> getMistakesCountData(@Body Map<String, String> params);

    //获取错题字典数据
    @POST(GATEWAY + "/content/wq/dict")
    Flowable<ResultBean<MistakesDictionaryBean>> getMistakesDictData(@Body Map<String, String> params);

    //错题列表查询
    @POST(GATEWAY + "/content/wq/page")
    Flowable<ResultBean<MistakesListDataBean>> getMistakesPageData(@Body Map<String, Object> params);


    //错题分页查询后组卷
    @POST(GATEWAY + "/content/wq/compose")
    Flowable<ResultBean<MistakesComposingBean>> composeMistakesPageData(@Body Map<String, Object> params);

    //增加错题打印次数
    @POST(GATEWAY + "/content/wq/times/increase")
    Flowable<ResultBean<String>> increaseMistakesPrintCountData(@Body Map<String, Object> params);

    //组卷结果修改
    @POST(GATEWAY + "/content/wq/update")
    Flowable<ResultBean<Boolean>> updateMistakesPageData(@Body Map<String, Object> params);

    //组卷结果删除
    @POST(GATEWAY + "/content/wq/del")
    Flowable<ResultBean<Boolean>> delMistakesPageData(@Body Map<String, Object> params);


    //获取举一反三默认配置
    @GET(GATEWAY + "/content/wq/similar")
    Flowable<ResultBean<MistakesSimilarBean>> getSimilarList(@QueryMap Map<String, String> params);

    //获取举一反三内容
    @GET(GATEWAY + "/content/loeo/get")
    Flowable<ResultBean<MistakesSimilarContentBean>> getCreateSimilarData(@QueryMap Map<String, String> params);

    //生成举一反三
    @POST(GATEWAY + "/content/loeo/create")
    Flowable<ResultBean<String>> createSimilar(@Body Map<String, Object> params);


    /* Start [ 智能证件照 ] */
    @Headers(NOT_NEED_TOKEN_TRUE)
    @POST(GATEWAY + "/extension/smartPhoto/waitCheck")
    Flowable<ResultBean<Integer>> waitCheck(@Body RequestBody params);

    /**
     * Each of these smartPhoto endpoints carries the Not-Need-Token marker. They use POST bodies,
     * except getSmartPhotoList, which is a GET with an Object-valued query map.
     */
    @Headers(NOT_NEED_TOKEN_TRUE)
    @POST(GATEWAY + "/extension/smartPhoto/waitOut")
    Flowable<ResultBean<String>> waitOut(@Body RequestBody params);

    /**
     * The photo check answers with a bare String; typographyPrint below is the only smartPhoto
     * endpoint that decodes into a bean.
     */
    @Headers(NOT_NEED_TOKEN_TRUE)
    @POST(GATEWAY + "/extension/smartPhoto/check")
    Flowable<ResultBean<String>> photoCheck(@Body RequestBody params);

    /**
     * The layout reply is typed as TypographyPrintBean.
     */
    @Headers(NOT_NEED_TOKEN_TRUE)
    @POST(GATEWAY + "/extension/smartPhoto/layout")
    Flowable<ResultBean<TypographyPrintBean>> typographyPrint(@Body RequestBody params);

    /**
     * The background change answers with a bare String built from a caller-made body.
     */
    @Headers(NOT_NEED_TOKEN_TRUE)
    @POST(GATEWAY + "/extension/smartPhoto/background")
    Flowable<ResultBean<String>> modifyBackground(@Body RequestBody params);

    /**
     * The Object-valued map entries become query parameters through toString(), and a null value
     * throws when the request is created.
     */
    @Headers(NOT_NEED_TOKEN_TRUE)
    @GET(GATEWAY + "/extension/smartPhoto/list")
    Flowable<ResultBean<List<SmartPhoto>>> getSmartPhotoList(@QueryMap Map<String,Object> params);

    /* End [ 智能证件照 ] */


    /* 获取消息中心数据 */
    @GET(GATEWAY + "/messageCenter/getMsgGroup")
    Flowable<ResultBean<List<Message>>> getMsgGroupList();


    /**
     * The page size and other paging values go in as string query parameters. The reply is wrapped
     * in MessageWrapperBean.
     */
    @GET(GATEWAY + "/messageCenter/getMsgListByPage")
    Flowable<ResultBean<MessageWrapperBean>> getMsgListByPageSize(@QueryMap Map<String, String> params);


    /* 获取未读消息数量 */
    @GET(GATEWAY + "/messageCenter/getMsgTotal")
    Flowable<ResultBean<Integer>> getMsgTotalCount();


    //删除消息
    @POST(GATEWAY + "/messageCenter/deleteMsg")
    Flowable<ResultBean<Integer>> deleteMsg(@Body RequestBody params);


    //删除类型消息
    @POST(GATEWAY + "/messageCenter/deleteMsgByType")
    Flowable<ResultBean<Integer>> deleteMsgByType(@Body RequestBody params);


    //更新为已读状态
    @POST(GATEWAY + "/messageCenter/updateMsgRead")
    Flowable<ResultBean<Integer>> updateMsgRead(@Body RequestBody params);

    /**
     * The method name says Group but the path says ByType, matching deleteMsgByType above. The
     * Integer result is whatever count or code the server returns.
     */
    @POST(GATEWAY + "/messageCenter/updateMsgReadByType")
    Flowable<ResultBean<Integer>> updateMsgGroupRead(@Body RequestBody params);

    /**
     * This is the asynchronous twin of getBatchReleaseSync on the same path, without the timeout
     * headers.
     */
    @GET(GATEWAY + "/user/user/authority")
    Flowable<ResultBean<BatchReleaseEntity>> getBatchReleaseAsync();

    /**
     * The same three 2000-valued timeout headers as getFunctionModuleListSync, on a blocking Call
     * that can be executed once.
     */
    @GET(GATEWAY + "/user/user/authority")
    @Headers({CONNECT_TIMEOUT + ":2000", READ_TIMEOUT + ":2000", WRITE_TIMEOUT + ":2000"})
    Call<ResultBean<BatchReleaseEntity>> getBatchReleaseSync();


    /**
     * 用户注销账号
     */
    @POST(GATEWAY + "/user/account/unregister")
    Flowable<ResultBean<Boolean>> unregister(@Body RequestBody params);

    /**
     * The Integer result is whatever code the server returns for this request.
     */
    @POST(GATEWAY + "/user/token/exceeded")
    Flowable<ResultBean<Integer>> loginCancelOrKickOutOtherDevice(@Body RequestBody params);

    //修改用户手机号
    @POST(GATEWAY + "/user/profile/updateUserMobile")
    Flowable<ResultBean<Boolean>> updateUserMobile(@Body RequestBody params);

    /**
     * 获取用户配置
     */
    @GET(GATEWAY + "/user/setting")
    Flowable<ResultBean<MaterialRemindSwitchData>> getUserSetting();

}
