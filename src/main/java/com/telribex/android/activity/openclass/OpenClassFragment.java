/*
 * Declares the open class fragment as one class that takes several callback contracts. These are
 * IM login and logout results, live room events such as member joins and host leaving or
 * returning, EasyPermissions results, live player events and network status, and WebSocket chat
 * connection events. Through BaseFragment's generic types it is tied to FragmentOpenClassBinding
 * for its views and OpenClassViewModel for its data calls.
 */
package com.telribex.android.activity.openclass;

import android.os.Bundle;
import android.view.View;

import com.tencent.rtmp.ITXLivePlayListener;
import com.telribex.android.base.BaseFragment;
import com.telribex.android.bean.ChatClientIdBean;
import com.telribex.android.databinding.FragmentOpenClassBinding;
import com.telribex.android.live.helper.viewinface.LiveView;
import com.telribex.android.live.helper.viewinface.LoginView;
import com.telribex.android.live.helper.viewinface.LogoutView;
import com.telribex.android.live.model.LiveInfoJson;
import com.telribex.android.live.model.MemberID;
import com.telribex.android.service.WebSocketsService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.WebSocket;

import pub.devrel.easypermissions.EasyPermissions;

public class OpenClassFragment extends BaseFragment<FragmentOpenClassBinding, OpenClassViewModel> implements View.OnClickListener, LoginView, LogoutView, LiveView, EasyPermissions.PermissionCallbacks, ITXLivePlayListener, WebSocketsService.OnWebSocketListener {

    @Override
    protected int setContentLayout() {
        return 0;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected OpenClassViewModel getViewModel() {
        return null;
    }

    /**
     * LoginView and LogoutView report the IM login and logout results; loginFail carries the user
     * info, an error code and a message.
     */
    @Override
    public void loginSuccess() {

    }

    @Override
    public void loginFail(String userInfo, int code, String errorMsg) {

    }

    @Override
    public void logoutSuccess() {

    }

    @Override
    public void logoutFail() {

    }

    /**
     * LiveView callbacks from here down to memberJoin report room events; handleID identifies who
     * caused the forced quit.
     */
    @Override
    public void forceQuitRoom(String handleID) {

    }

    @Override
    public void likeNumber(int number) {

    }

    @Override
    public void refreshText(String text, String sender) {

    }

    @Override
    public void refreshThumbUp() {

    }

    @Override
    public void initSuccess() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * status is the room entry result code, and isLive tells whether the room is currently
     * broadcasting.
     */
    @Override
    public void enterRoomComplete(int status, boolean isLive) {

    }

    @Override
    public void quiteRoomComplete(int status, boolean isLive, LiveInfoJson liveInfoJson) {

    }

    /**
     * Receives the current member list as MemberID entries.
     */
    @Override
    public void refreshMember(ArrayList<MemberID> arrayList) {

    }

    @Override
    public void liveStatus(int status) {

    }

    @Override
    public void hostBack(String hostId, String userName) {

    }

    @Override
    public void hostLeave(String hostId, String userName) {

    }

    @Override
    public void memberJoin(String hostId, String userName) {

    }

    /**
     * EasyPermissions calls this with the request code used when asking, plus the permissions the
     * user granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Called with the same request code and the permissions the user refused.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * ITXLivePlayListener reports each player event as an integer code i with a Bundle of details;
     * onNetStatus delivers network statistics in a Bundle.
     */
    @Override
    public void onPlayEvent(int i, Bundle bundle) {

    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    @Override
    public void onLiveNumber(int number) {

    }

    /**
     * WebSocketsService.OnWebSocketListener callbacks follow: the socket opening, a received
     * ChatClientIdBean.ContentBean, closing, closed, and failure with its Throwable.
     */
    @Override
    public void onOpen(WebSocket webSocket) {

    }

    @Override
    public void onMessage(ChatClientIdBean.ContentBean contentBean) {

    }

    @Override
    public void onClosing(WebSocket webSocket) {

    }

    @Override
    public void onClosed() {

    }

    @Override
    public void onFailure(Throwable throwable) {

    }

}
