package com.zego.edu.whiteboard;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the native whiteboard SDK's canvas of one board (com.zego.edu.whiteboard). It hands
 * out graphic ids, keeps the board's graphics with an undo and a redo history, and reports every
 * change back through the canvas callback, as the server does for each user in the room.
 * Graphic types: 1 path, 2 text, 4 line, 8 ellipse, 16 rect, 128 laser point, 512 image. A graphic's
 * pos is the offset it has been moved by from its drawn points; a laser point moves its point and
 * keeps no history.
 */
public class ZegoWhiteboardCanvas {
    private static final int PATH = 1, TEXT = 2, LINE = 4, ELLIPSE = 8, RECT = 16, LASER = 128, IMAGE = 512;
    /**
     * Every change is reported with this empty string as both the operator's name and id, whereas
     * the SDK itself names the room user who made the change.
     */
    private static final String USER = "";

    private final ZegoWhiteboard sdk;
    private final long whiteboardId;
    private final LinkedHashMap<Long, Graphic> graphics = new LinkedHashMap<>();
    private final ArrayList<Change> done = new ArrayList<>();
    private final ArrayList<Change> undone = new ArrayList<>();
    private Graphic drawing;
    private long zOrder;

    ZegoWhiteboardCanvas(ZegoWhiteboard sdk, long whiteboardId) {
        this.sdk = sdk;
        this.whiteboardId = whiteboardId;
    }

    /** Starts a graphic of the given type at (x, y) with the current settings of that type. */
    public long beginDraw(int type, int x, int y) {
        Graphic g = new Graphic();
        g.id = sdk.nextGraphicId();
        g.type = type;
        g.size = ZegoWhiteboardSettings.size(type);
        g.color = ZegoWhiteboardSettings.color(type);
        g.bold = ZegoWhiteboardSettings.bold(type);
        g.zOrder = ++zOrder;
        g.points.add(new Point(x, y));
        if (type == LASER) {
            graphics.put(g.id, g);
            echo(g);
        } else {
            drawing = g;
        }
        return g.id;
    }

    /** A path gets one more point; a line, ellipse or rect gets its end point. */
    public void addPoint(int x, int y) {
        if (drawing == null) {
            return;
        }
        if (drawing.type != PATH && drawing.points.size() > 1) {
            drawing.points.remove(1);
        }
        drawing.points.add(new Point(x, y));
    }

    public void addText(String text, int x, int y) {
        if (drawing != null) {
            drawing.text = text;
        }
    }

    /** The image spans from the point drawing began at to (x, y). */
    public void addImage(String url, String hash, int x, int y) {
        if (drawing != null) {
            drawing.url = url;
            drawing.hash = hash;
            addPoint(x, y);
        }
    }

    public void endDraw() {
        Graphic g = drawing;
        drawing = null;
        if (g == null) {
            return;
        }
        Change change = new Change();
        change.before.put(g.id, null);
        change.after.put(g.id, g.copy());
        graphics.put(g.id, g);
        record(change);
        echo(g);
    }

    /** Sets an image's bounds, given where it is shown now. */
    public void editImage(long graphicId, int left, int top, int right, int bottom) {
        Graphic g = graphics.get(graphicId);
        if (g == null) {
            return;
        }
        Change change = new Change();
        change.before.put(g.id, g.copy());
        g.points.clear();
        g.points.add(new Point(left - g.pos.x, top - g.pos.y));
        g.points.add(new Point(right - g.pos.x, bottom - g.pos.y));
        change.after.put(g.id, g.copy());
        record(change);
        echo(g);
    }

    public void deleteItem(long graphicId) {
        deleteItems(new long[]{graphicId});
    }

    public void deleteItems(long[] graphicIds) {
        Change change = new Change();
        for (long id : graphicIds) {
            Graphic g = graphics.remove(id);
            if (g == null) {
                continue;
            }
            if (g.type != LASER) {
                change.before.put(id, g);
                change.after.put(id, null);
            }
            sdk.deliverToCanvas(cb -> cb.onItemDeleted(whiteboardId, id, USER, USER));
        }
        record(change);
    }

    public void moveItem(long graphicId, int x, int y) {
        ZegoWhiteboardMoveInfo info = new ZegoWhiteboardMoveInfo();
        info.graphicID = graphicId;
        info.x = x;
        info.y = y;
        moveItems(new ZegoWhiteboardMoveInfo[]{info});
    }

