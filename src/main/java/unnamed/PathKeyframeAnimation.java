/*
 * Keyframe animation that turns ShapeData keyframes into an Android Path by handing interpolation
 * to a PathEvaluator over the same keyframes.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

public class PathKeyframeAnimation extends BaseKeyframeAnimation<ShapeData, Path> {
  public PathKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }

  @Override public ValueEvaluator<ShapeData, Path> createEvaluator() {
    return new PathEvaluator(keyframes);
  }
}
