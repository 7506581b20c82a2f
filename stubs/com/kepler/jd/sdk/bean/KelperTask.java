// Stand-in for JD Kepler's KelperTask: the handle of an open-page request.
package com.kepler.jd.sdk.bean;

public class KelperTask {
}
