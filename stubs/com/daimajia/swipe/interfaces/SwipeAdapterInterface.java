// Stand-in for daimajia SwipeLayout's SwipeAdapterInterface: an adapter names the SwipeLayout id
// of its rows.
package com.daimajia.swipe.interfaces;

public interface SwipeAdapterInterface {
    int getSwipeLayoutResourceId(int position);
}
