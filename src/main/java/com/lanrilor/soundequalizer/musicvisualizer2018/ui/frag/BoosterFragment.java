/*
 * Drives the boost screen: an idle button with looping spin and pulse animations, a channel picker
 * that the button opens, and the hand-off to the boost or result screen. onCreateView binds the
 * views, loads the saved channel selection, starts the idle animations and marks the chosen
 * channels. A tap on the boost button hides the idle look and slides the picker in. Channel taps
 * toggle indices in selectedChannels and save them through Hawk. The picker's own tap plays an
 * exit animation, launches the next activity and later calls resetUi to return to the idle state.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui.frag;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.orhanobut.hawk.Hawk;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.VolumeUtils;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Channel;
import com.lanrilor.soundequalizer.musicvisualizer2018.ui.BoostActivity;
import com.lanrilor.soundequalizer.musicvisualizer2018.ui.ResultActivity;
import com.lanrilor.soundequalizer.musicvisualizer2018.view.ChannelView;

import java.util.ArrayList;
import java.util.List;

public class BoosterFragment extends TitledFragment {
    /**
     * Set in onCreateView and used in onDestroyView to null the bound views and drop their
     * listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.view_boost_outline_stroke)
    AppCompatImageView viewBoostOutlineStroke;
    @BindView(R.id.channel_3)
    ChannelView channel3;
    @BindView(R.id.channel_2)
    ChannelView channel2;
    @BindView(R.id.channel_1)
    ChannelView channel1;
    @BindView(R.id.channel_4)
    ChannelView channel4;
    @BindView(R.id.channel_5)
    ChannelView channel5;
    @BindView(R.id.center_point)
    View centerPoint;
    @BindView(R.id.layout_boost_channels)
    RelativeLayout layoutBoostChannels;
    @BindView(R.id.iv_boost_volume_icon)
    AppCompatImageView ivBoostVolumeIcon;
    @BindView(R.id.iv_boost_glass)
    AppCompatImageView ivBoostGlass;
    @BindView(R.id.layout_boost_channels_buttons)
    RelativeLayout layoutBoostChannelsButtons;
    @BindView(R.id.tv_boost)
    TextView tvBoost;
    @BindView(R.id.iv_boost_normal_outside)
    AppCompatImageView ivBoostNormalOutside;
    @BindView(R.id.iv_boost_normal_inside)
    AppCompatImageView ivBoostNormalInside;
    @BindView(R.id.layout_boost_normal)
    RelativeLayout layoutBoostNormal;
    @BindView(R.id.tv_alert)
    TextView tvAlert;
    /**
     * Kept because resetUi and onLayoutBoostNormalClicked call into it later. The other endless
     * animations started in startAnimations are kept in loopAnimations, so onDestroyView can stop
     * them all.
     */
    private ViewAnimator boostAnimation;
    private List<ViewAnimator> loopAnimations = new ArrayList<>();
    /**
     * Channel views in index order: 0 ringtone, 1 media, 2 notification, 3 system, 4 alarm; the
     * indices in selectedChannels point into this list.
     */
    private List<ChannelView> channelViews;
    /**
     * Indices of chosen channels in the order they were picked, saved under
     * pref_selected_channels; launchBoostScreen keeps this order, so picking 3 then 0 sends
     * system, then ringtone.
     */
    private List<Integer> selectedChannels;

    public static BoosterFragment newInstance(String title) {
        BoosterFragment fragment = new BoosterFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_TITLE", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_booster, container, false);
        // Binding comes first because every call below reads the bound view fields.
        this.unbinder = ButterKnife.bind(this, rootView);
        this.selectedChannels = Hawk.get("pref_selected_channels", new ArrayList<>());
        // Must run before setupChannels so the chosen state of the views matches the list. An
        // empty list, including one the user emptied, comes back as all five channels. The
        // defaults are not passed to Hawk.put here.
        this.selectDefaultChannels();
        this.startAnimations();
        // Also fills channelViews, which onChannelClicked and launchBoostScreen index into.
        this.setupChannels();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The endless animations would keep running on the old views; onCreateView starts them
        // again on the new ones.
        this.boostAnimation.cancel();
        for (ViewAnimator animation : this.loopAnimations) animation.cancel();
        this.loopAnimations.clear();
        // After this the bound view fields are null until the next onCreateView binds them again.
        this.unbinder.unbind();
    }

    private void selectDefaultChannels() {
        if (this.selectedChannels.isEmpty()) {
            for (int i = 0; i < 5; ++i) {
                this.selectedChannels.add(i);
            }
        }

    }

    /**
     * Loads the button images with Glide and starts the idle loops; with RESTART, each loop jumps
     * back to its first value at the start of every cycle.
     */
    private void startAnimations() {
        Glide.with(this.getContext()).load(R.drawable.boost_button_out).into(this.ivBoostNormalOutside);
        Glide.with(this.getContext()).load(R.drawable.boost_button_in).into(this.ivBoostNormalInside);
        Glide.with(this.getContext()).load(R.drawable.ic_glass).into(this.ivBoostGlass);
        this.tvAlert.setText(this.getContext().getString(R.string.boost_your_volume_now));
        // The outer ring turns once counterclockwise every 20 s while the inner ring turns
        // clockwise every 30 s; 0 and 360 degrees look the same, so the restart shows no jump.
        this.loopAnimations.add(ViewAnimator.animate(this.ivBoostNormalOutside).px().rotation(0.0F, -360.0F).duration(20000L).interpolator(new LinearInterpolator()).repeatCount(ValueAnimator.INFINITE).repeatMode(ValueAnimator.RESTART).start());
        this.loopAnimations.add(ViewAnimator.animate(this.ivBoostNormalInside).px().rotation(0.0F, 360.0F).duration(30000L).interpolator(new LinearInterpolator()).repeatCount(ValueAnimator.INFINITE).repeatMode(ValueAnimator.RESTART).start());
        // boostAnimation is kept in its own field, apart from loopAnimations.
        this.boostAnimation = ViewAnimator.animate(this.layoutBoostNormal).scale(1.0F, 1.05F, 0.96F, 1.0F).duration(2500L).interpolator(new BounceInterpolator()).repeatCount(ValueAnimator.INFINITE).repeatMode(ValueAnimator.RESTART).start();
        // The swings shrink from 15 to 2 degrees, then ten trailing zero keyframes hold the icon
        // still for the later part of each 5 s cycle; the 2.5 s delay only holds back the first
        // wiggle.
        this.loopAnimations.add(ViewAnimator.animate(this.ivBoostVolumeIcon).rotation(0.0F, -10.0F, 10.0F, -15.0F, 15.0F, -10.0F, 10.0F, -5.0F, 5.0F, -2.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F).startDelay(2500L).duration(5000L).interpolator(new BounceInterpolator()).repeatCount(ValueAnimator.INFINITE).repeatMode(ValueAnimator.RESTART).start());
        this.loopAnimations.add(ViewAnimator.animate(this.tvBoost).scale(1.0F, 1.15F, 0.9F, 1.0F).duration(2500L).interpolator(new BounceInterpolator()).repeatCount(ValueAnimator.INFINITE).repeatMode(ValueAnimator.RESTART).start());
    }

    /**
     * View i is marked chosen when i is in selectedChannels; for example, the list [1, 4] marks
     * media and alarm.
     */
    private void setupChannels() {
        this.channel1.setChannel(new Channel(Channel.ChannelType.TYPE_RINGTONE));
        this.channel2.setChannel(new Channel(Channel.ChannelType.TYPE_MEDIA));
        this.channel3.setChannel(new Channel(Channel.ChannelType.TYPE_NOTIFICATION));
        this.channel4.setChannel(new Channel(Channel.ChannelType.TYPE_SYSTEM));
        this.channel5.setChannel(new Channel(Channel.ChannelType.TYPE_ALARM));
        this.channelViews = new ArrayList<>();
        this.channelViews.add(this.channel1);
        this.channelViews.add(this.channel2);
        this.channelViews.add(this.channel3);
        this.channelViews.add(this.channel4);
        this.channelViews.add(this.channel5);

        for(int i = 0; i < this.channelViews.size(); ++i) {
            this.channelViews.get(i).setChosen(this.selectedChannels.contains(i));
        }

    }

    /**
     * Turns the selected indices into Channel objects. When VolumeUtils.isAllChannelsMax reports
     * them at maximum, ResultActivity starts with EXTRAS_HAS_BOOSTED set to true. Otherwise
     * BoostActivity receives the channels as a parcelable list. Any exception is only printed.
     */
    private void launchBoostScreen() {
        try {
            ArrayList<Channel> channels = new ArrayList<>();
            for (Integer channelIndex : this.selectedChannels) {
                channels.add(this.channelViews.get(channelIndex).getChannel());
            }

            Intent intent;
            if (VolumeUtils.isAllChannelsMax(this.getContext(), channels)) {
                intent = new Intent(this.getContext(), ResultActivity.class);
                intent.putExtra("EXTRAS_HAS_BOOSTED", true);
            } else {
                intent = new Intent(this.getContext(), BoostActivity.class);
                intent.putParcelableArrayListExtra("EXTRAS_SELECTED_CHANNELS", channels);
            }

            this.startActivity(intent);
            // Zero for both resources turns off the window transition, so the new screen appears
            // without animation.
            this.getActivity().overridePendingTransition(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Puts the boost button back into its initial state and restarts its pulse animation
    void resetUi() {
        // Exceptions are printed and the rest of the reset is skipped.
        try {
            this.tvAlert.setText(R.string.boost_your_volume_now);
            this.ivBoostVolumeIcon.setClickable(true);
            this.ivBoostNormalInside.setClickable(true);
            this.ivBoostNormalOutside.setClickable(true);
            this.layoutBoostChannelsButtons.setClickable(false);
            // The channel picker is hidden and stops taking clicks until the next tap on the boost
            // button.
            this.layoutBoostChannelsButtons.setVisibility(View.GONE);
            // Zero-length animations snap the button parts back to full opacity, size and
            // position, undoing the shrink, the 35 dp shift and the fades.
            ViewAnimator.animate(this.layoutBoostNormal, this.ivBoostNormalOutside, this.ivBoostNormalInside, this.ivBoostVolumeIcon, this.ivBoostGlass, this.tvBoost).alpha(1.0F).scale(1.0F).translationX(0.0F).translationY(0.0F).duration(0L).start();
            // Hides the channels and the outline again, with scale and offset reset so the next
            // opening slide starts from the same place.
            ViewAnimator.animate(this.viewBoostOutlineStroke, this.channel1, this.channel2, this.channel3, this.channel4, this.channel5).alpha(0.0F).scale(1.0F).translationX(0.0F).translationY(0.0F).duration(0L).start();
            // Restarts the pulse that was cancelled when the picker opened.
            this.boostAnimation.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the channel picker. The three tap targets are disabled, so a second tap cannot replay
     * this sequence until resetUi turns them back on.
     */
    @OnClick({R.id.iv_boost_normal_outside, R.id.iv_boost_normal_inside, R.id.iv_boost_volume_icon})
    void onLayoutBoostNormalClicked() {
        this.boostAnimation.cancel();
        this.ivBoostVolumeIcon.setClickable(false);
        this.ivBoostNormalInside.setClickable(false);
        this.ivBoostNormalOutside.setClickable(false);
        this.layoutBoostChannelsButtons.setClickable(true);
        this.layoutBoostChannelsButtons.setVisibility(View.VISIBLE);
        // Shrinks the button to 0.75 in 250 ms, then slides it 35 dp left with a bounce; the exit
        // sequence and resetUi move it back to 0.
        ViewAnimator.animate(this.layoutBoostNormal).scale(0.75F).duration(250L).thenAnimate(this.layoutBoostNormal).dp().translationX(-35.0F).duration(500L).interpolator(new BounceInterpolator()).start();
        ViewAnimator.animate(this.layoutBoostChannelsButtons).alpha(0.0F, 1.0F).duration(500L).start();
        ViewAnimator.animate(this.ivBoostNormalOutside, this.ivBoostVolumeIcon).scale(1.0F, 0.0F).alpha(1.0F, 0.0F).duration(500L).start();
        // Each channel fades in from 60 dp to the right, overshoots to 12 dp left and settles at
        // 0; the start delays step by 50 ms, from 450 to 650, so the channels arrive one after
        // another.
        ViewAnimator.animate(this.channel1).alpha(0.0F, 1.0F).dp().translationX(60.0F, -12.0F, 0.0F).startDelay(450L).duration(250L).start();
        ViewAnimator.animate(this.channel2).alpha(0.0F, 1.0F).dp().translationX(60.0F, -12.0F, 0.0F).startDelay(500L).duration(250L).start();
        ViewAnimator.animate(this.channel3).alpha(0.0F, 1.0F).dp().translationX(60.0F, -12.0F, 0.0F).startDelay(550L).duration(250L).start();
        ViewAnimator.animate(this.channel4).alpha(0.0F, 1.0F).dp().translationX(60.0F, -12.0F, 0.0F).startDelay(600L).duration(250L).start();
        ViewAnimator.animate(this.channel5).alpha(0.0F, 1.0F).dp().translationX(60.0F, -12.0F, 0.0F).startDelay(650L).duration(250L).start();
        ViewAnimator.animate(this.viewBoostOutlineStroke).alpha(0.0F, 0.4F).duration(300L).startDelay(700L).start();
        // The hint fades out and switches to the choose-channel text when that fade stops, then
        // slides back in from 120 dp. Any exception during the text switch is ignored, and the old
        // text stays.
        ViewAnimator.animate(this.tvAlert).alpha(1.0F, 0.0F).duration(500L).onStop(new AnimationListener.Stop() {
            @Override
            public void onStop() {
                try {
                    BoosterFragment.this.tvAlert.setText(BoosterFragment.this.getContext().getString(R.string.choose_channel_to_boost));
                } catch (Exception e) {
                }

            }
        }).thenAnimate(this.tvAlert).alpha(0.0F, 1.0F).dp().translationX(120.0F, 0.0F).duration(200L).startDelay(250L).start();
    }

    /**
     * The picker's tap. With no channel selected, it shows a toast and flashes all five channels.
     * Otherwise it runs the exit timeline, counted from the tap: channels get centerPoint and 600
     * at 0 ms, the button parts fade at 300 ms, launchBoostScreen runs at 600 ms and resetUi at
     * 1500 ms.
     */
    @OnClick(R.id.layout_boost_channels_buttons)
    void onBoostButtonsClicked() {
        // Reachable because the user can deselect every channel; defaults are only filled in
        // onCreateView.
        if (this.selectedChannels.isEmpty()) {
            Toast.makeText(this.getContext(), this.getContext().getString(R.string.choose_atleast_one_channel), Toast.LENGTH_LONG).show();
            YoYo.with(Techniques.Flash).duration(800L).playOn(this.channel1);
            YoYo.with(Techniques.Flash).duration(800L).playOn(this.channel2);
            YoYo.with(Techniques.Flash).duration(800L).playOn(this.channel3);
            YoYo.with(Techniques.Flash).duration(800L).playOn(this.channel4);
            YoYo.with(Techniques.Flash).duration(800L).playOn(this.channel5);
        } else {
            this.layoutBoostChannelsButtons.setClickable(false);
            this.channel1.animateFrom(this.centerPoint, 600);
            this.channel2.animateFrom(this.centerPoint, 600);
            this.channel3.animateFrom(this.centerPoint, 600);
            this.channel4.animateFrom(this.centerPoint, 600);
            this.channel5.animateFrom(this.centerPoint, 600);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        ViewAnimator.animate(BoosterFragment.this.ivBoostGlass).alpha(1.0F, 0.0F).duration(600L).start();
                        ViewAnimator.animate(BoosterFragment.this.viewBoostOutlineStroke).dp().translationX(35.0F).scale(1.0F, 0.0F).alpha(1.0F, 0.0F).duration(100L).start();
                        ViewAnimator.animate(BoosterFragment.this.layoutBoostNormal).dp().translationX(0.0F).duration(600L).start();
                        ViewAnimator.animate(BoosterFragment.this.ivBoostNormalInside).scale(1.0F, 0.0F).alpha(1.0F, 0.0F).duration(600L).start();
                        ViewAnimator.animate(BoosterFragment.this.tvBoost).scale(1.0F, 0.0F).alpha(1.0F, 0.0F).duration(600L).start();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                BoosterFragment.this.launchBoostScreen();
                            }
                        }, 300L);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                BoosterFragment.this.resetUi();
                            }
                        }, 1200L);
                    } catch (Exception e) {
                        // If the exit animations throw, the screen is launched and reset at once,
                        // without the delays.
                        BoosterFragment.this.launchBoostScreen();
                        BoosterFragment.this.resetUi();
                    }

                }
            }, 300L);
        }

    }

    /**
     * Toggles one channel. The view's chosen flag and the list are flipped separately, and the
     * whole list is saved after every tap.
     */
    @OnClick({R.id.channel_3, R.id.channel_2, R.id.channel_1, R.id.channel_4, R.id.channel_5})
    void onChannelClicked(ChannelView channelView) {
        Log.e("BoosterFragment", "onChannelClicked: position=" + this.channelViews.indexOf(channelView));
        channelView.setChosen(!channelView.isChosen());
        int channelIndex = this.channelViews.indexOf(channelView);
        if (this.selectedChannels.contains(channelIndex)) {
            // Integer.valueOf makes remove drop the value rather than a position: in [4, 2],
            // removing channel 2 by int would ask for position 2 and throw, while removing by
            // value leaves [4].
            this.selectedChannels.remove(Integer.valueOf(channelIndex));
        } else {
            this.selectedChannels.add(channelIndex);
        }

        // Saving on every toggle lets the selection carry over into the next onCreateView.
        Hawk.put("pref_selected_channels", this.selectedChannels);
    }

    @Override
    public String getTitle() {
        return this.getArguments().getString("EXTRA_TITLE");
    }
}
