package com.huawei.particular;

import android.graphics.Bitmap;

import com.huawei.particular.animator.ParticleAnimators;

/**
 * One particle of a ParticleSystem: its image, position, scale and alpha over its life time.
 */
public class Particle {
    private final Bitmap bitmap;
    private float x;
    private float y;
    private float scale = 1f;
    private int alpha = 255;
    private int startAlpha = 255;
    private int endAlpha = 0;
    private long lifeTime;
    private long startingMillis;
    private ParticleAnimators animators;

    public Particle(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Starts a life of lifeTime ms at (x, y), counted from startingMillis.
     */
    public void activate(long lifeTime, int x, int y, long startingMillis, ParticleAnimators animators) {
        this.lifeTime = lifeTime;
        this.x = x;
        this.y = y;
        this.startingMillis = startingMillis;
        this.animators = animators;
        this.alpha = startAlpha;
    }

    /**
     * Advances to currentMillis; false once the life time is over.
     */
    public boolean update(long currentMillis) {
        long realMillis = currentMillis - startingMillis;
        if (realMillis > lifeTime) {
            return false;
        }
        if (animators != null) {
            animators.animate(this, realMillis);
        }
        return true;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getStartAlpha() {
        return startAlpha;
    }

    public int getEndAlpha() {
        return endAlpha;
    }
}
