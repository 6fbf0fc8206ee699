/*
 * Adds a seek bar as a child right after the base constructor and ties its visibility and listener
 * registration to the guide. attach hides the seek bar when showGuide reports that the guide was
 * shown, then registers this as the seek listener. release hides the guide and unregisters it.
 * onShow and onHide switch the seek bar between VISIBLE and GONE.
 */
package com.module.edit.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.module.edit.view.SeekBarController;

public abstract class BaseSeekBarView extends BaseBarView implements SeekBarController.SeekBarListener {
    protected SeekBarController seekBarController;

    public BaseSeekBarView(Context context) {
        this(context, null);
    }

    public BaseSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the base constructor, so the guide controller already exists; this private
        // initController does not replace the base one, so both run.
        initController();
    }

    private void initController() {
        seekBarController = new SeekBarController(getContext(), this);
        addView(seekBarController.getSeekBar());
    }

    @Override
    public void onSeekStart(SeekBar bar) {
    }

    @Override
    public void onSeekStop(SeekBar bar) {
    }

    @Override
    public void onHide() {
        super.onHide();
        seekBarController.setSeekBarVisibility(View.GONE);
    }

    @Override
    public void onShow() {
        super.onShow();
        seekBarController.setSeekBarVisibility(View.VISIBLE);
    }

    @Override
    protected void attach() {
        // Hide the seek bar while the guide is shown
        if (controller.showGuide(getGuideFrom(), this)) {
            seekBarController.setSeekBarVisibility(View.GONE);
        }
        // Registration happens whether or not the guide was shown.
        seekBarController.register(this);
    }

    @Override
    protected void release() {
        super.release();
        seekBarController.unregister(this);
    }
}
