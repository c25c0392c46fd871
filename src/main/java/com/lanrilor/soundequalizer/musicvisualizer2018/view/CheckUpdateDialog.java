/*
 * Shows an untitled update prompt from layout_check_update that cannot be cancelled by an outside
 * touch or the back key, so only its two buttons act on it. The update-now button calls
 * AppActions.openUpdatePage and leaves the dialog open, while the later button dismisses it.
 * setContentView comes before ButterKnife.bind so the clicked views exist.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.AppActions;

public class CheckUpdateDialog extends AppCompatDialog{

    public CheckUpdateDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_check_update);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_update_now)
    void onUpdateNowClicked() {
        AppActions.openUpdatePage(getContext());
    }

    @OnClick(R.id.tv_later)
    void onLaterClicked() {
        dismiss();
    }
}
