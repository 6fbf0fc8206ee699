/*
 * Builds a seek bar and listens to it itself, forwarding only the start and the stop of a drag to
 * at most one SeekBarListener; progress changes go nowhere. register swaps in a new listener, and
 * unregister clears the listener only when given the current one.
 */
package com.module.edit.view;

import android.content.Context;
import android.widget.SeekBar;

/**
 * Owns one seek bar and passes the start and stop of a drag to the registered listener.
 */
public class SeekBarController implements SeekBar.OnSeekBarChangeListener {
    public interface SeekBarListener {
        void onSeekStart(SeekBar bar);

        void onSeekStop(SeekBar bar);
    }

    private final SeekBar seekBar;
    private SeekBarListener listener;

    /** The given listener is registered from the start. */
    public SeekBarController(Context context, SeekBarListener listener) {
        this.listener = listener;
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(this);
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setSeekBarVisibility(int visibility) {
        seekBar.setVisibility(visibility);
    }

    public void register(SeekBarListener listener) {
        this.listener = listener;
    }

    public void unregister(SeekBarListener listener) {
        // Because the check compares identity, an old listener that unregisters late cannot remove
        // a newer one.
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // With no listener registered, a drag is ignored.
        if (listener != null) {
            listener.onSeekStart(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onSeekStop(seekBar);
        }
    }
}
