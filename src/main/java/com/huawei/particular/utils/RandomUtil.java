package com.huawei.particular.utils;

import java.util.Random;

/**
 * Shared random source of the particle system.
 */
public final class RandomUtil {
    private static final Random RANDOM = new Random();

    private RandomUtil() {
    }

    /**
     * 0 (inclusive) to bound (exclusive); bound must be positive.
     */
    public static int nextInt(int bound) {
        return RANDOM.nextInt(bound);
    }

    /**
     * 0 (inclusive) to bound (exclusive).
     */
    public static float nextFloat(float bound) {
        return RANDOM.nextFloat() * bound;
    }
}
