package com.evvaren.frulttreez.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.evvaren.frulttreez.api.API;

/**
 * Image loading with Glide. URLs go through API.resolve, so server images come from the host
 * the app is pointed at.
 */
public class GlideUtils {

    public static void load(Context context, ImageView imageView, String url) {
        Glide.with(context).load(resolve(url)).into(imageView);
    }

    /** Loads the image cropped to a circle (used for avatars). */
    public static void loadCricle(Context context, ImageView imageView, String url) {
        Glide.with(context).load(resolve(url)).bitmapTransform(new CircleTransform(context)).into(imageView);
    }

    /** A missing image (e.g. a user without avatar) stays null, which Glide shows as empty. */
    static String resolve(String url) {
        return url == null ? null : API.resolve(url);
    }

    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // This crops the centre square, e.g. 300x200 gives size 200 with x 50 and y 0.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            // A pooled bitmap is reused when available; the pool returns null on a miss.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            // Only the inscribed circle of radius size/2 is painted from the shader, so the
            // square's corners are not drawn.
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key for transformed images, so it must differ from
            // every other transformation's id.
            return "GlideUtils.CircleTransform";
        }
    }
}
