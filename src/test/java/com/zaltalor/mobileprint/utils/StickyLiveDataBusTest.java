/*
 * Works on one key from StickyLiveDataBus.with. A value set before observing reaches only the
 * observer registered with the flag true, and a value set afterwards reaches both observers. The
 * owner is RESUMED from construction, so each observer is active as soon as it is added.
 */
package com.zaltalor.mobileprint.utils;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A sticky observer also gets the value sent before it came; a plain one only later values. */
@RunWith(RobolectricTestRunner.class)
public class StickyLiveDataBusTest {

    @Test
    public void onlyStickyObserversGetTheEarlierValue() {
        // The initializer moves the registry straight to RESUMED; LiveData delivers only to
        // observers whose owner is at least STARTED.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            {
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        StickyLiveDataBus.StickyLiveData<Integer> count = StickyLiveDataBus.INSTANCE.with("test_count");
        count.setStickyData(3);

        List<Integer> sticky = new ArrayList<>();
        List<Integer> plain = new ArrayList<>();
        // This observer is added after setStickyData(3), so 3 can reach the sticky list only
        // through the sticky path.
        count.observerSticky(owner, true, sticky::add);
        count.observerSticky(owner, false, plain::add);
        count.setStickyData(5);

        assertEquals(List.of(3, 5), sticky);
        assertEquals(List.of(5), plain);
    }
}
