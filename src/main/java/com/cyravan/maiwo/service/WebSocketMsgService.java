package com.cyravan.maiwo.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.bean.ChatDetailExpandBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.NotificationHelper;
import com.cyravan.maiwo.util.PrefsUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Keeps a web socket to the server open for the logged-in user (started by MainActivity). Each
 * text the server pushes is a message like the chat's system messages (title, content) and is
 * shown as a notification, unless the user turned message alerts off ("receive_message").
 */
public class WebSocketMsgService extends Service {
    /** The server's socket path, followed by the user's id. */
    private static final String SOCKET_PATH = "websocket/";
    /** How long after a close or failure the socket is opened again. */
    private static final long RECONNECT_DELAY = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WebSocket webSocket;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String userId = PrefsUtil.getString2(this, "user_id", (String) null);
        if (!UserUtils.getInstance().getUserState() || TextUtils.isEmpty(userId)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        if (webSocket == null) {
            connect(userId);
        }
        return START_STICKY;
    }

    private void connect(final String userId) {
        Request request = new Request.Builder().url(ApiUrls.BASE_URL + SOCKET_PATH + userId).build();
        webSocket = new OkHttpClient().newWebSocket(request, new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                showMessage(text);
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                // Answers the server's close, so that onClosed follows.
                socket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                reconnect(socket, userId);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                reconnect(socket, userId);
            }
        });
    }

    /**
     * Opens the socket again a while after it closed or failed, unless the service has dropped it
     * in the meantime (onDestroy).
     */
    private void reconnect(final WebSocket socket, final String userId) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (socket == webSocket) {
                    connect(userId);
                }
            }
        }, RECONNECT_DELAY);
    }

    private void showMessage(String text) {
        try {
            ChatDetailExpandBean message = JsonUtils.fromJson(text, ChatDetailExpandBean.class);
            if (message != null && PrefsUtil.getBoolean2(this, "receive_message", true)) {
                NotificationHelper.showNotification(this, message.getTitle(), message.getContent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (webSocket != null) {
            webSocket.close(1000, null);
            webSocket = null;
        }
        super.onDestroy();
    }
}
