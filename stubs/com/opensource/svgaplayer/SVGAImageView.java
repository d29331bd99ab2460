// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served by any registry here): an
// ImageView that plays an SVGADrawable: startAnimation() (obfuscated z()) steps the frames at
// the entity's frame rate for `loops` loops (0 = endless) and reports onStep/onRepeat/onFinished
// to the callback; an item without frames finishes at once.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {
    public enum FillMode { Backward, Forward, Clear }

    private int loops;
    private FillMode fillMode = FillMode.Forward;
    private boolean clearsAfterStop = false;
    private boolean clearsAfterDetached = true;
    private SVGACallback callback;
    private ValueAnimator animator;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    /**
     * The attributes only reach the image view here; SVGAPlayer's own view also reads its custom
     * attributes, such as loop count, fill mode and source, so setting those in a layout has no
     * effect in this stub.
     */
    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLoops() { return loops; }

    public void setLoops(int loops) { this.loops = loops; }

    public FillMode getFillMode() { return fillMode; }

    public void setFillMode(FillMode fillMode) { this.fillMode = fillMode; }

    public boolean getClearsAfterStop() { return clearsAfterStop; }

    public void setClearsAfterStop(boolean clearsAfterStop) { this.clearsAfterStop = clearsAfterStop; }

    public boolean getClearsAfterDetached() { return clearsAfterDetached; }

    public void setClearsAfterDetached(boolean clearsAfterDetached) { this.clearsAfterDetached = clearsAfterDetached; }

    public SVGACallback getCallback() { return callback; }

    public void setCallback(SVGACallback callback) { this.callback = callback; }

    public boolean isAnimating() { return animating; }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        stopAnimation(true);
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public void startAnimation() {
        stopAnimation(false);
        Drawable d = getDrawable();
        final SVGADrawable drawable = d instanceof SVGADrawable ? (SVGADrawable) d : null;
        final SVGAVideoEntity item = drawable == null ? null : drawable.getVideoItem();
        if (item == null || item.getFrames() <= 0 || item.getFPS() <= 0) {
            post(this::finish);
            return;
        }
        drawable.setCleared(false);
        final int frames = item.getFrames();
        animator = ValueAnimator.ofInt(0, frames - 1);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(Math.max(1L, frames * 1000L / item.getFPS()));
        animator.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        animator.addUpdateListener(a -> {
            int frame = (int) a.getAnimatedValue();
            drawable.setCurrentFrame(frame);
            if (callback != null) callback.onStep(frame, (frame + 1) / (double) frames);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) callback.onRepeat();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) finish();
            }
        });
        animating = true;
        animator.start();
    }

    /** Obfuscated name of startAnimation(), as the app calls it. */
    public void z() {
        startAnimation();
    }

    private void finish() {
        animating = false;
        Drawable d = getDrawable();
        if (d instanceof SVGADrawable) {
            SVGADrawable drawable = (SVGADrawable) d;
            SVGAVideoEntity item = drawable.getVideoItem();
            if (fillMode == FillMode.Clear || clearsAfterStop) drawable.setCleared(true);
            else if (fillMode == FillMode.Backward) drawable.setCurrentFrame(0);
            else if (item != null && item.getFrames() > 0) drawable.setCurrentFrame(item.getFrames() - 1);
        }
        if (callback != null) callback.onFinished();
    }

    public void pauseAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.pause();
            animating = false;
            if (callback != null) callback.onPause();
        }
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        animating = false;
        Drawable d = getDrawable();
        if (clear && d instanceof SVGADrawable) ((SVGADrawable) d).setCleared(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterDetached);
    }
}
