package com.huawei.particular.property;

import com.huawei.particular.Particle;

/**
 * Sets a starting value on a particle when it is emitted.
 */
public interface IParticleProperty {
    void apply(Particle particle);
}
