/*
 * A RelativeLayout card offering the shortcut action. It always inflates layout_guide_shortcut and
 * binds its views, then shows or hides itself based on the stored pref_shortcut_guide_clicked
 * flag. A tap on tv_create_shortcut stores the flag as true, calls AppActions.createShortcut and
 * fades the card out. Nothing here resets the flag, so instances built after that tap start
 * hidden.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.bumptech.glide.Glide;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.AppActions;

public class GuideShortcutView extends RelativeLayout {

    @BindView(R.id.iv_background)
    RoundedImageView ivBackground;
    @BindView(R.id.iv_guide_icon)
    AppCompatImageView ivGuideIcon;
    @BindView(R.id.tv_create_shortcut)
    TextView tvCreateShortcut;

    public GuideShortcutView(Context context) {
        super(context);
        initLayout();
    }

    public GuideShortcutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public GuideShortcutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GuideShortcutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout();
    }

    private void initLayout() {
        inflate(getContext(), R.layout.layout_guide_shortcut, this);
        ButterKnife.bind(this);

        // Hawk.get returns the default false when the key is absent, so the card shows until the
        // flag is stored. The layout is inflated in both branches, so the bound fields are set
        // either way.
        if (Hawk.get("pref_shortcut_guide_clicked", false)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // Only the icon is loaded through Glide; ivBackground is bound but gets no image here.
            Glide.with(getContext()).load(R.mipmap.ic_shortcut).into(ivGuideIcon);
        }
    }

    @OnClick(R.id.tv_create_shortcut)
    void onCreateShortcutClicked() {
        Hawk.put("pref_shortcut_guide_clicked", true);
        AppActions.createShortcut(getContext());
        // Fades from fully opaque to transparent over 500 ms. The stop callback then sets GONE, so
        // the card also gives up its layout space.
        ViewAnimator.animate(this)
                .alpha(1f, 0f)
                .duration(500L)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        setVisibility(View.GONE);
                    }
                })
                .start();
    }
}
