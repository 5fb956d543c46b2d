/*
 * Wraps a list of DownVideoBean records; the constructor and setter store the given reference
 * itself, so later changes to that list show through getDeleteList.
 */
package com.telribex.android.rxbus;

import com.telribex.android.db.bean.DownVideoBean;

import java.util.List;

public class DeleteDownVideoSuccessEvent {

    private List<DownVideoBean> deleteList;

    public DeleteDownVideoSuccessEvent(List<DownVideoBean> deleteList) {
        this.deleteList = deleteList;
    }

    public List<DownVideoBean> getDeleteList() {
        return deleteList;
    }

    public void setDeleteList(List<DownVideoBean> deleteList) {
        this.deleteList = deleteList;
    }
}
