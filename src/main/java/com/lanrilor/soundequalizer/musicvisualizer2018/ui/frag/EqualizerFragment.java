/*
 * Shows and edits a five-band equalizer. On view creation it reads the presets, the band level
 * range, the on/off flag and the active equalizer from Hawk storage, sets five vertical seek bars
 * from the active levels, and draws them as a smoothed line chart. Moving a bar relabels the
 * equalizer as custom and redraws the chart. Releasing a bar converts all bar positions back to
 * band levels, stores them as the active equalizer and posts an EqualizerChangedEvent on the
 * default EventBus. Picking a preset from the popup or toggling the switch likewise stores the
 * choice and posts the same event.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui.frag;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.orhanobut.hawk.Hawk;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.EqualizerChangedEvent;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.EqualizerCache;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Eq;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EqualizerFragment extends TitledFragment implements PopupMenu.OnMenuItemClickListener,
        SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.sw_equalizer)
    SwitchCompat swEqualizer;

    @BindView(R.id.chart_eq)
    LineChart chartEq;

    @BindView(R.id.seek60hz)
    VerticalSeekBar seek60hz;
    @BindView(R.id.seek230hz)
    VerticalSeekBar seek230hz;
    @BindView(R.id.seek910hz)
    VerticalSeekBar seek910hz;
    @BindView(R.id.seek3600hz)
    VerticalSeekBar seek3600hz;
    @BindView(R.id.seek14000hz)
    VerticalSeekBar seek14000hz;

    @BindView(R.id.layout_custom_container)
    LinearLayout layoutCustomContainer;

    @BindView(R.id.tv_eq_name)
    TextView tvEqName;

    Unbinder unbinder;

    /**
     * Presets offered in the popup; a menu item's order is its index in this list.
     */
    List<Eq> presets;
    private List<VerticalSeekBar> seekBars;
    /**
     * One chart point per bar, with x equal to the bar index; setupChart builds it and
     * refreshChart overwrites its items in place.
     */
    private ArrayList<Entry> chartEntries;
    /**
     * Bounds used to scale band levels: levels at or above zero are scaled by maxLevel, and
     * negative levels by -minLevel.
     */
    private short minLevel;
    private short maxLevel;

    public static EqualizerFragment newInstance(String title) {

        EqualizerFragment f = new EqualizerFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_TITLE", title);
        f.setArguments(args);
        return f;
    }

    @Override
    public String getTitle() {
        // Relies on the arguments set by newInstance; a fragment built any other way has null
        // arguments here.
        return getArguments().getString("EXTRA_TITLE");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_equalizer, container, false);
        // Binding must come before loadSettings, which reads the bound views.
        unbinder = ButterKnife.bind(this, view);

        loadSettings();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void loadSettings() {
        presets = Hawk.get("pref_equalizers_presets__", new ArrayList<>());
        // Falls back to the EqualizerCache bounds when nothing is stored under these keys.
        minLevel = Hawk.get("pref_equalizers_band_min_level__", EqualizerCache.MIN_BAND_LEVEL).shortValue();
        maxLevel = Hawk.get("pref_equalizers_band_max_level__", EqualizerCache.MAX_BAND_LEVEL).shortValue();

        seekBars = new ArrayList<>();
        seekBars.add(seek60hz);
        seekBars.add(seek230hz);
        seekBars.add(seek910hz);
        seekBars.add(seek3600hz);
        seekBars.add(seek14000hz);
        // Listeners are attached before any setProgress call, so programmatic changes also reach
        // onProgressChanged and refresh the chart.
        for (VerticalSeekBar seekBar : seekBars) {
            seekBar.setOnSeekBarChangeListener(this);
        }

        Boolean enabled = Hawk.get("pref_equalizers_enabled__", false);
        swEqualizer.setChecked(enabled);
        setControlsEnabled(enabled);

        // The chart must exist before updateEqualizerUi runs, because its setProgress calls fire
        // onProgressChanged, which writes into chartEntries.
        setupChart();
        // Null when no equalizer has been stored; in that case the bars keep their layout
        // positions.
        Eq activatingEq = Hawk.get("pref_equalizers_activating__");
        updateEqualizerUi(activatingEq);
    }

    private void setupChart() {
        chartEntries = new ArrayList<>();
        for (int i = 0; i < seekBars.size(); i++) {
            chartEntries.add(new Entry(i, seekBars.get(i).getProgress()));
        }

        LineDataSet chartDataSet = new LineDataSet(chartEntries, null);
        chartDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        chartDataSet.setColor(getResources().getColor(R.color.colorPrimary));
        chartDataSet.setLineWidth(1f);
        chartDataSet.c(false);
        chartDataSet.a(false);
        chartDataSet.b(false);

        LineData chartData = new LineData(chartDataSet);
        chartEq.setData(chartData);
        Description chartDescription = new Description();
        chartDescription.setText("");
        chartEq.setDescription(chartDescription);

        chartEq.setDrawGridBackground(false);
        chartEq.setDrawBorders(false);
        chartEq.setAutoScaleMinMaxEnabled(true);

        AxisBase yAxis = chartEq.getAxisLeft();
        yAxis.setEnabled(false);
        // The fixed range from -40 to 240 leaves room above and below the 0 to 200 progress span
        // that in-range levels produce.
        yAxis.setAxisMinimum(-40.0F);
        yAxis.setAxisMaximum(240.0F);

        chartEq.getAxisRight().setEnabled(false);
        chartEq.getXAxis().setEnabled(false);
        chartEq.getLegend().setEnabled(false);
        chartEq.setTouchEnabled(false);
        chartEq.setDragEnabled(false);
        chartEq.setScaleEnabled(false);
        chartEq.setPinchZoom(false);
        chartEq.invalidate();
    }

    private void refreshChart() {
        for (int i = 0; i < seekBars.size(); i++) {
            // Replaces each item rather than appending, which keeps one entry per bar in the list
            // passed to the data set.
            chartEntries.set(i, new Entry(i, seekBars.get(i).getProgress()));
        }
        chartEq.invalidate();
    }

    private void updateEqualizerUi(Eq activatingEqualizer) {
        try {
            Log.d("EqualizerFragment", "updateEqUI: " + activatingEqualizer);
            if (activatingEqualizer != null) {
                tvEqName.setText(activatingEqualizer.getName());
                // Runs to the longer of the band array and the bar list; levels beyond the bar
                // count are skipped.
                for (int i = 0; i < activatingEqualizer.getBandLevels().length || i < seekBars.size(); i++) {
                    int threshold = 100;
                    // Bars past a shorter array's end read 0 here and are reset to the midpoint
                    // below.
                    short level = i < activatingEqualizer.getBandLevels().length ? activatingEqualizer.getBandLevels()[i] : 0;
                    // Scales a level to between -100 and 100 of its side's bound, then adds 100.
                    // With maxLevel 1500, level 750 gives 750*100/1500 = 50 and progress 150; with
                    // minLevel -1500, level -1500 gives -100 and progress 0.
                    int progress = level * 100 / (level >= 0 ? maxLevel : -minLevel);
                    if (i < seekBars.size()) {
                        seekBars.get(i).setProgress(progress + threshold);
                    }
                    if (i >= activatingEqualizer.getBandLevels().length) {
                        seekBars.get(i).setProgress(seekBars.get(i).getMax() / 2);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setControlsEnabled(boolean enabled) {
        // Disabled controls stay visible but are dimmed to 40% opacity; the switch itself is never
        // disabled here, so the equalizer can be turned back on.
        float alpha = enabled ? 1F : 0.4F;

        for (int i = 0; i < seekBars.size(); i++) {
            seekBars.get(i).setEnabled(enabled);
            seekBars.get(i).setAlpha(alpha);
        }
        layoutCustomContainer.setEnabled(enabled);
        layoutCustomContainer.setAlpha(alpha);
        chartEq.setEnabled(enabled);
        chartEq.setAlpha(alpha);
    }

    private void notifyEqualizerChanged() {
        EventBus.getDefault().post(new EqualizerChangedEvent());
    }


    @OnClick(R.id.sw_equalizer)
    public void onSwitchEqualizerClicked() {
        // A switch toggles before its click listener runs, so isChecked already holds the new
        // state.
        boolean enabled = swEqualizer.isChecked();
        Hawk.put("pref_equalizers_enabled__", enabled);
        setControlsEnabled(enabled);
        notifyEqualizerChanged();
    }

    @OnClick(R.id.layout_custom_container)
    public void onLayoutCustomClicked() {
        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(),
                R.style.PopupMenuStyle);
        PopupMenu popup = new PopupMenu(ctw, layoutCustomContainer);
        // Both the item id and the order are the preset index, which onMenuItemClick uses to look
        // up the preset.
        for (short i = 0; i < presets.size(); i++) {
            Eq eqPreset = presets.get(i);
            popup.getMenu().add(0, i, i, eqPreset.getName());
        }

        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags relabel the equalizer as custom; setProgress calls from
        // updateEqualizerUi pass fromUser false, so the preset name stays.
        if (fromUser) {
            tvEqName.setText(R.string.custom);
        }

        refreshChart();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Sized for the five bars collected in loadSettings.
        short bandLevels[] = new short[5];
        for (int i = 0; i < seekBars.size(); i++) {
            int progress = seekBars.get(i).getProgress();
            int threshold = 100;
            // Inverts the mapping in updateEqualizerUi. Progress 150 with maxLevel 1500 gives
            // 50*1500/100 = 750; progress 40 with minLevel -1500 gives -60*1500/100 = -900. The
            // integer division truncates toward zero.
            bandLevels[i] = (short) ((progress - threshold) * (progress - threshold >= 0 ? maxLevel : -minLevel) / threshold);
        }
        String eqName = null;
        // The label holds either the preset name or the custom string set during a drag, so it
        // names the stored equalizer.
        if(tvEqName != null && tvEqName.getText() != null){
            eqName = tvEqName.getText().toString();
        } else {
            eqName = getString(R.string.custom);
        }
        Eq eq = new Eq().setName(eqName).setBandLevels(bandLevels);

        Log.d("EqualizerFragment", "onStopTrackingTouch: " + eq);
        Hawk.put("pref_equalizers_activating__", eq);
        notifyEqualizerChanged();

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The order was set to the preset index when the menu was built.
        int index = item.getOrder();
        Eq eq = presets.get(index);
        // Unlike a drag, a preset is stored as it is rather than rebuilt from the bar positions.
        updateEqualizerUi(eq);
        Hawk.put("pref_equalizers_activating__", eq);
        notifyEqualizerChanged();
        return true;
    }

}
