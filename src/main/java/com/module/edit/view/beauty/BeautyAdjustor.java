/*
 * Contract that BaseAdjustView fulfils: set a bitmap, feed it seek-bar progress and drag events,
 * read the result, and step through the history with undo and redo.
 */
package com.module.edit.view.beauty;

import android.graphics.Bitmap;
import android.widget.SeekBar;

/**
 * One beauty adjustment of a picture, driven by a seek bar, with undo/redo history.
 */
public interface BeautyAdjustor {
    void setBitmap(Bitmap bitmap);

    void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

    void onStartTrackingTouch(SeekBar seekBar);

    void onStopTrackingTouch(SeekBar seekBar);

    Bitmap getResultBitmap();

    void undo();

    void redo();

    /** -1 while the original picture shows. */
    int getShowingHistoryIndex();

    int getHistoryCount();

    void setAdjustEnabled(boolean enable);
}
