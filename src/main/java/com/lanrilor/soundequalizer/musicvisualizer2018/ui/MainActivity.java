/*
 * Builds the main screen in a fixed order: bind views and strings, load the background, start
 * PlayerService and LanriLorService, set up the five-page pager on the booster page, then route
 * the launch intent and check for updates. Later intents arriving through onNewIntent go through
 * the same routing. Activity results with request code 101, and every permission result, are
 * rebroadcast as a PermissionResult on the default EventBus. Leaving with back takes two presses
 * within two seconds.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.UpdateChecker;
import com.lanrilor.soundequalizer.musicvisualizer2018.UpdateListener;
import com.lanrilor.soundequalizer.musicvisualizer2018.adapter.FragmentsPagerAdapter;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.PermissionResult;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Profile;
import com.lanrilor.soundequalizer.musicvisualizer2018.service.PlayerService;
import com.lanrilor.soundequalizer.musicvisualizer2018.service.LanriLorService;
import com.lanrilor.soundequalizer.musicvisualizer2018.ui.frag.BoosterFragment;
import com.lanrilor.soundequalizer.musicvisualizer2018.ui.frag.EqualizerFragment;
import com.lanrilor.soundequalizer.musicvisualizer2018.ui.frag.ProfileFragment;
import com.lanrilor.soundequalizer.musicvisualizer2018.ui.frag.SettingFragment;
import com.lanrilor.soundequalizer.musicvisualizer2018.ui.frag.VisualizerFragment;
import com.lanrilor.soundequalizer.musicvisualizer2018.ui.frag.TitledFragment;
import com.lanrilor.soundequalizer.musicvisualizer2018.view.CheckUpdateDialog;
import com.lanrilor.soundequalizer.musicvisualizer2018.view.TabsNavigation;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Host for the five tab fragments. It also routes incoming "EXTRA_NAVIGATE_TO" intents to a page,
 * including the ones from LanriLorService's notification.
 */
