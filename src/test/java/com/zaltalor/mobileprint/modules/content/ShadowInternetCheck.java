package com.zaltalor.mobileprint.modules.content;

import com.zaltalor.mobileprint.ai.homeworkCorrection.ShadowNetworkUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the app's own internet check (HttpApiUtils.isInternetAvailable), which fetches
 * a public home page: no test may reach it, so the check answers as ShadowNetworkUtils does, from
 * this machine's loopback (where the cloud stand-in listens).
 */
@Implements(className = "utils.HttpApiUtils")
public class ShadowInternetCheck {

    @Implementation
    protected Object isInternetAvailable(kotlin.coroutines.Continuation<? super Boolean> completion) {
        return ShadowNetworkUtils.isAvailable();
    }
}
