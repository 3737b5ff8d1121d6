/*
 * Loads images into views through Glide. Most overloads forward to a few request chains, and the
 * placeholder helper sets one drawable for both loading and failure. Blur and Corners are custom
 * BitmapTransformations. Each one writes a disk-cache key and defines equals and hashCode from the
 * same settings, so Glide reuses a cached result only for identical settings. When transformations
 * are combined, they run in the order given.
 */
package com.cyravan.maiwo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.security.MessageDigest;

/**
 * Image loading through Glide. The placeholder also stands in when the load fails.
 */
public class ImageLoader {
    /** Corner radius of the rounded list images, in dp. */
    private static final float ROUND_RADIUS_DP = 4f;

    private static RequestOptions placeholder(int placeholder) {
        // The same drawable shows while loading and stays when the load fails.
        return new RequestOptions().placeholder(placeholder).error(placeholder);
    }

    public static void loadUrl(Context context, ImageView view, String url) {
        // Has no options, so Glide's defaults for the view's scaleType apply.
        Glide.with(context).load(url).into(view);
    }

    public static void loadUrl(Context context, ImageView view, String url, int placeholder) {
        loadUrlWithPlaceholder(context, view, url, placeholder);
    }

    public static void loadImage(Context context, ImageView view, String url) {
        loadUrl(context, view, url);
    }

    public static void loadImage(Context context, ImageView view, String url, int placeholder) {
        loadUrlWithPlaceholder(context, view, url, placeholder);
    }

    public static void loadImage(Context context, ImageView view, String url, int width, int height, int placeholder) {
        loadUrlWithSize(context, view, url, width, height, placeholder);
    }

    /** Centre-cropped to the view. */
    public static void loadUrlWithPlaceholder(Context context, ImageView view, String url, int placeholder) {
        Glide.with(context).load(url).apply(placeholder(placeholder).centerCrop()).into(view);
    }

    /** Scaled as the view's scaleType says, without cropping. */
    public static void loadUrlWithPlaceholderNoCrop(Context context, ImageView view, String url, int placeholder) {
        // Turns off the transformation Glide would otherwise choose from the view's scaleType, so
        // the full image is decoded and the ImageView alone scales it.
        Glide.with(context).load(url).apply(placeholder(placeholder).dontTransform()).into(view);
    }

    public static void loadLargeImage(Context context, ImageView view, String url, int placeholder) {
        loadUrlWithPlaceholderNoCrop(context, view, url, placeholder);
    }

    public static void loadUrlWithSize(Context context, ImageView view, String url, int width, int height, int placeholder) {
        // Decodes to width x height and then centre-crops, so the image fills that box exactly
        // whatever the view measures.
        Glide.with(context).load(url).apply(placeholder(placeholder).override(width, height).centerCrop()).into(view);
    }

    public static void loadResizedImage(Context context, ImageView view, String path, int width, int height, int placeholder) {
        loadUrlWithSize(context, view, path, width, height, placeholder);
    }

    public static void loadRoundedUrl(Context context, ImageView view, String url, int placeholder) {
        // The 4 dp radius becomes pixels here because RoundedCorners takes pixels.
        int radius = DisplayUtils.dpToPx(context, ROUND_RADIUS_DP);
        // Crops before rounding, so the corners fall on the final rectangle and not on the
        // uncropped image.
        Glide.with(context).load(url)
                .apply(placeholder(placeholder).transforms(new CenterCrop(), new RoundedCorners(radius)))
                .into(view);
    }

    /** Cropped to a circle (avatars). */
    public static void loadRoundImage(Context context, ImageView view, String url, int placeholder) {
        Glide.with(context).load(url).apply(placeholder(placeholder).transform(new CircleCrop())).into(view);
    }

    public static void loadResource(Context context, ImageView view, int resId) {
        Glide.with(context).load(resId).into(view);
    }

    public static void loadFile(Context context, ImageView view, File file) {
        Glide.with(context).load(file).into(view);
    }

    /** For a file that is rewritten under the same name: neither cache keeps it. */
    public static void loadFileSkipCache(Context context, ImageView view, File file) {
        // Skips both the memory and disk caches, so every call reads the file again.
        Glide.with(context).load(file)
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(view);
    }

