// Stand-in for JPTabBar's OnTabSelectListener: told which tab became selected.
package com.jpeng.jptabbar;

public interface OnTabSelectListener {
    void onTabSelect(int index);
}
