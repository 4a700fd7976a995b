/*
 * Robolectric tests that SearchAdRequestParcelCreator reads back its own writes, skips unknown
 * field ids and rejects a field that runs past the declared object end, plus one check of
 * MobileAdsSettingManagerCreator. Each parcel test writes first, rewinds to position 0, then
 * reads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.SearchAdRequestParcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchAdRequestParcelCreatorTest {
    private final SearchAdRequestParcelCreator creator = new SearchAdRequestParcelCreator();

    private static List<Object> values(SearchAdRequestParcel p) {
        // Lists the fifteen fields in constructor order, so two requests compare equal only when
        // every field matches.
        return Arrays.asList(p.a, p.b, p.c, p.d, p.e, p.f, p.g, p.h, p.i, p.a_4, p.j, p.b_3, p.k, p.l, p.c_3);
    }

    private static SearchAdRequestParcel request() {
        // Distinct values per slot expose a field read into the wrong one, and the null last
        // string must also survive the round trip.
        return new SearchAdRequestParcel(1, 2, 3, 4, 5, 6, 7, 8, 9, "query", 11, "font", 13, 14, null);
    }

    @Test
    public void readsBackWhatItWrites() {
        Parcel parcel = Parcel.obtain();
        SearchAdRequestParcelCreator.writeToParcel(request(), parcel, 0);
        parcel.setDataPosition(0);

        SearchAdRequestParcel read = (SearchAdRequestParcel) creator.createFromParcel(parcel);

        assertEquals(values(request()), values(read));
        assertEquals(3, creator.newArray(3).length);
    }

    @Test
    public void skipsFieldsItDoesNotKnow() {
        Parcel parcel = Parcel.obtain();
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, 42);
        // Field 99 means nothing to the creator, so it must be skipped by its length for field 10
        // after it to be read.
        ParcelWriter.writeString(parcel, 99, "from a newer writer", false);
        ParcelWriter.writeString(parcel, 10, "query", false);
        ParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);

        SearchAdRequestParcel read = creator.readFromParcel(parcel);

        assertEquals(42, read.a);
        assertEquals("query", read.a_4);
    }

    @Test
    public void failsWhenAFieldRunsPastTheObjectsEnd() {
        Parcel parcel = Parcel.obtain();
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, 42);
        ParcelWriter.writeInt(parcel, 2, 43);
        ParcelWriter.finishObjectHeader(parcel, header);
        // Declare the object 4 bytes shorter, so its last field ends past the object's end.
        parcel.setDataPosition(header);
        // An int field is id, length and value, 12 bytes, so the true length is 24; writing 20
        // ends the object inside the second value.
        parcel.writeInt(parcel.dataSize() - header - 4 - 4);
        parcel.setDataPosition(0);

        try {
            creator.readFromParcel(parcel);
            fail();
        } catch (SafeParcelReader.ParseException e) {
            // ParseException appends the parcel position to the message, so only its start is
            // fixed.
            assertTrue(e.getMessage().startsWith("Overread allowed size end="));
        }
    }

    @Test
    public void settingManagerCreatorTurnsALocalBinderIntoItsManager() {
        MobileAdsSettingManager.Stub manager = new MobileAdsSettingManager.Stub() {
        };

        // A binder from a local Stub must come back as that same Stub, not as a wrapper around it.
        assertSame(manager,
                new MobileAdsSettingManagerCreator().getRemoteCreator(manager.asBinder()));
    }
}
