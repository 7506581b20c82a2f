// Stand-in for daimajia SwipeLayout's Attributes: whether one or several rows may stay open.
package com.daimajia.swipe.util;

public class Attributes {
    public enum Mode {
        Single, Multiple
    }
}
