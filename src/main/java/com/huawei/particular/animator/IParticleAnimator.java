package com.huawei.particular.animator;

import com.huawei.particular.Particle;

/**
 * Changes a particle as its life time (milliseconds since activation) goes on.
 */
public interface IParticleAnimator {
    void animate(Particle particle, long currentTimeMillis);
}
