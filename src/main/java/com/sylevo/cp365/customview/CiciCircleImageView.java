/*
 * Shows its drawable cropped to a centered circle. Each non-null drawable passed to
 * setImageDrawable is turned into a bitmap, the largest centered square is cut from it, and that
 * square is masked with a filled circle and kept in bm. setImageResource and setImageURI both go
 * through setImageDrawable, so all three entry points refresh bm. onDraw stretches bm over the
 * whole view; if bm is missing it retries the conversion once and otherwise falls back to normal
 * ImageView drawing. The shared paint is reset before each use.
 */
package com.sylevo.cp365.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CiciCircleImageView extends ImageView {

    private Paint paint = new Paint();

    private Bitmap bm;

    private static final int DEFAULT_BORDER_WIDTH = 0;

    private static final int DEFAULT_BORDER_COLOR = 0;
    private static final int COLORDRAWABLE_DIMENSION = 1;

    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    public CiciCircleImageView(Context context) {
        this(context, null);
    }

    @SuppressWarnings("deprecation")
    public CiciCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CiciCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bm != null) {
            // The source is the whole circle bitmap and the destination is the whole view, so a
            // non-square view stretches the circle into an ellipse.
            Rect rectSrc = new Rect(0, 0, bm.getWidth(), bm.getHeight());
            Rect rectDest = new Rect(0, 0, getWidth(), getHeight());
            paint.reset();
            canvas.drawBitmap(bm, rectSrc, rectDest, paint);
        } else {
            // Running setImageDrawable again on the current drawable rebuilds bm, for example when
            // the drawable was set while paint was still null.
            setImageDrawable(getDrawable());
            if (bm != null) {
                Rect rectSrc = new Rect(0, 0, bm.getWidth(), bm.getHeight());
                Rect rectDest = new Rect(0, 0, getWidth(), getHeight());
                paint.reset();
                canvas.drawBitmap(bm, rectSrc, rectDest, paint);
            } else {
                super.onDraw(canvas);
            }
        }
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // paint is still null while the ImageView constructor runs, because field initializers
        // only run after super(). A drawable set from XML at that point skips conversion here, and
        // onDraw converts it on the first draw.
        if (drawable != null && paint != null) {
            Bitmap bitmap = getBitmapFromDrawable(drawable);
            Bitmap b = bitmap == null ? null : getCircleBitmap(bitmap, 14);
            // The old circle bitmap is recycled before it is replaced, so no other code may keep a
            // reference to bm.
            if (bm != null) {
                bm.recycle();
            }
            bm = b;
            // getBitmapFromDrawable returns a BitmapDrawable's own bitmap directly, and that
            // bitmap still belongs to the drawable. Only the temporary bitmaps created for other
            // drawable types are recycled.
            if (bitmap != null && !(drawable instanceof BitmapDrawable)) {
                bitmap.recycle();
            }
        } else {
            if (bm != null) {
                bm.recycle();
            }
            bm = null;
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        setImageDrawable(getDrawable());
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        setImageDrawable(getDrawable());
    }

    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            if (drawable instanceof ColorDrawable) {
                // A ColorDrawable has no intrinsic size, so it is drawn into a 1x1 bitmap; the
                // circle is built from that single pixel and onDraw scales it up.
                bitmap = Bitmap.createBitmap(COLORDRAWABLE_DIMENSION, COLORDRAWABLE_DIMENSION, BITMAP_CONFIG);
            } else {
                int maxWidth = 512;
                int maxHeight = 512;
                int x = drawable.getIntrinsicWidth();
                int y = drawable.getIntrinsicHeight();
                // A drawable with no intrinsic size produces no bitmap, which leaves bm null so
                // onDraw falls back to super.onDraw.
                if (x <= 0 || y <= 0) {
                    return null;
                }
                // Caps the side that exceeds 512 by more and keeps the aspect ratio. For 1024x768
                // the overflows are 512 and 256, so x becomes 512 and y becomes 512*768/1024 =
                // 384. A 300x400 drawable fits and is kept as is.
                if (x - maxWidth > y - maxHeight && x - maxWidth > 0) {
                    x = maxWidth;
                    y = (x * drawable.getIntrinsicHeight()) / drawable.getIntrinsicWidth();
                } else if (x - maxWidth <= y - maxHeight && y - maxHeight > 0) {
                    y = maxHeight;
                    x = (y * drawable.getIntrinsicWidth()) / drawable.getIntrinsicHeight();
                }
                bitmap = Bitmap.createBitmap(x, y, BITMAP_CONFIG);
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } catch (OutOfMemoryError e) {
            return null;
        }
        return bitmap;
    }

    @SuppressLint("ResourceAsColor")
    private Bitmap getCircleBitmap(Bitmap bitmap, int pixels) {
        int x = bitmap.getWidth();
        int y = bitmap.getHeight();
        // The square's side is the smaller dimension. For 200x300 the side is 200, and the crop
        // starts at top (300-200)/2 = 50.
        if (y < x) {
            x = y;
        }
        Rect desRect = new Rect(0, 0, x, x);
        // centered square of side x taken from the source bitmap
        int left = (bitmap.getWidth() - x) / 2;
        int top = (bitmap.getHeight() - x) / 2;
        Rect rect = new Rect(left, top, left + x, top + x);
        Bitmap output = Bitmap.createBitmap(x, x, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        if (paint == null) {
            paint = new Paint();
        }
        paint.reset();
        paint.setAntiAlias(true);
        // Alpha 0 makes this fill fully transparent, so the corners outside the circle stay
        // see-through.
        canvas.drawARGB(0, 240, 229, 223);
        paint.setColor(0xfff5e7dd);
        canvas.drawCircle(x / 2, x / 2, x / 2, paint);
        // SRC_IN keeps source pixels only where the circle was drawn, so the bitmap takes the
        // circle's shape and the circle's own color is replaced.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, desRect, paint);
        return output;
    }
}
