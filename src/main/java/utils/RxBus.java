/*
 * Lazily created single instance holding one serialized publish processor under the key "main".
 * post pushes any object through it, and register returns the stream filtered to one class, so a
 * subscriber sees only objects of that type posted after it subscribes.
 */
package utils;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

import java.util.HashMap;
import java.util.Map;

/**
 * 进程内消息总线
 */
public class RxBus {

    private Map<String, FlowableProcessor<Object>> mBusMap;

    private RxBus() {
        mBusMap = new HashMap<>();
        mBusMap.put("main", PublishProcessor.create().toSerialized());
    }

    public static RxBus getInstance() {
        return Holder.instance;
    }

    public void post(Object obj) {
        mBusMap.get("main").onNext(obj);
    }

    public <T> Flowable<T> register(Class<T> clz) {
        return mBusMap.get("main").ofType(clz);
    }

    private static class Holder {
        private static RxBus instance = new RxBus();
    }
}
