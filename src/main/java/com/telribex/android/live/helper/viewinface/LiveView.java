package com.telribex.android.live.helper.viewinface;

import com.telribex.android.live.model.LiveInfoJson;
import com.telribex.android.live.model.MemberID;

import java.util.ArrayList;

/**
 * View of a live room: entering and leaving, the host's presence, members, chat text and likes.
 */
public interface LiveView extends MvpView {

    void enterRoomComplete(int id_status, boolean succ);

    void quiteRoomComplete(int id_status, boolean succ, LiveInfoJson liveinfo);

    /** The server closed the room for this user (handleID names the reason). */
    void forceQuitRoom(String handleID);

    void refreshText(String text, String name);

    void refreshThumbUp();

    void refreshMember(ArrayList<MemberID> memlist);

    void hostLeave(String id, String name);

    void hostBack(String id, String name);

    void memberJoin(String id, String name);
}
