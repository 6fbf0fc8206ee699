/*
 * Base for vertical bottom-bar panels whose guide follows visibility: the constructor builds a
 * BarGuideController bound to this view, becoming VISIBLE runs attach to show the guide, and
 * hiding or detaching runs release to hide it. setBarType(EDIT) appends an EditBottomBarView,
 * whose cancel and confirm taps come back through the EditBarCallback methods and go to the
 * registered EditFinishListener with getEditFun. Subclasses change the title, function id, guide
 * source and the attach/release hooks by overriding them.
 */
package com.module.edit.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.module.edit.controller.BarGuideController;
import com.module.edit.view.EditBottomBarView;
import com.module.edit.view.EditFinishListener;

public abstract class BaseBarView extends LinearLayout implements BarGuideController.BarActionListener, EditBottomBarView.EditBarCallback {
    public enum BarType {
        EDIT, COLLAGE, TEMPLATE
    }

    protected BarType barType;
    protected BarGuideController controller;
    private EditFinishListener editFinishListener;

    public BaseBarView(Context context) {
        this(context, null);
    }

    public BaseBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initController();
    }

    private void initController() {
        this.setOrientation(VERTICAL);
        // Created in the constructor, so controller is non-null in every later call, including the
        // attach and release calls made from setVisibility.
        controller = new BarGuideController(getContext(), this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Only EDIT adds a bar, and each call with EDIT appends another EditBottomBarView; COLLAGE and
     * TEMPLATE just store the type.
     */
    public void setBarType(BarType barType) {
        this.barType = barType;
        if (barType == BarType.EDIT) {
            addEditBar();
        }
    }

    private void addEditBar() {
        EditBottomBarView barView = new EditBottomBarView(getContext());
        barView.setCallback(this);
        barView.setTitle(getBarTitle());
        // Index getChildCount() puts the bar after all existing children, at the bottom of this
        // vertical layout.
        addView(barView, getChildCount());
    }

    public void setOnEditFinishListener(EditFinishListener listener) {
        this.editFinishListener = listener;
    }

    @Override
    public void onEditCancel() {
        if (editFinishListener != null) {
            // Cancel reports false and confirm reports true; with no listener set, both taps are
            // dropped.
            editFinishListener.onEditFinish(false, getEditFun());
        }
    }

    @Override
    public void onEditConfirm() {
        if (editFinishListener != null) {
            editFinishListener.onEditFinish(true, getEditFun());
        }
    }

    public void onReset() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any call with VISIBLE runs attach, even if the view was already visible; INVISIBLE and
        // GONE both run release.
        if (visibility == View.VISIBLE) {
            attach();
        } else {
            release();
        }
    }

    protected void release() {
        controller.hideGuide();
    }

    protected void attach() {
        controller.showGuide(getGuideFrom(), this);
    }

    protected String getBarTitle() {
        return null;
    }

    protected int getEditFun() {
        return 0;
    }

    protected int getGuideFrom() {
        return -1;
    }

    public int[] getTransitionExcludeId(){
        return null;
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onShow() {
    }

    public void setEnterFuncData(String data) {
    }
}
