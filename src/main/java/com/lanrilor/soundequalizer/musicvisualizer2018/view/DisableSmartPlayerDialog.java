package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.support.v7.app.AppCompatDialog;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

public class DisableSmartPlayerDialog extends AppCompatDialog {

    @BindView
    TextView tvKeepIt;
    @BindView
    TextView tvGoneIt;

    private OnGoneItListener listener;

    @OnClick
    void onKeepItClicked() {
        dismiss();
    }

    /**
     * The listener runs before dismiss(), while the dialog is still showing.
     */
    @OnClick
    void onGoneItClicked() {
        listener.onGoneIt();
        dismiss();
    }

    protected DisableSmartPlayerDialog() {
        super(null);
    }

    /**
     * Callback for the confirming button, tvGoneIt.
     */
    public interface OnGoneItListener {
        void onGoneIt();
    }
}
