/*
 * Holds keyframes and a progress. Each getValue asks a newly created evaluator for the value at
 * the stored progress, which stays 0 until setProgress is called.
 */
package unnamed;

import java.util.List;

public abstract class BaseKeyframeAnimation<K, A> {
    protected final List<Keyframe<K>> keyframes;
    private float progress;

    public BaseKeyframeAnimation(List<Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract ValueEvaluator<K, A> createEvaluator();

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public A getValue() {
        return createEvaluator().evaluate(progress);
    }
}
