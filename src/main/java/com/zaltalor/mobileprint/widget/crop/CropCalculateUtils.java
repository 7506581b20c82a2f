/*
 * Builds translated copies of ClonePoint values by copying x and y into a new point before
 * offsetting it, so the source point is left unchanged. The second overload takes the offset from
 * another point's coordinates.
 */
package com.zaltalor.mobileprint.widget.crop;

import com.zaltalor.mobileprint.bean.ClonePoint;

public class CropCalculateUtils {

    public static ClonePoint getPointByOffset(ClonePoint sourcePoint, int dx, int dy) {
        ClonePoint cloneSourcePoint = new ClonePoint(sourcePoint.x, sourcePoint.y);
        cloneSourcePoint.offset(dx, dy);
        return cloneSourcePoint;
    }

    public static ClonePoint getPointByOffset(ClonePoint sourcePoint, ClonePoint tarPoint) {
        ClonePoint cloneSourcePoint = new ClonePoint(sourcePoint.x, sourcePoint.y);
        cloneSourcePoint.offset(tarPoint.x, tarPoint.y);
        return cloneSourcePoint;
    }



}
