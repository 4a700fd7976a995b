package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.SearchAdRequestParcel;
import com.google.android.gms.common.internal.safeparcel.zza;

/**
 * Writes and reads the search request as numbered fields; the field numbers in writeToParcel and
 * readFromParcel must match.
 */
public class SearchAdRequestParcelCreator implements Parcelable.Creator {
    public static void writeToParcel(SearchAdRequestParcel parcel, Parcel parcel2, int flags) {
        // The header position is kept so the total length can be filled in once all fields are
        // written.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel2);
        ParcelWriter.writeInt(parcel2, 1, parcel.a);
        ParcelWriter.writeInt(parcel2, 2, parcel.b);
        ParcelWriter.writeInt(parcel2, 3, parcel.c);
        ParcelWriter.writeInt(parcel2, 4, parcel.d);
        ParcelWriter.writeInt(parcel2, 5, parcel.e);
        ParcelWriter.writeInt(parcel2, 6, parcel.f);
        ParcelWriter.writeInt(parcel2, 7, parcel.g);
        ParcelWriter.writeInt(parcel2, 8, parcel.h);
        ParcelWriter.writeInt(parcel2, 9, parcel.i);
        // The false flag applies to each string field, including when the value is null.
        ParcelWriter.writeString(parcel2, 10, parcel.a_4, false);
        ParcelWriter.writeInt(parcel2, 11, parcel.j);
        ParcelWriter.writeString(parcel2, 12, parcel.b_3, false);
        ParcelWriter.writeInt(parcel2, 13, parcel.k);
        ParcelWriter.writeInt(parcel2, 14, parcel.l);
        ParcelWriter.writeString(parcel2, 15, parcel.c_3, false);
        ParcelWriter.finishObjectHeader(parcel2, headerPosition);
    }

    public SearchAdRequestParcel readFromParcel(Parcel parcel) {
        // The value returned is the end position of this object in the parcel, not a field.
        int validateObjectHeader = zza.b(parcel);
        // Any field absent from the parcel keeps 0 or null.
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
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = zza.a(parcel);
            switch (zza.a(readHeader)) {
                case 1:
                    i = zza.b(parcel, readHeader);
                    break;
                case 2:
                    i2 = zza.b(parcel, readHeader);
                    break;
                case 3:
                    i3 = zza.b(parcel, readHeader);
                    break;
                case 4:
                    i4 = zza.b(parcel, readHeader);
                    break;
                case 5:
                    i5 = zza.b(parcel, readHeader);
                    break;
                case 6:
                    i6 = zza.b(parcel, readHeader);
                    break;
                case 7:
                    i7 = zza.b(parcel, readHeader);
                    break;
                case 8:
                    i8 = zza.b(parcel, readHeader);
                    break;
                case 9:
                    i9 = zza.b(parcel, readHeader);
                    break;
                case 10:
                    str = zza.a_13(parcel, readHeader);
                    break;
                case 11:
                    i10 = zza.b(parcel, readHeader);
                    break;
                case 12:
                    str2 = zza.a_13(parcel, readHeader);
                    break;
                case 13:
                    i11 = zza.b(parcel, readHeader);
                    break;
                case 14:
                    i12 = zza.b(parcel, readHeader);
                    break;
                case 15:
                    str3 = zza.a_13(parcel, readHeader);
                    break;
                default:
                    // Unknown field numbers are skipped, so newer writers with extra fields can
                    // still be read.
                    zza.a_16(parcel, readHeader);
                    break;
            }
        }
        // Reading must end exactly at the object's end; reading past it throws.
        if (parcel.dataPosition() == validateObjectHeader) {
            return new SearchAdRequestParcel(i, i2, i3, i4, i5, i6, i7, i8, i9, str, i10, str2, i11, i12, str3);
        }
        throw new zza.zza_2("Overread allowed size end=" + validateObjectHeader, parcel);
    }

    public SearchAdRequestParcel[] createArray(int size) {
        return new SearchAdRequestParcel[size];
    }

    /**
     * The untyped Parcelable.Creator methods delegate to the typed versions.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }
}
