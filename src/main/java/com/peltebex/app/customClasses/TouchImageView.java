/*
 * Draws its drawable through one Matrix that pinches scale between the fitted size and four times
 * it and that single-finger drags move while zoomed. Double taps, a new drawable or a new view
 * size reset it to the fitted, centred state through fit(). onTouchEvent passes every event to
 * both gesture detectors first and then handles panning itself. keepInside() clamps the image
 * after each zoom or pan step. The static flag b is shared by all instances and records whether
 * the last one changed is at fitted scale.
 */
package com.peltebex.app.customClasses;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that pinch-zooms (up to 4x) and, while zoomed, pans its image; a double tap fits the
 * image back into the view.
 */
public class TouchImageView extends ImageView {

    /**
     * True while the shown image is not zoomed; CustomViewPager only pages while it is true.
     */
    public static boolean b = true;

    /**
     * Relative to the fitted size, not to the drawable's pixels, because scale goes back to 1 on
     * every fit.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix imageMatrix = new Matrix();
    /**
     * Pointer position from the previous event; the next ACTION_MOVE pans by the difference from
     * it.
     */
    private final PointF last = new PointF();
    /**
     * Zoom relative to the fitted image; 1 means fitted, and onScale keeps it within 1 to
     * MAX_SCALE.
     */
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the MATRIX scale type makes the view draw through setImageMatrix; with any other
        // type the matrix built here would be ignored.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the step so that scale * factor stays between 1 and MAX_SCALE: at scale 3
                // a detector factor of 2 becomes min(2, 4/3) ≈ 1.33, giving 4; at scale 1.5 a
                // factor of 0.5 becomes max(0.67, 0.5) = 0.67, giving 1.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                // Reaching 1 rebuilds the fitted matrix instead of post-scaling, so any offset
                // left over from panning is dropped.
                if (scale <= 1f) {
                    fit();
                } else {
                    imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    keepInside();
                    b = false;
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                fit();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Before layout the width is 0 and fit() returns at once; onSizeChanged fits again once
        // the view has a size.
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** Shows the whole image centred in the view, unzoomed. */
    private void fit() {
        Drawable d = getDrawable();
        // Without a drawable, a measured view and a positive intrinsic size there is no source or
        // target rectangle, so the matrix is left as it is.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // CENTER keeps the aspect ratio, makes the whole image fit inside the view and centres it
        // on the axis with space to spare.
        imageMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        scale = 1f;
        b = true;
        setImageMatrix(imageMatrix);
    }

    /** Keeps the zoomed image covering the view, or centred on an axis where it is smaller. */
    private void keepInside() {
        Drawable d = getDrawable();
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        imageMatrix.mapRect(r);
        // If the mapped image is narrower than the view it is centred; otherwise it is moved just
        // enough to close a gap at one edge. With a view width of 1000 and an image width of 1500,
        // left 100 gives dx -100, and left -600 (right 900) gives dx 100.
        float dx = r.width() <= getWidth() ? (getWidth() - r.width()) / 2 - r.left
                : r.left > 0 ? -r.left : r.right < getWidth() ? getWidth() - r.right : 0;
        // The same rule on the vertical axis, using top and bottom.
        float dy = r.height() <= getHeight() ? (getHeight() - r.height()) / 2 - r.top
                : r.top > 0 ? -r.top : r.bottom < getHeight() ? getHeight() - r.bottom : 0;
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            // Still consumes the event, so the view keeps receiving the rest of the gesture even
            // with no image.
            return true;
        }
        // The scale detector sees the event before the switch, so isInProgress() is already
        // current when ACTION_MOVE is handled.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // keep panning from the finger that stays down
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                // Without this reset, the next move would pan by the distance between the lifted
                // finger and the one that remains.
                last.set(event.getX(stays), event.getY(stays));
                break;
            case MotionEvent.ACTION_MOVE:
                // At fitted scale a drag does nothing, and during a pinch the scale detector alone
                // moves the image around its focus point.
                if (scale > 1f && !scaleDetector.isInProgress()) {
                    imageMatrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    keepInside();
                }
                // Updated even when no pan happens, so a drag that starts right after a pinch does
                // not jump by the distance moved meanwhile.
                last.set(event.getX(), event.getY());
                break;
        }
        return true;
    }
}
