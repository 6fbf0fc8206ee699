/*
 * Immutable pairing of two values with the progress span they cover. PathEvaluator picks the
 * keyframe whose span holds the progress and interpolates between its values.
 */
package unnamed;

/**
 * A start and an end value over a span of the animation's progress, from 0 to 1.
 */
public class Keyframe<T> {
    public final T startValue;
    public final T endValue;
    public final float startProgress;
    public final float endProgress;

    public Keyframe(T startValue, T endValue, float startProgress, float endProgress) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
    }
}
