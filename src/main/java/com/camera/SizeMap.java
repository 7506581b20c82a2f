package com.camera;

import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Camera sizes grouped by aspect ratio, each group sorted from small to large.
 */
public class SizeMap {
    private final TreeMap<AspectRatio, SortedSet<Size>> mRatios = new TreeMap<>();

    /**
     * Adds size under its ratio; false when it was already there.
     */
    public boolean add(Size size) {
        AspectRatio ratio = AspectRatio.of(size.getWidth(), size.getHeight());
        SortedSet<Size> sizes = mRatios.get(ratio);
        if (sizes == null) {
            sizes = new TreeSet<>();
            mRatios.put(ratio, sizes);
        }
        return sizes.add(size);
    }

    public Set<AspectRatio> getmRatios() {
        return mRatios.keySet();
    }

    /**
     * The sizes of that ratio, or null when there are none.
     */
    public SortedSet<Size> sizes(AspectRatio ratio) {
        return mRatios.get(ratio);
    }

    public void clear() {
        mRatios.clear();
    }
}
