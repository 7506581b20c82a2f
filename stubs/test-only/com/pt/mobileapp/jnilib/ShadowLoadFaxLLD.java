package com.pt.mobileapp.jnilib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the older version's native fax driver (PT_Mobile*_JNILib, a device driver that is not rebuilt):
 * the library is not loaded, and Robolectric answers each native method with its type's default (0, null), as a
 * driver that reaches no printer.
 */
@Implements(LoadFaxLLD.class)
public class ShadowLoadFaxLLD {

    @Implementation
    protected static void __staticInitializer__() {
    }
}
