/*
 * Drives a PathKeyframeAnimation across two keyframes that grow a square from 10 to 20 and then to
 * 40. It checks the width of the path at five progress values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PathKeyframeAnimationTest {
    /**
     * Builds a closed shape from (0, 0) through the other three corners. The control points equal
     * each vertex, so every side is straight and the width equals size.
     */
    private static ShapeData square(float size) {
        List<CubicCurveData> curves = new ArrayList<>();
        for (float[] corner : new float[][] {{size, 0}, {size, size}, {0, size}}) {
            PointF vertex = new PointF(corner[0], corner[1]);
            curves.add(new CubicCurveData(vertex, vertex, vertex));
        }
        return new ShapeData(new PointF(0, 0), true, curves);
    }

    @Test
    public void pathGrowsThroughKeyframes() {
        PathKeyframeAnimation animation = new PathKeyframeAnimation(Arrays.asList(
                new Keyframe<>(square(10), square(20), 0f, 0.5f),
                new Keyframe<>(square(20), square(40), 0.5f, 1f)));
        // A progress of 0.25 is halfway through the first span, giving 15; at 0.5 the second span
        // starts, giving 20.
        float[][] widths = {{0, 10}, {0.25f, 15}, {0.5f, 20}, {0.75f, 30}, {1, 40}};
        for (float[] width : widths) {
            animation.setProgress(width[0]);
            RectF bounds = new RectF();
            animation.getValue().computeBounds(bounds, true);
            assertEquals(width[1], bounds.width(), 0.01f);
        }
    }
}
