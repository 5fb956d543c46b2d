/*
 * Callback receiving an ArrayList of RecordInfo; unlike MvpView-based views, it stands alone.
 */
package com.telribex.android.live.helper.viewinface;

import com.telribex.android.live.model.RecordInfo;

import java.util.ArrayList;

public interface RecListView {

    void onUpdateRecordList(ArrayList<RecordInfo> recordInfoList);
}
