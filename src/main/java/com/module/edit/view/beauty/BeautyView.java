/*
 * Hosts one adjust view at a time, chosen by BeautyType, and passes seek bar events, history undo
 * and redo, and result retrieval to it through BeautyAdjustor. setSourceBitmap stores the image
 * and selects the type. Switching type stacks a fresh adjust view over the old one, hands it the
 * stored bitmap and removes the old view on a later pass of the message loop. Each forwarding
 * method does nothing, or returns null or false, until the first adjustor exists.
 */
package com.module.edit.view.beauty;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.module.edit.view.HistoryView;

public class BeautyView extends FrameLayout implements SeekBar.OnSeekBarChangeListener, HistoryView.HistoryCallback {
    private Bitmap sourceBitmap;

    private LayoutParams layoutParams;
    private BeautyAdjustor adjustor;
    private BeautyType beautyType;

    private HistoryView historyView;

    public enum BeautyType {
        BUSTY,
        REFINE,
        BUTTOCKS,
        LEGGY
    }

    public BeautyView(Context context) {
        this(context, null);
    }

    public BeautyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeautyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every adjust view shares this instance.
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setSourceBitmap(Bitmap bitmap, BeautyType beautyType) {
        sourceBitmap = bitmap;
        // Needed because setBeautyType returns early for the current type, so the new bitmap would
        // otherwise never reach the existing adjustor; for a new type, setBeautyType delivers it
        // instead.
        if (beautyType == this.beautyType && adjustor != null) {
            adjustor.setBitmap(bitmap);
        }
        setBeautyType(beautyType);
    }

    public void setBeautyType(BeautyType beautyType) {
        // Re-selecting the current type returns here and keeps its view and edits.
        if (beautyType == this.beautyType) {
            return;
        }
        // Kept so the previous view can be removed after the new one is in place; each switch
        // creates a new instance, so the old adjustor's state is not carried over.
        final BeautyAdjustor oldAdjustor = adjustor;
        if (beautyType == BeautyType.BUSTY) {
            final BustyAdjustView bustyView = new BustyAdjustView(getContext());
            addView(bustyView, layoutParams);
            adjustor = bustyView;
        }
        if (beautyType == BeautyType.REFINE) {
            final RefineAdjustView refineView = new RefineAdjustView(getContext());
            addView(refineView, layoutParams);
            adjustor = refineView;
        }
        if (beautyType == BeautyType.BUTTOCKS) {
            final ButtockAdjustView buttocksView = new ButtockAdjustView(getContext());
            addView(buttocksView, layoutParams);
            adjustor = buttocksView;
        }
        if (beautyType == BeautyType.LEGGY) {
            final LeggyAdjustView leggyView = new LeggyAdjustView(getContext());
            addView(leggyView, layoutParams);
            adjustor = leggyView;
        }
        this.beautyType = beautyType;
        // Passes the last stored bitmap, which is null if setSourceBitmap has not been called yet.
        adjustor.setBitmap(sourceBitmap);
        // Remove the previous adjust view asynchronously
        if (oldAdjustor instanceof View) {
            // Until the posted removal runs, both views are children; the new one was added last,
            // so FrameLayout draws it on top.
            post(new Runnable() {
                @Override
                public void run() {
                    removeView((View) oldAdjustor);
                }
            });
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (adjustor != null) {
            adjustor.onProgressChanged(seekBar, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (adjustor != null) {
            adjustor.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (adjustor != null) {
            adjustor.onStopTrackingTouch(seekBar);
        }
    }

    public Bitmap getBeautyBitmap() {
        if (adjustor != null) {
            return adjustor.getResultBitmap();
        }
        return null;
    }

    public void setHistoryView(HistoryView view) {
        this.historyView = view;
        // view must be non-null, because it is dereferenced here to register this view as its
        // listener.
        view.setOnHistoryViewListener(this);
    }

    @Override
    public void onHistoryHide() {
        if (adjustor != null) {
            // Hiding the history steps back with undo; showing it steps forward with redo.
            adjustor.undo();
        }
    }

    @Override
    public void onHistoryShow() {
        if (adjustor != null) {
            adjustor.redo();
        }
    }

    @Override
    public boolean isShowingHistory() {
        // An index of -1, which is also used when no adjustor exists, means that no history entry
        // is being shown.
        int index = adjustor != null ? adjustor.getShowingHistoryIndex() : -1;
        return index > -1;
    }

    @Override
    public boolean hasNextHistory() {
        if (adjustor == null) {
            return false;
        }
        int index = adjustor.getShowingHistoryIndex();
        int count = adjustor.getHistoryCount();
        // For example, with 3 entries, index 1 gives true and index 2 gives false; index -1 with 1
        // entry gives -1 < 0, which is true; with 0 entries the result is always false.
        return count >= 1 && index < count - 1;
    }

    public void setAdjustEnabled(boolean enable) {
        if (adjustor != null) {
            adjustor.setAdjustEnabled(enable);
        }
    }

    public String getCurrentPageName() {
        // Starts from the BUSTY name, so a null type gives the same result as BUSTY.
        String pageName = "brest";
        if (beautyType == BeautyType.BUSTY) {
            pageName = "brest";
        } else if (beautyType == BeautyType.REFINE) {
            pageName = "slim";
        } else if (beautyType == BeautyType.BUTTOCKS) {
            pageName = "waist";
        } else if (beautyType == BeautyType.LEGGY) {
            pageName = "taller";
        }
        return pageName;
    }
}
