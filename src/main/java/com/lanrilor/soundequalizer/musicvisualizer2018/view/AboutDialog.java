/*
 * Shows an untitled dialog inflated from layout_dialog_about, holding a Lottie logo view and a
 * text line built as app name, a space, "v" and the version name from PackageUtils. The content is
 * set before ButterKnife.bind so that the bound views exist when the text is written.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.PackageUtils;

public class AboutDialog extends AppCompatDialog {
    @BindView(R.id.iv_logo)
    LottieAnimationView ivLogo;
    @BindView(R.id.tv_app_info)
    TextView tvAppInfo;

    public AboutDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_about);
        ButterKnife.bind(this);
        tvAppInfo.setText(String.format("%s v%s", context.getString(R.string.app_name), PackageUtils.getVersionName(context)));
    }
}
