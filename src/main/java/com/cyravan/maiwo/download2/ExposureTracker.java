/*
 * Logs each time a registered view comes onto the screen after being off it. register puts a
 * global-layout listener on the view tree, which checks visibility on every layout pass. An attach
 * listener moves that listener onto the current window's observer and clears the on-screen flag on
 * detach, so a later attach can count again. The WeakHashMap does not keep views alive, and a view
 * registered twice gets no second set of listeners.
 */
package com.cyravan.maiwo.download2;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Counts exposures of registered views: a view counts once each time it comes on screen (shown and
 * at least partly visible) after having been off it. The counts are logged under "Exposure".
 * Reached as ExposureTracker.INSTANCE.register(view) or ExposureTracker.Companion.track(view).
 */
public final class ExposureTracker {

    public static final ExposureTracker INSTANCE = new ExposureTracker();
    public static final Companion Companion = new Companion();

    private static final String TAG = "Exposure";

    private final Map<View, Boolean> registered = new WeakHashMap<View, Boolean>();

    private ExposureTracker() {
    }

    public void register(final View view) {
        // put returns the earlier value, so a non-null result means the view is already tracked
        // and nothing is added.
        if (view == null || registered.put(view, Boolean.TRUE) != null) {
            return;
        }
        // A one-element array, so both anonymous listeners can read and write the same on-screen
        // flag.
        final boolean[] onScreen = new boolean[1];
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Kept per view inside its listener, so the first exposure logs 1.
            private int exposures;

            @Override
            public void onGlobalLayout() {
                // isShown needs the view and all its ancestors to be visible and attached, and
                // getGlobalVisibleRect is false when the view is clipped away entirely; a row
                // scrolled out and back in therefore logs one more exposure.
                boolean visible = view.isShown() && view.getGlobalVisibleRect(new Rect());
                if (visible && !onScreen[0]) {
                    exposures++;
                    Log.i(TAG, view.getClass().getSimpleName() + " #" + view.getId() + " exposure " + exposures);
                }
                onScreen[0] = visible;
            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing first keeps the listener from being added twice, and adding it again
                // puts it on the observer of the window the view now belongs to.
                v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                v.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Clearing the flag makes the next visible layout after a re-attach count as a new
                // exposure.
                onScreen[0] = false;
                v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public void track(View view) {
            // Both entry points share the one INSTANCE, so the registered set is the same.
            INSTANCE.register(view);
        }
    }
}
