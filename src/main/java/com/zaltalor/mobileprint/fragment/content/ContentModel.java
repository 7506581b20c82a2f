/*
 * Wraps the cloud API and the local categories table for the content screens. Most methods build
 * an HttpMap of request fields and return the API's Flowable for the caller to subscribe to.
 * getCategoriesByNet instead subscribes itself and copies fetched categories into the database.
 * The two Db readers run their queries on the shared SQLITE_EXECUTORS executor, the same one the
 * network sync writes from, and signal an error when the query returns no rows.
 */
package com.zaltalor.mobileprint.fragment.content;

import android.util.Log;

import com.google.gson.JsonObject;
import com.zaltalor.cloud.api.ZaltalorCloudApi;
import com.zaltalor.cloud.api.bean.CategoriesBean;
import com.zaltalor.cloud.api.bean.ContentBean;
import com.zaltalor.cloud.api.bean.DepthBean;
import com.zaltalor.cloud.api.bean.JDSupportDeviceBean;
import com.zaltalor.cloud.api.bean.ListInfoBean;
import com.zaltalor.cloud.api.bean.ResourceBean;

import db.PtDatabase;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import network.HttpMap;
import network.Service;
import network.bean.HttpBean;

import ixteMex.subscriber.SimpleSubscriber;

import utils.ExecutorsUtils;

public class ContentModel {
    private final Service service = new Service();

    /**
     * Non-static inner class, so each instance needs an enclosing ContentModel; it pairs a
     * category with its fetched resource list.
     */
    public class CategoriesBeanEx extends CategoriesBean {
        private ListInfoBean<ResourceBean> resourceBeans;

        public ListInfoBean<ResourceBean> getResourceBeans() {
            return resourceBeans;
        }

        public void setResourceBeans(ListInfoBean<ResourceBean> resourceBeans) {
            this.resourceBeans = resourceBeans;
        }
    }

    /**
     * Logs the requested depth and fetches the content types at that level.
     */
    public Flowable<List<DepthBean>> typesByDepth(String depth) {
        Log.w("contentModel", "typesByDepth：" + depth);
        HttpMap httpMap = new HttpMap();
        httpMap.put("depth", depth);
        return ZaltalorCloudApi.typesByDepth(httpMap);
    }

    /**
     * Fetches the child types of the type with this id, sent as parentId.
     */
    public Flowable<List<DepthBean>> subTypes(String id) {
        Log.w("contentModel", "subTypes：" + id);
        HttpMap httpMap = new HttpMap();
        httpMap.put("parentId", id);
        return ZaltalorCloudApi.subTypes(httpMap);
    }

    /**
     * Fire-and-forget sync: the response is handled on the SQLite executor, so database calls stay
     * off both the IO and main threads.
     */
    public void getCategoriesByNet() {
        HttpMap httpMap = new HttpMap();
        httpMap.put("type", "resource");
        ZaltalorCloudApi.categories(httpMap).subscribeOn(Schedulers.io()).observeOn(Schedulers.from(ExecutorsUtils.getInstance().getExecutorService("SQLITE_EXECUTORS"))).subscribe(new SimpleSubscriber<List<CategoriesBean>>() {
            @Override
            public void onNext(List<CategoriesBean> bean) {
                // Inserts only categories whose id is not yet stored, so rows already present keep
                // their old values. A repeated id within one response is inserted once, because
                // the second lookup finds the first insert.
                for (CategoriesBean categoriesBean : bean) {
                    CategoriesBean categoriesById = PtDatabase.getInstance().categoriesDao().getCategoriesById(categoriesBean.getId());
                    if (categoriesById == null) {
                        PtDatabase.getInstance().categoriesDao().insert(categoriesBean);
                    }
                }
            }
        });
    }

    public Flowable<ListInfoBean<ResourceBean>> getResourceList(String categoryId) {
        HttpMap httpMap = new HttpMap();
        httpMap.put("category_id", categoryId);
        return ZaltalorCloudApi.resources(httpMap);
    }

    public Flowable<ContentBean> getResource(String id) {
        return ZaltalorCloudApi.resourceDetail(id, new HttpMap());
    }

    /**
     * Returns the top-level categories (depth 0) on the main thread. An empty table ends in
     * onError, so callers must handle "nothing cached" in their error path.
     */
    public Single<List<CategoriesBean>> getCategoriesByDb() {
        return Single.create((SingleOnSubscribe<List<CategoriesBean>>) emitter -> {
            List<CategoriesBean> categoriesBeanList = PtDatabase.getInstance().categoriesDao().getListByDepth(0);
            if (categoriesBeanList.size() > 0) {
                emitter.onSuccess(categoriesBeanList);
                return;
            }
            emitter.onError(new Exception(""));
        }).subscribeOn(Schedulers.from(ExecutorsUtils.getInstance().getExecutorService("SQLITE_EXECUTORS"))).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The tag is stored in the result's code field so the caller can match the answer to its
     * request; for example, tag 2 comes back as code 2. No observeOn is applied, so the result
     * arrives on the SQLite executor thread.
     */
    public Single<HttpBean<List<CategoriesBean>>> getCategoriesById(String id, int tag) {
        return Single.create((SingleOnSubscribe<HttpBean<List<CategoriesBean>>>) emitter -> {
            HttpBean<List<CategoriesBean>> httpBean = new HttpBean<>();
            httpBean.setCode(tag);
            List<CategoriesBean> categoriesBeanList = PtDatabase.getInstance().categoriesDao().getListById(id);
            httpBean.setData(categoriesBeanList);
            if (categoriesBeanList.size() > 0) {
                emitter.onSuccess(httpBean);
                return;
            }
            emitter.onError(new Exception(""));
        }).subscribeOn(Schedulers.from(ExecutorsUtils.getInstance().getExecutorService("SQLITE_EXECUTORS")));
    }

    /**
     * Sends userId, pid and sn as request fields and returns the server's reply as raw JSON,
     * without parsing it.
     */
    public Flowable<JsonObject> encryptParam(String userId, String pid, String sn) {
        HttpMap httpMap = new HttpMap();
        httpMap.put("userId", userId);
        httpMap.put("pid", pid);
        httpMap.put("sn", sn);
        return ZaltalorCloudApi.encryptParam(httpMap);
    }

    /**
     * Asks which content the device identified by pid and sn supports.
     */
    public Flowable<JDSupportDeviceBean> getDeviceSupportContent(String pid,String sn) {
        HttpMap httpMap = new HttpMap();
        httpMap.put("pid", pid);
        httpMap.put("sn", sn);
        return ZaltalorCloudApi.getDeviceSupportContent(httpMap);
    }
}
