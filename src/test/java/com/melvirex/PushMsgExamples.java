/*
 * Robolectric test that registers an anonymous push handler, dispatches one text message with the
 * test application as its Context, then unregisters the handler. It only prints what happens and
 * asserts nothing, so it fails only if a call throws.
 */
package com.melvirex;

import android.content.Context;

import com.melvirex.tools.IPushHandler;
import com.melvirex.tools.PushMsg;
import com.melvirex.tools.PushMsgDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Example of the com.melvirex push library (the app does not use it): a handler registered and a message dispatched. See the README. */
@RunWith(RobolectricTestRunner.class)
public class PushMsgExamples {

    @Test
    public void dispatch() {
        IPushHandler handler = new IPushHandler() {
            @Override
            public boolean handleMsg(Context context, PushMsg msg) {
                System.out.println("handler got " + msg);
                // The handler reports a message as handled only when it is of the text type.
                return msg.type == PushMsg.TYPE_TEXT_MSG;
            }
        };
        System.out.println("registered: " + PushMsgDispatcher.regHandler(handler));
        PushMsg msg = new PushMsg();
        msg.msgId = 1;
        msg.type = PushMsg.TYPE_TEXT_MSG;
        msg.title = "开课提醒";
        msg.content = "初级会计实务精讲班今晚开课";
        // RuntimeEnvironment.getApplication supplies the Application object that Robolectric
        // creates for the test.
        PushMsgDispatcher.dispatchMsg(RuntimeEnvironment.getApplication(), msg);
        PushMsgDispatcher.unRegHandler(handler);
    }
}
