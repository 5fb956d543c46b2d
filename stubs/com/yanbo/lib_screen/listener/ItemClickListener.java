// Stand-in for lib_screen (com.yanbo.lib_screen, a Cling DLNA wrapper), not served: a tapped list row.
package com.yanbo.lib_screen.listener;

public interface ItemClickListener {
    void onItemAction(int position, Object obj);
}
