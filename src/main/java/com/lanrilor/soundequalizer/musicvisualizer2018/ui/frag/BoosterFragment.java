package com.lanrilor.soundequalizer.musicvisualizer2018.ui.frag;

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
import com.github.a.a.b;
import com.github.a.a.c;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.VolumeUtils;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Channel;
import com.lanrilor.soundequalizer.musicvisualizer2018.ui.BoostActivity;
import com.lanrilor.soundequalizer.musicvisualizer2018.ui.ResultActivity;
import com.lanrilor.soundequalizer.musicvisualizer2018.view.ChannelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Boost screen with five ChannelViews. Tapping the button reveals the channel picker, and a second
 * tap starts BoostActivity, or ResultActivity when every chosen channel is already at max.
 */
public class BoosterFragment extends TitledFragment {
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
    private c boostAnimation;
    private List<c> loopAnimations = new ArrayList<>();
    private List<ChannelView> channelViews;
    /**
     * Indices into channelViews, 0 to 4, in the order the user picked them.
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
        // All bound fields are null until this runs, and every later step in onCreateView touches
        // them.
        this.unbinder = ButterKnife.bind(this, rootView);
        this.selectedChannels = Hawk.get("pref_selected_channels", new ArrayList());
        // Must run before setupChannels so the chosen state of the views matches the list. An
        // empty list, including one the user emptied, comes back as all five channels. The
        // defaults are not passed to Hawk.put here.
        this.selectDefaultChannels();
        this.startAnimations();
        this.setupChannels();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The endless animations would keep running on the old views; onCreateView starts them
        // again on the new ones.
        this.boostAnimation.c();
        for (c animation : this.loopAnimations) animation.c();
        this.loopAnimations.clear();
        this.unbinder.unbind();
    }

    private void selectDefaultChannels() {
        if (this.selectedChannels.isEmpty()) {
            // The 5 matches the number of ChannelViews added in setupChannels.
            for (int i = 0; i < 5; ++i) {
                this.selectedChannels.add(i);
            }
        }

    }

    private void startAnimations() {
        Glide.with(this.getContext()).load(R.drawable.boost_button_out).into(this.ivBoostNormalOutside);
        Glide.with(this.getContext()).load(R.drawable.boost_button_in).into(this.ivBoostNormalInside);
        Glide.with(this.getContext()).load(R.drawable.ic_glass).into(this.ivBoostGlass);
        this.tvAlert.setText(this.getContext().getString(R.string.boost_your_volume_now));
        this.loopAnimations.add(c.a(new View[]{this.ivBoostNormalOutside}).b().j(0.0F, -360.0F).a(20000L).a(new LinearInterpolator()).a(-1).b(1).e());
        this.loopAnimations.add(c.a(new View[]{this.ivBoostNormalInside}).b().j(0.0F, 360.0F).a(30000L).a(new LinearInterpolator()).a(-1).b(1).e());
        // boostAnimation is kept in its own field, apart from loopAnimations.
        this.boostAnimation = c.a(new View[]{this.layoutBoostNormal}).g(1.0F, 1.05F, 0.96F, 1.0F).a(2500L).a(new BounceInterpolator()).a(-1).b(1).e();
        this.loopAnimations.add(c.a(new View[]{this.ivBoostVolumeIcon}).j(0.0F, -10.0F, 10.0F, -15.0F, 15.0F, -10.0F, 10.0F, -5.0F, 5.0F, -2.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F).b(2500L).a(5000L).a(new BounceInterpolator()).a(-1).b(1).e());
        this.loopAnimations.add(c.a(new View[]{this.tvBoost}).g(1.0F, 1.15F, 0.9F, 1.0F).a(2500L).a(new BounceInterpolator()).a(-1).b(1).e());
    }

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

        // Position i in channelViews is the index stored in selectedChannels. Reordering the adds
        // above changes which saved channel each view shows.
        for(int i = 0; i < this.channelViews.size(); ++i) {
            this.channelViews.get(i).setChosen(this.selectedChannels.contains(i));
        }

    }

    private void launchBoostScreen() {
        try {
            ArrayList<Channel> channels = new ArrayList<>();
            // Channels are collected in selection order, not view order. Picking media then
            // ringtone gives [channel2, channel1].
            for (Integer channel : this.selectedChannels) {
                channels.add(this.channelViews.get(channel.intValue()).getChannel());
            }

            Intent intent;
            // Only the selected channels are checked, so unselected channels below max do not
            // prevent ResultActivity.
            if (VolumeUtils.isAllChannelsMax(this.getContext(), channels)) {
                intent = new Intent(this.getContext(), ResultActivity.class);
                intent.putExtra("EXTRAS_HAS_BOOSTED", true);
            } else {
                intent = new Intent(this.getContext(), BoostActivity.class);
                intent.putParcelableArrayListExtra("EXTRAS_SELECTED_CHANNELS", channels);
            }

            this.startActivity(intent);
            // Passing 0, 0 suppresses the window transition for the activity just started.
            this.getActivity().overridePendingTransition(0, 0);
        } catch (Exception e) {
            // On any failure no screen opens and the exception is only printed.
            e.printStackTrace();
        }

    }

    // Puts the boost button back into its initial state and restarts its pulse animation
    void resetUi() {
        try {
            this.tvAlert.setText(R.string.boost_your_volume_now);
            this.ivBoostVolumeIcon.setClickable(true);
            this.ivBoostNormalInside.setClickable(true);
            this.ivBoostNormalOutside.setClickable(true);
            this.layoutBoostChannelsButtons.setClickable(false);
            // 8 is View.GONE. The channel picker is hidden and stops taking clicks until the next
            // tap on the boost button.
            this.layoutBoostChannelsButtons.setVisibility(8);
            c.a(new View[]{this.layoutBoostNormal, this.ivBoostNormalOutside, this.ivBoostNormalInside, this.ivBoostVolumeIcon, this.ivBoostGlass, this.tvBoost}).d(1.0F).g(1.0F).c(new float[]{0.0F}).b(new float[]{0.0F}).a(0L).e();
            c.a(new View[]{this.viewBoostOutlineStroke, this.channel1, this.channel2, this.channel3, this.channel4, this.channel5}).d(0.0F).g(1.0F).c(new float[]{0.0F}).b(new float[]{0.0F}).a(0L).e();
            this.boostAnimation.b();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.iv_boost_normal_outside, R.id.iv_boost_normal_inside, R.id.iv_boost_volume_icon})
    void onLayoutBoostNormalClicked() {
        // Enables the picker layout and disables the three entry views, the exact inverse of
        // resetUi.
        this.boostAnimation.c();
        this.ivBoostVolumeIcon.setClickable(false);
        this.ivBoostNormalInside.setClickable(false);
        this.ivBoostNormalOutside.setClickable(false);
        this.layoutBoostChannelsButtons.setClickable(true);
        this.layoutBoostChannelsButtons.setVisibility(View.VISIBLE);
        c.a(new View[]{this.layoutBoostNormal}).g(0.75F).a(250L).a(new View[]{this.layoutBoostNormal}).a().c(new float[]{-35.0F}).a(500L).a(new BounceInterpolator()).e();
        c.a(new View[]{this.layoutBoostChannelsButtons}).d(0.0F, 1.0F).a(500L).e();
        c.a(new View[]{this.ivBoostNormalOutside, this.ivBoostVolumeIcon}).g(1.0F, 0.0F).d(1.0F, 0.0F).a(500L).e();
        // The five channel entries are staggered by 50 per channel: 450, 500, 550, 600, 650.
        c.a(new View[]{this.channel1}).d(0.0F, 1.0F).a().c(new float[]{60.0F, -12.0F, 0.0F}).b(450L).a(250L).e();
        c.a(new View[]{this.channel2}).d(0.0F, 1.0F).a().c(new float[]{60.0F, -12.0F, 0.0F}).b(500L).a(250L).e();
        c.a(new View[]{this.channel3}).d(0.0F, 1.0F).a().c(new float[]{60.0F, -12.0F, 0.0F}).b(550L).a(250L).e();
        c.a(new View[]{this.channel4}).d(0.0F, 1.0F).a().c(new float[]{60.0F, -12.0F, 0.0F}).b(600L).a(250L).e();
        c.a(new View[]{this.channel5}).d(0.0F, 1.0F).a().c(new float[]{60.0F, -12.0F, 0.0F}).b(650L).a(250L).e();
        c.a(new View[]{this.viewBoostOutlineStroke}).d(0.0F, 0.4F).a(300L).b(700L).e();
        c.a(new View[]{this.tvAlert}).d(1.0F, 0.0F).a(500L).a(new b.b_2() {
            @Override
            public void a() {
                try {
                    // getContext() is null once the fragment is detached. Any failure here is
                    // swallowed so the text stays unchanged.
                    BoosterFragment.this.tvAlert.setText(BoosterFragment.this.getContext().getString(R.string.choose_channel_to_boost));
                } catch (Exception e) {
                }

            }
        }).a(new View[]{this.tvAlert}).d(0.0F, 1.0F).a().c(new float[]{120.0F, 0.0F}).a(200L).b(250L).e();
    }

    @OnClick(R.id.layout_boost_channels_buttons)
    void onBoostButtonsClicked() {
        // With nothing selected, the user gets a toast and all five channels flash, and nothing
        // else changes.
        if (this.selectedChannels.isEmpty()) {
            Toast.makeText(this.getContext(), this.getContext().getString(R.string.choose_atleast_one_channel), 1).show();
            YoYo.with(Techniques.Flash).duration(800L).playOn(this.channel1);
            YoYo.with(Techniques.Flash).duration(800L).playOn(this.channel2);
            YoYo.with(Techniques.Flash).duration(800L).playOn(this.channel3);
            YoYo.with(Techniques.Flash).duration(800L).playOn(this.channel4);
            YoYo.with(Techniques.Flash).duration(800L).playOn(this.channel5);
        } else {
            // Prevents a second tap from queueing another launch while the sequence runs. resetUi
            // leaves it unclickable, and only onLayoutBoostNormalClicked enables it again.
            this.layoutBoostChannelsButtons.setClickable(false);
            this.channel1.animateFrom(this.centerPoint, 600);
            this.channel2.animateFrom(this.centerPoint, 600);
            this.channel3.animateFrom(this.centerPoint, 600);
            this.channel4.animateFrom(this.centerPoint, 600);
            this.channel5.animateFrom(this.centerPoint, 600);
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Runs 300 ms after the tap. The launch follows at 600 ms and resetUi at
                        // 1500 ms, after the new activity has started.
                        c.a(new View[]{BoosterFragment.this.ivBoostGlass}).d(1.0F, 0.0F).a(600L).e();
                        c.a(new View[]{BoosterFragment.this.viewBoostOutlineStroke}).a().c(new float[]{35.0F}).g(1.0F, 0.0F).d(1.0F, 0.0F).a(100L).e();
                        c.a(new View[]{BoosterFragment.this.layoutBoostNormal}).a().c(new float[]{0.0F}).a(600L).e();
                        c.a(new View[]{BoosterFragment.this.ivBoostNormalInside}).g(1.0F, 0.0F).d(1.0F, 0.0F).a(600L).e();
                        c.a(new View[]{BoosterFragment.this.tvBoost}).g(1.0F, 0.0F).d(1.0F, 0.0F).a(600L).e();
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                BoosterFragment.this.launchBoostScreen();
                            }
                        }, 300L);
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                BoosterFragment.this.resetUi();
                            }
                        }, 1200L);
                    } catch (Exception e) {
                        // If the outro animation throws, the launch and the reset happen at once
                        // instead of waiting.
                        BoosterFragment.this.launchBoostScreen();
                        BoosterFragment.this.resetUi();
                    }

                }
            }, 300L);
        }

    }

    @OnClick({R.id.channel_3, R.id.channel_2, R.id.channel_1, R.id.channel_4, R.id.channel_5})
    void onChannelClicked(ChannelView channelView) {
        Log.e("BoosterFragment", "onChannelClicked: position=" + this.channelViews.indexOf(channelView));
        // The view's chosen flag and selectedChannels are flipped separately. They stay in step
        // only because setupChannels seeded one from the other.
        channelView.setChosen(!channelView.isChosen());
        int channel = this.channelViews.indexOf(channelView);
        if (this.selectedChannels.contains(channel)) {
            // Boxing selects remove(Object). remove(int) would drop the entry at that position,
            // not the channel index.
            this.selectedChannels.remove(Integer.valueOf(channel));
        } else {
            this.selectedChannels.add(channel);
        }

        // Called on every toggle, including when the list becomes empty.
        Hawk.put("pref_selected_channels", this.selectedChannels);
    }

    @Override
    public String getTitle() {
        // Needs a fragment built through newInstance. Without arguments, getArguments() returns
        // null.
        return this.getArguments().getString("EXTRA_TITLE");
    }
}
