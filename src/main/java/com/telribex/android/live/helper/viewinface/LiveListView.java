/*
 * View callback handed an ArrayList of RoomInfoJson entries along with the
 * UserServerHelper.RequestBackInfo from the same call.
 */
package com.telribex.android.live.helper.viewinface;

import com.telribex.android.live.helper.UserServerHelper;
import com.telribex.android.live.model.RoomInfoJson;

import java.util.ArrayList;

public interface LiveListView extends MvpView {
    void showRoomList(UserServerHelper.RequestBackInfo request, ArrayList<RoomInfoJson> roomList);
}
