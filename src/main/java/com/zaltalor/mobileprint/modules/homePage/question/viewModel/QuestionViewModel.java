/*
 * Keeps one questionnaire record in memory and decides when its floating entry button may be
 * shown, using RxJava to run database and network work off the main thread. getQuestionnaire
 * fetches the record for the device's locale region, upserts it into the local database, reads it
 * back and hands it to checkIsShowQuestionButton. That method checks the app version and the date
 * window, then either downloads the popup image first or posts a show event on EventBus directly.
 * When the request fails, the cached row for the region is read instead, and an ApiException with
 * code -101 deletes the region's cached rows. The flags isInHttp and isHttpGetConfigSuccess stop
 * repeated requests, and isDownLoadImg and isDownLoadImgComplete stop repeated downloads. Web view
 * URLs that contain the record's intercept sign mark it committed and post a hide event.
 */
package com.zaltalor.mobileprint.modules.homePage.question.viewModel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.zaltalor.api.exception.ApiException;
import com.zaltalor.cloud.api.ZaltalorCloudApi;
import com.zaltalor.cloud.api.entity.question.QuestionData;
import com.zaltalor.entity.eventbus.BusEvent;
import com.zaltalor.mobileprint.utils.HttpUtil;

import db.PtDatabase;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import log.PrintLogCat;

import org.greenrobot.eventbus.EventBus;

import ixteMex.subscriber.SimpleSubscriber;

import utils.ExecutorsUtils;
import utils.SysLocaleUtils;

/**
 * 问卷调查 viewModel
 */
public class QuestionViewModel extends AndroidViewModel {
    private final static String TAG = "QuestionViewModel";
    //是否展示问卷调查功能
    private final boolean isOpenQuestion = true;
    //事件通响应 是否可展示问卷调查悬浮按钮
    public MutableLiveData<Boolean> isQuestionButtonShow = new MutableLiveData<>();
    //问卷数据实体
    private QuestionData questionEntity;
    //是否已通过HTTP接口获取到问卷配置
    private boolean isHttpGetConfigSuccess = false;
    /**
     * Set when the request subscriber starts and cleared in onNext or onError, so a second
     * getQuestionnaire call made while a request is pending returns early.
     */
    private boolean isInHttp = false;
    //下载的问卷图片路径
    private String questionImgPath = "";
    //问卷图片是否下载完成
    private boolean isDownLoadImgComplete = false;
    //是否在下载图片
    private boolean isDownLoadImg = false;

    public QuestionViewModel(Application application) {
        super(application);
    }

    /**
     * 获取问卷调查ID
     */
    public String getQuestionId() {
        // Throws if no record has been loaded yet, since the field is read without a null check.
        return questionEntity.getQuestionId();
    }

    /**
     * 从数据库更新问卷调查信息
     */
    public boolean setQuestionData(String questionId) {
        // Runs the database query synchronously on the calling thread; when no row has this id the
        // field becomes null and false is returned.
        questionEntity = PtDatabase.getInstance().questionDao().getQuestionData(questionId);
        return questionEntity != null;
    }

    public QuestionData getQuestionData() {
        return questionEntity;
    }

    //拦截问卷
    public Boolean dealWebViewRequest(String request) {
        if (request == null) return false;
        // A plain substring test of the intercepted URL against the stored sign; on a match the
        // commit is written to the database synchronously before true is returned, so the caller
        // can treat the request as handled.
        if (request.contains(questionEntity.getInterceptSign())) {
            Log.w("data_ceshi", questionEntity.toString());
            updateCommitResult(questionEntity.getQuestionId());
            return true;
        }
        return false;
    }

    /**
     * 检查是否开启问卷调查功能 通过 applicationId 控制
     */
    public Boolean checkIsOpenQuestion() {
        AppUtils.getAppVersionName().contains("(");
        String appId = "com.aurora.mobileprint";
        String checkAppId_final = "com.zaltalor.mobileprint";
        return appId.contains(checkAppId_final);
    }

