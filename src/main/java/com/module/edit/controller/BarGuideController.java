/*
 * Covers an Activity's whole content area with a tappable guide overlay and tells a
 * BarActionListener when it goes up and when it comes down. showGuide builds the overlay once and
 * calls onHide. A tap on the overlay, or a call to hideGuide, removes it and calls onShow on the
 * listener last passed to showGuide.
 */
package com.module.edit.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Puts a guide overlay over the screen of a bar and takes it down again on a tap or hideGuide().
 */
public class BarGuideController {
    public interface BarActionListener {
        /** The guide is up: the bar hides what the guide covers. */
        void onHide();

        /** The guide is down again. */
        void onShow();
    }

    private final Context context;
    private BarActionListener listener;
    private TextView guideView;

    public BarGuideController(Context context, BarActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Shows the guide for a guideFrom of 0 or more; -1 shows none and returns false.
     */
    public boolean showGuide(int guideFrom, BarActionListener listener) {
        if (guideFrom < 0) {
            return false;
        }
        this.listener = listener;
        // A second showGuide while the overlay is up adds no second overlay, yet it still calls
        // onHide again.
        if (guideView == null) {
            // The context must be an Activity, or the cast in the addContentView call below throws
            // ClassCastException.
            guideView = new TextView(context);
            guideView.setText("Guide");
            guideView.setTextColor(Color.WHITE);
            guideView.setGravity(Gravity.CENTER);
            guideView.setBackgroundColor(0x99000000);
            guideView.setOnClickListener(v -> hideGuide());
            ((Activity) context).addContentView(guideView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        listener.onHide();
        return true;
    }

    public void hideGuide() {
        // Returns early when no overlay is up, so repeated hideGuide calls give only one onShow.
        if (guideView == null) {
            return;
        }
        ((ViewGroup) guideView.getParent()).removeView(guideView);
        guideView = null;
        listener.onShow();
    }
}
