package com.huawei.particular.property;

import com.huawei.particular.Particle;

import java.util.ArrayList;
import java.util.List;

/**
 * The properties of a ParticleSystem, applied in the order they were added.
 */
public class ParticleProperties {
    private final List<IParticleProperty> properties = new ArrayList<>();

    public void add(IParticleProperty property) {
        properties.add(property);
    }

    public void apply(Particle particle) {
        for (IParticleProperty property : properties) {
            property.apply(particle);
        }
    }
}
