/*
 * Robolectric tests of a minimal BaseSeekBarView subclass inside a real Activity. They check its
 * edit bottom bar, its guide overlay in the content view, and the drag reports from its seek bar.
 */
package com.module.edit.view.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.module.edit.view.EditBottomBarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Guide overlays are added to this view, so its child count shows whether an overlay is up.
     */
    private final ViewGroup content = activity.findViewById(android.R.id.content);

    static class Bar extends BaseSeekBarView {
        final List<String> calls = new ArrayList<>();
        /**
         * A value of -1 asks for no guide; 0 or more asks for one, as showGuide decides.
         */
        int guideFrom = -1;

        Bar(Context context) {
            super(context);
        }

        @Override
        protected String getBarTitle() {
            return "Crop";
        }

        @Override
        protected int getEditFun() {
            return 7;
        }

        @Override
        protected int getGuideFrom() {
            return guideFrom;
        }

        @Override
        public void onSeekStart(SeekBar bar) {
            calls.add("start");
        }

        @Override
        public void onSeekStop(SeekBar bar) {
            calls.add("stop");
        }
    }

    @Test
    public void editBarReportsConfirmAndCancel() {
        Bar bar = new Bar(activity);
        bar.setBarType(BaseBarView.BarType.COLLAGE);
        // A COLLAGE bar is expected to hold one child, and an EDIT bar to hold an
        // EditBottomBarView at index 1.
        assertEquals(1, bar.getChildCount());
        bar.setBarType(BaseBarView.BarType.EDIT);
        EditBottomBarView bottom = (EditBottomBarView) bar.getChildAt(1);
        assertEquals("Crop", ((TextView) bottom.getChildAt(1)).getText().toString());
        // This confirm tap comes before any finish listener is set; the final list shows that it
        // reported nothing.
        bottom.getChildAt(2).performClick();

        bar.setOnEditFinishListener((confirm, editFun) -> bar.calls.add(confirm + " " + editFun));
        // Child 2 is confirm and child 0 is cancel, giving true and then false, each with edit
        // function 7.
        bottom.getChildAt(2).performClick();
        bottom.getChildAt(0).performClick();
        assertEquals(Arrays.asList("true 7", "false 7"), bar.calls);
    }

    @Test
    public void guideFollowsVisibility() {
        Bar bar = new Bar(activity);
        activity.setContentView(bar);
        bar.setVisibility(View.VISIBLE);
        assertEquals(1, content.getChildCount());

        bar.guideFrom = 2;
        bar.setVisibility(View.VISIBLE);
        assertEquals(2, content.getChildCount());
        bar.setVisibility(View.INVISIBLE);
        // Hiding the bar is expected to take the overlay down again.
        assertEquals(1, content.getChildCount());
        bar.setVisibility(View.VISIBLE);
        content.removeView(bar);
        // Removing the bar is expected to take the showing overlay with it, leaving no children.
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void seekBarWaitsForGuideAndReportsWhileVisible() {
        Bar bar = new Bar(activity);
        bar.guideFrom = 0;
        activity.setContentView(bar);
        bar.setVisibility(View.VISIBLE);
        SeekBar seekBar = (SeekBar) bar.getChildAt(0);
        // A guideFrom of 0 still shows a guide, and the seek bar stays gone while the guide covers
        // the bar.
        assertEquals(View.GONE, seekBar.getVisibility());
        // Tapping the overlay runs hideGuide, whose onShow is expected to bring the seek bar back.
        content.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        assertEquals(1, content.getChildCount());

        // Reads the listener the bar put on its seek bar, so drags can be driven without touch
        // events.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        drag.onStopTrackingTouch(seekBar);
        bar.setVisibility(View.GONE);
        drag.onStartTrackingTouch(seekBar);
        drag.onStopTrackingTouch(seekBar);
        // The drag made while the bar is gone is expected to go unreported.
        assertEquals(Arrays.asList("start", "stop"), bar.calls);
    }
}
