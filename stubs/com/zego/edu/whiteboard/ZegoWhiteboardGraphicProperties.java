package com.zego.edu.whiteboard;

import android.graphics.Point;

/**
 * Stands in for the native whiteboard SDK's graphic style (com.zego.edu.whiteboard): where the graphic
 * has been moved to (an offset from its drawn points), its size, colour, z order, bold flag and who
 * drew it.
 */
public class ZegoWhiteboardGraphicProperties {
    private final Point pos;
    private final int size;
    private final int color;
    private final long zOrder;
    private final boolean bold;
    private final String operatorName;

    ZegoWhiteboardGraphicProperties(Point pos, int size, int color, long zOrder, boolean bold, String operatorName) {
        this.pos = pos;
        this.size = size;
        this.color = color;
        this.zOrder = zOrder;
        this.bold = bold;
        this.operatorName = operatorName;
    }

    public Point pos() {
        return new Point(pos);
    }

    public int size() {
        return size;
    }

    public int color() {
        return color;
    }

    public long zOrder() {
        return zOrder;
    }

    public boolean bold() {
        return bold;
    }

    public String operatorName() {
        return operatorName;
    }
}