    /**
     * 获取问卷调查
     * 1、已通过HTTP接口获取到配置，直接执行检测流程
     * 2、已处于HTTP请求过程，不重复请求
     * 3、未开启问卷调查功能，不访问服务器
     * 4、按区域类型（中国、国际）请求问卷，结果写入数据库后检测是否显示问卷按钮
     * 5、请求失败且当前无问卷数据时，读取数据库缓存
     */
    public void getQuestionnaire() {

        //1、已通过HTTP接口获取问卷配置信息，直接执行后续操作
        if (isHttpGetConfigSuccess) {
            // Once a config has been obtained, or the feature was treated as off, later calls only
            // re-run the display check on the in-memory record; if that record is null the check
            // returns at once.
            PrintLogCat.w(TAG, "getQuestionnaire: \u5df2\u901a\u8fc7HTTP\u63a5\u53e3\u83b7\u53d6\u5230\u6570\u636e\uff0c\u76f4\u63a5\u6267\u884c\u68c0\u6d4b\u6d41\u7a0b");
            checkIsShowQuestionButton(questionEntity);
            return;
        }
        //2、已处于HTTP请求过程，不再进行下一次操作
        if (isInHttp) {
            PrintLogCat.w(TAG, "getQuestionnaire: \u5df2\u5904\u4e8ehttp \u8bf7\u6c42\u6570\u636e\u72b6\u6001\uff0c\u4e0d\u91cd\u590d\u6267\u884c");
            return;
        }
        //3、判断是否开启问卷调查功能
        if (!checkIsOpenQuestion()) {
            // Setting the success flag below sends every later call into the first branch, so the
            // server is never contacted.
            PrintLogCat.w(TAG, "getQuestionnaire: \u672a\u5f00\u542f\u95ee\u5377\u8c03\u67e5\u529f\u80fd \u65e0\u6cd5\u8bbf\u95ee\u670d\u52a1\u5668");
            //功能未开启，视为http请求成功
            isHttpGetConfigSuccess = true;
            return;
        }
        //4、获取区域类型国际和中国
        String areaType;
        // The region string goes to the server and is also reused, as finalAreaType, for the cache
        // lookup and the delete in the error path.
        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(getApplication())) {
            areaType = "china";
        } else {
            areaType = "foreign";
        }

