/*
 * Finds the keyframe for a progress and turns the progress into a fraction from 0 to 1 of that
 * keyframe's span. It then builds a fresh ShapeData and Path from the interpolated shape on every
 * call.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

/**
 * Interpolates the shapes of the keyframe that holds the progress into a Path.
 */
public class PathEvaluator implements ValueEvaluator<ShapeData, Path> {
    private final List<Keyframe<ShapeData>> keyframes;

    public PathEvaluator(List<Keyframe<ShapeData>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public Path evaluate(float progress) {
        // Past the last span the last keyframe holds; before the first, the clamp below gives its
        // start.
        Keyframe<ShapeData> keyframe = keyframes.get(keyframes.size() - 1);
        // Takes the first keyframe that ends after the progress, so the keyframes must be in
        // order. At exactly 0.5, between spans 0 to 0.5 and 0.5 to 1, the second span is chosen
        // with fraction 0.
        for (Keyframe<ShapeData> candidate : keyframes) {
            if (progress < candidate.endProgress) {
                keyframe = candidate;
                break;
            }
        }
        float span = keyframe.endProgress - keyframe.startProgress;
        // A span of zero length gives fraction 1, which is the end value.
        float fraction = span > 0 ? (progress - keyframe.startProgress) / span : 1;
        ShapeData shape = new ShapeData();
        shape.interpolateBetween(keyframe.startValue, keyframe.endValue, MiscUtils.clamp(fraction, 0f, 1f));
        Path path = new Path();
        MiscUtils.getPathFromData(shape, path);
        return path;
    }
}
