package unnamed;

import com.google.protobuf.nano.InternalNano;

/**
 * Stand-in for the array helpers of the protobuf messages; it hands on to protobuf-javanano's
 * InternalNano, where a null array equals an empty one and null elements are passed over.
 */
public final class ArrayUtil {
    public static final Object LOCK = InternalNano.LAZY_INIT_LOCK;

    private ArrayUtil() {
    }

    public static boolean equals(Object[] a, Object[] b) {
        return InternalNano.equals(a, b);
    }

    public static boolean equals(byte[][] a, byte[][] b) {
        return InternalNano.equals(a, b);
    }

    public static boolean equals(int[] a, int[] b) {
        return InternalNano.equals(a, b);
    }

    public static boolean equals(long[] a, long[] b) {
        return InternalNano.equals(a, b);
    }

    public static int hashCode(Object[] a) {
        return InternalNano.hashCode(a);
    }

    public static int hashCode(byte[][] a) {
        return InternalNano.hashCode(a);
    }

    public static int hashCode(int[] a) {
        return InternalNano.hashCode(a);
    }

    public static int hashCode(long[] a) {
        return InternalNano.hashCode(a);
    }
}
