package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Stand-in for the protobuf reader that the messages of ProtoMessages, ProtoMessages2 and
 * CacheMessages read from. It hands every call on to protobuf-javanano's CodedInputByteBufferNano;
 * the IOException of a malformed input becomes an UncheckedIOException, which
 * MergeableMessage turns back into the IOException for nano's callers.
 */
public final class CodedInput {

    interface Read<T> {
        T run() throws IOException;
    }

    final CodedInputByteBufferNano input;

    CodedInput(CodedInputByteBufferNano input) {
        this.input = input;
    }

    static <T> T call(Read<T> read) {
        try {
            return read.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int readTag() {
        return call(input::readTag);
    }

    public int readInt() {
        return call(input::readInt32);
    }

    public long readInt64() {
        return call(input::readInt64);
    }

    public long readLong() {
        return readInt64();
    }

    public long readUInt64() {
        return call(input::readUInt64);
    }

    public boolean readBool() {
        return call(input::readBool);
    }

    public float readFloat() {
        return call(input::readFloat);
    }

    public String readString() {
        return call(input::readString);
    }

    public byte[] readBytes() {
        return call(input::readBytes);
    }

    public int readRawVarint32() {
        return call(input::readRawVarint32);
    }

    /**
     * Reads a length-delimited message into the given one.
     */
    public void readMessage(MergeableMessage message) {
        call(() -> {
            input.readMessage(message);
            return null;
        });
    }

    /**
     * Returns the limit that was in force, for popLimit.
     */
    public int pushLimit(int byteLimit) {
        return call(() -> input.pushLimit(byteLimit));
    }

    public void popLimit(int oldLimit) {
        input.popLimit(oldLimit);
    }

    public int getPosition() {
        return input.getPosition();
    }

    public int getBytesUntilLimit() {
        return input.getBytesUntilLimit();
    }

    public void rewindToPosition(int position) {
        input.rewindToPosition(position);
    }
}
