/*
 * Shows a promotion card for another app. Construction inflates the card layout into this view and
 * binds its children. bind() fills in the image, body text and action label. A click on the action
 * label opens the store page or launches the app, depending on whether the package is installed at
 * click time.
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

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.AppActions;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.PackageUtils;

public class NativeAdCrossView extends RelativeLayout {
  @BindView(R.id.iv_ad_banner)
  RoundedImageView ivAdBanner;
  @BindView(R.id.iv_ad_action_bg)
  RoundedImageView ivAdActionBg;
  @BindView(R.id.tv_ad_action)
  TextView tvAdAction;
  @BindView(R.id.tv_ad_body)
  TextView tvAdBody;
  /**
   * Set by bind() and null until then. The click handler reads it.
   */
  private String packageName;

  public NativeAdCrossView(Context context) {
    super(context);
    init();
  }

  public NativeAdCrossView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public NativeAdCrossView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public NativeAdCrossView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  private void init() {
    // Inflating must come before ButterKnife.bind(), because binding looks the child views up by
    // id inside this view.
    inflate(getContext(), R.layout.layout_ad_cross, this);
    ButterKnife.bind(this);
  }

  /**
   * Returns this so creating and binding the card can be chained.
   */
  public NativeAdCrossView bind(int imageRes, String adBody, String packageName) {
    this.packageName = packageName;
    Glide.with(getContext()).load(imageRes).into(ivAdBanner);
    tvAdBody.setText(adBody);
    // The label reflects install state at bind time only. onAdActionClicked() checks again, so the
    // action follows the current state even if the app was installed or removed in between.
    if (!PackageUtils.isInstalled(getContext(), this.packageName)) {
      tvAdAction.setText(getResources().getString(R.string.install_now));
    } else {
      tvAdAction.setText(getResources().getString(R.string.open_now));
    }
    return this;
  }

  @OnClick(R.id.tv_ad_action)
  void onAdActionClicked() {
    // Example: if the package was removed after bind() showed "open", this branch still sends the
    // user to the store page.
    if (!PackageUtils.isInstalled(getContext(), packageName)) {
      AppActions.openStorePage(getContext(), packageName);
    } else {
      PackageUtils.launchApp(getContext(), packageName);
    }
  }
}
