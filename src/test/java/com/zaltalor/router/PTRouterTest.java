/*
 * Builds a navigation with PTRouter.build from a link whose url parameter has its own query. The
 * flags passed to build come back as query parameters of the navigator's URL, read through PTUrl.
 * The embedded link arrives whole in the extras.
 */
package com.zaltalor.router;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How PTRouter turns a pt:// link into a navigation. */
@RunWith(RobolectricTestRunner.class)
public class PTRouterTest {

    @Test
    public void routeFlagsTravelAsParametersAndTheEmbeddedLinkStaysWhole() {
        // Of the three booleans, only need-login true and need-device false are checked by the
        // asserts below.
        PTNavigator navigator = PTRouter.build(
                "pt://com.zaltalor.mobile/page?url=https://example.com/a?b=1&c=2", "F1", true, false, true, "A9");
        PTUrl target = new PTUrl(navigator.getUrl());
        assertEquals("pt://com.zaltalor.mobile/page", target.getPath());
        assertEquals("F1", target.query(PTUrl.KEY_FUNCTION_CODE));
        assertEquals("true", target.query(PTUrl.KEY_NEED_LOGIN));
        assertEquals("false", target.query(PTUrl.KEY_NEED_DEVICE));
        assertEquals("A9", target.query(PTUrl.KEY_AGREEMENT_CODE));
        assertEquals("https://example.com/a?b=1&c=2", navigator.getExtras().getString("url"));
    }
}
