/*
 * Receives the server's transform-library list from an RxJava stream and hands it to the owning
 * CloudDocumentParseClient, setting its isHttpGetConfigSuccess flag true on every onNext and false
 * on onError.
 */
package com.zaltalor.cloud;

import android.util.Log;

import com.zaltalor.cloud.api.entity.documentParse.TransLibEntity;
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils;

import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

class CloudTransformInfoSubscriber extends ResourceSubscriber<List<TransLibEntity>> {

    final CloudDocumentParseClient owner;

    CloudTransformInfoSubscriber(final CloudDocumentParseClient owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(List<TransLibEntity> data) {
        Log.i(CloudDocumentParseClient.TAG, "getCloudTransformInfo: " + "获取到了 最新的 文件转换服务信息 " + data);
        // Set before the empty check, so an empty or null reply still counts as a successful
        // fetch.
        owner.isHttpGetConfigSuccess = true;

        // 判断 返回的 数据组 是否为 空 ，如果 是， 则 直接 提早结束
        if (data == null || data.size() <= 0) {
            owner.dealNoTransformLibInfo("返回的data数据为null");
            return;
        }

        // 将请求到的服务器 配置 缓存 到本地
        ZaltalorCloudSPUtils.setCloudTransformLibInfo(data);

        // The owner reads the list back from the cache just written, so the save above must come
        // first.
        owner.parseCloudTransformLibInfo();
    }

    @Override
    public void onError(Throwable t) {
        Log.e(CloudDocumentParseClient.TAG, "getCloudTransformInfo : " + "获取最新的 文件转换服务 能力信息 异常： " + t.getMessage());
        owner.isHttpGetConfigSuccess = false;
    }

    @Override
    public void onComplete() {
    }
}
