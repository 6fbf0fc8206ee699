/*
 * Two buttons, undo at child 0 and redo at child 1, ask the HistoryCallback whether a step is
 * possible before calling it. Taps at either end of the history, or with no callback set,
 * therefore do nothing.
 */
package com.module.edit.view;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * An undo and a redo button that step through the history of a callback.
 */
public class HistoryView extends LinearLayout {
    public interface HistoryCallback {
        /** Undo: steps back one history entry. */
        void onHistoryHide();

        /** Redo: steps forward one history entry. */
        void onHistoryShow();

        /**
         * While this is false, undo taps are dropped.
         */
        boolean isShowingHistory();

        /**
         * While this is false, redo taps are dropped.
         */
        boolean hasNextHistory();
    }

    private HistoryCallback callback;

    public HistoryView(Context context) {
        super(context);
        Button undo = new Button(context);
        undo.setText("Undo");
        undo.setOnClickListener(v -> {
            if (callback != null && callback.isShowingHistory()) {
                callback.onHistoryHide();
            }
        });
        addView(undo);
        Button redo = new Button(context);
        redo.setText("Redo");
        redo.setOnClickListener(v -> {
            if (callback != null && callback.hasNextHistory()) {
                callback.onHistoryShow();
            }
        });
        addView(redo);
    }

    /**
     * Replaces any earlier callback; null turns both buttons off.
     */
    public void setOnHistoryViewListener(HistoryCallback callback) {
        this.callback = callback;
    }
}
