/*
 * Full-screen start ad that the splash opens over MainActivity. onCreate binds views, loads two
 * decoration images with Glide, asks AdManager to place the n_start native ad into the container
 * and starts a countdown. timer holds that countdown from startCountdown until onDestroy cancels
 * it. Back and close finish the screen only after the countdown has shown the close button.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanrilor.soundequalizer.musicvisualizer2018.AdManager;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class StartAdActivity extends AppCompatActivity {

    @BindView(R.id.btn_close) ImageView btnClose;
    @BindView(R.id.container) RelativeLayout container;
    @BindView(R.id.tv_countdown) TextView tvCountdown;
    @BindView(R.id.iv_wave_ads) AppCompatImageView ivWaveAds;
    @BindView(R.id.iv_ad_decor) AppCompatImageView ivAdDecor;

    private CountDownTimer timer;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_start);
        ButterKnife.bind(this);
        loadAdImages();
        showNativeAd();
    }

    private void loadAdImages() {
        Glide.with(this)
                .load(R.drawable.bg_ad_wave)
                .into(ivWaveAds);
        Glide.with(this)
                .load(R.drawable.bg_ad_yellow)
                .into(ivAdDecor);
    }

    private void showNativeAd() {
        AdManager.showNativeAd(this, "n_start", container, R.layout.layout_ad_start);
        startCountdown();
    }

    // The close button appears only after the countdown ends
    private void startCountdown() {
        // 5200 ms total in 1000 ms ticks. The extra 200 ms keeps the first value above 5000, so
        // the display starts at 5 (e.g. 5195 / 1000 = 5) and then counts down by whole seconds.
        timer = new CountDownTimer(5200, 1000) {
            @Override public void onTick(long millisUntilFinished) {
                Log.e("CountDownTimer", "onTick =" + millisUntilFinished);
                // Integer division truncates, e.g. 3190 ms shows 3.
                tvCountdown.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override public void onFinish() {
                tvCountdown.setVisibility(View.GONE);
                btnClose.setVisibility(View.VISIBLE);
            }
        };
        timer.start();
    }

    @OnClick(R.id.btn_close) void onCloseClicked() {
        finish();
    }

    @Override public void finish() {
        super.finish();
    }

    /**
     * Back does nothing until onFinish has made the close button visible, so the ad stays up for
     * the whole countdown.
     */
    @Override public void onBackPressed() {
        if (btnClose.getVisibility() == View.VISIBLE) finish();
    }

    // A destroyed screen (e.g. on rotation) stops its countdown; the new one starts its own.
    @Override protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    @Override protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
