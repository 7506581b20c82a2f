/*
 * Keeps two independent stopwatches per instance, one for the total flow and one for the
 * connection step. Each is started by its record method and read by getters that measure from now
 * back to the stored start. Getters do not stop the clock, so repeated reads keep growing. After a
 * reset the start is 0, so a read without a new record gives milliseconds since the epoch.
 */
package utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * @description : 时间计算
 */
public class TimeCalculateUtils {
    private long totalStartTime = 0;
    private long linkStartTime = 0;
    private long totalUseTime = 0;
    private long linkUseTime = 0;

    /**
     * 记录总启动流程计时
     */
    public void recordTotalStartTime() {
        totalStartTime = System.currentTimeMillis();
    }

    /**
     * 记录连接启动流程计时
     */
    public void recordLinkStartTime() {
        linkStartTime = System.currentTimeMillis();
    }

    /**
     * 获取连接启动耗时
     * @return 耗时，如 "123 ms"
     */
    public String getLinkUseTime() {
        linkUseTime = System.currentTimeMillis() - linkStartTime;
        return linkUseTime +" ms";
    }

    /**
     * 获取连接启动耗时（秒，带小数）
     */
    public float getLinkUseTimeToSecond() {
        linkUseTime = System.currentTimeMillis() - linkStartTime;
        return transformMsToSecond(linkUseTime);
    }

    /**
     * 获取连接启动耗时（毫秒）
     */
    public Long getLinkUseTimeToLong() {
        linkUseTime = System.currentTimeMillis() - linkStartTime;
        return linkUseTime;
    }

    /**
     * 获取总启动流程计时
     * @return 耗时，如 "123 ms"
     */
    public String getTotalUseTime() {
        totalUseTime = System.currentTimeMillis() - totalStartTime;
        return totalUseTime +" ms";
    }

    /**
     * 获取总启动流程耗时（秒，带小数）
     */
    public float getTotalUseTimeToSecond() {
        totalUseTime = System.currentTimeMillis() - totalStartTime;
        return transformMsToSecond(totalUseTime);
    }

    public void resetTotalStartTime() {
        totalStartTime = 0;
        totalUseTime = 0;
    }

    public void resetStartTime() {
        linkStartTime = 0;
        linkUseTime  = 0;
    }

    private float transformMsToSecond(long msTime) {
        // Converts to seconds, then rounds half-up to two decimals through BigDecimal; e.g. 1234
        // ms gives 1.234, then 1.23, and 1500 ms gives 1.5.
        float f = msTime / 1000.0F;
        BigDecimal b = new BigDecimal(f);
        return b.setScale(2,RoundingMode.HALF_UP).floatValue();
    }
}
