/*
 * Acts only on rows strictly between 30% and 70% of the height. At full strength, mid-band source
 * columns lie 1.3 times as far from the centre, so x = 20 in a picture 100 wide reads x = 11.
 */
package com.module.edit.view.beauty;

import android.content.Context;

/**
 * Slims the body: pulls the sides of the middle band in towards the centre line.
 */
public class RefineAdjustView extends BaseAdjustView {
    public RefineAdjustView(Context context) {
        super(context);
    }

    @Override
    protected void map(float[] point, int w, int h, float strength) {
        float band = (point[1] - h * 0.3f) / (h * 0.4f);
        if (band > 0 && band < 1) {
            // Strongest in the middle of the band, fading to nothing at its edges.
            float scale = 1 + 0.3f * strength * (float) Math.sin(Math.PI * band);
            point[0] = w / 2f + (point[0] - w / 2f) * scale;
        }
    }
}
