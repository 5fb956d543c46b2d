// Stand-in for lib_screen (com.yanbo.lib_screen, a Cling DLNA wrapper), not served: the list of DLNA
// renderers found, which stays empty since no renderer answers on this network.
package com.yanbo.lib_screen.manager;

import com.yanbo.lib_screen.entity.ClingDevice;

import java.util.ArrayList;
import java.util.List;

public class DeviceManager {
    private static final DeviceManager instance = new DeviceManager();
    private final List<ClingDevice> devices = new ArrayList<>();
    private ClingDevice currDevice;

    public static DeviceManager getInstance() {
        return instance;
    }

    public List<ClingDevice> getClingDeviceList() {
        return new ArrayList<>(devices);
    }

    public void setCurrClingDevice(ClingDevice device) {
        currDevice = device;
    }

    public ClingDevice getCurrClingDevice() {
        return currDevice;
    }

    void clear() {
        devices.clear();
        currDevice = null;
    }
}
