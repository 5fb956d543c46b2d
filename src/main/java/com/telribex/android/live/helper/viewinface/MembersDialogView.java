/*
 * View callback that receives an ArrayList of MemberInfo entries to show.
 */
package com.telribex.android.live.helper.viewinface;

import com.telribex.android.live.model.MemberInfo;

import java.util.ArrayList;

public interface MembersDialogView extends MvpView {
    void showMembersList(ArrayList<MemberInfo> members);
}
