/*
 * Inbound handler of the UDP pipeline. It parses each datagram into a UdpResponse and dispatches
 * it by status and command, calling back into the owning UdpClient. Status 4001 triggers a token
 * refresh, and other non-zero statuses are posted on the EventBus, where UdpClient shows a toast.
 * Video data reaches the current UdpPacketHandler only for the bound camera, and redirect replies
 * become a new ConnectVideoEvent. Idle events from the pipeline's IdleStateHandler drive
 * heartbeats and reconnects.
 */
package cn.norletor.game.udp;

import cn.norletor.game.bean.UdpToken;
import cn.norletor.game.model.IMainModel;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.impel.MainModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.socket.DatagramPacket;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;
import io.reactivex.disposables.Disposable;

import java.nio.charset.Charset;

import org.greenrobot.eventbus.EventBus;

public class UdpClientHandler extends SimpleChannelInboundHandler<DatagramPacket> {

    private final UdpClient mUdpClient;

    /**
     * Swapped by UdpClient; it is null while no camera is bound, and frames then trigger an
     * un-connect instead.
     */
    private UdpPacketHandler mUdpPacketHandler;
    /**
     * Used only to fetch a new access token when the server answers 4001.
     */
    private IMainModel mIMainModel;

    public UdpClientHandler(UdpPacketHandler mUdpPacketHandler, UdpClient mUdpClient) {
        this.mUdpPacketHandler = mUdpPacketHandler;
        this.mUdpClient = mUdpClient;
        mIMainModel = new MainModel();
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        super.exceptionCaught(ctx, cause);
    }

    public UdpPacketHandler getUdpPacketHandler() {
        return mUdpPacketHandler;
    }

    @Override
    public void handlerAdded(ChannelHandlerContext ctx) throws Exception {
        super.handlerAdded(ctx);
    }

    public void setUdpPacketHandler(UdpPacketHandler mUdpPacketHandler) {
        this.mUdpPacketHandler = mUdpPacketHandler;
    }

    /**
     * The initializer sets the timings: 30 s without writes sends a heartbeat, and 5 s without
     * reads reconnects.
     */
    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception { // 心跳
        if (evt instanceof IdleStateEvent) {
            IdleStateEvent ie = (IdleStateEvent) evt;
            if (ie.state() == IdleState.WRITER_IDLE) {
                mUdpClient.heartbeat(); // 发送心跳
            } else if (ie.state() == IdleState.READER_IDLE) { // 长时间未收到数据，重连
                mUdpClient.reconnectVideo();
            }
        }
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, DatagramPacket msg) throws Exception {
        UdpResponse udpResponse = UdpResponse.parse(msg.content());
        // The datagram is dropped and nothing is resent here. The new token, once fetched, is used
        // by the next request UdpClient builds.
        if (udpResponse.getStatus() == 4001) { // 重新获取 token
            mIMainModel.fetchHomeMessages(new SYStringCallback() {
                @Override
                public void addSelfDisposable(Disposable disposable) {

                }

                @Override
                public void onReceive(String s) {
                    UdpToken udpToken = JsonUtils.fromJson(s, UdpToken.class);
                    if (udpToken != null) {
                        mUdpClient.setAccessToken(udpToken.getAccessToken());
                    }
                }
            });
            return;
        }
        // Every other non-zero status goes to UdpClient.toast through the EventBus.
        if (udpResponse.getStatus() != 0) {
            EventBus.getDefault().post(udpResponse);
            return;
        }
        switch (udpResponse.getCmd()) {
            case UdpCmd.CMD_VIDEO_DATA:
            case UdpCmd.CMD_VIDEO_DATA_END: { // 图像数据
                // The first frame also confirms a pending connect, even without an explicit
                // connect reply.
                mUdpClient.connectOk(udpResponse);  //  链接成功
                // Frames for another camera id, or with no handler set, ask that sender to stop,
                // at most once per second.
                if (udpResponse.getId() == mUdpClient.getLvRoomCameraId() && mUdpPacketHandler != null) {
                    mUdpPacketHandler.handler(udpResponse);
                } else {
                    mUdpClient.unConnect(udpResponse, msg.sender());
                }
                break;
            }
            case UdpCmd.CMD_CONNECT: {
                Logger.info("摄像头连接成功1");
                mUdpClient.connectOk(udpResponse); // 和服务器连接成功
                break;
            }
            case UdpCmd.CMD_UN_CONNECT: { // 取消链接，返回给客户端响应
                Logger.info("摄像头断开连接成功");
                break;
            }
            case UdpCmd.CMD_HEARTBEAT:
                Logger.info("摄像头心跳成功");
                break;
            case UdpCmd.CMD_REDIRECT_TO_FIXED:
            case UdpCmd.CMD_REDIRECT_TO_DEF: { // 重定向到新的地址
                try {
                    byte[] bytes = udpResponse.getData();
                    // A redirect with no payload counts as a successful connect.
                    if (bytes == null) {
                        Logger.info("摄像头连接成功2");
                        mUdpClient.connectOk(udpResponse);  //  链接成功
                        return;
                    }
                    // Decoded with the platform default charset and expected to be JSON holding
                    // host and port.
                    String json = new String(bytes, Charset.defaultCharset());
                    Logger.infoFormatted("连接摄像头:{}", json);

                    UdpResponseRedirect udpResponseRedirect = JsonUtils.fromJson(json, UdpResponseRedirect.class);
                    if (udpResponseRedirect == null) {
                        return;
                    }

                    // Reconnects to the new host and port with the same handler and camera id. The
                    // redirect command, 5 or 6, becomes the cmd of the next request.
                    EventBus.getDefault().post(new ConnectVideoEvent(mUdpPacketHandler,
                            udpResponse.getId(), udpResponseRedirect.getHost(), udpResponseRedirect.getPort(), udpResponse.getCmd()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                break;
            }
        }
    }
}
