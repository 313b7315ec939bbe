// Small working replacement for the EasingInterpolator library: the back-in-out easing curve.
package com.daasuu.ei;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {

    private static final float S = 1.70158f * 1.525f;

    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float input) {
        // BACK_IN_OUT is the only curve
        float t = input * 2f;
        if (t < 1f) {
            return 0.5f * (t * t * ((S + 1f) * t - S));
        }
        t -= 2f;
        return 0.5f * (t * t * ((S + 1f) * t + S) + 2f);
    }
}
