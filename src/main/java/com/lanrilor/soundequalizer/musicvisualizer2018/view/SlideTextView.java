/*
 * Draws one line of text with a bright band that sweeps across it repeatedly. A FrameTicker thread
 * increments the shared frame counter and posts to frameHandler, which invalidates the view on the
 * thread that created it. onDraw() then turns the frame into a gradient position. The ticker is
 * created only when the view is inflated from XML, started on attach, and replaced on detach.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.TypefaceCache;

@SuppressLint("DrawAllocation") public class SlideTextView extends View {
  private Paint paint;
  /**
   * Frames per sweep. With the ticker's 40ms step, one sweep takes about 1.2s and is followed by a
   * 1.2s pause.
   */
  private int cycleLength = 30;
  private int frame = 0;
  private int baseline = 0;
  /**
   * Initialised from the system display metrics rather than this view's context, at construction.
   */
  private int gap = DisplayUnit.dip.valueOf(1);
  @SuppressWarnings("FieldCanBeLocal") private int textSize = DisplayUnit.sp.valueOf(18);
  @SuppressWarnings("FieldCanBeLocal") private int textColor = Color.WHITE;
  private int textWidth, spacerWidth, highlightColor, textHeight;
  private float gradientWidth, gradientStep;
  private String text = "Slide to Unlock", spacer, paddedText;
  private Matrix gradientMatrix;
  private FrameTicker frameTicker;

  /**
   * Handler() binds to the looper of the constructing thread, so invalidate() runs there even
   * though the ticker runs on its own thread.
   */
  private Handler frameHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      invalidate();
    }
  };

  public SlideTextView(Context context) {
    this(context, null);
  }

  public SlideTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SlideTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setColor(textColor);
    paint.setTextSize(textSize);
    paint.setTextAlign(Paint.Align.LEFT);
    paint.setTypeface(TypefaceCache.getTypeface(context, "font/Uniform-Condensed.otf"));

    Rect textSizingBounds = new Rect();
    paint.getTextBounds("A", 0, 1, textSizingBounds);
    // The bounds' top is negative above the baseline, so height minus bottom is how far "A" rises
    // above its baseline. Adding gap places the baseline that far below the top padding.
    baseline = textSizingBounds.height() - textSizingBounds.bottom + gap;

    text = context.getString(R.string.slide_to_unlock);
    textWidth = (int) paint.measureText(text);
    // The view is as tall as the text size in pixels, not the full font height.
    textHeight = textSize;
    spacer = "            ";
    spacerWidth = (int) paint.measureText(spacer);

    // The band's half-width as a fraction of the gradient length: the text's share of the padded
    // string, divided by 3. Example: textWidth 200 and spacerWidth 100 give 200/400/3 ≈ 0.167.
    gradientWidth = ((float) textWidth / (textWidth + spacerWidth * 2)) / 3;

    paddedText = spacer + text + spacer;

    // The band centre must travel from -gradientWidth to 1+gradientWidth so it enters and leaves
    // fully. With 0.167 the step is about 1.333.
    gradientStep = (1 + gradientWidth * 2);
    highlightColor = Color.parseColor("#AAFFFFFF");

    gradientMatrix = new Matrix();
    // The gradient is defined vertically, from (0,0) to (0,textWidth). Rotating it by -90 degrees
    // maps it onto the x axis, so the band moves horizontally across the text.
    gradientMatrix.setRotate(-90);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // onFinishInflate runs only for views inflated from XML, so a view built in code never starts
    // ticking. The ticker made here starts when the view is attached.
    frameTicker = new FrameTicker();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (frameTicker != null) {
      frameTicker.start();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // A thread starts only once, so the stopped ticker is replaced by a fresh one for the next
    // attach.
    if (frameTicker != null) {
      frameTicker.interrupt();
      frameTicker = new FrameTicker();
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // scaledFrame runs from 1 to 30, so position goes from -gradientWidth + gradientStep/30 to 1 +
    // gradientWidth. With 0.167 and 1.333 that is about -0.122 at the first frame and 1.167 at the
    // last.
    int scaledFrame = (frame % cycleLength) + 1;
    float position = -gradientWidth + (scaledFrame * gradientStep / cycleLength);

    // The outer stops at -1 and 2 pin the base colour outside the band, and CLAMP extends it past
    // the ends. A new shader is built each draw because position changes every frame.
    Shader shader = new LinearGradient(
        0, 0, 0, textWidth, new int[] {
        highlightColor, highlightColor, Color.WHITE, highlightColor, highlightColor
    }, new float[] {
        -1, position - gradientWidth, position, position + gradientWidth, 2.0f
    }, Shader.TileMode.CLAMP);
    shader.setLocalMatrix(gradientMatrix);
    paint.setShader(shader);
    // Drawing at -spacerWidth puts the leading spacer left of the padding, so the visible text
    // starts exactly at the left padding.
    canvas.drawText(paddedText, -spacerWidth + getPaddingLeft(), getPaddingTop() + baseline,
        paint);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The parent's constraints are overridden: the measured size is always the text width and text
    // size plus padding.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    setMeasuredDimension(textWidth + getPaddingLeft() + getPaddingRight(),
        textHeight + getPaddingTop() + getPaddingBottom());
  }

  @SuppressWarnings("unused")
  enum DisplayUnit {
    dip {
      @Override public int valueOf(float value) {
        // Example: a density of 2.0 turns 1dip into 2px, and a scaledDensity of 3.0 turns 18sp
        // into 54px.
        return Math.round(metrics.density * value);
      }
    },
    sp {
      @Override public int valueOf(float value) {
        return Math.round(metrics.scaledDensity * value);
      }
    };

    public static DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

    public abstract int valueOf(float value);
  }

  // Advances the shimmer frame every 40 ms, pausing after each full cycle.
  class FrameTicker extends Thread {
    public FrameTicker() {
      frame = 0;
    }

    @Override
    public void run() {
      while (true) {
        try {
          sleep(40);
          // After every 30th frame the ticker waits an extra 1200ms, which produces the pause
          // between sweeps.
          if (frame > 0 && frame % cycleLength == 0) {
            sleep(1200);
          }
          Message message = frameHandler.obtainMessage();
          // The counter is incremented before the message is sent, so the redraw triggered by it
          // sees the new frame.
          frame++;
          message.sendToTarget();
        } catch (InterruptedException e) {
          e.printStackTrace();
          // The interrupt from onDetachedFromWindow() lands here and ends the thread.
          return;
        }
      }
    }
  }
}
