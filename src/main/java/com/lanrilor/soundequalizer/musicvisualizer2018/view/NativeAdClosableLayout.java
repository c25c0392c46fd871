/*
 * Adds a close control to a native ad layout. setClosable() shows or hides the close button and
 * its message, then attaches a handler that fades and slides the layout out, hides it, and calls
 * the registered ClosableListener. The handler is attached only inside setClosable(), so that call
 * must come after the layout holds views with these ids.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;

public class NativeAdClosableLayout extends NativeAdLayout {
  /**
   * Starts true, but no visibility changes until setClosable() runs.
   */
  boolean closable = true;
  ClosableListener closableListener;

  public NativeAdClosableLayout(Context context) {
    super(context);
  }

  public NativeAdClosableLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NativeAdClosableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public NativeAdClosableLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  private void updateCloseButton() {
    try {
      // INVISIBLE rather than GONE keeps the button's space, so siblings positioned relative to it
      // do not move.
      findViewById(R.id.btn_close).setVisibility(closable ? View.VISIBLE : View.INVISIBLE);
      findViewById(R.id.tv_close_msg).setVisibility(closable ? View.VISIBLE : View.INVISIBLE);
      findViewById(R.id.btn_close).setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          // Fades alpha from 1 to 0 while moving 120dp left over 300ms. The layout becomes GONE
          // and the listener is told only when the animation stops.
          ViewAnimator.animate(NativeAdClosableLayout.this)
              .alpha(1.0F, 0.0F)
              .dp()
              .translationX(0.0F, -120.0F)
              .duration(300L)
              .onStop(new AnimationListener.Stop() {
                @Override
                public void onStop() {
                  setVisibility(GONE);
                  if (NativeAdClosableLayout.this.closableListener != null) {
                    NativeAdClosableLayout.this.closableListener.onClosed();
                  }
                }
              })
              .start();
        }
      });
    } catch (Exception e) {
      // A missing btn_close or tv_close_msg makes findViewById return null. The resulting
      // NullPointerException lands here, and only a stack trace is printed.
      e.printStackTrace();
    }
  }

  public void setClosable(boolean closable) {
    this.closable = closable;
    updateCloseButton();
  }

  public void setClosableListener(ClosableListener closableListener) {
    this.closableListener = closableListener;
  }

  public interface ClosableListener {
    void onClosed();
  }
}
