/*
 * Wraps V2TIMManager group chat calls for the open class behind a singleton held by a nested
 * holder class. It creates an AVChatRoom group, joins and quits groups, sends group text messages,
 * and removes message listeners. Join and send results are forwarded to the nested IJoinGroup and
 * ISendMessage callbacks. Create and quit results are only written to the log under the
 * OpenClassActivity tag.
 */
package com.telribex.android.activity.openclass.im;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import lib.beebird.util.log.LogSvr;

public class IMHelper {
    public static IMHelper getInstance() {
        // Instance is loaded, and the single IMHelper built, on the first call; the JVM's class
        // initialization makes that creation happen once even under concurrent calls.
        return IMHelper.Instance.instance;
    }

    static class Instance {
        static IMHelper instance = new IMHelper();
    }

    //创建群组
    public void createGroup(String groupId, String groupName) {
        // "AVChatRoom" is passed as the group type; groupId is the caller's chosen id and
        // groupName the display name. The caller gets no result back, and an error only reaches
        // the log.
        V2TIMManager.getInstance().createGroup("AVChatRoom", groupId, groupName, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(int i, String s) {
                LogSvr.i("OpenClassActivity", "创建群组错误-->错误码：" + i + "错误信息：" + s);
            }
        });
    }

    //加入群组
    public void joinGroup(String groupId, String reason, IJoinGroup iJoinGroup) {
        // reason goes to the SDK with the join request; both outcomes are passed to iJoinGroup, so
        // it must not be null.
        V2TIMManager.getInstance().joinGroup(groupId, reason, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                iJoinGroup.onSuccess();
            }

            @Override
            public void onError(int i, String s) {
                iJoinGroup.onError(i, s);
            }
        });
    }

    //退出群组
    void quitGroup(String groupId) {
        // Package-private, so only classes in this package can quit a group; the result is only
        // logged.
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogSvr.i("OpenClassActivity", "退出群组成功");
            }

            @Override
            public void onError(int code, String msg) {
                LogSvr.i("OpenClassActivity", "退出群组错误-->错误码：" + code + "错误信息：" + msg);
            }
        });
    }

    //发送群组消息
    public void sendGroupTextMessage(String groupId, String text, int priority, ISendMessage iSendMessage) {
        // priority is handed to the SDK unchanged; on success the sent V2TIMMessage goes to
        // iSendMessage, and on failure the SDK's code and message do.
        V2TIMManager.getInstance().sendGroupTextMessage(groupId, text, priority, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                iSendMessage.onSuccess(v2TIMMessage);
            }

            @Override
            public void onError(int errCode, String errorMsg) {
                iSendMessage.onError(errCode, errorMsg);
            }
        });
    }

    //添加消息接收监听器
    private void addMessageListener(IReceiveMessage iReceiveMessage) {
        V2TIMManager.getInstance().addSimpleMsgListener(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                iReceiveMessage.onReceiveGroupMessage(msgID, groupID, sender, text);
            }

            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
                iReceiveMessage.onReceiveCustomGroupMessage(msgID, groupID, sender, customData);
            }
        });
    }

    //移除接收消息监听器
    public void removeMessageListener(V2TIMSimpleMsgListener v2TIMSimpleMsgListener) {
        // A null listener is ignored, so callers can call this during teardown whether or not they
        // registered one.
        if (v2TIMSimpleMsgListener != null) {
            V2TIMManager.getInstance().removeSimpleMsgListener(v2TIMSimpleMsgListener);
        }
    }

    //加入群组回调
    public interface IJoinGroup {
        void onSuccess();

        void onError(int errCode, String errMsg);
    }

    //发送消息回调
    public interface ISendMessage {
        void onSuccess(V2TIMMessage v2TIMMessage);

        void onError(int errCode, String errMsg);
    }

    /**
     * Delivers group text as a String and custom messages as raw bytes, each with the message id,
     * group id and the sender's member info.
     */
    public interface IReceiveMessage {
        void onReceiveGroupMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text);

        void onReceiveCustomGroupMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData);
    }
}
