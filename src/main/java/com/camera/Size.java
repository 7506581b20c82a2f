/*
 * Holds a width and height and compares by pixel count with width as tie-break, so sizes of equal
 * area but different shape stay distinct in sorted sets.
 */
package com.camera;

/**
 * A camera resolution. Ordered by pixel count (then width), so a SortedSet runs from small to large.
 */
public class Size implements Comparable<Size> {
    private final int mWidth;
    private final int mHeight;

    public Size(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * Number of pixels, width times height.
     */
    public long getSumOfResolution() {
        // Widened to long before multiplying so large dimensions do not overflow int.
        return (long) mWidth * mHeight;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Size)) {
            return false;
        }
        Size size = (Size) o;
        return mWidth == size.mWidth && mHeight == size.mHeight;
    }

    @Override
    public int hashCode() {
        // Swaps the width's two 16-bit halves and XORs in the height, so 4x3 and 3x4 hash
        // differently.
        return mHeight ^ ((mWidth << (Integer.SIZE / 2)) | (mWidth >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return mWidth + "x" + mHeight;
    }

    @Override
    public int compareTo(Size another) {
        int byPixels = Long.compare(getSumOfResolution(), another.getSumOfResolution());
        return byPixels != 0 ? byPixels : Integer.compare(mWidth, another.mWidth);
    }
}
