// Stand-in for lib_screen (com.yanbo.lib_screen, a Cling DLNA wrapper), not served: posted on
// EventBus with a casting renderer's transport info.
package com.yanbo.lib_screen.event;

import com.yanbo.lib_screen.entity.AVTransportInfo;

public class ControlEvent {
    private final AVTransportInfo avtInfo;

    public ControlEvent(AVTransportInfo avtInfo) {
        this.avtInfo = avtInfo;
    }

    public AVTransportInfo getAvtInfo() {
        return avtInfo;
    }
}
