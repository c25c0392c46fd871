package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.widget.LinearLayout;

import com.lanrilor.soundequalizer.musicvisualizer2018.util.DisplayUtils;

/**
 * Icon of one channel in BoostActivity's row of boosting channels. It starts dimmed at 0.4 alpha
 * until its channel's turn comes.
 */
public class ChannelIconView extends AppCompatImageView {

    public ChannelIconView(Context context) {
        super(context);
        int size = DisplayUtils.dpToPx(context, 40);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(size / 4, 0, size / 4, 0);
        setLayoutParams(params);
        setAlpha(0.4f);
    }
}
