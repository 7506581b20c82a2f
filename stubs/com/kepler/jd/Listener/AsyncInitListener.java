// Stand-in for JD Kepler's AsyncInitListener (plain stand-in: no shop SDK in this build).
package com.kepler.jd.Listener;

public interface AsyncInitListener {
    void onSuccess();

    void onFailure(String errorMsg);
}