    public void moveItems(ZegoWhiteboardMoveInfo[] infos) {
        Change change = new Change();
        change.move = true;
        for (ZegoWhiteboardMoveInfo info : infos) {
            Graphic g = graphics.get(info.graphicID);
            if (g == null) {
                continue;
            }
            if (g.type == LASER) {
                g.points.set(0, new Point(info.x, info.y));
                echo(g);
                continue;
            }
            change.before.put(g.id, g.copy());
            g.pos = new Point(info.x, info.y);
            change.after.put(g.id, g.copy());
            Point pos = new Point(g.pos);
            sdk.deliverToCanvas(cb -> cb.onItemMoved(whiteboardId, g.id, pos, USER, USER));
        }
        record(change);
    }

    public void clear() {
        Change change = new Change();
        for (Graphic g : graphics.values()) {
            if (g.type != LASER) {
                change.before.put(g.id, g);
                change.after.put(g.id, null);
            }
        }
        graphics.clear();
        record(change);
        sdk.deliverToCanvas(cb -> cb.onClear(whiteboardId, USER, USER));
    }

    public void undo() {
        if (!done.isEmpty()) {
            Change change = done.remove(done.size() - 1);
            apply(change.before);
            undone.add(change);
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            Change change = undone.remove(undone.size() - 1);
            apply(change.after);
            done.add(change);
        }
    }

    void replay() {
        for (Graphic g : graphics.values()) {
            echo(g);
        }
    }

    /** A run of moves of the same graphics is one step of the history. */
    private void record(Change change) {
        if (change.before.isEmpty()) {
            return;
        }
        undone.clear();
        Change last = done.isEmpty() ? null : done.get(done.size() - 1);
        if (change.move && last != null && last.move && last.after.keySet().equals(change.after.keySet())) {
            last.after.putAll(change.after);
        } else {
            done.add(change);
        }
    }

    private void apply(Map<Long, Graphic> state) {
        for (Map.Entry<Long, Graphic> e : state.entrySet()) {
            long id = e.getKey();
            if (e.getValue() == null) {
                if (graphics.remove(id) != null) {
                    sdk.deliverToCanvas(cb -> cb.onItemDeleted(whiteboardId, id, USER, USER));
                }
            } else {
                Graphic g = e.getValue().copy();
                graphics.put(id, g);
                echo(g);
            }
        }
    }

    private void echo(Graphic graphic) {
        Graphic g = graphic.copy();
        ZegoWhiteboardGraphicProperties p = new ZegoWhiteboardGraphicProperties(g.pos, g.size, g.color, g.zOrder, g.bold, USER);
        Point begin = g.points.get(0);
        Point end = g.points.get(g.points.size() - 1);
        sdk.deliverToCanvas(cb -> {
            switch (g.type) {
                case PATH:
                    cb.onPathUpdated(whiteboardId, g.id, p, g.points.toArray(new Point[0]));
                    break;
                case TEXT:
                    cb.onTextUpdated(whiteboardId, g.id, p, begin, g.text);
                    break;
                case LINE:
                    cb.onLineUpdated(whiteboardId, g.id, p, begin, end);
                    break;
                case ELLIPSE:
                    cb.onEllipseUpdated(whiteboardId, g.id, p, begin, end);
                    break;
                case RECT:
                    cb.onRectUpdated(whiteboardId, g.id, p, begin, end);
                    break;
                case LASER:
                    cb.onLaserUpdated(whiteboardId, g.id, p, begin);
                    break;
                case IMAGE:
                    cb.onImageUpdated(whiteboardId, g.id, p, begin, end, g.url, g.hash);
                    break;
                default:
                    break;
            }
        });
    }

    private static final class Graphic {
        long id;
        int type;
        List<Point> points = new ArrayList<>();
        String text = "";
        String url = "";
        String hash = "";
        Point pos = new Point();
        int size;
        int color;
        boolean bold;
        long zOrder;

        Graphic copy() {
            Graphic g = new Graphic();
            g.id = id;
            g.type = type;
            for (Point p : points) {
                g.points.add(new Point(p));
            }
            g.text = text;
            g.url = url;
            g.hash = hash;
            g.pos = new Point(pos);
            g.size = size;
            g.color = color;
            g.bold = bold;
            g.zOrder = zOrder;
            return g;
        }
    }

    private static final class Change {
        final LinkedHashMap<Long, Graphic> before = new LinkedHashMap<>();
        final LinkedHashMap<Long, Graphic> after = new LinkedHashMap<>();
        boolean move;
    }
}
