/*
 * Lays out cancel, a title and confirm as children 0, 1 and 2, and forwards taps on the two
 * buttons to a single EditBarCallback.
 */
package com.module.edit.view;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Horizontal bar with a cancel button, a title and a confirm button.
 */
public class EditBottomBarView extends LinearLayout {
    public interface EditBarCallback {
        void onEditCancel();

        void onEditConfirm();
    }

    private final TextView titleView;
    private EditBarCallback callback;

    public EditBottomBarView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // The lambda reads callback only when the button is tapped, so the callback may be set
        // after construction.
        addButton(android.R.string.cancel, () -> callback.onEditCancel());
        titleView = new TextView(context);
        // Width 0 with weight 1 lets the title fill whatever width the two buttons leave.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addButton(android.R.string.ok, () -> callback.onEditConfirm());
    }

    private void addButton(int text, Runnable action) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            // With no callback set, taps on either button are dropped.
            if (callback != null) {
                action.run();
            }
        });
        addView(button);
    }

    public void setCallback(EditBarCallback callback) {
        this.callback = callback;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
