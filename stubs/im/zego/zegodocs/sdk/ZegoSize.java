// Stand-in for the ZegoDocs SDK's size value (im.zego.zegodocs.sdk.ZegoSize): a width and a height in pixels.
package im.zego.zegodocs.sdk;

public class ZegoSize {
    public final int width;
    public final int height;

    public ZegoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static ZegoSize empty() {
        return new ZegoSize(0, 0);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ZegoSize && ((ZegoSize) o).width == width && ((ZegoSize) o).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
