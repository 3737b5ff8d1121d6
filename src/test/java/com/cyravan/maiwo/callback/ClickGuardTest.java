/*
 * Checks ClickGuard.isFastClick, which reports whether a tap on a view id comes too soon after the
 * last accepted tap on that same id. Each test uses its own id, so taps recorded by other tests
 * have no bearing, and SystemClock.sleep advances Robolectric's clock, so every wait is exact.
 */
package com.cyravan.maiwo.callback;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Double taps on a button (pay, submit, release) are dropped within ClickGuard's interval.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClickGuardTest {

    @Test
    public void secondTapOnTheSameViewWithinTheIntervalIsDropped() {
        assertFalse(ClickGuard.isFastClick(101));
        SystemClock.sleep(ClickGuard.MIN_CLICK_INTERVAL - 1);
        assertTrue(ClickGuard.isFastClick(101));
    }

    @Test
    public void tapAfterTheIntervalIsAccepted() {
        assertFalse(ClickGuard.isFastClick(102));
        SystemClock.sleep(ClickGuard.MIN_CLICK_INTERVAL);
        assertFalse(ClickGuard.isFastClick(102));
        // the accepted tap is the new reference
        SystemClock.sleep(ClickGuard.MIN_CLICK_INTERVAL / 2);
        assertTrue(ClickGuard.isFastClick(102));
    }

    @Test
    public void droppedTapsDoNotExtendTheWait() {
        assertFalse(ClickGuard.isFastClick(103));
        // The 600 ms tap is dropped and the 1000 ms tap is accepted, both measured from the first
        // tap. So this test passes only when MIN_CLICK_INTERVAL is above 600 and at most 1000.
        SystemClock.sleep(600);
        assertTrue(ClickGuard.isFastClick(103));
        SystemClock.sleep(400);
        assertFalse(ClickGuard.isFastClick(103));
    }

    @Test
    public void tapOnAnotherViewIsAccepted() {
        assertFalse(ClickGuard.isFastClick(104));
        assertFalse(ClickGuard.isFastClick(105));
        assertFalse(ClickGuard.isFastClick(104));
    }
}
