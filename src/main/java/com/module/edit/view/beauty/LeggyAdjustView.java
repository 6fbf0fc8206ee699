/*
 * Leaves the rows above half height alone. Each lower row reads from a row nearer the middle, with
 * the distance divided by 1 + 0.3 × strength, so y = 90 at full strength reads row 80.8.
 */
package com.module.edit.view.beauty;

import android.content.Context;

/**
 * Lengthens the legs: stretches the lower half of the picture downwards.
 */
public class LeggyAdjustView extends BaseAdjustView {
    public LeggyAdjustView(Context context) {
        super(context);
    }

    @Override
    protected void map(float[] point, int w, int h, float strength) {
        float top = h * 0.5f;
        if (point[1] > top) {
            point[1] = top + (point[1] - top) / (1 + 0.3f * strength);
        }
    }
}
