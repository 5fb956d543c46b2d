/*
 * Bound service that keeps one OkHttp WebSocket chat connection and forwards server messages,
 * chosen by their content type, to a single registered listener. Binding reads the URL from the
 * WSURL extra and connects. On open the socket sends init, and the reply_init answer stores the
 * client id and starts a ten-second heartbeat timer. Each tick sends a ping and an online-member
 * request, unless a failure was counted or two pings went unanswered; in that case it closes the
 * socket and reconnects. Unbinding closes the socket, disposes both Rx subscriptions and drops the
 * listener.
 */
package com.telribex.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.telribex.android.bean.ChatClientIdBean;
import com.telribex.android.bean.ChatSendMessageBean;
import com.telribex.android.bean.PostChatLoginbean;
import com.telribex.android.httplib.utils.RxUtil;
import com.telribex.android.live.model.CurLiveInfo;
import com.telribex.android.util.JsonTool;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketsService extends Service {

    private static final String TAG = WebSocketsService.class.getSimpleName();
    public final static String ACTION_NETWORK_STATE_CHANGED = "networkStateChanged";
    public final static String ACTION_MSG_RECEIVED = "msgReceived";
    private static final String WS_URL = "";
    /**
     * Returned from onBind so in-process clients can reach this instance through getService.
     */
    private final IBinder mBinder = new WebSocketsBinder();
    private WebSocket mWebSocket;
    private OkHttpClient mOkHttpClient;
    /**
     * Last URL connected to; the timer's reconnect branch reuses it.
     */
    private String wsUrl;
    /**
     * Set only by a login_success message; cleared on onClosed and before each reconnect.
     */
    private boolean isLogin = false;

    /**
     * Client id from the latest reply_init, exposed by getSocketInfo; it is null until the first
     * reply arrives.
     */
    private PostChatLoginbean loginbean;
    /**
     * Pings sent since the last ping_success. Volatile, with increments done under the service's
     * lock, because both the timer and the socket listener change it.
     */
    private volatile int isPingSuccessCount = 0;

    /**
     * Incremented by onFailure; any value above zero makes the next timer tick reconnect instead
     * of pinging.
     */
    private volatile int count;//连接失败的次数
    /**
     * Subscription for the one-shot init send started in onOpen.
     */
    private Disposable disposable;
    /**
     * Heartbeat subscription; stop and initTimer dispose it.
     */
    private Disposable timerDisposable;
    /**
     * Only one listener is kept: setting a new one replaces the old, and onUnbind clears it.
     */
    public void setOnWebSocketListener(OnWebSocketListener listener) {
        this.listener = listener;
    }

    private OnWebSocketListener listener;

    /**
     * Disposes any previous timer before creating a new one, so a repeated reply_init does not
     * leave two heartbeats running.
     */
    private void initTimer() {

        //每隔十秒发送心跳并获取在线人数，失败或心跳无回应时重连
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        timerDisposable = Flowable.interval(10, TimeUnit.SECONDS).compose(RxUtil.<Long>rxSchedulerHelper())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long along) throws Exception {
                        // Example with no failures: ticks at 10 s and 20 s send pings and raise
                        // the counter to 1 and then 2. If no ping_success resets it, the tick at
                        // 30 s takes the reconnect branch.
                        if (count <= 0 && isPingSuccessCount < 2) {
                            if (mWebSocket != null) {
                                mWebSocket.send(" {\"guid\":\"dsasda\",\"content\":{\"type\":\"ping\"}}");
                                synchronized (WebSocketsService.this) {
                                    isPingSuccessCount = isPingSuccessCount+1;
                                }

                                // The member request sits inside the null check because
                                // sendGetLiveNumber uses mWebSocket without checking it.
                                sendGetLiveNumber();
                            }
                        } else {
                            // Reconnect path: reset the failure count, close the old socket, open
                            // a new one, then clear the ping counter. The new socket's reply_init
                            // restarts this timer.
                            synchronized (WebSocketsService.this) {
                                count = 0;
                            }
                            if (mWebSocket != null) {
                                mWebSocket.close(1000, "");
                            }
                            if (mOkHttpClient != null) {
                                // Only drops the reference; initSocketConnect builds a fresh
                                // client anyway.
                                mOkHttpClient = null;
                            }
                            isLogin = false;
                            initSocketConnect(wsUrl);
                            synchronized (WebSocketsService.this) {
                                isPingSuccessCount = 0;
                            }
                        }
                    }
                });
    }

    /**
     * 获取在线人数
     */
    public void sendGetLiveNumber() {
        // Sends a member request for the current room. The reply arrives as a member message and
        // reaches onLiveNumber. It needs mWebSocket to have been set by onOpen.
        ChatSendMessageBean.ContentBean memberContent = new ChatSendMessageBean.ContentBean();
        memberContent.setType("member");
        memberContent.setRoom_id(""+CurLiveInfo.getRoomId());
        memberContent.setMessage_type("member");
        memberContent.setMessage_id("android");
        ChatSendMessageBean content = new ChatSendMessageBean();
        content.setContent(memberContent);
        mWebSocket.send(JsonTool.getGson().toJson(content));
    }

    /**
     * Builds a fresh client with 30-second read, write and connect timeouts and starts the
     * handshake asynchronously; mWebSocket is assigned later, in onOpen.
     */
    public void initSocketConnect(String url) {
        //实例化WebSocket
        mOkHttpClient = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();
        wsUrl = url;
        Request request = new Request.Builder().url(url).build();
        mOkHttpClient.newWebSocket(request, webSocketListener);
        // After this shutdown the client's dispatcher rejects new asynchronous calls, so each
        // connection uses the new client this method builds every time.
        mOkHttpClient.dispatcher().executorService().shutdown();
    }
