// Stand-in for a B4A zoomable image view library, written from its callers: an ImageView placed by a Matrix that the user can pinch and drag.
package uk.co.martinpearman.b4a.touchimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * With touch enabled, a pinch zooms about its focus within MinScale..MaxScale and a one-finger drag
 * moves the image, leaving at most TranslatePadding pixels of blank space past the image's edges
 * (an image smaller than the view may move that far outside it).
 */
public class TouchImageViewWrapper extends ViewWrapper<ImageView> {
    public void Initialize(BA ba, String eventName) {
        setObject(new TouchImageView(ba.context));
        innerInitialize(ba, eventName, true);
    }

    private TouchImageView view() {
        return (TouchImageView) getObject();
    }

    public void SetBitmap(BA ba, Bitmap bitmap) {
        getObject().setImageBitmap(bitmap);
    }

    /** Maps the bitmap's src rectangle onto the view's dest rectangle; mode is FILL, START, CENTER or END. */
    public void ScaleSrcRectToDestRect(Rect src, Rect dest, String mode) {
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(src), new RectF(dest), Matrix.ScaleToFit.valueOf(mode));
        getObject().setImageMatrix(m);
    }

    public void setMinScale(float scale) {
        view().minScale = scale;
    }

    public void setMaxScale(float scale) {
        view().maxScale = scale;
    }

    public void setTranslatePadding(int padding) {
        view().padding = padding;
    }

    public void setTouchEnabled(boolean enabled) {
        view().touchEnabled = enabled;
    }

    static class TouchImageView extends ImageView {
        float minScale = 1, maxScale = 1;
        int padding;
        boolean touchEnabled;
        private float lastX, lastY;
        private final ScaleGestureDetector pinch;

        TouchImageView(Context context) {
            super(context);
            setScaleType(ScaleType.MATRIX);
            pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector d) {
                    Matrix m = new Matrix(getImageMatrix());
                    float scale = m.mapRadius(1) * d.getScaleFactor();
                    if ((scale <= maxScale || d.getScaleFactor() < 1) && (scale >= minScale || d.getScaleFactor() > 1)) {
                        m.postScale(d.getScaleFactor(), d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                        setImageMatrix(m);
                    }
                    return true;
                }
            });
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (!touchEnabled || getDrawable() == null)
                return super.onTouchEvent(e);
            pinch.onTouchEvent(e);
            if (e.getActionMasked() == MotionEvent.ACTION_MOVE && e.getPointerCount() == 1 && !pinch.isInProgress()) {
                Matrix m = new Matrix(getImageMatrix());
                RectF r = new RectF(getDrawable().getBounds());
                m.mapRect(r);
                m.postTranslate(limit(r.left, r.width(), e.getX() - lastX, getWidth()), limit(r.top, r.height(), e.getY() - lastY, getHeight()));
                setImageMatrix(m);
            }
            lastX = e.getX();
            lastY = e.getY();
            return true;
        }

        /** The part of the move d that keeps an image edge at start, of the given size, within the padding. */
        private float limit(float start, float size, float d, int viewSize) {
            float low = Math.min(viewSize - padding - size, -padding), high = Math.max(padding, viewSize + padding - size);
            return Math.max(low, Math.min(high, start + d)) - start;
        }
    }
}
