package com.taldeza.manage;

import android.os.SystemClock;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadows add tab indicators to the host instead of its TabWidget; these
 * empty shadows replace them, so TabHost and its TabSpec run their real Android code. RealSleep lets
 * SystemClock.sleep wait for real, so the app's background loops (the news banner's auto-scroll, the
 * gesture-lock service) pause as on a device instead of flooding the main thread
 * (robolectric.properties names all three).
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /**
     * The empty body shadows no method, so every TabSpec call runs the framework code.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(SystemClock.class)
    public static class RealSleep extends ShadowPausedSystemClock {
        /**
         * Only sleep is replaced; the rest of the paused clock stays simulated.
         */
        @Implementation
        protected static void sleep(long ms) {
            try {
                Thread.sleep(ms);
            } catch (InterruptedException e) {
            }
        }
    }
}
