// Stand-in for the B4A runtime, written from its callers: a canvas drawing on a view's background, with bitmap and rectangle wrappers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

/**
 * Initialize(view) gives the view a bitmap background of its size (keeping what the old background
 * showed) and draws on that bitmap. Text sizes are in scaled pixels, like a label's.
 */
public class CanvasWrapper {
    private View view;
    private Canvas canvas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public void Initialize(View view) {
        this.view = view;
        int w = view.getLayoutParams().width, h = view.getLayoutParams().height;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        Drawable old = view.getBackground();
        if (old != null) {
            old.setBounds(0, 0, w, h);
            old.draw(canvas);
        }
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }

    public void DrawBitmap(Bitmap bitmap, Rect src, Rect dest) {
        canvas.drawBitmap(bitmap, src, dest, paint);
        view.invalidate();
    }

    private Paint textPaint(Typeface typeface, float size) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(typeface);
        p.setTextSize(size * view.getResources().getDisplayMetrics().scaledDensity);
        return p;
    }

    public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float size, int color, Paint.Align align) {
        Paint p = textPaint(typeface, size);
        p.setColor(color);
        p.setTextAlign(align);
        canvas.drawText(text, x, y, p);
        view.invalidate();
    }

    public float MeasureStringWidth(String text, Typeface typeface, float size) {
        return textPaint(typeface, size).measureText(text);
    }

    /** A bitmap decoded from a file, an asset or a chosen content URI. */
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        private static Bitmap decode(String dir, String file, BitmapFactory.Options options) throws IOException {
            try (InputStream in = File.OpenInput(dir, file).getObject()) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }

        private void set(Bitmap b, String file) {
            if (b == null)
                throw new RuntimeException("Error loading bitmap: " + file);
            setObject(b);
        }

        public void Initialize(String dir, String file) throws IOException {
            set(decode(dir, file, null), file);
        }

        /** Subsamples by powers of two while the image stays at least maxWidth x maxHeight. */
        public void InitializeSample(String dir, String file, int maxWidth, int maxHeight) throws IOException {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            decode(dir, file, o);
            int sample = 1;
            while (o.outWidth / (sample * 2) >= Math.max(1, maxWidth) && o.outHeight / (sample * 2) >= Math.max(1, maxHeight))
                sample *= 2;
            o = new BitmapFactory.Options();
            o.inSampleSize = sample;
            set(decode(dir, file, o), file);
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }
}
