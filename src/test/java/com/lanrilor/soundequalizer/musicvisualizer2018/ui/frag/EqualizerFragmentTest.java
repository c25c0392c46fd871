/*
 * Drives MainActivity's equalizer screen under Robolectric and checks that every input reaches
 * every place the screen feeds. The inputs are the on/off switch, the preset popup menu and taps
 * on the band bars. The places are the bars' progress, the chart, the name label, the stored
 * active Eq and PlayerService's Equalizer. Each test first seeds Hawk with the presets, and in the
 * first test the band range, since Robolectric's Equalizer has no presets. progress and drag read
 * and drive the five bars through BARS, which keeps band order.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui.frag;

import android.content.Intent;
import android.media.audiofx.Equalizer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.mikephil.charting.data.LineData;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Eq;
import com.lanrilor.soundequalizer.musicvisualizer2018.service.PlayerService;
import com.lanrilor.soundequalizer.musicvisualizer2018.ui.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EqualizerFragmentTest {

    /**
     * Lowest band first, so index i of progress() lines up with index i of an Eq's band levels.
     */
    private static final int[] BARS = {R.id.seek60hz, R.id.seek230hz, R.id.seek910hz, R.id.seek3600hz, R.id.seek14000hz};
    private MainActivity main;

    @Test
    public void switchPresetAndDraggedBarReachTheScreenAndThePlayersEqualizer() {
        // What EqualizerCache stores from a device's Equalizer (Robolectric's has no presets).
        Hawk.put("pref_equalizers_presets__", Arrays.asList(
                new Eq().setName("Flat").setBandLevels(new short[]{0, 0, 0, 0, 0}),
                new Eq().setPreset((short) 1).setName("Rock").setBandLevels(new short[]{750, -600, 0, 1500, -1200})));
        // The bars map this range onto progress 0 to 200 with level 0 at 100, so Rock's 750
        // becomes 100 + 750/1500 × 100 = 150 and its -600 becomes 100 − 600/1200 × 100 = 50.
        Hawk.put("pref_equalizers_band_min_level__", (short) -1200);
        Hawk.put("pref_equalizers_band_max_level__", (short) 1500);
        // The service's private equalizer is read once, before any screen action, so the later
        // asserts see the levels and enabled state the screen pushes to that same instance.
        PlayerService service = Robolectric.setupService(PlayerService.class);
        Equalizer equalizer = ReflectionHelpers.getField(service, "equalizer");
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("EXTRA_NAVIGATE_TO", "SCREEN_EQUALIZER")).setup().get();
        // Nothing stored the enabled flag yet, so the bars start dimmed at alpha 0.4.
        assertEquals(0.4f, main.findViewById(R.id.seek60hz).getAlpha(), 0f);

        main.findViewById(R.id.sw_equalizer).performClick();
        // The default false means only a stored true passes.
        assertTrue(Hawk.get("pref_equalizers_enabled__", false));
        assertEquals(1f, main.findViewById(R.id.seek60hz).getAlpha(), 0f);
        // Runs the work the switch posted to the main thread before the preset row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.layout_custom_container).performClick();
        // The menu holds one item per stored preset, in stored order, so item 1 is Rock.
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertEquals(2, menu.size());
        assertEquals("Rock", menu.getItem(1).getTitle());
        menu.performIdentifierAction(menu.getItem(1).getItemId(), 0);
        // Positive levels scale against the max, negative ones against the min.
        assertArrayEquals(new int[]{150, 50, 100, 200, 0}, progress());
        LineData chart = ReflectionHelpers.getField(main.findViewById(R.id.chart_eq), "data");
        // Entry 1 holds the 230 Hz bar's progress of 50, not the -600 level, so the chart plots
        // progress.
        assertEquals(50f, chart.getDataSet().getEntries().get(1).getY(), 0f);
        assertEquals("Rock", ((TextView) main.findViewById(R.id.tv_eq_name)).getText().toString());
        assertTrue(equalizer.getEnabled());
        assertEquals(-600, equalizer.getBandLevel((short) 1));

        // The y values follow the 208 px track: 156 is three quarters down, giving 200 × (1 −
        // 156/208) = 50, and 52 gives 150.
        drag(R.id.seek60hz, 156);   // progress 50
        drag(R.id.seek230hz, 52);   // progress 150
        // Any drag turns the active preset into Custom.
        assertEquals("Custom", ((TextView) main.findViewById(R.id.tv_eq_name)).getText().toString());
        Eq custom = Hawk.get("pref_equalizers_activating__");
        assertEquals("Custom", custom.getName());
        // The inverse mapping turns progress 50 back into -600 and 150 into 750, while the
        // untouched bands keep Rock's levels.
        assertArrayEquals(new short[]{-600, 750, 0, 1500, -1200}, custom.getBandLevels());
        assertEquals(150f, chart.getDataSet().getEntries().get(1).getY(), 0f);
        assertEquals(750, equalizer.getBandLevel((short) 1));

        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.sw_equalizer).performClick();
        // The default true means only a stored false passes.
        assertFalse(Hawk.get("pref_equalizers_enabled__", true));
        assertFalse(equalizer.getEnabled());
    }

    @Test
    public void presetWithFewerBandsThanBarsSetsTheRestToTheMiddle() {
        // What EqualizerCache stores on a device whose Equalizer has three bands.
        Hawk.put("pref_equalizers_presets__", Arrays.asList(
                new Eq().setName("Bass").setBandLevels(new short[]{1500, 750, 0})));
        // Stored as on before the activity opens, so the screen starts enabled without a switch
        // click.
        Hawk.put("pref_equalizers_enabled__", true);
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("EXTRA_NAVIGATE_TO", "SCREEN_EQUALIZER")).setup().get();
        // Moves the last bar off the middle, so the 100 checked below proves the preset reset it.
        drag(R.id.seek14000hz, 208);   // progress 0
        main.findViewById(R.id.layout_custom_container).performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        // Bass's 1500, 750 and 0 become 200, 150 and 100, and the two bars past its three levels
        // go to 100, the middle.
        assertArrayEquals(new int[]{200, 150, 100, 100, 100}, progress());
    }

    private int[] progress() {
        int[] progress = new int[BARS.length];
        for (int i = 0; i < BARS.length; i++) progress[i] = ((SeekBar) main.findViewById(BARS[i])).getProgress();
        return progress;
    }

    /** Touches the bar's wrapper, whose 208 px track runs from max at y 0 to min at y 208. */
    private void drag(int bar, float y) {
        // The touch goes to the bar's parent, not the SeekBar itself.
        View wrapper = (View) main.findViewById(bar).getParent();
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart act as a single tap, and the fixed x of 28
        // stays inside the wrapper.
        wrapper.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 28, y, 0));
        wrapper.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 28, y, 0));
    }
}
