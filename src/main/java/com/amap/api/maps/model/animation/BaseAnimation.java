package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

import com.autonavi.amap.mapcore.animation.GLAnimation;

public abstract class BaseAnimation {
    public static final int e = -1;
    public static final int c = 0;
    public static final int d = 1;
    public static final int f = 1;
    public static final int g = 2;
    private int a = 0;
    public GLAnimation b = null;

    /**
     * Always starts with a plain GLAnimation. Subclasses replace it, so the null checks below
     * matter only if the public field is later set to null.
     */
    public BaseAnimation() {
        this.b = new GLAnimation();
    }

    private void b(boolean fillAfter) {
        if (this.b != null) {
            this.b.setFillAfter(fillAfter);
        }
    }

    private void c(boolean fillBefore) {
        if (this.b != null) {
            this.b.setFillBefore(fillBefore);
        }
    }

    /**
     * The parameter type is the nested interface AnimationListener, not a class in this package.
     * There is no null check on the animation here.
     */
    public void a(AnimationListener listener) {
        this.b.setAnimationListener(listener);
    }

    public abstract void a(long duration);

    public abstract void a(Interpolator interpolator);

    // 0 keeps the end state after the animation; any other value keeps the start state.
    public void a(int state) {
        // Only 0 is tested, so -1, 1 and 2 all take the second branch.
        this.a = state;
        if (this.a == 0) {
            this.b(true);
            this.c(false);
            this.a(false);
        } else {
            this.b(false);
            this.a(true);
            this.c(true);
        }
    }

    public void b(int count) {
        if (this.b != null) {
            this.b.setRepeatCount(count);
        }
    }

    public void c(int mode) {
        if (this.b != null) {
            this.b.setRepeatMode(mode);
        }
    }

    public int b() {
        if (this.b != null) {
            return this.b.getRepeatCount();
        }
        return 0;
    }

    /**
     * Falls back to 1 when no animation is set, while the repeat count falls back to 0.
     */
    public int c() {
        if (this.b != null) {
            return this.b.getRepeatMode();
        }
        return 1;
    }

    public int a() {
        return this.a;
    }

    private void a(boolean fillEnabled) {
        if (this.b != null) {
            this.b.setFillEnabled(fillEnabled);
        }
    }

    public static interface AnimationListener {
        public void a();

        public void b();
    }
}
