/*
 * Manages one Netty UDP channel for camera video. A ConnectVideoEvent from the EventBus drives
 * connectVideo. It binds the channel if needed, sends a request with a sequence number and access
 * token, and arms a 2-second retry while the status stays "connecting". UdpClientHandler reports
 * replies back through connectOk, unConnect, heartbeat and reconnectVideo, and these share the
 * camera id, status and destination address held here. The access token comes from shared
 * preferences, or from the home-messages model, and is saved whenever it is replaced.
 */
package cn.norletor.game.udp;

import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.bean.UdpToken;
import cn.norletor.game.model.IMainModel;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.impel.MainModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.utils.ToastUtils;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelOption;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.DatagramPacket;
import io.netty.channel.socket.nio.NioDatagramChannel;
import io.reactivex.disposables.Disposable;

import java.net.InetSocketAddress;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UdpClient {

    /**
     * Eagerly created: class loading runs the constructor, which registers on the EventBus and may
     * start a token fetch.
     */
    private final static UdpClient sUdpClient = new UdpClient();

    /**
     * 0 means no camera is bound; unConnect resets it to 0.
     */
    private int lvRoomCameraId; // 摄像头 id

    private String hostname;

    private int port;

    //  -1 未连接， 1 连接中，2已连接，-2 断开后连接中，
    // 如果断开后，发了 CMD_CONNECT 后，在 2 秒后没有收到数据，就认为连接中断
    private volatile int connectStatus;

    /**
     * One timer thread runs every retry task.
     */
    private Timer mTimer;

    /**
     * Only the most recent retry task acts; older tasks see they no longer match and do nothing.
     */
    private TimerTask mTimerTask;

    private Channel mChannel;

    private NioEventLoopGroup mLoopGroup;

    private ConnectVideoEvent mConnectVideoEvent;

    /**
     * Address of the last connect request, reused by heartbeat and the parameterless unConnect.
     */
    private InetSocketAddress mInetSocketAddress;

    private String accessToken;

    /**
     * Created once and reattached by every start(), so the packet handler survives channel
     * restarts.
     */
    private final UdpClientHandler mUdpClientHandler = new UdpClientHandler(null, this);

    /**
     * Time of the last un-connect. The overload that takes a response sends at most one request
     * per second after it.
     */
    private long unConnectTime;

    private IMainModel mIMainModel;

    private UdpClient() {
        EventBus.getDefault().register(this);
        mIMainModel = new MainModel();
        accessToken = ShareDataUtils.getString(Dollapplication.getInstance(), "udpToken", "");
        if (accessToken.isEmpty()) {
            // This value is used until the asynchronous fetch below supplies a real token through
            // setAccessToken.
            accessToken = "12345678901234567890";
            mIMainModel.fetchHomeMessages(new SYStringCallback() {
                @Override
                public void addSelfDisposable(Disposable disposable) {

                }

                @Override
                public void onReceive(String s) {
                    UdpToken udpToken = (UdpToken) JsonUtils.fromJson(s, UdpToken.class);
                    if (udpToken != null) {
                        setAccessToken(udpToken.getAccessToken());
                    }
                }
            });
        }
        mTimer = new Timer();
    }

    public static UdpClient getInstance() {
        return sUdpClient;
    }

    /**
     * Closes the channel and shuts down the event loop. The finally blocks null both, so start()
     * always begins fresh. The status becomes 0.
     */
    private void stop() { // 关闭
        try {
            if (mChannel != null) {
                if (mChannel.isActive() || mChannel.isOpen()) {
                    mChannel.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mChannel = null;
        }
        try {
            if (mLoopGroup != null && !mLoopGroup.isShutdown() && !mLoopGroup.isShuttingDown()) {
                mLoopGroup.shutdownGracefully();
                mLoopGroup = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mLoopGroup = null;
        }
        connectStatus = 0;
    }

    public void cancelTimerTask() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
    }
    /**
     * Promotes status 1 to 2 only for the bound camera. Replies for other ids, or in any other
     * state, change nothing.
     */
    public void connectOk(UdpResponse response) { // 服务器连接成功，修改状态码
        if (connectStatus == 1 && response.getId() == lvRoomCameraId) {
            connectStatus = 2;
            Logger.infoFormatted("链接摄像头：成功：{}-{}-{}", hostname, port, lvRoomCameraId);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public synchronized void connectVideo(ConnectVideoEvent event) {
        mConnectVideoEvent = event;
        UdpPacketHandler packetHandler = event.getUdpPacketHandler();
        if (mChannel == null) {
            start();
        }
        int lvRoomCameraId = event.getLvRoomCameraId();
        if (this.lvRoomCameraId > 0 && this.lvRoomCameraId != lvRoomCameraId) { // 重连时，第一次链接摄像头ID等于0
            unConnect();
        }
        hostname = event.getHost();
        port = event.getPort();
        this.lvRoomCameraId = lvRoomCameraId;
        mUdpClientHandler.setUdpPacketHandler(packetHandler);

        // Set before sending, so a reply handled on the event loop can promote it to 2.
        connectStatus = 1;
        UdpRequest udpRequest = new UdpRequest();
        udpRequest.setCmd(event.getCmd());
        udpRequest.setSeq(SeqUtils.seq());
        udpRequest.setAccessToken(accessToken);
        udpRequest.setId(lvRoomCameraId);
        mInetSocketAddress = new InetSocketAddress(hostname, port);
        mChannel.writeAndFlush(new DatagramPacket(udpRequest.buffer(), mInetSocketAddress));
        Logger.infoFormatted("链接摄像头：{}-{}-{}", hostname, port, lvRoomCameraId);

        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        mTimerTask = new TimerTask() {

            @Override
            public void run() {
                synchronized (UdpClient.this) {
                    // After 2000 ms with no reply, the status becomes -2 and the connect is resent
                    // with cmd 1 directly on this thread. That call sets the status back to 1 and
                    // schedules another task, so retries repeat every 2 s until connectOk runs.
                    if (mTimerTask == this && connectStatus == 1) {
                        connectStatus = -2;
                        mConnectVideoEvent.setCmd(1);
                        connectVideo(mConnectVideoEvent);
                    }
                }
            }
        };
        mTimer.schedule(mTimerTask, 2000);
    }

    public int getLvRoomCameraId() {
        return lvRoomCameraId;
    }

    public void heartbeat() { // 心跳
        // Only sent once connected, that is, with status 2.
        if (mChannel != null && connectStatus == 2) {
            Logger.info("发送心跳");
            UdpRequest udpRequest = new UdpRequest();
            udpRequest.setCmd(UdpCmd.CMD_HEARTBEAT);
            udpRequest.setSeq(SeqUtils.seq());
            udpRequest.setAccessToken(accessToken);
            udpRequest.setId(lvRoomCameraId);

            mChannel.writeAndFlush(new DatagramPacket(udpRequest.buffer(), mInetSocketAddress));
        }
    }

    public void init() {

    }

    public void reconnectVideo() { // 重连
        // Reconnects when connected, or when still connecting with a camera bound. The stored
        // event goes back through the EventBus with cmd 1, so connectVideo runs on its background
        // thread.
        if ((lvRoomCameraId > 0 && connectStatus == 1) || (connectStatus == 2)) {
            if (mConnectVideoEvent != null) {
                Logger.infoFormatted("链接摄像头：重连：{}-{}-{}", hostname, port, lvRoomCameraId);
                mConnectVideoEvent.setCmd(1);
                EventBus.getDefault().post(mConnectVideoEvent);
            }
        }
    }

    public void setAccessToken(String accessToken) {
        // Null or empty tokens are ignored. Accepted ones are saved under "udpToken" for the next
        // launch.
        if (accessToken != null && accessToken.length() > 0) {
            this.accessToken = accessToken;
            ShareDataUtils.putString(Dollapplication.getInstance(), "udpToken", accessToken);
        }
    }

    public void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    public void start() {
        stop();
        mLoopGroup = new NioEventLoopGroup();
        try {
            Bootstrap bootstrap = new Bootstrap();
            bootstrap.group(mLoopGroup).channel(NioDatagramChannel.class)
                    .option(ChannelOption.SO_BROADCAST, true)
                    .handler(new UdpClientInitializer(mUdpClientHandler));

            // Binding port 0 lets the OS pick a free local port, and sync() blocks until the bind
            // completes.
            mChannel = bootstrap.bind(0).sync().channel();
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toast(UdpResponse response) {
        ToastUtils.showToast(Dollapplication.getInstance(), "获取画面失败：" + response.getStatus());
    }

    /**
     * Tells the sender to stop streaming the responding camera id without touching local state. It
     * sends at most once per 1000 ms: after a send at t=5000, a packet at 5800 is skipped and one
     * at 6001 is sent.
     */
    public void unConnect(UdpResponse response, InetSocketAddress sender) { // 断开，包括连接错的网站
        if (mChannel == null) {
            return;
        }
        Logger.infoFormatted("断开摄像头-其他：{}", unConnectTime);
        if (unConnectTime + 1000L < System.currentTimeMillis()) {
            unConnectTime = System.currentTimeMillis();
            UdpRequest udpRequest = new UdpRequest();
            udpRequest.setCmd(UdpCmd.CMD_UN_CONNECT);
            udpRequest.setSeq(SeqUtils.seq());
            udpRequest.setAccessToken(accessToken);
            udpRequest.setId(response.getId());
            mChannel.writeAndFlush(new DatagramPacket(udpRequest.buffer(), sender));
        }
    }

    /**
     * Clears the packet handler first so late frames are not delivered. It then sends an
     * un-connect for the bound camera and resets the id to 0 and the status to -1. The recorded
     * time also holds off the other overload for one second.
     */
    public void unConnect() {
        if (mChannel != null && mInetSocketAddress != null) {
            Logger.infoFormatted("断开摄像头：{}", unConnectTime);
            mUdpClientHandler.setUdpPacketHandler(null);
            UdpRequest udpRequest = new UdpRequest();
            udpRequest.setCmd(UdpCmd.CMD_UN_CONNECT);
            udpRequest.setSeq(SeqUtils.seq());
            udpRequest.setAccessToken(accessToken);
            udpRequest.setId(lvRoomCameraId);
            mChannel.writeAndFlush(new DatagramPacket(udpRequest.buffer(), mInetSocketAddress));
            lvRoomCameraId = 0;
            connectStatus = -1;
            unConnectTime = System.currentTimeMillis();
        }
    }
}
