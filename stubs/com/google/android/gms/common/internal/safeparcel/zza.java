package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

import unnamed.ParcelWriter;

/**
 * Stand-in for the SafeParcel reader, the inverse of unnamed.ParcelWriter. A field header is the
 * field's id; each read takes the value's length that follows it and leaves the parcel at the
 * value's end, so a reader can skip what it does not know.
 */
public final class zza {

    /**
     * A parcel that does not hold what its headers say.
     */
    public static class zza_2 extends RuntimeException {
        public zza_2(String message, Parcel parcel) {
            super(message + " (position " + parcel.dataPosition() + " of " + parcel.dataSize() + ")");
        }
    }

    private zza() {
    }

    /**
     * Reads an object header and returns the position where the object's fields end.
     */
    public static int b(Parcel parcel) {
        if (parcel.readInt() != ParcelWriter.OBJECT_MARK) {
            throw new zza_2("Expected object header", parcel);
        }
        int length = parcel.readInt();
        int end = parcel.dataPosition() + length;
        if (length < 0 || end > parcel.dataSize()) {
            throw new zza_2("Size read is invalid end=" + end, parcel);
        }
        return end;
    }

    /**
     * Reads a field header.
     */
    public static int a(Parcel parcel) {
        return parcel.readInt();
    }

    /**
     * The field id of a header.
     */
    public static int a(int header) {
        return header;
    }

    public static int b(Parcel parcel, int header) {
        int end = valueEnd(parcel);
        int value = parcel.readInt();
        parcel.setDataPosition(end);
        return value;
    }

    public static String a_13(Parcel parcel, int header) {
        int end = valueEnd(parcel);
        String value = parcel.readString();
        parcel.setDataPosition(end);
        return value;
    }

    public static void a_16(Parcel parcel, int header) {
        parcel.setDataPosition(valueEnd(parcel));
    }

    private static int valueEnd(Parcel parcel) {
        int length = parcel.readInt();
        return parcel.dataPosition() + length;
    }
}
