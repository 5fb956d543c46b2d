package com.zego.edu.whiteboard;

/**
 * Stands in for the native whiteboard SDK's move request (com.zego.edu.whiteboard): a graphic and the
 * position to move it to.
 */
public class ZegoWhiteboardMoveInfo {
    public long graphicID;
    public int x;
    public int y;
}