//定义监听对象，以接收感兴趣的事件
    private WebSocketListener webSocketListener = new WebSocketListener() {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            // The socket becomes usable only from here; send and sendGetLiveNumber depend on this
            // assignment.
            mWebSocket = webSocket;
            //发送 type=init，服务端回调 type=reply_init

            disposable = Observable.just("")
                    .compose(RxUtil.<String>rxCacheSchedulerHelper())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            mWebSocket.send( "{\"guid\":\"dsasda\",\"content\":{\"type\":\"init\"}}");
                        }
                    });
            if (listener != null) {
                listener.onOpen(webSocket);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);

            // Each text frame is parsed into ChatClientIdBean, and its type is matched by prefix
            // in the order below; a type that matches none of the branches is ignored.
            ChatClientIdBean pageDataBean = JsonTool.getGson().fromJson(text, ChatClientIdBean.class);
            if (pageDataBean != null && pageDataBean.getContent() != null) {
                ChatClientIdBean.ContentBean contentBean = pageDataBean.getContent();
                // Stores the client id and starts the heartbeat, so pings and member requests only
                // begin after the init exchange.
                if (contentBean.getType().startsWith("reply_init")) {
                    PostChatLoginbean loginbeanss = new PostChatLoginbean();
                    loginbeanss.client_id = contentBean.getMsg().client_id;
                    loginbean=loginbeanss;
                    initTimer();
                    if (listener != null) {
                        listener.initSuccess();
                    }
                } else if (contentBean.getType().startsWith("login_success")) {
                    // Only sets the flag; no listener callback is made for login.
                    isLogin = true;

                } else if (contentBean.getType().startsWith("message")) {  //处理消息
                    if (listener != null) {
                        listener.onMessage(contentBean);
                    }

                } else if (contentBean.getType().startsWith("member")) {  //处理在线人数
                    if (listener != null) {
                        listener.onLiveNumber(contentBean.getMsg().getOnline_num());
                    }
                } else if (contentBean.getType().startsWith("live_status_change")) {  //直播状态变化
                    if (listener != null) {
                        listener.liveStatus(contentBean.getMsg().getStatus());
                    }
                } else if (contentBean.getType().startsWith("click_num_change")) {  //点赞数
                    if (listener != null) {
                        listener.likeNumber(contentBean.getMsg().getClick_num());
                    }
                } else if (contentBean.getType().startsWith("ping_success")) {
                    synchronized (WebSocketsService.this) {
                        // A ping reply resets the unanswered-ping counter, which keeps the timer
                        // on its ping branch.
                        isPingSuccessCount = 0;
                    }
                }
            }
        }

        // Only counts the failure. The reconnect happens on the next timer tick, and only if an
        // earlier reply_init started the timer.
        @Override
        public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
            super.onFailure(webSocket, t, response);
            if (listener != null) {
                listener.onFailure(t);
            }
            synchronized (WebSocketsService.this) {
                count++;
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            // Answers the peer's close with normal code 1000 to finish the close handshake.
            webSocket.close(1000, null);
            if (listener != null) {
                listener.onClosing(webSocket);
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            if (listener != null) {
                listener.onClosed();
            }
            isLogin = false;
        }
    };

    /**
     * Callbacks fed from the socket listener. initSuccess follows reply_init, and the number and
     * status callbacks receive fields read from the parsed msg.
     */
    public interface OnWebSocketListener {

        void onOpen(WebSocket webSocket);

        void onFailure(Throwable t);

        void onMessage(ChatClientIdBean.ContentBean contentBean);

        void onClosing(WebSocket webSocket);

        void onClosed();

        /**
         * 初始化成功
         */
        void initSuccess();

        /**
         * 在线人数
         *
         * @param number
         */
        void onLiveNumber(int number);

        /**
         * 直播状态
         */
        void liveStatus(int status);

        /**
         * 点赞数量
         */
        void likeNumber(int number);

    }




    /**
     * Connects using the WSURL extra, so the bind intent must carry that extra.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "onBind");
        wsUrl = intent.getStringExtra("WSURL");
        initSocketConnect(wsUrl);
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.i(TAG, "onUnbind");
        stop();
        listener = null;
        return false;
    }

    /**
     * Sends raw text on the current socket; onOpen must have run first.
     */
    public void send(String str) {
        mWebSocket.send(str);
    }

    /**
     * True only between a login_success message and the next close or reconnect.
     */
    public boolean isLogin() {
        return isLogin;
    }

    public PostChatLoginbean getSocketInfo() {
        return loginbean;
    }

    /**
     * Closes the socket with code 1000 and disposes both subscriptions. It leaves mWebSocket, the
     * counters and isLogin as they are.
     */
    public void stop() {
        if (mWebSocket != null) {
            mWebSocket.close(1000, "");
        }
        if (disposable != null) {
            disposable.dispose();
        }
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }

    }


    /**
     * Binder handed out by onBind; getService returns the service instance to in-process clients.
     */
    public final class WebSocketsBinder extends Binder {
        public WebSocketsService getService() {
            return WebSocketsService.this;
        }
    }

}
