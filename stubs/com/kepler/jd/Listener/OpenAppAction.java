// Stand-in for JD Kepler's OpenAppAction: status codes of opening a shop page.
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int code);
}
