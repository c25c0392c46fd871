/*
 * A RelativeLayout card that inflates layout_guide_visualizer, binds a background, an icon and a
 * play-now text, and loads a drawable into the background through Glide. Each tap on tv_play_now
 * posts a GuideVisualizerClickedEvent to the default EventBus, leaving the response to whichever
 * subscriber is registered. It stores no state, so every instance looks and behaves the same.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.GuideVisualizerClickedEvent;

import org.greenrobot.eventbus.EventBus;

public class GuideVisualizerView extends RelativeLayout {

    @BindView(R.id.iv_background)
    RoundedImageView ivBackground;
    /**
     * Bound but never given an image in this class, so it keeps whatever the layout sets.
     */
    @BindView(R.id.iv_guide_icon)
    AppCompatImageView ivGuideIcon;
    @BindView(R.id.tv_play_now)
    TextView tvPlayNow;

    public GuideVisualizerView(Context context) {
        super(context);
        initLayout();
    }

    public GuideVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public GuideVisualizerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GuideVisualizerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout();
    }

    private void initLayout() {
        inflate(getContext(), R.layout.layout_guide_visualizer, this);
        // Must follow inflate; the Glide call below needs ivBackground to be bound already.
        ButterKnife.bind(this);

        Glide.with(getContext()).load(R.drawable.bg_guide_visual_effects).into(ivBackground);
    }

    /**
     * The generated binding attaches this handler to tv_play_now. Each click builds a new
     * GuideVisualizerClickedEvent with no arguments.
     */
    @OnClick(R.id.tv_play_now)
    void onPlayNowClicked() {
        // If no subscriber is registered, nothing reacts to the tap; the card itself does not
        // change.
        EventBus.getDefault().post(new GuideVisualizerClickedEvent());
    }
}
