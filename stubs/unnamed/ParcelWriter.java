package unnamed;

import android.os.Parcel;

/**
 * Stand-in for the SafeParcel writer. An object is the int OBJECT_MARK, the int byte length of
 * its fields, then the fields; a field is its int id, the int byte length of its value, then the
 * value. com.google.android.gms.common.internal.safeparcel.SafeParcelReader reads the same
 * layout.
 */
public final class ParcelWriter {
    public static final int OBJECT_MARK = 0x53504F42;

    private ParcelWriter() {
    }

    /**
     * Returns the position of the object's length, for finishObjectHeader.
     */
    public static int beginObjectHeader(Parcel parcel) {
        parcel.writeInt(OBJECT_MARK);
        return beginLength(parcel);
    }

    public static void finishObjectHeader(Parcel parcel, int lengthPosition) {
        finishLength(parcel, lengthPosition);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        // Id and length as two ints; SafeParcelWriter packs a short length with the id into one.
        parcel.writeInt(id);
        parcel.writeInt(4);
        parcel.writeInt(value);
    }

    /**
     * A null value is written only when writeNull is set, and then reads back as null.
     */
    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null && !writeNull) {
            return;
        }
        parcel.writeInt(id);
        int lengthPosition = beginLength(parcel);
        parcel.writeString(value);
        finishLength(parcel, lengthPosition);
    }

    private static int beginLength(Parcel parcel) {
        int lengthPosition = parcel.dataPosition();
        parcel.writeInt(0);
        return lengthPosition;
    }

    private static void finishLength(Parcel parcel, int lengthPosition) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(lengthPosition);
        parcel.writeInt(end - lengthPosition - 4);
        parcel.setDataPosition(end);
    }
}
