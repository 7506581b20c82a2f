/*
 * Keeps one named single-thread executor for each string key inside a process-wide singleton, so
 * tasks submitted under the same name run one at a time in the order they arrive. getInstance
 * returns that single instance. getExecutorService creates an executor the first time a name is
 * asked for, or again when the stored one has been shut down.
 */
package utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池工具类
 */
public class ExecutorsUtils {

    private final String TAG = "ExecutorsUtils";
    /**
     * The map is only touched inside the synchronized getExecutorService.
     */
    private final Map<String, ExecutorService> serviceMap;
    /** 操作数据库 */
    public static final String SQLITE_EXECUTORS = "SQLITE_EXECUTORS";
    /** 打印 */
    public static final String PRINT_EXECUTORS = "PRINT_EXECUTORS";
    /** 渲染 */
    public static final String RENDER_EXECUTORS = "RENDER_EXECUTORS";
    /**下载图片 */
    public static final String DOWNLOAD_EXECUTORS = "DOWNLOAD_EXECUTORS";
    private ExecutorsUtils() {
        serviceMap = new HashMap<>();
    }

    /***
     * 获取单例对象
     *
     * @return
     */
    public static ExecutorsUtils getInstance() {
        // The holder class is loaded on the first call, so the JVM builds the instance lazily and
        // exactly once.
        return ExecutorsUtils.SingletonClassInstance.instance;
    }

    /***
     * 实例化对象
     */
    private static class SingletonClassInstance {
        private static final ExecutorsUtils instance = new ExecutorsUtils();
    }

    /***
     * 根据线程池名称获取线程池
     *
     * @return
     */
    public synchronized ExecutorService getExecutorService(String name) {
        // Synchronizing on the instance stops two callers from each creating an executor for the
        // same name. A null or shut-down entry is replaced rather than returned.
        ExecutorService executorService = null;
        if (serviceMap.containsKey(name)) {
            executorService = serviceMap.get(name);
            if (executorService == null || executorService.isShutdown()) {
                executorService = Executors.newSingleThreadExecutor();
                serviceMap.put(name, executorService);
            }
        } else {
            executorService = Executors.newSingleThreadExecutor();
            serviceMap.put(name, executorService);
        }
        // This reads back the entry now stored, which is the executor chosen or created above.
        return serviceMap.get(name);
    }
}
