/*
 * Glide transformation that center-crops, then paints the crop through a BitmapShader as a rounded
 * rectangle onto an ARGB_8888 bitmap from the pool. It then paints square patches back over the
 * corners chosen in setExceptCorner. The radius and the four corner flags are the whole
 * configuration: equals, hashCode and the disk cache key are all built from them, so any new
 * setting has to go into all three.
 */
package lib.beebird.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Center-crops to the target size and rounds the corners with radius (px); corners marked by
 * setExceptCorner stay square.
 */
public class CornerTransform extends BitmapTransformation {
    private static final String ID = "lib.beebird.util.image.CornerTransform";
    /**
     * The fixed id bytes lead the cache key, so these entries differ from those of other
     * transformations with the same numbers.
     */
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    private final float radius;
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBottom;

    public CornerTransform(Context context, int radius) {
        this.radius = radius;
    }

    public CornerTransform setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
        return this;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // centerCrop can hand back toTransform itself when it already has the target size; that is
        // checked before pooling below.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha is needed so the pixels outside the rounded corners stay transparent.
        result.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        // The shader maps the crop pixel for pixel, because result has the same size as source.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // fill back the corners that must stay square
        if (exceptLeftTop) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            // The same shader paint makes the patch show the source pixels; with width 200 and
            // radius 20, this patch spans x 180 to 200 and y 0 to 20.
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        canvas.setBitmap(null);
        if (source != toTransform) {
            // Only an intermediate crop goes back to the pool, because toTransform belongs to
            // Glide's caller.
            pool.put(source);
        }
        return result;
    }

    private int flags() {
        // One bit per square corner, in the range 0 to 15; left-top plus right-bottom gives 1 | 8
        // = 9.
        return (exceptLeftTop ? 1 : 0) | (exceptRightTop ? 2 : 0) | (exceptLeftBottom ? 4 : 0) | (exceptRightBottom ? 8 : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes: the float radius followed by the int flags.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(flags()).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) {
            return false;
        }
        CornerTransform other = (CornerTransform) o;
        return radius == other.radius && flags() == other.flags();
    }

    @Override
    public int hashCode() {
        // flags stays below 16, so the same radius with different flags gives different hash
        // codes.
        return ID.hashCode() * 31 + Float.floatToIntBits(radius) * 16 + flags();
    }
}
