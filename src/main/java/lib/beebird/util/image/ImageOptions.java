/*
 * Fluent holder for the settings that ImageLoader's options overload reads: a default resource id,
 * an error resource id and an optional Corner. Unset ids stay 0 and an unset corner stays null,
 * which that overload treats as no image and no rounding.
 */
package lib.beebird.util.image;

import android.content.Context;

public class ImageOptions {
    private int defRes;
    private int errRes;
    private ImageOptions.Corner corner;

    public ImageOptions setDefaultRes(int defaultRes) {
        this.defRes = defaultRes;
        return this;
    }

    public int getDefRes() {
        return defRes;
    }

    public ImageOptions setCorner(Corner corner) {
        this.corner = corner;
        return this;
    }

    public Corner getCorner() {
        return corner;
    }

    public int getErrRes() {
        return errRes;
    }

    public ImageOptions setErrRes(int errRes) {
        this.errRes = errRes;
        return this;
    }

    /**
     * Radius plus per-corner flags; the flags start false and each chained call sets one of them
     * to true.
     */
    public static class Corner {
        public int radius;
        boolean leftTop;
        boolean rightTop;
        boolean rightBottom;
        boolean leftBottom;

        public Corner(int radius) {
            this.radius = radius;
        }

        public Corner leftTop() {
            this.leftTop = true;
            return this;
        }

        public Corner rightTop() {
            this.rightTop = true;
            return this;
        }

        public Corner rightBottom() {
            this.rightBottom = true;
            return this;
        }

        public Corner leftBottom() {
            this.leftBottom = true;
            return this;
        }

        /**
         * Passes each flag inverted, in leftTop, rightTop, leftBottom, rightBottom order. For
         * example, new Corner(8).leftTop().rightBottom() leads to setExceptCorner(false, true,
         * true, false).
         */
        public CornerTransform getTransform(Context context) {
            CornerTransform transform = new CornerTransform(context, radius);
            return transform.setExceptCorner(!leftTop, !rightTop, !leftBottom, !rightBottom);
        }
    }
}
