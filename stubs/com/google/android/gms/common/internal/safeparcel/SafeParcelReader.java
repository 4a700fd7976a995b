package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

import unnamed.ParcelWriter;

/**
 * Stand-in for the SafeParcel reader, the inverse of unnamed.ParcelWriter. A field header is the
 * field's id; each read takes the value's length that follows it and leaves the parcel at the
 * value's end, so a reader can skip what it does not know.
 */
public final class SafeParcelReader {

    /**
     * A parcel that does not hold what its headers say.
     */
    public static class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            super(message + " (position " + parcel.dataPosition() + " of " + parcel.dataSize() + ")");
        }
    }

    private SafeParcelReader() {
    }

    /**
     * Reads an object header and returns the position where the object's fields end.
     */
    public static int validateObjectHeader(Parcel parcel) {
        if (parcel.readInt() != ParcelWriter.OBJECT_MARK) {
            throw new ParseException("Expected object header", parcel);
        }
        int length = parcel.readInt();
        int end = parcel.dataPosition() + length;
        if (length < 0 || end > parcel.dataSize()) {
            throw new ParseException("Size read is invalid end=" + end, parcel);
        }
        return end;
    }

    /**
     * Reads a field header.
     */
    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    /**
     * The field id of a header.
     */
    public static int getFieldId(int header) {
        // The whole int is the id, unlike SafeParcelReader, which takes its low 16 bits; the
        // length is a separate int here.
        return header;
    }

    public static int readInt(Parcel parcel, int header) {
        int end = valueEnd(parcel);
        int value = parcel.readInt();
        parcel.setDataPosition(end);
        return value;
    }

    public static String createString(Parcel parcel, int header) {
        int end = valueEnd(parcel);
        String value = parcel.readString();
        parcel.setDataPosition(end);
        return value;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        parcel.setDataPosition(valueEnd(parcel));
    }

    private static int valueEnd(Parcel parcel) {
        int length = parcel.readInt();
        return parcel.dataPosition() + length;
    }
}
