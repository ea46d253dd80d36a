/*
 * Keeps a UDP link with the server on port 9999: it reports the device's local IP and user id, and
 * turns incoming JSON datagrams into callbacks on up to four registered screen views. Callers get
 * the shared instance, call initialize to load the context and user id, register views with
 * setView, then call start, which builds the handler, listens for "net_change" broadcasts and
 * binds the socket before the receive thread begins. One socket is shared: the receive thread
 * reads from it and pool threads send on it. Network and broadcast events all pass through the
 * handler, so view callbacks run on its looper, and release tears everything down and clears the
 * singleton.
 */
package com.renroria.classring.presentation.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.renroria.classring.data.net.AdverClient;
import com.renroria.classring.presentation.interfaces.ReFreshScreenView;
import com.renroria.classring.presentation.model.ReFreshStatusModel;
import com.renroria.classring.presentation.model.UdpMsg;
import com.renroria.classring.presentation.model.UdpSendData;
import com.renroria.classring.presentation.util.InternetUtils;
import com.renroria.classring.presentation.util.PreferencesUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class ReFreshScreenPresenter {

    /**
     * Created lazily by getInstance and set back to null by release, so a later getInstance builds
     * a fresh presenter with a new pool and view slots.
     */
    private static ReFreshScreenPresenter instance;

    /**
     * Read once when the class is initialized, so later assignments to AdverClient.host do not
     * change the address used for sends.
     */
    private static final String serverAddress = AdverClient.host;

    private DatagramSocket socket;

    private Thread receiveThread;

    private BroadcastReceiver netChangeReceiver;

    private Handler handler;

    private Context context;

    private String userId;

    /**
     * Runs outgoing sends off the caller's thread, up to three at once; after release shuts it
     * down, sendIpToServer returns without queuing anything.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(3);

    /**
     * Slots are indexed by the viewType given to setView and removeView, so valid types are 0 to
     * 3; slot 3 alone receives typeCode 7 progress, while every other nonzero typeCode goes to all
     * filled slots.
     */
    private ReFreshScreenView[] views = new ReFreshScreenView[4];

    private ReFreshScreenPresenter() {
    }

    public static ReFreshScreenPresenter getInstance() {
        if (instance == null)
            instance = new ReFreshScreenPresenter();
        return instance;
    }

    /**
     * Wraps the IP and the userId loaded by initialize into a UdpSendData, serializes it with Gson
     * and sends it as a single datagram from a pool thread.
     */
    private void sendIpToServer(final String ip) {
        if (executor.isShutdown()) return;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread();
                try {
                    UdpSendData sendData = new UdpSendData();
                    sendData.cmd = 2;
                    sendData.device = 2;
                    UdpMsg msg = new UdpMsg();
                    msg.ip = ip;
                    msg.userId = userId;
                    sendData.msg = msg;

                    Gson gson = new Gson();
                    String s = gson.toJson(sendData);
                    Log.e("ReFreshScreenPresenter", "==s=" + s);
                    // Encoded with the platform default charset, the same one startListening uses
                    // to decode incoming packets.
                    byte[] bytes = s.getBytes();
                    InetAddress host = InetAddress.getByName(serverAddress);
                    // The server port is 9999, the same port number start binds locally.
                    DatagramPacket packet = new DatagramPacket(bytes, bytes.length, host, 9999);
                    // Uses the shared socket, so once release has closed it the send throws an
                    // IOException that is only logged.
                    socket.send(packet);
                    Log.e("ReFreshScreenPresenter", "==send=");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void registerNetChangeReceiver(Context context) {
        netChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Both branches lead to the same resend of the local IP in the handler; only the
                // message code differs, and a missing extra counts as 0.
                int netType = intent.getIntExtra("net_type", 0);
                if (netType == 0) {
                    handler.sendEmptyMessage(0);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter("net_change");
        // Stays registered until release unregisters this same receiver.
        context.registerReceiver(netChangeReceiver, intentFilter);
    }

    private void parseReceivedJson(String recvStr) {
        Log.e("ReFreshScreenPresenter", "==parserJson==" + recvStr);
        try {
            JSONObject json = new JSONObject(recvStr);
            // A missing typeCode stays 0, and 0 is dropped below, so such a datagram produces no
            // callback.
            int typeCode = 0;
            if (json.has("typeCode"))
                typeCode = json.getInt("typeCode");
            String teid = null;
            if (json.has("teid"))
                teid = json.getString("teid");
            switch (typeCode) {
                case 7:
                    Gson gson = new Gson();
                    // The whole JSON object is mapped onto ReFreshStatusModel and carried in the
                    // Bundle as a Serializable.
                    ReFreshStatusModel statusModel = gson.fromJson(json.toString(), ReFreshStatusModel.class);
                    Message message1 = Message.obtain();
                    message1.what = 3;
                    Bundle data1 = new Bundle();
                    data1.putString("teid", teid);
                    data1.putInt("typeCode", typeCode);
                    data1.putSerializable("statusModel", statusModel);
                    message1.setData(data1);
                    // Posting moves the result from the receive thread to the handler's thread
                    // before any view is touched.
                    handler.sendMessage(message1);
                    break;
                default:
                    if (typeCode == 0)
                        break;
                    Message message = Message.obtain();
                    message.what = 3;
                    Bundle data = new Bundle();
                    data.putString("teid", teid);
                    data.putInt("typeCode", typeCode);
                    message.setData(data);
                    handler.sendMessage(message);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("ReFreshScreenPresenter", "=json e=" + e.getMessage());
        }
    }

    /**
     * The Handler binds to the looper of the thread that calls start, so start must run on a
     * thread with a looper; it is built once per instance.
     */
    private void initHandler() {
        if (handler == null)
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // The local IP is looked up for every message, including code 3, where it is
                    // not used.
                    String ip = InternetUtils.getLocalIp();
                    switch (msg.what) {
                        case 0:
                        case 1:
                            if (ip != null)
                                sendIpToServer(ip);
                            break;
                        case 3:
                            Bundle data = msg.getData();
                            String teid = data.getString("teid", null);
                            // parseReceivedJson always puts typeCode, so the default of 1 is only
                            // a fallback.
                            int typeCode = data.getInt("typeCode", 1);
                            // views is null after release, so messages still queued then are
                            // ignored.
                            if (views != null) {
                                switch (typeCode) {
                                    case 7:
                                        ReFreshStatusModel statusModel = (ReFreshStatusModel) data.getSerializable("statusModel");
                                        if (views[3] != null)
                                            views[3].progreamProgress(teid, statusModel);
                                        break;
                                    default:
                                        for (ReFreshScreenView view : views) {
                                            if (view != null) {
                                                view.screenData(teid, typeCode);
                                            }
                                        }
                                        break;
                                }
                            }
                            break;
                    }
                }
            };
    }

    /**
     * Indices outside 0 to 3 throw ArrayIndexOutOfBoundsException; after release the call does
     * nothing.
     */
    public void removeView(int viewType) {
        if (views != null) views[viewType] = null;
    }

    public void setView(int viewType, ReFreshScreenView view) {
        views[viewType] = view;
    }

    /**
     * Must precede start, which registers the receiver on this context; a missing userId becomes
     * an empty string in every later send.
     */
    public void initialize(Context context) {
        this.context = context;
        this.userId = PreferencesUtils.getString2(context, "userId", "");
    }

    public void start() {
        initHandler();
        registerNetChangeReceiver(context);
        try {
            // Created unbound because address reuse only applies if it is set before the socket is
            // bound.
            socket = new DatagramSocket(null);
            socket.setReuseAddress(true);
            // Binds port 9999 on all local addresses.
            socket.bind(new InetSocketAddress(9999));
        } catch (SocketException e) {
            e.printStackTrace();
            if (socket != null)
                socket.close();
            // On failure no receive thread starts, though the handler and broadcast receiver set
            // up above stay in place.
            return;
        }
        startListening();
    }

    /**
     * Lets callers push the IP on demand; nothing is sent when no local IP is found.
     */
    public void sendCurrentIp() {
        String ip = InternetUtils.getLocalIp();
        if (ip != null)
            sendIpToServer(ip);
    }

    public void startListening() {
        receiveThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (!socket.isClosed()) {
                        // A fresh 300-byte buffer per packet; longer datagrams are truncated to
                        // 300 bytes before parsing.
                        byte[] buffer = new byte[300];
                        DatagramPacket recvPacket = new DatagramPacket(buffer, buffer.length);
                        // Blocks until a datagram arrives; closing the socket in release makes
                        // this throw SocketException, which ends the loop.
                        socket.receive(recvPacket);
                        String recvStr = new String(recvPacket.getData(), 0, recvPacket.getLength());
                        Log.e("ReFreshScreenPresenter", "======recvStr===" + recvStr);
                        parseReceivedJson(recvStr);
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                    Log.e("ReFreshScreenPresenter", "===SocketException===" + e.getMessage());
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Whatever ends the loop, the socket is closed, so sends after a receive error
                    // fail too.
                    if (socket != null)
                        socket.close();
                }
            }
        });
        receiveThread.start();
    }

    public void release() {
        // The interrupt alone does not unblock receive; closing the socket below is what stops the
        // thread.
        if (receiveThread != null && !receiveThread.isInterrupted())
            receiveThread.interrupt();
        if (socket != null)
            socket.close();
        netChangeReceiver.clearAbortBroadcast();
        context.unregisterReceiver(netChangeReceiver);
        views = null;
        // shutdown still lets already queued sends run, but they fail on the closed socket.
        executor.shutdown();
        // The next getInstance returns a new presenter, which needs initialize and start again.
        instance = null;
        context = null;
    }
}
