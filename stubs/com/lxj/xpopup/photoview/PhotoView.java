// Stand-in for the XPopup library (not served by any registry here): ImageView that fits its
// image in the view and, when zoomable, lets the user pinch-zoom, double-tap zoom and pan. The
// user transform is the "supp" matrix (get/setSuppMatrix); listeners hear of every change.
package com.lxj.xpopup.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public interface OnMatrixChangedListener {
        void onMatrixChanged(RectF rect);
    }

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private boolean zoomable = true;
    private OnMatrixChangedListener matrixChangeListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = getScale();
                float factor = detector.getScaleFactor();
                float target = Math.max(1f, Math.min(MAX_SCALE, current * factor));
                suppMatrix.postScale(target / current, target / current, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        // No fling handling exists in this stub, so a pan stops the moment the finger lifts,
        // unlike PhotoView, which keeps a flung image moving.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() <= 1f) return false;
                // Panning is not clamped in this stub, so a zoomed image can be dragged past its
                // edges; PhotoView keeps the image's edges bound to the view.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getScale() > 1f) {
                    suppMatrix.reset();
                } else {
                    // Double tap here only toggles between scale 1 and 2, unlike PhotoView, which
                    // cycles through its minimum, medium and maximum scales (1, 1.75 and 3 by
                    // default).
                    suppMatrix.setScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }
        });
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable && !suppMatrix.isIdentity()) {
            suppMatrix.reset();
            applyMatrix();
        }
    }

    public boolean isZoomable() {
        return zoomable;
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        matrixChangeListener = listener;
    }

    /** Copies the user transform into {@code matrix}. */
    public void getSuppMatrix(Matrix matrix) {
        matrix.set(suppMatrix);
    }

    /** Replaces the user transform. */
    public boolean setSuppMatrix(Matrix matrix) {
        if (matrix == null) return false;
        suppMatrix.set(matrix);
        applyMatrix();
        return true;
    }

    public float getScale() {
        suppMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X]
                + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /** Where the image is drawn, in view coordinates (null without an image). */
    public RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) return null;
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBaseMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateBaseMatrix();
    }

    @Override
    public void setImageURI(android.net.Uri uri) {
        super.setImageURI(uri);
        updateBaseMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) updateBaseMatrix();
        return changed;
    }

    /**
     * Every scale type is ignored in this stub, unlike PhotoView, which applies a supported scale
     * type to its image and throws for MATRIX.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        // The view always draws through its own matrix.
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        if (zoomable && getDrawable() != null) {
            handled = scaleDetector.onTouchEvent(event);
            handled |= gestureDetector.onTouchEvent(event);
            if (getScale() > 1f && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event) || handled;
    }

    private void updateBaseMatrix() {
        if (baseMatrix == null) return; // called from the ImageView constructor
        baseMatrix.reset();
        Drawable d = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d != null && viewWidth > 0 && viewHeight > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
        if (matrixChangeListener != null) {
            RectF rect = getDisplayRect();
            if (rect != null) matrixChangeListener.onMatrixChanged(rect);
        }
    }
}
