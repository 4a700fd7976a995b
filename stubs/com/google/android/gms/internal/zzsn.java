package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Stand-in for the protobuf writer that the messages in unnamed/ call under these short names.
 * Every member hands on to protobuf-javanano's CodedOutputByteBufferNano: the static members give
 * the encoded size of a field (tag included) or of a bare value, the instance members write one.
 */
public final class zzsn {

    /**
     * The writer's failure, for example when the output buffer runs out of space.
     */
    public static class zza extends IOException {
        zza(IOException cause) {
            super(cause.getMessage(), cause);
        }
    }

    private interface Write {
        void run() throws IOException;
    }

    private final CodedOutputByteBufferNano output;

    public zzsn(CodedOutputByteBufferNano output) {
        this.output = output;
    }

    private static void write(Write write) throws zza {
        try {
            write.run();
        } catch (IOException e) {
            throw new zza(e);
        }
    }

    public static int a(int field, int value) {
        return CodedOutputByteBufferNano.computeInt32Size(field, value);
    }

    public static int a(int field, long value) {
        return CodedOutputByteBufferNano.computeInt64Size(field, value);
    }

    public static int a(int field, float value) {
        return CodedOutputByteBufferNano.computeFloatSize(field, value);
    }

    public static int a(int field, boolean value) {
        return CodedOutputByteBufferNano.computeBoolSize(field, value);
    }

    public static int a(int field, String value) {
        return CodedOutputByteBufferNano.computeStringSize(field, value);
    }

    public static int a(int field, byte[] value) {
        return CodedOutputByteBufferNano.computeBytesSize(field, value);
    }

    public static int b(int field, MessageNano value) {
        return CodedOutputByteBufferNano.computeMessageSize(field, value);
    }

    public static int b(int field, long value) {
        return CodedOutputByteBufferNano.computeUInt64Size(field, value);
    }

    public static int a(int value) {
        return CodedOutputByteBufferNano.computeInt32SizeNoTag(value);
    }

    public static int a(long value) {
        return CodedOutputByteBufferNano.computeInt64SizeNoTag(value);
    }

    public static int b(long value) {
        return CodedOutputByteBufferNano.computeUInt64SizeNoTag(value);
    }

    public static int a(String value) {
        return CodedOutputByteBufferNano.computeStringSizeNoTag(value);
    }

    public static int a(byte[] value) {
        return CodedOutputByteBufferNano.computeBytesSizeNoTag(value);
    }

    public void a_9(int field, float value) throws zza {
        write(() -> output.writeFloat(field, value));
    }

    public void a_10(int field, int value) throws zza {
        write(() -> output.writeInt32(field, value));
    }

    public void a_11(int field, long value) throws zza {
        write(() -> output.writeInt64(field, value));
    }

    public void a_12(int field, MessageNano value) throws zza {
        write(() -> output.writeMessage(field, value));
    }

    public void a_13(int field, String value) throws zza {
        write(() -> output.writeString(field, value));
    }

    public void a_14(int field, boolean value) throws zza {
        write(() -> output.writeBool(field, value));
    }

    public void a_15(int field, byte[] value) throws zza {
        write(() -> output.writeBytes(field, value));
    }

    public void b_4(int field, long value) throws zza {
        write(() -> output.writeInt64(field, value));
    }

    public void c(int field, long value) throws zza {
        write(() -> output.writeUInt64(field, value));
    }

    /**
     * Writes bytes that already hold whole encoded fields, such as kept unknown fields.
     */
    public void writeRawBytes(byte[] value) throws zza {
        write(() -> output.writeRawBytes(value));
    }
}
