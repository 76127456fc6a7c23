/*
 * Encodes and decodes a request packet on a Netty ByteBuf. The packet is a fixed head of int cmd,
 * long seq, int id and a 20-byte token, followed by the body. parse reads the head fields in that
 * order and takes every byte still readable as the body. buffer writes the same fields back in the
 * same order into a buffer sized by size().
 */
package cn.norletor.game.udp;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * 请求包
 */
public class UdpRequest {
	
	/**
	 * 36 = 4 (cmd) + 8 (seq) + 4 (id) + 20 (token bytes).
	 */
	private static final int HEAD_LENGTH = 36;
	
	// 协议消息类型
	private int cmd;
	// 请求序列号
	private long seq;
	private int id;
	// 有效token
	private String accessToken;
	// body data
	private byte[] data;
	
	public static UdpRequest parse(ByteBuf buf) {		
		UdpRequest request = new UdpRequest();
		request.setCmd(buf.readInt());
		request.setSeq(buf.readLong());
		request.setId(buf.readInt());
		
		// The token is always read as exactly 20 bytes, so any padding inside them stays in the
		// string.
		byte[] token = new byte[20];
		buf.readBytes(token);
		request.setAccessToken(new String(token));
		
		int dataLen = buf.readableBytes();
		// With nothing left after the head, data stays null and size() reports only the 36-byte
		// head.
		if (dataLen > 0){
			byte[] data = new byte[dataLen];
			buf.readBytes(data);
			request.setData(data);			
		}
		return request;
	}
	
	public ByteBuf buffer() {
		ByteBuf buf = Unpooled.buffer(size());
		buf.writeInt(cmd);
		buf.writeLong(seq);
		buf.writeInt(id);
		// No padding or length check is done here, so the head is 36 bytes only when the token
		// encodes to exactly 20 bytes.
		buf.writeBytes(accessToken.getBytes());
		
		if (data != null) {
			buf.writeBytes(data);
		}
		
		return buf;
	}
	
	public String getAccessToken() {
		return accessToken;
	}
	
	public int getCmd() {
		return cmd;
	}
	
	public byte[] getData() {
		return data;
	}
	
	public int getId() {
		return id;
	}

	public long getSeq() {
		return seq;
	}
	
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
	
	public void setCmd(int cmd) {
		this.cmd = cmd;
	}	

	public void setData(byte[] data) {
		this.data = data;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public void setSeq(long seq) {
		this.seq = seq;
	}

	public int size() {
		return this.data == null ? HEAD_LENGTH : HEAD_LENGTH + this.data.length;
	}
	
}
