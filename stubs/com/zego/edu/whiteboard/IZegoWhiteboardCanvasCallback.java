/*
 * Receives each graphic kind's state, and delete, move, z-order and clear events, keyed by board
 * id, on the main thread via deliverToCanvas.
 */
package com.zego.edu.whiteboard;

import android.graphics.Point;

/**
 * Stands in for the native whiteboard SDK's canvas callback (com.zego.edu.whiteboard): each graphic
 * drawn, moved or deleted on a board comes back through it.
 */
public interface IZegoWhiteboardCanvasCallback {
    void onPathUpdated(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties properties, Point[] points);

    void onLineUpdated(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties properties, Point begin, Point end);

    void onRectUpdated(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties properties, Point begin, Point end);

    void onEllipseUpdated(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties properties, Point begin, Point end);

    void onTextUpdated(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties properties, Point begin, String text);

    void onImageUpdated(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties properties, Point begin, Point end, String url, String hash);

    void onLaserUpdated(long whiteboardId, long graphicId, ZegoWhiteboardGraphicProperties properties, Point point);

    void onItemDeleted(long whiteboardId, long graphicId, String userId, String userName);

    void onItemMoved(long whiteboardId, long graphicId, Point pos, String userId, String userName);

    void onItemZOrderChanged(long whiteboardId, long graphicId, long zOrder);

    void onClear(long whiteboardId, String userId, String userName);
}
