package com.module.edit.view;

/**
 * Told when an edit bar is confirmed (true) or cancelled (false), with the bar's edit function.
 */
public interface EditFinishListener {
    void onEditFinish(boolean confirm, int editFun);
}