        // A copy is needed because areaType is assigned in two branches and so is not effectively
        // final, which the anonymous subscriber requires for capture.
        String finalAreaType = areaType;
        ZaltalorCloudApi.getQuestionnaire(areaType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<QuestionData>() {
            @Override
            protected void onStart() {
                isInHttp = true;
                super.onStart();
            }

            @Override
            public void onNext(QuestionData data) {
                PrintLogCat.w(TAG, "getQuestionnaire: \u901a\u8fc7HTTP \u83b7\u53d6\u5230 \u95ee\u5377\u4fe1\u606f: " + data.toString());

                //结果处理：1、更新数据库中对应字段，没有该字段 添加字段
                String questionId = data.getQuestionId();
                //2、更新完成后 重新判断是否满足弹窗条件，以更新结果为准
                Flowable.create((FlowableEmitter<String> emitter) -> {
                    try {

                        // Runs on an io thread. A missing row is inserted whole with a fresh
                        // update time; otherwise only server-owned fields are copied onto the
                        // stored row, so local fields such as the commit flag and last show time
                        // survive the refresh.
                        QuestionData temp = PtDatabase.getInstance().questionDao().getQuestionData(questionId);
                        //2.1 空，直接插入
                        if (temp == null) {
                            data.setUpdateTime(System.currentTimeMillis());
                            PtDatabase.getInstance().questionDao().insert(data);
                        } else {
                            //2.2 有数据，更新部分字段
                            temp.setQuestionUrl(data.getQuestionUrl());
                            temp.setAreaType(data.getAreaType());
                            temp.setQuestionPlanType(data.getQuestionPlanType());
                            temp.setPopupImageUrl(data.getPopupImageUrl());
                            temp.setPromptPeriod(data.getPromptPeriod());
                            temp.setIosVersionCode(data.getIosVersionCode());
                            temp.setAndroidVersionCode(data.getAndroidVersionCode());
                            temp.setStartTime(data.getStartTime());
                            temp.setEndTime(data.getEndTime());
                            temp.setInterceptSign(data.getInterceptSign());
                            temp.setCreateTime(data.getCreateTime());
                            temp.setBannerImageUrl(data.getBannerImageUrl());
                            temp.setUpdateTime(System.currentTimeMillis());
                            PtDatabase.getInstance().questionDao().update(temp);
                        }
                        //重新获取本地数据
                        QuestionData fresh = PtDatabase.getInstance().questionDao().getQuestionData(questionId);
                        // The row is read back after the write so the check sees what the database
                        // holds; the assignment and the check are posted to the main thread
                        // because this lambda runs on an io thread.
                        AndroidSchedulers.mainThread().scheduleDirect(() -> {
                            questionEntity = fresh;
                            //根据此结果判断是否显示问卷调查按钮
                            checkIsShowQuestionButton(fresh);
                        });
                    } catch (Exception e) {
                        // A database failure is only logged; questionEntity keeps its old value
                        // and this response triggers no button check.
                        e.printStackTrace();
                        PrintLogCat.w(TAG, "getQuestionnaire: \u901a\u8fc7\u6570\u636e\u5e93 \u83b7\u53d6\u5230 \u95ee\u5377\u4fe1\u606f \u5f02\u5e38\uff1a" + e);
                    }
                    // This inner stream emits no items, only completion, so the empty onNext below
                    // never runs.
                    emitter.onComplete();
                }, BackpressureStrategy.ERROR).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onNext(String s) {

                    }
                });


                // These flags are set as soon as the database work is scheduled, not when it
                // finishes, so a getQuestionnaire call in between takes the first branch with the
                // previous questionEntity.
                isHttpGetConfigSuccess = true;
                isInHttp = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PrintLogCat.w(TAG, "getQuestionnaire: \u901a\u8fc7HTTP \u83b7\u53d6\u5230 \u95ee\u5377\u4fe1\u606f \u5f02\u5e38\uff1a" + e.toString());
                //1、接口返回数据为空，清空之前数据
                if (e instanceof ApiException && ((ApiException) e).getCode() == -101) {
                    //接口返回请求成功，code = 200，但是返回的数据实体却为null
                    PrintLogCat.w(TAG, "\u63a5\u53e3\u8fd4\u56de\u8bf7\u6c42\u6210\u529f\uff0ccode = 200\uff0c\u4f46\u662f\u8fd4\u56de\u7684\u6570\u636e\u5b9e\u4f53\u5374\u4e3anull | \u5224\u5b9a\u5f53\u524d\u5730\u533a\u6ca1\u6709\u95ee\u5377\u8c03\u67e5\u6570\u636e\uff0c\u5224\u5b9a\u8be5HTTP\u63a5\u53e3\u8bf7\u6c42\u6210\u529f\uff0c\u4e0d\u518d\u5c1d\u8bd5\u8bf7\u6c42");
                    // The delete runs asynchronously, so questionEntity becomes null only after it
                    // finishes; the success flag set next keeps later calls from retrying for this
                    // region.
                    deleteQuestionData(finalAreaType);
                    isHttpGetConfigSuccess = true;
                    isInHttp = false;
                } else {
                    //2、其他异常，当前无问卷数据时读取缓存数据
                    isHttpGetConfigSuccess = false;
                    isInHttp = false;
                    // Leaving the success flag false lets the next getQuestionnaire call retry.
                    // The cache is read only when nothing is in memory, so a record that is
                    // already loaded is not replaced by a cached row.
                    if (questionEntity == null) getQuestionnaireByLocal(finalAreaType);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });

    }

    /**
     * 获取本地缓存 问卷信息
     */
    private void getQuestionnaireByLocal(String areaType) {
        Flowable.create((FlowableEmitter<QuestionData> emitter) -> {
            try {
                // Looks the row up by region, whereas getQuestionData looks it up by questionId.
                QuestionData temp = PtDatabase.getInstance().questionDao().getQuestionDataByLocal(areaType);
                // When no cached row exists, RxJava 2 turns the null emission into a
                // NullPointerException delivered to onError, so the error is logged below and
                // onNext does not run.
                emitter.onNext(temp);
                PrintLogCat.w(TAG, "getQuestionnaireByLocal: \u901a\u8fc7\u6570\u636e\u5e93 \u83b7\u53d6\u5230 \u95ee\u5377\u4fe1\u606f\uff1a" + temp);

            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.w(TAG, "getQuestionnaireByLocal: \u901a\u8fc7\u6570\u636e\u5e93 \u83b7\u53d6\u5230 \u95ee\u5377\u4fe1\u606f \u5f02\u5e38\uff1a" + e);
            }
            emitter.onComplete();
        }, BackpressureStrategy.ERROR).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<QuestionData>() {
            @Override
            public void onNext(QuestionData questionData) {
                // Runs on the main thread because of observeOn, like the other field writes in the
                // subscribers.
                questionEntity = questionData;
                //根据此结果判断是否显示问卷调查按钮
                checkIsShowQuestionButton(questionData);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                PrintLogCat.w(TAG, "getQuestionnaire: \u901a\u8fc7\u6570\u636e\u5e93 \u83b7\u53d6\u5230 \u95ee\u5377\u4fe1\u606f \u5f02\u5e382\uff1a" + t.toString());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });


    }

    /**
     * 地域类型移除，删除缓存数据
     */
    private void deleteQuestionData(String areaType) {
        Flowable.create((FlowableEmitter<QuestionData> emitter) -> {
            try {
                // Removes the rows by region on an io thread; clearing the in-memory record is
                // posted to the main thread so it follows the same threading as the other
                // subscriber writes.
                PtDatabase.getInstance().questionDao().deleteQuestionData(areaType);
                AndroidSchedulers.mainThread().scheduleDirect(() -> questionEntity = null);
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.w(TAG, "deleteQuestionData: \u901a\u8fc7\u6570\u636e\u5e93 \u83b7\u53d6\u5230 \u95ee\u5377\u4fe1\u606f \u5f02\u5e38\uff1a" + e);

            }
            emitter.onComplete();
        }, BackpressureStrategy.ERROR).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<QuestionData>() {
            @Override
            public void onNext(QuestionData questionData) {
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

        });

    }

    /**
     * 检测问卷数据是否满足显示规则
     * 1、应用版本 不低于问卷要求版本
     * 2、当前日期在开始时间与结束时间之间
     * 满足时，未展示过的问卷先下载图片，否则直接通知显示问卷按钮
     */
    public void checkIsShowQuestionButton(QuestionData data) {
        // A null record returns without posting any event, so the button keeps whatever state it
        // had.
        if (data == null) return;
        PrintLogCat.w(TAG, "checkIsShowQuestionButton: \u4f20\u5165\u7684\u95ee\u5377\u6570\u636e\u4e3a\uff1a " + data.toString());
        //        1、检测 应用版本号 是否需要显示问卷调查
        // Only the part before the first "(" is compared. It is compared with the required
        // version segment by segment, after V is stripped.
        String[] versionNames = AppUtils.getAppVersionName().split("\\(");
        // A null required version skips the version check. Otherwise, for example, app "2.3.1(45)"
        // against "V2.3" compares "2.3.1" with "2.3", gets 1, and passes.
        if (data.getAndroidVersionCode() == null || (versionNames.length > 0 && compareVersion(versionNames[0], data.getAndroidVersionCode()) >= 0)) {
            //        2、检测是否在 问卷活动 有效期内
            //当前毫秒数
            long nowTimestamp = System.currentTimeMillis();
            long startTime = TimeUtils.string2Millis(data.getStartTime(), TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
            // The end date is parsed as the start of that day, so adding 86400000 ms lets any
            // moment during the end date still pass. Both bounds in the test below are inclusive.
            long endTime = TimeUtils.string2Millis(data.getEndTime(), TimeUtils.getSafeDateFormat("yyyy-MM-dd")) + 86400000L;//end 设置为第二天的 0点
            PrintLogCat.w(TAG, "checkIsShowQuestionButton: startTime = " + startTime + " | endTime = " + endTime);
            if (startTime <= nowTimestamp && nowTimestamp <= endTime) {
                PrintLogCat.w(TAG, "\u901a\u8fc7\u6240\u6709\u6761\u4ef6\u5224\u65ad\uff0c\u5141\u8bb8\u663e\u793a \u95ee\u5377\u8c03\u67e5\u76f8\u5173UI");
                //        3、判断该 数据 是否已经展示过
                if (data.getLastShowTime() <= 0) {
                    //数据未展示过，先下载图片
                    downLoadImg(data);
                } else {
                    // A record that has been shown before skips the image download and posts the
                    // show event at once; a first-time record waits for its image.
                    EventBus.getDefault().post(new BusEvent<>("event_is_show_question_button", true));
                }
            } else {
                PrintLogCat.w(TAG, "\u5f53\u524d\u4e0d\u5728 \u95ee\u5377\u6d3b\u52a8\u6709\u6548\u671f\u5185\uff0c\u4e0d\u5141\u8bb8\u663e\u793a \u95ee\u5377\u8c03\u67e5\u76f8\u5173UI");
            }
        } else {
            PrintLogCat.w(TAG, "\u5f53\u524dAPP \u7248\u672c\u4f4e\u4e8e \u95ee\u5377\u7248\u672c\u8981\u6c42\uff0c\u4e0d\u5141\u8bb8\u663e\u793a \u95ee\u5377\u8c03\u67e5\u76f8\u5173UI");

        }
    }

    public String getQuestionImgPath() {
        return questionImgPath;
    }

    /**
     * Strips every "V", splits on dots and compares the segments as integers, treating missing
     * segments as 0. So "1.2" equals "1.2.0" and "1.10" is newer than "1.9". Every segment must be
     * a plain integer, or Integer.parseInt throws.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.replace("V", "").split("\\.");
        String[] y = b.replace("V", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /**
     * 下载配置图片
     */
    private void downLoadImg(QuestionData data) {
        //图片名称为 md5(图片链接 + 问卷数据)
        String urlTemp = data.getPopupImageUrl();
        // The file name depends on the record's toString as well as on the URL, so two records
        // with the same image URL but different contents use different files.
        String md5Name = EncryptUtils.encryptMD5ToString(urlTemp + data);
        questionImgPath = Utils.getApp().getExternalFilesDir(null).getPath() + "/" + md5Name + ".png";
        // The path is assigned before these early returns, so getQuestionImgPath matches the
        // latest record even when no download takes place.
        if (isDownLoadImgComplete) {
            EventBus.getDefault().post(new BusEvent<>("event_is_show_question_button", true));
            return;
        }
        // While a download is in flight, a repeat call returns silently; that download's own
        // onNext posts the show event.
        if (isDownLoadImg) return;
        isDownLoadImg = true;
        File downFile = new File(questionImgPath);
        Flowable.create((FlowableEmitter<String> emitter) -> {
            try {
                // When downloadFile returns false nothing is emitted, so onComplete only clears
                // the busy flag and no show event is posted.
                if (new HttpUtil().downloadFile(urlTemp, downFile)) {
                    emitter.onNext("");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // After onError the emitter ignores the later onComplete, so onError resets the
                // busy flag itself.
                emitter.onError(e);
            }
            emitter.onComplete();
        }, BackpressureStrategy.ERROR).subscribeOn(Schedulers.from(ExecutorsUtils.getInstance().getExecutorService("DOWNLOAD_EXECUTORS")))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<String>() {


                    @Override
                    public void onNext(String s) {
                        PrintLogCat.w(TAG, "\u4e0b\u8f7d\u6d3b\u52a8\u56fe\u7247");
                        isDownLoadImgComplete = true;
                        EventBus.getDefault().post(new BusEvent<>("event_is_show_question_button", true));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        isDownLoadImgComplete = false;
                        isDownLoadImg = false;
                        PrintLogCat.w(TAG, "\u4e0b\u8f7d\u5931\u8d25:" + t);
                        //图片存在就直接显示
                        if (downFile.exists()) {
                            // A file left by an earlier successful download under the same name
                            // still counts as ready, so the button is shown despite the failure.
                            isDownLoadImgComplete = true;
                            EventBus.getDefault().post(new BusEvent<>("event_is_show_question_button", true));
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Cleared here only on normal completion; the error path resets it in
                        // onError.
                        isDownLoadImg = false;
                    }
                });
    }

    /**
     * 特殊网页拦截，问卷提交后更新本地数据
     */
    public void updateCommitResult(String questionId) {
        // Runs synchronously on the caller's thread. When no row has this id, nothing is written
        // and no hide event is posted.
        QuestionData temp = PtDatabase.getInstance().questionDao().getQuestionData(questionId);
        if (temp != null) {
            //数据非空 更新数据
            long nowTimestamp = System.currentTimeMillis();
            temp.setIsCommit(1);
            temp.setCommitTime(nowTimestamp);
            temp.setUpdateTime(nowTimestamp);
            PtDatabase.getInstance().questionDao().update(temp);
            PrintLogCat.w(TAG, "updateCommitResult: \u53ef\u4ee5\u9690\u85cf\u56fe\u6807\u4e86");
            //提交后直接隐藏问卷
            EventBus.getDefault().post(new BusEvent<>("event_is_show_question_button", false));
        }
    }

    /**
     * Re-reads the current record by its id on an io thread and replaces the field there; if the
     * row is gone, the field becomes null.
     */
    public void updateQuestionData() {
        if (questionEntity == null) return;
        PrintLogCat.w(TAG, "updateQuestionData: \u66f4\u65b0questionData\u6570\u636e");
        Flowable.create((FlowableEmitter<String> emitter) -> {
            try {
                questionEntity = PtDatabase.getInstance().questionDao().getQuestionData(questionEntity.getQuestionId());
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.w(TAG, "updateQuestionData: \u66f4\u65b0questionData\u6570\u636e \u5230\u6570\u636e\u5e93\u5f02\u5e38: " + e.getMessage());
            }
            emitter.onComplete();
        }, BackpressureStrategy.ERROR).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<String>() {


            @Override
            public void onNext(String s) {


            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);

            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * 更新图片展示时间
     */
    public void updateLastShowTime() {
        if (questionEntity == null) return;
        PrintLogCat.w(TAG, "updateLastShowTime: \u66f4\u65b0questionData\u6570\u636e \u7684\u6700\u540e\u663e\u793a\u65f6\u95f4 \u5230\u6570\u636e\u5e93");
        Flowable.create((FlowableEmitter<String> emitter) -> {
            try {
                // If the row no longer exists, temp is null and the setter call throws; the catch
                // logs it and nothing is written.
                QuestionData temp = PtDatabase.getInstance().questionDao().getQuestionData(questionEntity.getQuestionId());
                long nowTimestamp = System.currentTimeMillis();
                temp.setUpdateTime(nowTimestamp);
                temp.setLastShowTime(nowTimestamp);
                PtDatabase.getInstance().questionDao().update(temp);
                //重新读取 questionEntity 数据
                questionEntity = PtDatabase.getInstance().questionDao().getQuestionData(questionEntity.getQuestionId());
            } catch (Exception e) {
                PrintLogCat.w(TAG, "updateLastShowTime: \u66f4\u65b0questionData\u6570\u636e \u7684\u6700\u540e\u663e\u793a\u65f6\u95f4 \u5230\u6570\u636e\u5e93\u5f02\u5e38: " + e.getMessage());
                e.printStackTrace();
            }
            emitter.onComplete();
        }, BackpressureStrategy.ERROR).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<String>() {


            @Override
            public void onNext(String s) {


            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);

            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }
}
