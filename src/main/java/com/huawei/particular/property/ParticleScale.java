/*
 * Sets a uniformly random scale on each particle it is applied to, drawn between the two bounds
 * given in either order.
 */
package com.huawei.particular.property;

import com.huawei.particular.Particle;
import com.huawei.particular.utils.RandomUtil;

/**
 * Gives each emitted particle a random scale between the two bounds.
 */
public class ParticleScale implements IParticleProperty {
    private final float scaleStart;
    private final float scaleEnd;

    public ParticleScale(float scaleStart, float scaleEnd) {
        this.scaleStart = scaleStart;
        this.scaleEnd = scaleEnd;
    }

    @Override
    public void apply(Particle particle) {
        float low = Math.min(scaleStart, scaleEnd);
        // For bounds 1.5 and 0.5, low is 0.5 plus 0 to under 1, giving a scale in [0.5, 1.5);
        // equal bounds always give that bound.
        particle.setScale(low + RandomUtil.nextFloat(Math.abs(scaleEnd - scaleStart)));
    }
}