    public static void loadUrlSkipCache(Context context, ImageView view, String url) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(view);
    }

    /** A soft, blurred cover at width x height (video covers behind their text). */
    public static void loadBlurredUrl(Context context, ImageView view, String url, int width, int height, int placeholder) {
        // Crops to width x height first, so the blur works on the final box.
        Glide.with(context).load(url)
                .apply(placeholder(placeholder).override(width, height).transforms(new CenterCrop(), new Blur()))
                .into(view);
    }

    /**
     * As loadBlurredUrl, with the chosen corners rounded by radius px.
     */
    public static void loadBlurredUrlWithBorders(Context context, ImageView view, String url, int width, int height,
                                                 int placeholder, int radius, boolean topLeft, boolean topRight,
                                                 boolean bottomLeft, boolean bottomRight) {
        // Rounds after the blur so the corner edges stay sharp.
        Glide.with(context).load(url)
                .apply(placeholder(placeholder).override(width, height).transforms(new CenterCrop(), new Blur(),
                        new Corners(radius, topLeft, topRight, bottomLeft, bottomRight)))
                .into(view);
    }

    public static void loadIntoTarget(CustomViewTarget<ImageView, Bitmap> target, String url) {
        // Takes the context from the target's own view, so no separate context is passed.
        Glide.with(target.getView().getContext()).asBitmap().load(url).into(target);
    }

    public static void loadIntoTargetWithPlaceholder(CustomViewTarget<ImageView, Bitmap> target, String url, int placeholder) {
        Glide.with(target.getView().getContext()).asBitmap().load(url).apply(placeholder(placeholder)).into(target);
    }

    public static void loadIntoViewTarget(Context context, SimpleTarget<Bitmap> target, String url) {
        // Delivers the decoded bitmap to the target's callback instead of a view.
        Glide.with(context).asBitmap().load(url).into(target);
    }

    /** Blurs by scaling down to an eighth and back up with filtering. */
    private static class Blur extends BitmapTransformation {
        /**
         * The divisor used for both sides. 800x600 shrinks to 100x75 and grows back to 800x600;
         * the filtered upscale smears detail into blur.
         */
        private static final int SCALE = 8;
        /**
         * One fixed key for every Blur, because the blur has no settings and equals treats all
         * instances as equal.
         */
        private static final byte[] ID = "com.cyravan.maiwo.util.ImageLoader.Blur".getBytes();

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // The max with 1 keeps a bitmap smaller than 8 px from reaching zero size, which
            // createScaledBitmap rejects.
            int w = Math.max(1, toTransform.getWidth() / SCALE);
            int h = Math.max(1, toTransform.getHeight() / SCALE);
            Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
            // Returns the input's own size and ignores outWidth and outHeight. The crop that runs
            // before it has already set the size.
            return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Blur;
        }

        @Override
        public int hashCode() {
            return Blur.class.hashCode();
        }
    }

    /** Rounds only the chosen corners. */
    private static class Corners extends BitmapTransformation {
        private final int radius;
        private final boolean[] corners;

        Corners(int radius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
            this.radius = radius;
            // Stored in the clockwise order that Path.addRoundRect reads its radii: top-left,
            // top-right, bottom-right, bottom-left.
            this.corners = new boolean[]{topLeft, topRight, bottomRight, bottomLeft};
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int w = toTransform.getWidth();
            int h = toTransform.getHeight();
            // Takes an ARGB bitmap of the same size from Glide's pool. The rounded path is painted
            // onto it.
            Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader fills the path with the source pixels at their own positions. CLAMP only
            // matters at the edges.
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float[] radii = new float[8];
            for (int i = 0; i < 4; i++) {
                // Each corner gets equal x and y radii. With radius 10 and only topLeft set, radii
                // is {10,10,0,0,0,0,0,0}.
                radii[2 * i] = radii[2 * i + 1] = corners[i] ? radius : 0;
            }
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, w, h), radii, Path.Direction.CW);
            new Canvas(result).drawPath(path, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Adds the radius and the four flags to the key, so radius 12 with topLeft and
            // bottomLeft writes "…Corners12truefalsefalsetrue" and is cached apart from other
            // settings.
            messageDigest.update(("com.cyravan.maiwo.util.ImageLoader.Corners" + radius
                    + corners[0] + corners[1] + corners[2] + corners[3]).getBytes());
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Corners)) {
                return false;
            }
            Corners other = (Corners) o;
            // Compares the same radius and flags that the cache key holds, so equal instances also
            // share cached results.
            return radius == other.radius && java.util.Arrays.equals(corners, other.corners);
        }

        @Override
        public int hashCode() {
            // Built from the fields equals compares, which keeps hashCode consistent with equals.
            return 31 * radius + java.util.Arrays.hashCode(corners);
        }
    }
}
