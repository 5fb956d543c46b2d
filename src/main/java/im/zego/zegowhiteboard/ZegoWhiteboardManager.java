package im.zego.zegowhiteboard;

/**
 * The one whiteboard manager of the process, as the views and the classroom's widgets reach it:
 * bean-style get/set pairs over the setXxx2 setters of ZegoWhiteboardManager2, so that Kotlin
 * callers may write {@code manager.toolType = 8}.
 */
public class ZegoWhiteboardManager extends ZegoWhiteboardManager2 {
    private static final ZegoWhiteboardManager INSTANCE = new ZegoWhiteboardManager();

    public static ZegoWhiteboardManager getInstance() {
        return INSTANCE;
    }

    @Override
    public int getToolType() {
        return super.getToolType();
    }

    public void setToolType(int type) {
        setToolType2(type);
    }

    @Override
    public int getBrushSize() {
        return super.getBrushSize();
    }

    public void setBrushSize(int size) {
        setBrushSize2(size);
    }

    @Override
    public int getBrushColor() {
        return super.getBrushColor();
    }

    public void setBrushColor(int color) {
        setBrushColor2(color);
    }

    @Override
    public int getFontSize() {
        return super.getFontSize();
    }

    public void setFontSize(int size) {
        setFontSize2(size);
    }

    @Override
    public boolean isFontBold() {
        return super.isFontBold();
    }

    public void setFontBold(boolean bold) {
        setFontBold2(bold);
    }

    @Override
    public boolean isFontItalic() {
        return super.isFontItalic();
    }

    public void setFontItalic(boolean italic) {
        setFontItalic2(italic);
    }

    /** The default text of a new text graphic. */
    public String getCustomText() {
        return getText();
    }
}
