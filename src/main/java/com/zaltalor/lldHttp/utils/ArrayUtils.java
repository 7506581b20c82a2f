package com.zaltalor.lldHttp.utils;

import java.util.ArrayList;
import java.util.List;

public class ArrayUtils {

    /**
     * The entries of first that second also holds, in first's order. A null list holds nothing.
     */
    public static List<String> getIntersection(List<String> first, List<String> second) {
        List<String> result = new ArrayList<>();
        if (first == null || second == null) {
            return result;
        }
        for (String item : first) {
            if (second.contains(item) && !result.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
