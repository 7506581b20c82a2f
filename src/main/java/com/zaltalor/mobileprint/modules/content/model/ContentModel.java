/*
 * Wraps cloud API calls and local category lookups in RxJava streams for content browsing,
 * copybooks, oral calculation and dictation lists, synchronized practice papers, user profile and
 * mobile binding, and print counters. Most methods put request parameters into an HttpMap and
 * return the Flowable from ZaltalorCloudApi or its service. Only some of them add computation and
 * main-thread schedulers; the rest leave threading to the subscriber. The two database reads run
 * on a named SQLite executor and turn an empty result into an error. The two download methods keep
 * PDFs in the content folder under MD5-derived names, so a later request with the same inputs
 * reuses the file instead of downloading it again.
 */
package com.zaltalor.mobileprint.modules.content.model;

import android.util.Log;

import com.blankj.utilcode.util.EncryptUtils;
import com.example.model_common.GlobalSource;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zaltalor.api.entity.ResultBean;
import com.zaltalor.cloud.api.ZaltalorCloudApi;
import com.zaltalor.cloud.api.ZaltalorCloudApiCloud;
import com.zaltalor.cloud.api.bean.CategoriesBean;
import com.zaltalor.cloud.api.bean.CategoriesContentBean;
import com.zaltalor.cloud.api.bean.ContentBean;
import com.zaltalor.cloud.api.bean.CopyBookBean;
import com.zaltalor.cloud.api.bean.CopyBookTopicRequestBean;
import com.zaltalor.cloud.api.bean.CopyBookTopicsBean;
import com.zaltalor.cloud.api.bean.CreateCopyBookRequestBean;
import com.zaltalor.cloud.api.bean.DictationBean;
import com.zaltalor.cloud.api.bean.GradeBean;
import com.zaltalor.cloud.api.bean.ListInfoBean;
import com.zaltalor.cloud.api.bean.OralCalculateBean;
import com.zaltalor.cloud.api.bean.PeriodBean;
import com.zaltalor.cloud.api.bean.ResourceBean;
import com.zaltalor.cloud.api.bean.SyncPracticeTaskPagerBean;
import com.zaltalor.cloud.api.bean.SyncPracticeUnitBean;
import com.zaltalor.cloud.api.bean.TextbookBean;
import com.zaltalor.cloud.api.bean.TextbookVersionBean;
import com.zaltalor.cloud.api.bean.UserInfo;
import com.zaltalor.cloud.api.bean.UserInfoBean;
import com.zaltalor.cloud.api.bean.UserToken;
import com.zaltalor.cloud.api.bean.WordBookBean;
import com.zaltalor.cloud.api.bean.WordBookGenResource;
import com.zaltalor.cloud.api.entity.documentParse.UploadFileResult2;
import com.zaltalor.entity.MemberPrintCount;
import com.zaltalor.entity.MemberResourceEntity;
import com.zaltalor.mobileprint.utils.HttpUtil;

import db.PtDatabase;

import fileUtils.FileUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.AbstractBaseModel;
import network.HttpMap;
import network.bean.HttpBean;

import okhttp3.RequestBody;

import retrofit2.Call;

import utils.ExecutorsUtils;

public class ContentModel extends AbstractBaseModel {
    public static final String HTTP_GEN_QUESTION = "question";
    public static final String HTTP_GEN_ANSWER = "answer";

