/*
 * Collects the packets of one frame, identified by frameId, into a fixed number of slots and joins
 * them back into one array. Callers add packets by index, compare the returned count with
 * getTotalCount to see when the frame is complete, and call assemble; size keeps the combined
 * length so assemble allocates once.
 */
package cn.norletor.game.utils.socket;

public class CustomByteBuf {

    private final int frameId;
    private final byte[][] packets;
    private final int total;
    private int received;
    private int size;

    public CustomByteBuf(int count, int frameId) {
        this.total = count;
        this.packets = new byte[count][];
        this.frameId = frameId;
    }

    /**
     * Returns the fifth byte of packet 0, or 0 when that packet is missing or shorter than five
     * bytes.
     */
    public byte getNalType() {
        if (received > 0 && total > 0 && packets[0] != null && packets[0].length > 4) {
            return packets[0][4];
        }
        return 0;
    }

    public int getReceivedCount() {
        return received;
    }

    /**
     * Concatenates present packets in index order and skips empty slots, so an incomplete frame
     * gives a shorter array.
     */
    public byte[] assemble() {
        if (this.size == 0) {
            return new byte[0];
        }

        byte[] data = new byte[this.size];

        int index = 0;
        for (int i = 0; i < total; i++) {
            byte[] packet = packets[i];
            if (packet != null) {
                for (byte b : packet) {
                    data[index++] = b;
                }
            }
        }

        return data;
    }

    public int getFrameId() {
        return frameId;
    }

    public int getTotalCount() {
        return total;
    }

    /**
     * Ignores null data, an out-of-range index or an already filled slot, so duplicates are not
     * counted twice; with total 3, adding index 1 twice returns 1 both times.
     */
    public int addPacket(int index, byte[] data) {
        if (data == null || index < 0 || index >= total || packets[index] != null) {
            return received;
        }

        packets[index] = data;
        this.size += data.length;

        received++;
        return received;
    }
}
