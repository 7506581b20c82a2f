// Stand-in for JD Kepler's KeplerAttachParameter: extra parameters of an open-page request.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