    /**
     * The category id goes out under the key typeId. The stream subscribes on the computation
     * scheduler and delivers on the Android main thread, so a subscriber may update views
     * directly.
     */
    public Flowable<List<CategoriesContentBean>> subCategories(String categoryId) {
        HttpMap map = new HttpMap();
        map.put("typeId", categoryId);
        return ZaltalorCloudApi.subCategories(map)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * The id is sent as categoryId and uses the same scheduler pair as subCategories.
     */
    public Flowable<List<ResourceBean>> listResources(String category_id) {
        HttpMap map = new HttpMap();
        map.put("categoryId", category_id);
        return ZaltalorCloudApi.listResources(map)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * The id is passed as a separate argument with an empty map, and no scheduler is applied, so
     * the subscriber decides where the request runs and where results arrive.
     */
    public Flowable<ContentBean> getResource(String resource_id){
        return  ZaltalorCloudApi.resourceDetail(resource_id, new HttpMap());
    }

    /**
     * Reads only the top-level categories, those at depth 0, and observes on the main thread.
     */
    public Single<List<CategoriesBean>> getCategoriesByDb(){
        return Single.create((SingleOnSubscribe<List<CategoriesBean>>) emitter -> {
            List<CategoriesBean> categoriesDb = PtDatabase.getInstance().categoriesDao().getListByDepth(0);
            // An empty table is reported through onError with an empty message rather than as a
            // successful empty list, so subscribers must treat the error path as "no cached
            // categories".
            if (categoriesDb.size() > 0){
                emitter.onSuccess(categoriesDb);
            }else {
                Exception e = new Exception("");
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.from(ExecutorsUtils.getInstance().getExecutorService("SQLITE_EXECUTORS")))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The caller's type is stored as the HttpBean code, so one subscriber can tell which request a
     * result belongs to. There is no observeOn, so both success and error arrive on the SQLite
     * executor thread.
     */
    public Single<HttpBean<List<CategoriesBean>>> getCategoriesById(String categoryId, int type){
        return Single.create((SingleOnSubscribe<HttpBean<List<CategoriesBean>>>) emitter -> {
            HttpBean<List<CategoriesBean>> httpBean = new HttpBean<>();
            httpBean.setCode(type);
            List<CategoriesBean> categoriesDb = PtDatabase.getInstance().categoriesDao().getListById(categoryId);
            httpBean.setData(categoriesDb);
            // As in getCategoriesByDb, zero rows for the id becomes an error, not an empty list.
            if (categoriesDb.size() > 0){
                emitter.onSuccess(httpBean);
            }else {
                Exception e = new Exception("");
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.from(ExecutorsUtils.getInstance().getExecutorService("SQLITE_EXECUTORS")));

    }

    /**
     * The whole request bean is the body, and the raw JsonObject response is delivered on the main
     * thread.
     */
    public Flowable<JsonObject> getCreateCopyBook(CreateCopyBookRequestBean bean){
        return ZaltalorCloudApi.createCopyBook(bean)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    };

    /**
     * Asynchronous form; it applies no schedulers.
     */
    public Flowable<String> testPaperRemoval(String url){
        HttpMap map = new HttpMap();
        map.put("url", url);
        return ZaltalorCloudApi.testPaperRemoval(map);
    }

    /**
     * Synchronous form sending the same url parameter. The returned Call does nothing until the
     * caller executes or enqueues it, and execute blocks, so it must not be run on the main
     * thread.
     */
    public Call<ResultBean<String>> testPaperRemovalSync(String url){
        HttpMap map = new HttpMap();
        map.put("url", url);
        return ZaltalorCloudApi.testPaperRemovalSync(map);
    }

    /**
     * Uses a plain HashMap, not HttpMap. stage_id and subject_id are always sent as empty strings,
     * so only subjectSpecial narrows the query.
     */
    public Flowable<List<TextbookBean>> textbookVersionQry(String subjectSpecial){
        Map<String, String> map = new HashMap<>();
        map.put("stage_id", "");
        map.put("subject_id", "");
        map.put("subjectSpecial", subjectSpecial);

        return ZaltalorCloudApi.textbookVersionQry(map);

    }

    public Flowable<List<TextbookBean>> textbookQry(String subjectVersionId){
        HttpMap map = new HttpMap();
        map.put("id", subjectVersionId);
        return ZaltalorCloudApi.textbookQry(map);
    }

    /**
     * The version argument is sent under the key tag_id, the same key dictationList uses.
     */
    public Flowable<List<OralCalculateBean>> oralCalculateListonList(String version){
        HttpMap map = new HttpMap();
        map.put("tag_id", version);
        return ZaltalorCloudApi.oralCalculateListonList(map);
    }

    public Flowable<List<DictationBean>> dictationList(String version){
        HttpMap map = new HttpMap();
        map.put("tag_id", version);
        return ZaltalorCloudApi.dictationList(map);
    }

    public Flowable<List<CopyBookBean>> getCopyBookCategory(String type){
        HttpMap map = new HttpMap();
        map.put("type", type);
        return ZaltalorCloudApi.getCopyBookCategory(map);
    }

    public Flowable<CopyBookTopicsBean> getCopyBookTopic(CopyBookTopicRequestBean info){
        return ZaltalorCloudApi.getCopyBookTopic(info);
    }

    public Flowable<WordBookBean> getCopyBookTopicDetail(String id){
        HttpMap map = new HttpMap();
        map.put("id", id);
        return ZaltalorCloudApi.getCopyBookTopicDetail(map);
    }

    public Flowable<List<WordBookGenResource>> getCopyBookResource(String id){
        HttpMap map = new HttpMap();
        map.put("id", id);
        return ZaltalorCloudApi.getCopyBookResource(map);
    }

    public Flowable<JsonArray> getQuestion( JsonObject request){
        return ZaltalorCloudApi.getOralCalculateQuestion(request);
    }

    /**
     * Emits the local path of a PDF generated from a POST-style request. It has no subscribeOn, so
     * the download runs on whichever thread subscribes, and the caller must pick a background
     * scheduler.
     */
    public Flowable<String> getDownLoadFilePath(String downloadUrl, JsonObject request){
        // downloadUrl is relative and is appended to the configured API base URL.
        String url = ZaltalorCloudApiCloud.get().getApiBaseUrl() + downloadUrl;
        Log.i("ContentModel", "getDownLoadFilePath: url = " + url);
        return Flowable.create(emitter -> {

            String folderPath = FileUtil.getContentPath().getPath();
            // The name is the MD5 of the full URL joined with the request JSON. For example, the
            // same endpoint with two different request bodies gives two distinct cache files,
            // while a repeated identical request maps to the same file.
            String fileName = EncryptUtils.encryptMD5ToString(url + request.toString());

            String filePath = folderPath + "/" + fileName + ".pdf";
            File downloadFile = new File(filePath);
            try {
                // An existing file is treated as a completed download, so no token is needed and
                // no network call is made on a cache hit.
                if(!downloadFile.exists()) {
                    String access_token;
                    UserToken userToken = GlobalSource.getUserToken();
                    // A missing user token aborts before any request is made. The exception goes
                    // to the catch below like any download failure.
                    if(userToken != null){
                        access_token = userToken.getAccess_token();
                    }else {
                        throw new Exception("Token is not exist!");
                    }
                    HttpUtil httpUtil = new HttpUtil();
                    httpUtil.downloadPrintFile(url,
                            request.toString(), downloadFile, access_token );
                }
                emitter.onNext(filePath);
            }catch (Exception e){
                // Removes any partially written file. Without this, the exists check above would
                // later return a truncated PDF as if it were cached.
                downloadFile.delete();
                emitter.onError(e);
                e.printStackTrace();
            }
            emitter.onComplete();
        }, BackpressureStrategy.ERROR);
    }

    /**
     * Like getDownLoadFilePath, but downloadUrl is used unchanged as an absolute URL, no access
     * token is passed, and the cache name is the MD5 of the URL alone.
     */
    public Flowable<String> getDownLoadFilePathWithUrl(String downloadUrl){
        return Flowable.create(emitter -> {

            String folderPath = FileUtil.getContentPath().getPath();
            String fileName = EncryptUtils.encryptMD5ToString(downloadUrl);

            String filePath = folderPath + "/" + fileName + ".pdf";
            File downloadFile = new File(filePath);
            try {
                if(!downloadFile.exists()) {
                    HttpUtil httpUtil = new HttpUtil();
                    httpUtil.downloadPrintFile(downloadUrl, downloadFile);
                }
                emitter.onNext(filePath);
            }catch (Exception e){
                // Deletes a partial file so the next call retries the download instead of reusing
                // the broken file.
                downloadFile.delete();
                emitter.onError(e);
                e.printStackTrace();
            }
            emitter.onComplete();
        }, BackpressureStrategy.ERROR);
    }

    /**
     * Calls the service interface directly, so the response stays wrapped in ResultBean and the
     * caller must check its status. The map carries no parameters.
     */
    public Flowable<ResultBean<ArrayList<PeriodBean>>> getPeriodSubjects(){
        HttpMap map = new HttpMap();
        return ZaltalorCloudApi.getApiService().getSubjects(map);
    };

    /**
     * Both codes are always sent, even when null.
     */
    public Flowable<ResultBean<ArrayList<TextbookVersionBean>>> getBookVersions(String periodCode, String subjectCode){
        HttpMap map = new HttpMap();
        map.put("periodCode", periodCode);
        map.put("subjectCode", subjectCode);
        return ZaltalorCloudApi.getApiService().getBookVersions(map);
    }

    public Flowable<ResultBean<ArrayList<GradeBean>>> getVolumes(String textbookVersionCode, String subjectCode){
        HttpMap map = new HttpMap();
        map.put("textbookVersionCode", textbookVersionCode);
        map.put("subjectCode", subjectCode);
        return ZaltalorCloudApi.getApiService().getVolumes(map);
    }

    /**
     * All five codes are put into the map unconditionally. Any that is missing or null is left to
     * HttpMap and the server to handle.
     */
    public Flowable<ResultBean<ArrayList<SyncPracticeUnitBean>>> getChapters(String periodCode, String subjectCode, String textbookVersionCode, String gradeCode, String volumeCode){
        HttpMap map = new HttpMap();
        map.put("periodCode", periodCode);
        map.put("subjectCode", subjectCode);
        map.put("textbookVersionCode", textbookVersionCode);
        map.put("gradeCode", gradeCode);
        map.put("volumeCode", volumeCode);
        return ZaltalorCloudApi.getApiService().getChapters(map);
    }

    /**
     * Takes the same five codes as getChapters plus an optional chapter scope and a paper type.
     */
    public Flowable<ResultBean<ArrayList<SyncPracticeTaskPagerBean>>> getPapers(String periodCode, String subjectCode, String textbookVersionCode, String gradeCode,
                                                                                String volumeCode, String chapterCode, String chapterLevel, String type){
        HttpMap map = new HttpMap();
        map.put("periodCode", periodCode);
        map.put("subjectCode", subjectCode);
        map.put("textbookVersionCode", textbookVersionCode);
        map.put("gradeCode", gradeCode);
        map.put("volumeCode", volumeCode);
        // A null chapterCode or chapterLevel is left out of the map entirely rather than sent as
        // an empty value, so the request is not limited to one chapter.
        if (chapterCode != null){
            map.put("chapterCode", chapterCode);
        }
        if (chapterLevel != null){
            map.put("chapterLevel", chapterLevel);
        }

        map.put("type", type);
        return ZaltalorCloudApi.getApiService().getPapers(map);
    }

    /**
     * Returns a string result for the new view; source and paperType go out exactly as given.
     */
    public Flowable<ResultBean<String>> createPaperView(String paperIdEnc, String source, String paperType){
        HttpMap map = new HttpMap();
        map.put("paperIdEnc", paperIdEnc);
        map.put("source", source);
        map.put("paperType", paperType);
        return ZaltalorCloudApi.getApiService().createPaperView(map);
    }

    /**
     * The record id is sent under the key paperIdEnc, the same key createPaperView uses for the
     * encoded paper id.
     */
    public Flowable<ResultBean<String>> getPaperView(String paperRecordId, String paperType){
        HttpMap map = new HttpMap();
        map.put("paperIdEnc", paperRecordId);
        map.put("paperType", paperType);
        return ZaltalorCloudApi.getApiService().getPaperView(map);
    }

    /**
     * Partial update: each null argument is left out of the body. For example, passing only an
     * avatar sends just {avatar}, and all three null sends an empty map.
     */
    public Flowable<ResultBean<UserInfo>> updateUserProfile(String nickname, String avatar, String mobile){
        HttpMap map = new HttpMap();
        if(nickname != null) {
            map.put("nickname", nickname);
        }

        if(avatar != null) {
            map.put("avatar", avatar);
        }

        if(mobile != null) {
            map.put("mobile", mobile);
        }

        // getRequestBody is inherited from AbstractBaseModel and turns the map into the request
        // body, unlike the query-map calls above.
        RequestBody body = getRequestBody(map);
        return ZaltalorCloudApi.getApiService().updateUserProfile(body);
    }

    public Flowable<ResultBean<UserInfoBean>> getUserProfile(){
        return ZaltalorCloudApi.getApiService().getUserProfile();
    }

    /**
     * The type is fixed to BIND, so the code is requested for binding a phone number, not for any
     * other purpose.
     */
    public Flowable<ResultBean<JsonObject>> getMobileVerifyCode(String mobile){
        HttpMap map = new HttpMap();
        map.put("mobile", mobile);
        map.put("type", "BIND");

        RequestBody body = getRequestBody(map);
        return ZaltalorCloudApi.getApiService().getMobileVerifyCode(body);
    }

    /**
     * Uses the same BIND type as getMobileVerifyCode, so it checks a code obtained through that
     * method.
     */
    public Flowable<ResultBean<Boolean>> checkMobileCode(String mobile, String verifyCode){
        HttpMap map = new HttpMap();
        map.put("mobile", mobile);
        map.put("verifyCode", verifyCode);
        map.put("type", "BIND");

        RequestBody body = getRequestBody(map);
        return ZaltalorCloudApi.getApiService().checkMobileCode(body);
    }

    /**
     * Unlike the two calls above, no type field is sent; only the number and code go in the body.
     */
    public Flowable<ResultBean<Boolean>> updateUserMobile(String mobile, String verifyCode){
        HttpMap map = new HttpMap();
        map.put("mobile", mobile);
        map.put("verifyCode", verifyCode);

        RequestBody body = getRequestBody(map);
        return ZaltalorCloudApi.getApiService().updateUserMobile(body);
    }

    /**
     * The file is wrapped into a multipart part by the inherited getMultipartBodyPart. The result
     * holds a list of upload results.
     */
    public Flowable<ResultBean<List<UploadFileResult2>>> uploadAvatar(File file){
        return ZaltalorCloudApi.getApiService().uploadAvatar(getMultipartBodyPart(file));
    }

    /**
     * resourceId is sent under the key userId as written.
     */
    public Flowable<ResultBean<JsonObject>> saveCanpointPrintRecords(String resourceId, String paperIdEnc, String resourceType){
        HttpMap map = new HttpMap();
        map.put("userId", resourceId);
        map.put("paperIdEnc", paperIdEnc);
        String type = "";
        // Maps the app's resource type to the server's record type: syncPractice becomes workbook,
        // examinationPaper becomes testPaper, and any other value sends an empty type. A null
        // resourceType throws NullPointerException here, because equals is called on it.
        if (resourceType.equals("syncPractice")){
            type = "workbook";
        }else if (resourceType.equals("examinationPaper")){
            type = "testPaper";
        }
        map.put("type", type);

        RequestBody body = getRequestBody(map);
        return ZaltalorCloudApi.getApiService().saveCanpointPrintRecords(body);
    }

    /**
     * The printer name is posted in a JSON body, and the Boolean result tells whether the server
     * supports that printer type.
     */
    public Flowable<ResultBean<Boolean>> isTypeSupport(String cloudPrinterName){
        HttpMap map = new HttpMap();
        map.put("name", cloudPrinterName);

        RequestBody body = getRequestBody(map);
        return ZaltalorCloudApi.getApiService().isTypeSupport(body);
    }

    public Flowable<ResultBean<List<String>>> printerList(){
        return ZaltalorCloudApi.getApiService().printerList();
    }

    /**
     * The count is converted to a string because HttpMap values are strings here. For example,
     * printNum 3 is sent as "3".
     */
    public Flowable<ResultBean<Boolean>> updatePrintCount(String memberResourceId, int printNum){
        HttpMap map = new HttpMap();
        map.put("resourceId", memberResourceId);
        map.put("printCount", String.valueOf(printNum));

        RequestBody body = getRequestBody(map);
        return ZaltalorCloudApi.getApiService().updatePrintCount(body);
    }

    /**
     * The map carries no parameters; the request is presumably scoped by the session at the
     * service layer.
     */
    public Flowable<ResultBean<List<MemberResourceEntity>>> getMemberResourceInfo(){
        HttpMap map = new HttpMap();
        return ZaltalorCloudApi.getApiService().getMemberResourceInfo(map);
    }

    public Flowable<ResultBean<MemberPrintCount>> queryMemberPrintCount(){
        HttpMap map = new HttpMap();
        return ZaltalorCloudApi.getApiService().queryMemberPrintCount(map);
    }


    /**
     * Pairs a category with a paged list of its resources. As a non-static inner class, each
     * instance needs an enclosing ContentModel to be created.
     */
    public class CategoriesBeanEx extends CategoriesBean{
        private ListInfoBean<ResourceBean> resourceBeans;

        public ListInfoBean<ResourceBean> getResourceBeans() {
            return resourceBeans;
        }

        public void setResourceBeans(ListInfoBean<ResourceBean> resourceBeans) {
            this.resourceBeans = resourceBeans;
        }
    }
}
