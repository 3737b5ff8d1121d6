package com.cyravan.maiwo.download2;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Counts exposures of registered views: a view counts once each time it comes on screen (shown and
 * at least partly visible) after having been off it. The counts are logged under "Exposure".
 * Reached as ExposureTracker.INSTANCE.register(view) or ExposureTracker.Companion.track(view).
 */
public final class ExposureTracker {

    public static final ExposureTracker INSTANCE = new ExposureTracker();
    public static final Companion Companion = new Companion();

    private static final String TAG = "Exposure";

    private ExposureTracker() {
    }

    public void register(final View view) {
        if (view == null) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean onScreen;
            private int exposures;

            @Override
            public void onGlobalLayout() {
                boolean visible = view.isShown() && view.getGlobalVisibleRect(new Rect());
                if (visible && !onScreen) {
                    exposures++;
                    Log.i(TAG, view.getClass().getSimpleName() + " #" + view.getId() + " exposure " + exposures);
                }
                onScreen = visible;
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public void track(View view) {
            INSTANCE.register(view);
        }
    }
}
