/*
 * Centres both bulges at 30% of the picture height, using the shared bulgeSides mapping.
 */
package com.module.edit.view.beauty;

import android.content.Context;

/**
 * Enlarges the bust: an outward bulge at two points of the chest area.
 */
public class BustyAdjustView extends BaseAdjustView {
    public BustyAdjustView(Context context) {
        super(context);
    }

    @Override
    protected void map(float[] point, int w, int h, float strength) {
        bulgeSides(point, w, h * 0.3f, strength);
    }
}