public class MainActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tab_navigation)
    TabsNavigation tabNavigation;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.toolbar_container)
    RelativeLayout toolbarContainer;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_background_visual)
    AppCompatImageView ivBackgroundVisual;
    /**
     * These strings are filled by ButterKnife.bind below and become the fragments' titles, so the
     * fragments must be created after binding.
     */
    @BindString(R.string.app_name)
    String strAppName;
    @BindString(R.string.equalizer)
    String strEqualizer;
    @BindString(R.string.visualizer)
    String strVisualizer;
    @BindString(R.string.profile)
    String strProfile;
    @BindString(R.string.settings)
    String strSettings;
    @BindView(R.id.iv_toolbar_icon)
    AppCompatImageView ivToolbarIcon;

    /**
     * List order is page order, which navigateFromIntent and onPageSelected both rely on: 0
     * equalizer, 1 visualizer, 2 booster, 3 profile, 4 settings.
     */
    private List<TitledFragment> fragments;
    /**
     * Set by the first back press and cleared by a runnable 2000 ms later.
     */
    boolean backPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must follow setContentView, since it looks views up in that layout, and come before any
        // use of the bound fields below.
        ButterKnife.bind(this);

        loadBackground();
        // Started on every onCreate. This is what brings LanriLorService back after it stops,
        // since it is START_NOT_STICKY.
        startServices();


        BoosterFragment boosterFragment = BoosterFragment.newInstance(strAppName);
        EqualizerFragment equalizerFragment = EqualizerFragment.newInstance(strEqualizer);
        ProfileFragment profileFragment = ProfileFragment.newInstance(strProfile);
        SettingFragment settingFragment = SettingFragment.newInstance(strSettings);
        VisualizerFragment visualizerFragment = VisualizerFragment.newInstance(strVisualizer);

        fragments = new ArrayList<>();
        fragments.add(equalizerFragment);
        fragments.add(visualizerFragment);
        fragments.add(boosterFragment);
        fragments.add(profileFragment);
        fragments.add(settingFragment);

        FragmentsPagerAdapter adapter = new FragmentsPagerAdapter(this, fragments, getSupportFragmentManager());

        viewPager.setAdapter(adapter);
        // Set before the page listener is added, so onPageSelected doesn't run for this initial
        // page.
        viewPager.setCurrentItem(2);
        viewPager.addOnPageChangeListener(this);
        tabNavigation.setViewPager(viewPager);
        // Runs after the adapter and listener are in place, so a page change here lands on a real
        // page and updates the toolbar title through onPageSelected.
        navigateFromIntent(getIntent());
        checkForUpdates();
    }

    private void loadBackground() {
        Glide.with(this).load(R.drawable.bg_main_visual).into(ivBackgroundVisual);
    }

    /**
     * startService can throw, for instance when Android 8 and later refuse a start from the
     * background; the failure is only printed and the screen still loads.
     */
    private void startServices() {
        try {
            startService(new Intent(this, PlayerService.class));
            startService(new Intent(this, LanriLorService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkForUpdates() {
        UpdateChecker.checkForUpdate(this, new UpdateListener() {
            @Override
            public void onUpdateAvailable() {
                // MainActivity.this is the dialog's context; a bare this here would be the
                // listener.
                new CheckUpdateDialog(MainActivity.this).show();
            }
        });
    }

    /**
     * getIntent keeps returning the launch intent, so the new one is routed directly.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        navigateFromIntent(intent);
    }

    /**
     * A null intent, a missing or empty value, or an unknown value leaves the current page
     * unchanged.
     */
    private void navigateFromIntent(Intent intent) {
        if (intent != null) {
            String navigateTo = intent.getStringExtra("EXTRA_NAVIGATE_TO");
            if (!TextUtils.isEmpty(navigateTo)) {
                switch (navigateTo) {
                    case "SCREEN_EQUALIZER": {
                        viewPager.setCurrentItem(0);
                        break;
                    }
                    case "SCREEN_PLAYER": {
                        viewPager.setCurrentItem(1);
                        break;
                    }
                    case "SCREEN_MAIN": {
                        viewPager.setCurrentItem(2);
                        break;
                    }
                    case "SCREEN_PROFILES": {
                        viewPager.setCurrentItem(3);

                        // Only this case reads a second extra; LanriLorService's profile buttons
                        // put a Profile there, and null skips the boost.
                        Profile boostProfile = (Profile) intent.getSerializableExtra("EXTRA_BOOST_PROFILE");
                        if (boostProfile != null) {
                            ProfileFragment.openProfileBoost(this, boostProfile);
                        }
                        break;
                    }
                    case "SCREEN_SETTINGS": {
                        viewPager.setCurrentItem(4);
                        break;
                    }
                }
            }
        }
    }

    @OnClick(R.id.anim_toolbar_trigger)
    public void onToolbarAdClicked() {
        // The two extras pass placement keys through to TriggerAdsActivity.
        Intent intent = new Intent(this, TriggerAdsActivity.class);
        intent.putExtra("extras_ad_position_native", "n_trigger");
        intent.putExtra("extras_ad_position_interstitial", "p_trigger");
        startActivity(intent);
    }

    @Override
    public void onPageSelected(int position) {
        // position indexes the fragments list, so the toolbar shows that page's TitledFragment
        // title.
        String title = fragments.get(position).getTitle();
        tvToolbarTitle.setText(title);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onBackPressed() {
        try {
            // Example: a press at 0 s shows the toast, a second at 1.5 s exits, but one at 2.5 s
            // only shows the toast again because the flag was reset at 2 s.
            if (backPressedOnce) {
                super.onBackPressed();
            } else {
                backPressedOnce = true;
                Toast.makeText(this, getString(R.string.press_back_again_exit), Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 is forwarded, and the event carries no result data.
        if(requestCode == 101) {
            EventBus.getDefault().post(new PermissionResult());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Posted for every permission request, whatever its code or outcome.
        EventBus.getDefault().post(new PermissionResult());
    }
}
