/*
 * Builds the pipeline of each UDP channel: an idle detector first, then the shared
 * UdpClientHandler, which reacts to its events. Reader-idle fires after 5 s without incoming data
 * and writer-idle after 30 s without writes. The all-idle check is off.
 */
package cn.norletor.game.udp;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.nio.NioDatagramChannel;
import io.netty.handler.timeout.IdleStateHandler;

import java.util.concurrent.TimeUnit;

public class UdpClientInitializer extends ChannelInitializer<NioDatagramChannel> {

    private final UdpClientHandler mUdpClientHandler;

    public UdpClientInitializer(UdpClientHandler mUdpClientHandler) {
        this.mUdpClientHandler = mUdpClientHandler;
    }

    @Override
    protected void initChannel(NioDatagramChannel ch) throws Exception {
        ChannelPipeline pipeline = ch.pipeline();
        pipeline.addLast("idle", new IdleStateHandler(5, 30, 0, TimeUnit.SECONDS));
        pipeline.addLast("handler", mUdpClientHandler);
    }
}
