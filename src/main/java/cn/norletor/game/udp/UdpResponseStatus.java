/*
 * Named integer status codes, with OK as zero and ERROR as one.
 */
package cn.norletor.game.udp;

public interface UdpResponseStatus {

	int ERROR = 0x01;	
	int OK = 0x00;
	int TOKEN_EXPIRE = 0xfa1;
	int VIDEO_NOT_FOUND = 0x02;
}
