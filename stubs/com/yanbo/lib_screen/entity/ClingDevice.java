// Stand-in for lib_screen (com.yanbo.lib_screen, a Cling DLNA wrapper), not served: a found renderer
// (none is ever found here) and whether it is the one casting.
package com.yanbo.lib_screen.entity;

public class ClingDevice {
    private final String name;
    private boolean selected;

    public ClingDevice(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
