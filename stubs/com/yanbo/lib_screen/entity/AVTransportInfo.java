// Stand-in for lib_screen (com.yanbo.lib_screen, a Cling DLNA wrapper), not served: a renderer's
// transport state and position ("HH:mm:ss").
package com.yanbo.lib_screen.entity;

public class AVTransportInfo {
    private String state;
    private String timePosition;

    public AVTransportInfo(String state, String timePosition) {
        this.state = state;
        this.timePosition = timePosition;
    }

    public String getState() {
        return state;
    }

    public String getTimePosition() {
        return timePosition;
    }
}
