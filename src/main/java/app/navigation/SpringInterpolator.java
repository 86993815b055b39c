package app.navigation;

import android.view.animation.Interpolator;

/**
 * A damped spring: the value overshoots 1 and settles on it. amplitude sets how slowly the swing
 * dies down (larger swings longer), frequency how many swings fit into the animation.
 */
public class SpringInterpolator implements Interpolator {
    private final double amplitude;
    private final double frequency;

    public SpringInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
