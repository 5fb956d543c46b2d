// Stand-in for lib_screen (com.yanbo.lib_screen, a Cling DLNA wrapper), not served: holds the item to
// cast. The renderer search runs no UPnP stack, so it never finds a device.
package com.yanbo.lib_screen.manager;

import com.yanbo.lib_screen.entity.RemoteItem;

import org.fourthline.cling.support.model.item.Item;

public class ClingManager {
    private static final ClingManager instance = new ClingManager();
    private boolean serviceStarted;
    private Item localItem;
    private RemoteItem remoteItem;

    public static ClingManager getInstance() {
        return instance;
    }

    public void startClingService() {
        serviceStarted = true;
    }

    public boolean isServiceStarted() {
        return serviceStarted;
    }

    public void setLocalItem(Item item) {
        localItem = item;
    }

    public Item getLocalItem() {
        return localItem;
    }

    public void setRemoteItem(RemoteItem item) {
        remoteItem = item;
    }

    public RemoteItem getRemoteItem() {
        return remoteItem;
    }

    public void destroy() {
        serviceStarted = false;
        localItem = null;
        remoteItem = null;
        ControlManager.getInstance().destroy();
        DeviceManager.getInstance().clear();
    }
}
