package unnamed;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Stand-in for the protobuf wire helpers the messages call; it hands on to protobuf-javanano's
 * WireFormatNano.
 */
public final class WireUtil {
    public static final int[] EMPTY_INT_ARRAY = WireFormatNano.EMPTY_INT_ARRAY;
    public static final long[] EMPTY_LONG_ARRAY = WireFormatNano.EMPTY_LONG_ARRAY;
    public static final String[] EMPTY_STRING_ARRAY = WireFormatNano.EMPTY_STRING_ARRAY;
    public static final byte[] EMPTY_BYTES = WireFormatNano.EMPTY_BYTES;
    public static final byte[][] EMPTY_BYTES_ARRAY = WireFormatNano.EMPTY_BYTES_ARRAY;

    private WireUtil() {
    }

    /**
     * The number of consecutive fields with this tag, counted from the one whose tag was just
     * read; the input is left where it was.
     */
    public static int repeatedFieldCount(CodedInput input, int tag) {
        return CodedInput.call(() -> WireFormatNano.getRepeatedFieldArrayLength(input.input, tag));
    }

    /**
     * Skips the field whose tag was just read; false means the end of a group.
     */
    public static boolean skipField(CodedInput input, int tag) {
        return CodedInput.call(() -> WireFormatNano.parseUnknownField(input.input, tag));
    }
}
