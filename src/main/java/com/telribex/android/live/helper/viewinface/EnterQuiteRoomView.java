/*
 * Callbacks a view implements to receive the outcome of entering or leaving a room, plus member
 * lists for joining, leaving or already present members.
 */
package com.telribex.android.live.helper.viewinface;

import com.telribex.android.live.model.LiveInfoJson;

public interface EnterQuiteRoomView extends MvpView {
    void enterRoomComplete(int id_status, boolean succ);

    void quiteRoomComplete(int id_status, boolean succ, LiveInfoJson liveInfo);

    void memberJoinLive(String[] members);

    void memberQuiteLive(String[] members);

    void alreadyInLive(String[] members);
}
