/*
 * A RelativeLayout card that inflates layout_guide_profiles into itself and binds tvProfileChange.
 * Each tap on that text becomes a GuideProfileClickedEvent on the default EventBus. The card does
 * nothing else with the tap; whichever subscriber is registered for that event decides what
 * happens.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.GuideProfileClickedEvent;

import org.greenrobot.eventbus.EventBus;

public class GuideProfilesView extends RelativeLayout {

    @BindView(R.id.tv_profile_change)
    TextView tvProfileChange;

    public GuideProfilesView(Context context) {
        super(context);
        initLayout();
    }

    public GuideProfilesView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayout();
    }

    public GuideProfilesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GuideProfilesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout();
    }

    /**
     * Binding must follow inflate, because the click target exists only once the layout has been
     * added to this view.
     */
    private void initLayout() {
        inflate(getContext(), R.layout.layout_guide_profiles, this);
        ButterKnife.bind(this);
    }

    /**
     * The generated binding attaches this handler to tv_profile_change. Each click builds a new
     * GuideProfileClickedEvent with no arguments.
     */
    @OnClick(R.id.tv_profile_change)
    void onChangedClicked() {
        // If no subscriber is registered for this event type, nothing reacts to the tap.
        EventBus.getDefault().post(new GuideProfileClickedEvent());
    }
}
