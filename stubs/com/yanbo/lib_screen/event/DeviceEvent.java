// Stand-in for lib_screen (com.yanbo.lib_screen, a Cling DLNA wrapper), not served: posted on
// EventBus when the renderer list changes.
package com.yanbo.lib_screen.event;

public class DeviceEvent {
}
