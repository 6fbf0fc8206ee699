/*
 * Robolectric tests of BeautyView with a 100 by 100 picture, where sourceOf tells which source
 * pixel an output pixel was copied from. Progress goes through a real SeekBar that the view
 * listens to, and drag simulates one finished drag.
 */
package com.module.edit.view.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.SeekBar;

import com.module.edit.view.HistoryView;
import com.module.edit.view.beauty.BeautyView.BeautyType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeautyViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final BeautyView view = new BeautyView(activity);
    private final SeekBar seekBar = new SeekBar(activity);
    private final Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);

    public BeautyViewTest() {
        // Each pixel's colour holds its own coordinates, so a result pixel tells where it came from.
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                picture.setPixel(x, y, 0xFF000000 | x << 8 | y);
            }
        }
        activity.setContentView(view);
        seekBar.setOnSeekBarChangeListener(view);
    }

    private String sourceOf(int x, int y) {
        int color = view.getBeautyBitmap().getPixel(x, y);
        return (color >> 8 & 0xFF) + "," + (color & 0xFF);
    }

    /**
     * Setting the progress fires onProgressChanged, and the stop call then records a history
     * entry.
     */
    private void drag(int progress) {
        seekBar.setProgress(progress);
        view.onStopTrackingTouch(seekBar);
    }

    @Test
    public void eachTypeReshapesItsRegion() {
        // Each row gives the type, the expected child class, the page name, a point in the
        // reshaped region, and that point's source at full strength. For LEGGY, 50 + 40 / 1.3 ≈
        // 80.8 rounds to 81.
        Object[][] cases = {
                {BeautyType.BUSTY, BustyAdjustView.class, "brest", 30, 25, "31,26"},
                {BeautyType.REFINE, RefineAdjustView.class, "slim", 20, 50, "11,50"},
                {BeautyType.BUTTOCKS, ButtockAdjustView.class, "waist", 30, 55, "31,56"},
                {BeautyType.LEGGY, LeggyAdjustView.class, "taller", 50, 90, "50,81"},
        };
        for (Object[] c : cases) {
            view.setSourceBitmap(picture, (BeautyType) c[0]);
            // Runs whatever is queued on the main looper before the child is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, view.getChildCount());
            assertSame(c[1], view.getChildAt(0).getClass());
            assertEquals(c[2], view.getCurrentPageName());

            seekBar.setProgress(100);
            assertEquals(c[5], sourceOf((int) c[3], (int) c[4]));
            // Row 5 lies outside every region, so it must map to itself.
            assertEquals("50,5", sourceOf(50, 5));
            seekBar.setProgress(0);
            // At progress 0 every mapping is the identity, so the pixels match even though the
            // bitmap is a new one.
            assertTrue(picture.sameAs(view.getBeautyBitmap()));
        }
        Bitmap next = picture.copy(picture.getConfig(), false);
        view.setSourceBitmap(next, BeautyType.LEGGY);
        // A new source is shown as the very same object, with no reshape.
        assertSame(next, view.getBeautyBitmap());
    }

    @Test
    public void historyButtonsWalkFinishedDrags() {
        view.setSourceBitmap(picture, BeautyType.LEGGY);
        HistoryView history = new HistoryView(activity);
        view.setHistoryView(history);
        drag(50);
        drag(100);
        // Progress 50 gives 50 + 40 / 1.15 ≈ 84.8, which reads as 85. The original row 90 shows
        // once undo reaches index -1.
        String[] steps = {"50,85", "50,90", "50,90", "50,85", "50,81", "50,81"};
        for (int i = 0; i < steps.length; i++) {
            // Three taps on undo, then three on redo: the third of each runs past the end.
            history.getChildAt(i < 3 ? 0 : 1).performClick();
            assertEquals(steps[i], sourceOf(50, 90));
        }
        // A drag after an undo drops the entry that was undone.
        history.getChildAt(0).performClick();
        drag(0);
        history.getChildAt(0).performClick();
        // This undo lands on the progress-50 entry, because the progress-100 entry was dropped.
        assertEquals("50,85", sourceOf(50, 90));
    }

    @Test
    public void disabledAdjustKeepsPicture() {
        view.setSourceBitmap(picture, BeautyType.REFINE);
        view.setAdjustEnabled(false);
        seekBar.setProgress(100);
        // With adjusting off, progress changes leave the given bitmap itself on screen.
        assertSame(picture, view.getBeautyBitmap());
    }
}
