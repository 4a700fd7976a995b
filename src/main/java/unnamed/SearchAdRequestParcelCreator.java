/*
 * Writes and reads SearchAdRequestParcel in the SafeParcel format. Each value is written under its
 * own field ID, from 1 to 15, inside an object header that records where the object ends.
 * readFromParcel walks field headers up to that end and dispatches on the ID, so fields may arrive
 * in any order and absent ones keep 0 or null. createFromParcel and newArray route the untyped
 * Parcelable.Creator methods to the typed ones.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.SearchAdRequestParcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public class SearchAdRequestParcelCreator implements Parcelable.Creator {
    public static void writeToParcel(SearchAdRequestParcel request, Parcel parcel, int flags) {
        // The returned position must be passed to finishObjectHeader after the last field, which
        // lets the reader find the object's end.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel);
        // These IDs must match the case labels in readFromParcel; renumbering only one side puts
        // values into the wrong constructor arguments.
        ParcelWriter.writeInt(parcel, 1, request.a);
        ParcelWriter.writeInt(parcel, 2, request.b);
        ParcelWriter.writeInt(parcel, 3, request.c);
        ParcelWriter.writeInt(parcel, 4, request.d);
        ParcelWriter.writeInt(parcel, 5, request.e);
        ParcelWriter.writeInt(parcel, 6, request.f);
        ParcelWriter.writeInt(parcel, 7, request.g);
        ParcelWriter.writeInt(parcel, 8, request.h);
        ParcelWriter.writeInt(parcel, 9, request.i);
        ParcelWriter.writeString(parcel, 10, request.a_4, false);
        ParcelWriter.writeInt(parcel, 11, request.j);
        ParcelWriter.writeString(parcel, 12, request.b_3, false);
        ParcelWriter.writeInt(parcel, 13, request.k);
        ParcelWriter.writeInt(parcel, 14, request.l);
        ParcelWriter.writeString(parcel, 15, request.c_3, false);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    public SearchAdRequestParcel readFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute position where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for any field missing from the parcel: 0 for ints and null for strings.
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        int i6 = 0;
        int i7 = 0;
        int i8 = 0;
        int i9 = 0;
        String str = null;
        int i10 = 0;
        String str2 = null;
        int i11 = 0;
        int i12 = 0;
        String str3 = null;
        while (parcel.dataPosition() < end) {
            // getFieldId takes the ID out of this header, and each read call uses the same header
            // to consume that field's data.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    i2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    i3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    i4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    i5 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    i6 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    i7 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    i8 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    i9 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 10:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    i10 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    i11 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    i12 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    str3 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Skipping unknown IDs means a parcel carrying an extra field, for example ID
                    // 16, can still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The loop stops once the position reaches or passes end. Landing exactly on end means the
        // data matched the header; overshooting throws ParseException.
        if (parcel.dataPosition() == end) {
            // Arguments follow field-ID order 1 through 15, which must match the constructor's
            // parameter order.
            return new SearchAdRequestParcel(i, i2, i3, i4, i5, i6, i7, i8, i9, str, i10, str2, i11, i12, str3);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    public SearchAdRequestParcel[] createArray(int size) {
        // The new array holds only nulls.
        return new SearchAdRequestParcel[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Delegates so that the untyped Creator API returns the typed result.
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
