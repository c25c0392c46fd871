/*
 * Offers two text buttons. The keep button only dismisses. The gone button first calls the
 * OnGoneItListener passed to the constructor, while the dialog is still showing, and then
 * dismisses. The listener must be non-null, or the gone click throws NullPointerException.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;

public class DisableSmartPlayerDialog extends AppCompatDialog {

    @BindView(R.id.tv_keep_it)
    TextView tvKeepIt;
    @BindView(R.id.tv_gone_it)
    TextView tvGoneIt;

    private OnGoneItListener listener;

    @OnClick(R.id.tv_keep_it)
    void onKeepItClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_gone_it)
    void onGoneItClicked() {
        listener.onGoneIt();
        dismiss();
    }

    public DisableSmartPlayerDialog(Context context, OnGoneItListener listener) {
        super(context);
        this.listener = listener;
    }

    public interface OnGoneItListener {
        void onGoneIt();
    }
}
