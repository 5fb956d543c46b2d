package com.zego.edu.whiteboard;

import android.util.SparseArray;

/**
 * Stands in for the native whiteboard SDK's drawing settings (com.zego.edu.whiteboard): size, colour,
 * bold and italic per graphic type (1 path, 2 text, 4 line, 8 ellipse, 16 rect, 128 laser), which each
 * new graphic of that type takes.
 */
public class ZegoWhiteboardSettings {
    private static final SparseArray<int[]> values = new SparseArray<>();

    private static int[] of(int type) {
        int[] v = values.get(type);
        if (v == null) {
            v = new int[]{6, 0xFFF54326, 0, 0};
            values.put(type, v);
        }
        return v;
    }

    public static void setGraphicSize(int type, int size) {
        of(type)[0] = size;
    }

    public static void setGraphicColor(int type, int color) {
        of(type)[1] = color;
    }

    public static void setGraphicBold(int type, boolean bold) {
        of(type)[2] = bold ? 1 : 0;
    }

    public static void setGraphicItalic(int type, boolean italic) {
        of(type)[3] = italic ? 1 : 0;
    }

    static int size(int type) {
        return of(type)[0];
    }

    static int color(int type) {
        return of(type)[1];
    }

    static boolean bold(int type) {
        return of(type)[2] != 0;
    }
}
