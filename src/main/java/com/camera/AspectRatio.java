/*
 * Reduces a width and height by their greatest common divisor, so equal ratios compare, hash and
 * print alike and can key a sorted map.
 */
package com.camera;

/**
 * A width:height ratio kept in lowest terms, so 1920:1080 and 16:9 are equal.
 */
public class AspectRatio implements Comparable<AspectRatio> {
    private final int mX;
    private final int mY;

    private AspectRatio(int x, int y) {
        mX = x;
        mY = y;
    }

    /**
     * 1920 and 1080 share the divisor 120 and become 16:9; two zeros give divisor 0 and stay
     * unreduced.
     */
    public static AspectRatio of(int x, int y) {
        int gcd = gcd(x, y);
        if (gcd != 0) {
            x /= gcd;
            y /= gcd;
        }
        return new AspectRatio(x, y);
    }

    private static int gcd(int a, int b) {
        while (b != 0) {
            int c = b;
            b = a % b;
            a = c;
        }
        return a;
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }

    /**
     * Reduces the size the same way before comparing terms; a 0x0 size never matches.
     */
    public boolean matches(Size size) {
        int gcd = gcd(size.getWidth(), size.getHeight());
        return gcd != 0 && mX == size.getWidth() / gcd && mY == size.getHeight() / gcd;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AspectRatio)) {
            return false;
        }
        AspectRatio ratio = (AspectRatio) o;
        return mX == ratio.mX && mY == ratio.mY;
    }

    @Override
    public int hashCode() {
        return mY ^ ((mX << (Integer.SIZE / 2)) | (mX >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return mX + ":" + mY;
    }

    @Override
    public int compareTo(AspectRatio another) {
        // Cross-multiplies in long to avoid overflow: 4:3 against 16:9 compares 36 with 48, so 4:3
        // sorts first.
        return Long.compare((long) mX * another.mY, (long) another.mX * mY);
    }
}
