/*
 * PathEvaluator implements this for ShapeData keyframes, giving a Path.
 */
package unnamed;

/**
 * Turns keyframes of type K into a value of type A at a progress.
 */
public interface ValueEvaluator<K, A> {
    A evaluate(float progress);
}
