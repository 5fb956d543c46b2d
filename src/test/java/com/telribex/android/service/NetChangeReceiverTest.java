/*
 * Checks how the app reacts to connectivity changes by swapping the active network on the shadow
 * ConnectivityManager and sending a sticky CONNECTIVITY_ACTION broadcast each time. After each
 * broadcast the test reads the latest toast and the NetChangeEvents posted on the shared RxBus.
 * Order matters: the first broadcast (connected) must show no toast, the loss must show one, and
 * only the regained network posts an event.
 */
package com.telribex.android.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.telribex.android.bean.event.NetChangeEvent;
import com.telribex.android.httplib.utils.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/** The receiver MyApplication registers drops the sticky current state, then tells a lost and a found network. */
@RunWith(RobolectricTestRunner.class)
public class NetChangeReceiverTest {

    private static void network(boolean connected) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the queued broadcast to the registered receiver, so the
        // toast and bus assertions that follow see its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void losingAndGettingTheNetworkIsToldAndPosted() {
        List<NetChangeEvent> events = new ArrayList<>();
        // The subscription is made before any broadcast so that every event is collected; the
        // disposal at the end keeps it from outliving this test on the shared bus instance.
        Disposable d = RxBus.getInstance().toFlowable(NetChangeEvent.class).subscribe(events::add);
        network(true);
        assertEquals(0, ShadowToast.shownToastCount());

        network(false);
        assertEquals("网络断开", ShadowToast.getTextOfLatestToast());
        // Losing the network shows a toast but posts nothing, which is why the count only becomes
        // 1 after the network comes back.
        assertEquals(0, events.size());

        network(true);
        assertEquals("网络连接", ShadowToast.getTextOfLatestToast());
        assertEquals(1, events.size());
        d.dispose();
    }
}
