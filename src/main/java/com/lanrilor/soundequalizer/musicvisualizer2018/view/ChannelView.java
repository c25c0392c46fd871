/*
 * Displays one audio channel as an icon over a background image with its name, and shows whether
 * that channel is selected. Every constructor ends in init(), which inflates layout_volume_channel
 * into this view and binds the four children. setChannel and setChosen store their state and call
 * refreshState to restyle the children. animateFrom shrinks and fades the view out, and a chosen
 * view also moves toward an anchor.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.florent37.viewanimator.ViewAnimator;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Channel;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.DisplayUtils;

public class ChannelView extends RelativeLayout {
    @BindView(R.id.iv_channel_icon)
    AppCompatImageView ivChannelIcon;
    @BindView(R.id.iv_channel_icon_bg)
    AppCompatImageView ivChannelIconBg;
    @BindView(R.id.tv_channel_name)
    TextView tvChannelName;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;

    private Channel channel;
    private boolean chosen;

    public ChannelView(Context context) {
        super(context);
        init();
    }

    public ChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ChannelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_volume_channel, this);
        ButterKnife.bind(this);
    }

    /**
     * A chosen view gets the bt_selected background at full opacity, with the icon's tint removed.
     * An unchosen view gets bt_unselect, half opacity on all three children and a colorPrimary
     * MULTIPLY filter on the icon. Both branches set every one of these properties, so a switch in
     * either direction fully overwrites the previous look.
     */
    private void refreshState() {
        if (isChosen()) {
            Glide.with(getContext()).load(R.drawable.bt_selected).into(ivChannelIconBg);
            ivChannelIconBg.setAlpha(1f);
            tvChannelName.setAlpha(1f);
            ivChannelIcon.setAlpha(1f);
            ivChannelIcon.clearColorFilter();
        } else {
            Glide.with(getContext()).load(R.drawable.bt_unselect).into(ivChannelIconBg);
            ivChannelIconBg.setAlpha(0.5f);
            tvChannelName.setAlpha(0.5f);
            ivChannelIcon.setAlpha(0.5f);
            ivChannelIcon.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Both branches run for duration / 2, using integer division, so 601 gives 300 ms. Unchosen
     * views start at once, while a chosen view first waits duration / 2. With a duration of 600,
     * the others vanish over 0–300 ms and the chosen one moves and fades over 300–600 ms.
     */
    public void animateFrom(View anchor, int duration) {
        float fromX = anchor.getX();
        float fromY = anchor.getY();
        // size is 22 dp in pixels and serves as both the scale pivot and a translation offset. The
        // translation ends at the anchor's position minus this view's position minus size: anchor
        // x 100, view x 400 and size 66 px give a final translationX of -366.
        float size = DisplayUtils.dpToPx(getContext(), 22);

        if (isChosen()) {
            ViewAnimator.animate(this)
                    .scale(1f, 0f)
                    .pivotY(size)
                    .pivotX(size)
                    .alpha(1f, 0f)
                    .translationX(0f, fromX - getX() - size)
                    .translationY(0f, fromY - getY() - size)
                    .duration(duration / 2)
                    .startDelay(duration / 2)
                    .start();
        } else {
            ViewAnimator.animate(this)
                    .scale(1f, 0f)
                    .pivotY(size)
                    .pivotX(size)
                    .alpha(1f, 0f)
                    .duration(duration / 2)
                    .start();
        }

    }

    /**
     * The channel is read back right after assignment, so a null channel throws
     * NullPointerException. refreshState applies the current chosen flag, which is false until
     * setChosen runs.
     */
    public ChannelView setChannel(Channel channel) {
        this.channel = channel;
        ivChannelIcon.setImageResource(getChannel().getIconRes());
        tvChannelName.setText(getChannel().getNameRes());
        refreshState();
        return this;
    }

    public Channel getChannel() {
        return channel;
    }

    /**
     * Returns this so calls can be chained, as in setChannel(c).setChosen(true). refreshState
     * never reads the channel, so this may also run before setChannel.
     */
    public ChannelView setChosen(boolean chosen) {
        this.chosen = chosen;
        refreshState();
        return this;
    }

    public boolean isChosen() {
        return chosen;
    }
}
