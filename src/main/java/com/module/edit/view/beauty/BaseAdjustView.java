/*
 * Reshapes a source bitmap by inverse mapping: every progress change rebuilds the whole picture,
 * and each output pixel copies the source pixel that the subclass's map points it to. A finished
 * drag appends the shown result to a history that undo and redo walk, with index -1 standing for
 * the source. Until setBitmap is called, and while adjusting is off, progress changes and drags
 * are ignored.
 */
package com.module.edit.view.beauty;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a picture reshaped from the given bitmap by the subclass's mapping, and keeps one
 * history entry per finished drag.
 */
public abstract class BaseAdjustView extends ImageView implements BeautyAdjustor {
    /**
     * Entries past showingIndex are undone results that redo can bring back until the next
     * finished drag.
     */
    private final List<Bitmap> history = new ArrayList<>();
    private Bitmap source;
    private Bitmap result;
    private int showingIndex = -1;
    private boolean adjustEnabled = true;

    public BaseAdjustView(Context context) {
        super(context);
    }

    /**
     * Moves point (x, y) of the result to the point of the source it is taken from, for a
     * picture w by h and a strength from 0 (unchanged) to 1.
     */
    protected abstract void map(float[] point, int w, int h, float strength);

    /**
     * Outward bulges of the left and the right side of the body at height cy: inside each, the
     * source point lies nearer the centre.
     */
    protected static void bulgeSides(float[] point, int w, float cy, float strength) {
        // For w = 100, the bulges have radius 15 around x = 35 and x = 65.
        float r = w * 0.15f;
        for (float cx : new float[] {w * 0.35f, w * 0.65f}) {
            float dx = point[0] - cx;
            float dy = point[1] - cy;
            float d = (float) Math.sqrt(dx * dx + dy * dy);
            if (d < r) {
                // The scale runs from 1 - 0.5 × strength at a centre to 1 at the rim, so the edge
                // of the bulge joins the picture smoothly. For example, with w = h = 100, cy = 30
                // and point (30, 25): d ≈ 7.07, scale ≈ 0.86, and the source is about (30.7,
                // 25.7).
                float scale = 1 - 0.5f * strength * (1 - d / r) * (1 - d / r);
                point[0] = cx + dx * scale;
                point[1] = cy + dy * scale;
            }
        }
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        source = bitmap;
        history.clear();
        showingIndex = -1;
        // Shows the given bitmap itself, not a copy, until the next progress change.
        show(bitmap);
    }

    private void show(Bitmap bitmap) {
        result = bitmap;
        setImageBitmap(bitmap);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (adjustEnabled && source != null) {
            // The strength is the progress over the bar's maximum, so 50 of 100 gives 0.5.
            show(reshape(progress / (float) seekBar.getMax()));
        }
    }

    private Bitmap reshape(float strength) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        source.getPixels(in, 0, w, 0, 0, w, h);
        float[] point = new float[2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                point[0] = x;
                point[1] = y;
                map(point, w, h, strength);
                // Rounding and clamping make points mapped outside the picture repeat its edge
                // pixels.
                int sx = Math.max(0, Math.min(w - 1, Math.round(point[0])));
                int sy = Math.max(0, Math.min(h - 1, Math.round(point[1])));
                out[y * w + x] = in[sy * w + sx];
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!adjustEnabled || source == null) {
            return;
        }
        // Drops the entries that an undo left ahead of showingIndex. With three entries and
        // showingIndex 0, the last two go and the new entry lands at index 1.
        history.subList(showingIndex + 1, history.size()).clear();
        history.add(result);
        showingIndex = history.size() - 1;
    }

    @Override
    public Bitmap getResultBitmap() {
        return result;
    }

    @Override
    public void undo() {
        if (showingIndex > -1) {
            showingIndex--;
            show(showingIndex == -1 ? source : history.get(showingIndex));
        }
    }

    @Override
    public void redo() {
        if (showingIndex < history.size() - 1) {
            showingIndex++;
            show(history.get(showingIndex));
        }
    }

    @Override
    public int getShowingHistoryIndex() {
        return showingIndex;
    }

    @Override
    public int getHistoryCount() {
        return history.size();
    }

    @Override
    public void setAdjustEnabled(boolean enable) {
        adjustEnabled = enable;
    }
}
