/*
 * The same two-sided bulge as the bust view, centred at 60% of the picture height instead.
 */
package com.module.edit.view.beauty;

import android.content.Context;

/**
 * Enlarges the hips: an outward bulge at two points of the lower body.
 */
public class ButtockAdjustView extends BaseAdjustView {
    public ButtockAdjustView(Context context) {
        super(context);
    }

    @Override
    protected void map(float[] point, int w, int h, float strength) {
        bulgeSides(point, w, h * 0.6f, strength);
    }
}
