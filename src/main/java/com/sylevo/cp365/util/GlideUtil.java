/*
 * Wraps Glide image loading for the screens. Most setters start from the shared drawable builder,
 * which sets placeholder and error images only for positive ids, then add options such as no
 * animation, full disk caching, a signature, a fixed size, centre crop or a circle crop before
 * loading into an ImageView. setLinearLayoutImage builds a bitmap request instead and sets the
 * result as a layout's background. downloadImageList fetches several images one by one on its own
 * thread and hands them back through EventBus on the main thread.
 */
package com.sylevo.cp365.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;
import com.sylevo.cp365.events.DownloadIconsBean;

import java.io.File;

import de.greenrobot.event.EventBus;

/** Image loading through Glide. Placeholder and error ids of 0 or less mean "none". */
public class GlideUtil {

    /**
     * Only the shared placeholder and error options are set; everything else is Glide's default.
     */
    public static void setNormalImage(Context context, String url, ImageView view, int placeholder, int error) {
        drawable(context, url, placeholder, error).into(view);
    }

    /** Head pictures: no cross-fade, so round image views draw them correctly. */
    public static void setHeadImage(Context context, String url, ImageView view, int placeholder, int error) {
        drawable(context, url, placeholder, error).dontAnimate().into(view);
    }

    public static void setLocalImageHead(Context context, String url, ImageView view, int placeholder, int error) {
        // DiskCacheStrategy.ALL keeps both the downloaded source and the resized result on disk,
        // so a later load at another size can reuse the source.
        drawable(context, url, placeholder, error).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
    }

    /** Like setLocalImageHead; the signature makes a changed picture under the same url load again. */
    public static void setLocalImageHeadSignture(Context context, String url, ImageView view, StringSignature signature,
                                                 int placeholder, int error) {
        // The signature joins the cache key, so passing a new signature string skips any cached
        // copy of the same url.
        drawable(context, url, placeholder, error).dontAnimate().signature(signature).into(view);
    }

    public static void setNormalImageSign(Context context, String url, ImageView view, StringSignature signature,
                                          int placeholder, int error) {
        drawable(context, url, placeholder, error).signature(signature).into(view);
    }

    /** Keeps the full image on disk so the home page shows it offline. */
    public static void setHomeCacheNormalImage(Context context, String url, ImageView view, int placeholder, int error) {
        drawable(context, url, placeholder, error).diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
    }

    public static void setHomeOverrideImage(Context context, String url, ImageView view, int width, int height,
                                            int placeholder, int error) {
        // override decodes at width x height pixels instead of the view's measured size, so the
        // load need not wait for layout.
        drawable(context, url, placeholder, error).override(width, height).into(view);
    }

    public static void setHomeBannerOverrideImage(Context context, String url, ImageView view, int width, int height,
                                                  int placeholder, int error) {
        // centerCrop fills the whole width x height box and cuts off what overflows.
        drawable(context, url, placeholder, error).override(width, height).centerCrop().into(view);
    }

    public static void setCircleOverrideImage(Context context, String url, ImageView view, int width, int height,
                                              int placeholder, int error) {
        // The image is decoded at width x height, then CircleTransform crops it round.
        drawable(context, url, placeholder, error).override(width, height).bitmapTransform(new CircleTransform(context))
                .into(view);
    }

    /** Loads the image as the layout's background, at width x height (original size when unknown). */
    public static void setLinearLayoutImage(final Context context, String url, final LinearLayout layout, int width, int height,
                                            int placeholder, int error, BitmapTransformation... transformations) {
        // A bitmap request is used because the result is wrapped into a BitmapDrawable for a
        // background, not handed to an ImageView.
        BitmapRequestBuilder<String, Bitmap> builder = Glide.with(context).load(url).asBitmap();
        if (placeholder > 0) {
            builder = builder.placeholder(placeholder);
        }
        if (error > 0) {
            builder = builder.error(error);
        }
        // With no transformations passed, none is added to the request.
        if (transformations.length > 0) {
            builder = builder.transform(transformations);
        }
        // A width or height of 0 or less becomes SIZE_ORIGINAL, since there is no view to measure
        // and the image's own size is used instead.
        builder.into(new SimpleTarget<Bitmap>(width > 0 ? width : Target.SIZE_ORIGINAL, height > 0 ? height : Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                layout.setBackground(new BitmapDrawable(context.getResources(), resource));
            }
        });
    }

    /**
     * Downloads the images in the background and posts them as a DownloadIconsBean under the same
     * keys; an empty url or a failed download leaves its key out.
     */
    public static void downloadImageList(Context context, final SparseArray<String> urls) {
        // The application context outlives the calling screen, so the thread holds no Activity
        // while it downloads.
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Results use the same int keys as urls, so the receiver matches each drawable to
                // its slot; a skipped key is simply absent.
                final SparseArray<Drawable> drawables = new SparseArray<>();
                for (int i = 0; i < urls.size(); i++) {
                    String url = urls.valueAt(i);
                    if (TextUtils.isEmpty(url)) {
                        continue;
                    }
                    try {
                        // get() blocks until the bitmap is ready, which is why this runs on a
                        // separate thread, one url after another.
                        Bitmap bitmap = Glide.with(app).load(url).asBitmap()
                                .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                        drawables.put(urls.keyAt(i), new BitmapDrawable(app.getResources(), bitmap));
                    } catch (Exception e) {
                        // A failure only logs, so one bad url does not stop the rest.
                        LogUtils.LOGE("GlideUtil", "icon not loaded: " + url);
                    }
                }
                // Posting through the main looper delivers the event on the main thread, where
                // subscribers can touch views; it is sent once after every url is tried, even if
                // none loaded.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new DownloadIconsBean(drawables));
                    }
                });
            }
        }).start();
    }

    /** Folder for temporary files such as resized uploads. */
    public static String getAppCacheStoragePath(Context context) {
        // The external cache directory is null when shared storage is unavailable; the internal
        // cache directory then serves instead.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Common start of the ImageView loaders above; each caller adds its own options before into.
     */
    private static DrawableRequestBuilder<String> drawable(Context context, String url, int placeholder, int error) {
        DrawableRequestBuilder<String> builder = Glide.with(context).load(url);
        if (placeholder > 0) {
            builder = builder.placeholder(placeholder);
        }
        if (error > 0) {
            builder = builder.error(error);
        }
        return builder;
    }

    /** Crops the picture to a circle. */
    private static class CircleTransform extends BitmapTransformation {
        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // A centred square is cut first: a 300 x 200 source gives size 200 and x offset 50,
            // keeping the middle 200 x 200.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            // A bitmap of the right size from Glide's pool is reused when one is free; otherwise a
            // new one is made.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader paints the square's pixels, and the circle of radius size / 2 centred in
            // it leaves the corners unpainted.
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            float r = size / 2f;
            new Canvas(result).drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // This id goes into Glide's cache key, so circle-cropped results are cached apart from
            // plain ones of the same url.
            return "GlideUtil.CircleTransform";
        }
    }
}
