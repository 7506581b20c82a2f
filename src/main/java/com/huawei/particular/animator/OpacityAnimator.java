/*
 * Changes a particle's alpha from a start value to an end value within a fixed time window,
 * shaping the progress with an Interpolator. Outside the window animate leaves alpha unchanged.
 */
package com.huawei.particular.animator;

import android.view.animation.Interpolator;

import com.huawei.particular.Particle;

public class OpacityAnimator implements IParticleAnimator {
    private final int startValue;

    private final int endValue;

    private final long startTime;

    private final long endTime;

    private final Interpolator interpolator;

    /**
     * Kept as a float so the progress division in animate is floating point.
     */
    private final float duration;


    public OpacityAnimator(int startValue, int endValue, long startTime, long endTime, Interpolator interpolator) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = endTime - startTime;
        this.interpolator = interpolator;
    }

    private int getEndValue(Particle particle) {
        // -1 means the particle's own value is used
        if (endValue == -1) {
            return particle.getEndAlpha();
        } else {
            return endValue;

        }
    }

    /**
     * Uses the same -1 rule as getEndValue, with the particle's start alpha.
     */
    private int getStartValue(Particle particle) {
        if (startValue == -1) {
            return particle.getStartAlpha();
        } else {
            return startValue;
        }

    }

    private int getValueDelta(Particle particle) {
        return getEndValue(particle) - getStartValue(particle);
    }

    /**
     * Acts only for times within [startTime, endTime] and skips a zero-length window so it never
     * divides by zero. From 255 to 0 over 0 to 1000 with a linear interpolator, time 500 gives 255
     * - 127.5, truncated to 127.
     */
    @Override
    public void animate(Particle particle, long currentTimeMillis) {
        if (currentTimeMillis < startTime) {
            return;
        }

        if (currentTimeMillis > endTime) {
            return;
        }
        if (Float.compare(duration, 0.0f) == 0) {
            return;
        }

        float interpolationValue = interpolator.getInterpolation((float) (currentTimeMillis - startTime) / duration);

        particle.setAlpha((int) (getStartValue(particle) + (getValueDelta(particle) * interpolationValue)));
    }
}
