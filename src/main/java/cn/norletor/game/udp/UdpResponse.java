/*
 * Encodes and decodes a response packet on a Netty ByteBuf. The packet is a fixed head of int cmd,
 * long seq, int id and int status, followed by a body of whatever bytes remain. parse and buffer
 * use the same field order, and size() gives the buffer capacity.
 */
package cn.norletor.game.udp;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public class UdpResponse {
	
	/**
	 * 20 = 4 (cmd) + 8 (seq) + 4 (id) + 4 (status).
	 */
	private final static int HEAD_LENGTH = 20;
	
	private int cmd;
	private long seq;
	private int id;
	private int status;
	private byte[] data;
	
	public static UdpResponse parse(ByteBuf buf) {		
		UdpResponse response = new UdpResponse();
		response.setCmd(buf.readInt());
		response.setSeq(buf.readLong());
		response.setId(buf.readInt());
		response.setStatus(buf.readInt());
		
		// All remaining readable bytes become the body; an empty remainder leaves data null.
		int dataLen = buf.readableBytes();
		if (dataLen > 0) {
			byte[] data = new byte[dataLen];
			buf.readBytes(data);
			response.setData(data);
		}
		return response;		
	}
	
	public ByteBuf buffer() {
		
		ByteBuf buf = Unpooled.buffer(size());
		buf.writeInt(cmd);
		buf.writeLong(seq);
		buf.writeInt(id);
		buf.writeInt(status);
		if (data != null) {
			buf.writeBytes(data);
		}
		
		return buf;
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

	public int getStatus() {
		return status;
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

	public void setStatus(int status) {
		this.status = status;
	}
	
	public int size() {
		return this.data == null ? HEAD_LENGTH : HEAD_LENGTH + this.data.length; 
	}	

}
