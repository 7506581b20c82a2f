/*
 * Manages a fixed pool of particles that move between a pending list and an active list. The
 * constructor builds every particle up front. start sets the emission rectangle and a rate. Each
 * update call moves pending particles to active until the running total reaches the rate times the
 * given time, then advances the active ones and returns any whose update reports false to the
 * pending list. Emission applies the registered properties to each particle and hands the
 * animators to its activation, and reset sends all active particles back to pending.
 */
package com.huawei.particular;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.view.animation.Interpolator;

import com.huawei.particular.animator.IParticleAnimator;
import com.huawei.particular.animator.OpacityAnimator;
import com.huawei.particular.animator.ParticleAnimators;
import com.huawei.particular.property.IParticleProperty;
import com.huawei.particular.property.ParticleProperties;
import com.huawei.particular.property.ParticleScale;
import com.huawei.particular.utils.RandomUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ParticleSystem {
    /**
     * Static, so this one lock serializes access to the active lists of all ParticleSystem
     * instances, not just this one.
     */
    private static final Object lock = new Object();

    private boolean emitting;

    private int emittedCount;

    private float emitRate;

    private long lifeTime;

    private int particleCount;

    private PathMeasure pathMeasure;

    private Path path;

    private int minX;

    private int maxX;

    private int minY;

    private int maxY;

    /**
     * setup allocates this as two zeros and the shown methods only read it, so coordinates pass
     * through unshifted unless its entries change.
     */
    private int[] origin;

    private final ArrayList pendingParticles = new ArrayList();
    private final ArrayList activeParticles = new ArrayList();
    private boolean followPath = false;
    private ParticleAnimators animators = new ParticleAnimators();
    private ParticleProperties properties = new ParticleProperties();


    /**
     * All count particles are created here with a null bitmap; the pool never grows afterwards, it
     * only cycles between the two lists.
     */
    public ParticleSystem(int count, long lifeTime) {
        setup(count, lifeTime);
        createParticles(null);
    }


    private void addProperty(IParticleProperty property) {
        if (properties == null) {
            properties = new ParticleProperties();
        }
        properties.add(property);
    }

    private void setup(int count, long lifeTime) {
        origin = new int[2];
        particleCount = count;
        this.lifeTime = lifeTime;
    }


    private void createParticles(Bitmap bitmap) {
        for (int i = 0; i < particleCount; i++) {
            Particle particle = new Particle(bitmap);
            pendingParticles.add(particle);
        }
    }


    public ParticleSystem addScaleProperty(float scaleStart, float scaleEnd) {
        addProperty(new ParticleScale(scaleStart, scaleEnd));
        return this;
    }


    private void addAnimator(IParticleAnimator animator) {
        if (null == animators) {
            animators = new ParticleAnimators();
        }
        animators.add(animator);
    }

    public ParticleSystem addOpacityAnimator(int start, int end, long accelerationStart, long accelerationStop, Interpolator alphaInterpolator) {
        addAnimator(new OpacityAnimator(start, end, accelerationStart, accelerationStop, alphaInterpolator));
        return this;
    }


    /**
     * Returns a read-only view rather than a copy, so it reflects later changes made by update,
     * and reading it happens outside the lock.
     */
    public List getActiveParticles() {
        synchronized (lock) {
            return Collections.unmodifiableList(activeParticles);
        }
    }


    public void start(Rect rect, int maxParticles) {
        updateEmitArea(rect);
        beginEmission(maxParticles);
    }


    /**
     * The requested count is spread over one second: 500 gives 0.5 per millisecond. Resetting
     * emittedCount restarts the cap that update checks.
     */
    private void beginEmission(int emitCount) {
        synchronized (lock) {
            emittedCount = 0;
        }
        // particles per millisecond
        emitRate = (float) (emitCount) / 1000.0f;
        emitting = true;
    }


    private void recycleParticles() {
        ArrayList recyclableParticles;
        synchronized (lock) {

            // The copy is taken and activeParticles is cleared under the lock.
            recyclableParticles =
                    new ArrayList(activeParticles);
            activeParticles.clear();
        }

        pendingParticles.addAll(recyclableParticles);
    }


    public void update(long currentMillis) {
        boolean isEmitting = emitting;
        // emittedCount counts from start, so this caps the running total, not a per-call amount.
        // At 0.5 per millisecond and a currentMillis of 100, emission stops after 50 particles in
        // total.
        float maxParticles = emitRate * (float) currentMillis;
        List dyingParticles = new ArrayList();
        synchronized (lock) {
            // The loop also ends when the pool runs dry, so the cap can stay unmet until particles
            // die and are returned to pending.
            while (isEmitting && !pendingParticles.isEmpty() && (float) emittedCount < maxParticles) {
                emitParticle(currentMillis);
            }


            Iterator iterator = activeParticles.iterator();
            while (iterator.hasNext()) {
                Particle particle = (Particle) iterator.next();

                // Removal goes through the iterator to avoid a ConcurrentModificationException,
                // and the dead particles rejoin pending after the lock is released.
                if (!particle.update(currentMillis)) {
                    iterator.remove();
                    dyingParticles.add(particle);
                }
            }
        }
        pendingParticles.addAll(dyingParticles);
    }


    public void reset() {
        recycleParticles();
    }


    private void emitParticle(long currentMillis) {
        // Takes the oldest pending particle; the loop in update only calls this while the list is
        // non-empty.
        Particle particle = (Particle) pendingParticles.remove(0);
        properties.apply(particle);

        int startX;
        int startY;
        // Path mode requires both the flag and an existing PathMeasure; since followPath starts
        // false, particles otherwise start at a random point in the emit rectangle.
        if (followPath && pathMeasure != null) {
            float[] pathPoint = randomPathPoint(0.0f, pathMeasure.getLength());
            startX = (int) pathPoint[0];
            startY = (int) pathPoint[1];
            particle.activate(lifeTime, startX, startY, currentMillis, animators);
        } else {
            startX = randomInRange(minX, maxX);
            startY = randomInRange(minY, maxY);
            particle.activate(lifeTime, startX, startY, currentMillis, animators);

        }

        synchronized (lock) {
            activeParticles.add(particle);
            emittedCount++;
        }
    }

    /**
     * Works whichever bound is larger: randomInRange(10, 4) computes 4 + nextInt(6), and equal
     * bounds return that bound without drawing a random number.
     */
    private int randomInRange(int start, int end) {
        if (start == end) {
            return start;
        }
        if (start < end) {
            return RandomUtil.nextInt(end - start) + start;
        }

        return end + RandomUtil.nextInt(start - end);

    }

    private float[] randomPathPoint(float start, float end) {
        float pathPosition;


        // The position is a distance along the path, drawn between the two bounds in either order,
        // just as randomInRange does.
        if (Float.compare(start, end) <= 0) {
            pathPosition = start + RandomUtil.nextFloat(end - start);
        } else {
            pathPosition = end + RandomUtil.nextFloat(start - end);
        }

        if (null == pathMeasure) {
            pathMeasure = new PathMeasure(path, true);
        }

        float[] coords = new float[2];
        // Only the position is needed, so no tangent array is passed; the point is then shifted
        // into origin-relative coordinates.
        pathMeasure.getPosTan(pathPosition, coords, null);
        coords[0] = coords[0] - origin[0];
        coords[1] = coords[1] - origin[1];

        return coords;
    }


    /**
     * With a zero origin, Rect(10, 20, 110, 70) gives x bounds 10 and 110 and y bounds 20 and 70.
     */
    private void updateEmitArea(Rect rect) {
        minX = rect.left - origin[0];
        maxX = minX + rect.width();
        minY = rect.top - origin[1];
        maxY = minY + rect.height();
    }

}
