package com.huawei.particular.animator;

import com.huawei.particular.Particle;

import java.util.ArrayList;
import java.util.List;

/**
 * The animators of a ParticleSystem, run in the order they were added.
 */
public class ParticleAnimators {
    private final List<IParticleAnimator> animators = new ArrayList<>();

    public void add(IParticleAnimator animator) {
        animators.add(animator);
    }

    public void animate(Particle particle, long currentTimeMillis) {
        for (IParticleAnimator animator : animators) {
            animator.animate(particle, currentTimeMillis);
        }
    }
}
