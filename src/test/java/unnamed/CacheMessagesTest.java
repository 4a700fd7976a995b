/*
 * Checks the CacheMessages nano protobuf types using the shared helpers of ProtoMessagesTest. It
 * covers round trips with their expected tag sequence, exact bytes for small cases, merging,
 * packed and unpacked repeated numbers, retained unknown fields and the range check on
 * NamedValue.kind. The builder methods are static so other tests in the package can reuse them.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static unnamed.ProtoMessagesTest.assertRoundTrip;
import static unnamed.ProtoMessagesTest.bytes;
import static unnamed.ProtoMessagesTest.concat;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

import java.io.IOException;

import unnamed.CacheMessages.ChunkedPayload;
import unnamed.CacheMessages.KeyValuePair;
import unnamed.CacheMessages.MetricsBundle;
import unnamed.CacheMessages.NamedValue;
import unnamed.CacheMessages.SyncRequest;

public class CacheMessagesTest {

    static KeyValuePair pair(String key, String value) {
        KeyValuePair pair = new KeyValuePair();
        pair.key = key;
        pair.value = value;
        return pair;
    }

    static NamedValue namedValue() {
        NamedValue value = new NamedValue();
        value.kind = 26;
        value.title = "title";
        value.summary = "summary";
        return value;
    }

    static ChunkedPayload payload() {
        ChunkedPayload payload = new ChunkedPayload();
        payload.payload = bytes(1, 2, 3);
        payload.chunks = new byte[][]{bytes(4), bytes(5, 6)};
        payload.enabled = true;
        return payload;
    }

    static MetricsBundle metrics() {
        MetricsBundle metrics = new MetricsBundle();
        metrics.names = new String[]{"a", "b"};
        metrics.labels = new String[]{"c"};
        // -1 is a negative int, which protobuf writes as a ten-byte varint, and 1L << 40 also
        // needs several varint bytes.
        metrics.counts = new int[]{1, -1};
        metrics.sizes = new long[]{1L << 40};
        return metrics;
    }

    static SyncRequest syncRequest() {
        SyncRequest request = new SyncRequest();
        request.timestamp = 1L;
        request.label = "label";
        request.entries = new KeyValuePair[]{pair("k", "v"), pair("k2", "v2")};
        request.digest = bytes(6);
        request.metrics = metrics();
        request.attachment = bytes(8);
        request.details = namedValue();
        request.active = true;
        request.level = 11;
        request.mode = 12;
        request.signature = bytes(13);
        request.region = "region";
        // Setting interval to 0 is what makes tag 120 appear in the round trip below.
        request.interval = 0L;
        request.options = payload();
        request.deadline = 17L;
        request.extra = bytes(18);
        request.priority = 2;
        request.codes = new int[]{20, 300};
        request.expiry = 21L;
        request.offset = -22L;
        return request;
    }

    @Test
    public void everyMessageRoundTrips() throws IOException {
        // Each tag is field number times 8 plus wire type: 10 is field 1 length-delimited, and 18
        // is field 2.
        assertRoundTrip(pair("key", "value"), new KeyValuePair(), 10, 18);
        assertRoundTrip(namedValue(), new NamedValue(), 8, 18, 26);
        assertRoundTrip(payload(), new ChunkedPayload(), 10, 18, 18, 24);
        // Repeated fields emit one tag per element: names gives 10 twice, labels 18 once and
        // counts 24 twice, written unpacked. The reading test shows packed counts are accepted as
        // well.
        assertRoundTrip(metrics(), new MetricsBundle(), 10, 10, 18, 24, 24, 32);
        // Several values mirror their field number: level 11 is tagged 88 = 11 × 8, and the codes
        // at field 20 give 160 twice.
        assertRoundTrip(syncRequest(), new SyncRequest(), 8, 18, 26, 26, 50, 58, 66, 74, 80, 88, 96, 106, 114,
                120, 130, 136, 146, 152, 160, 160, 168, 176);
    }

    @Test
    public void writesTheWireFormat() {
        assertArrayEquals(bytes(0x0A, 1, 'k', 0x12, 1, 'v'), MessageNano.toByteArray(pair("k", "v")));
        // The default interval (180000) is left out; any other, 0 included, is written as field 15.
        SyncRequest request = new SyncRequest();
        // A fresh SyncRequest writes nothing, because every unset field is omitted.
        assertArrayEquals(bytes(), MessageNano.toByteArray(request));
        request.interval = 0L;
        assertArrayEquals(bytes(0x78, 0), MessageNano.toByteArray(request));
    }

    @Test
    public void mergingAppendsRepeatedFieldsAndOverwritesScalars() throws IOException {
        SyncRequest first = new SyncRequest();
        first.label = "first";
        first.level = 1;
        first.entries = new KeyValuePair[]{pair("a", "1")};
        SyncRequest second = new SyncRequest();
        second.label = "second";
        second.entries = new KeyValuePair[]{pair("b", "2")};

        // Two serialized messages back to back parse as one message, merged in order, per the
        // protobuf wire format.
        SyncRequest merged = MessageNano.mergeFrom(new SyncRequest(),
                concat(MessageNano.toByteArray(first), MessageNano.toByteArray(second)));

        // The later label wins. level keeps the first message's value because the second never
        // wrote it, and entries are concatenated.
        assertEquals("second", merged.label);
        assertEquals(1, merged.level);
        assertArrayEquals(new KeyValuePair[]{pair("a", "1"), pair("b", "2")}, merged.entries);
    }

    @Test
    public void readsPackedAndUnpackedNumbers() throws IOException {
        // codes: 1 unpacked, then 2 and 300 packed.
        SyncRequest request = MessageNano.mergeFrom(new SyncRequest(),
                bytes(0xA0, 0x01, 1, 0xA2, 0x01, 3, 2, 0xAC, 0x02));
        // Tag 160 needs two varint bytes, 0xA0 0x01 (32 + 1 × 128). In the packed run, 0xAC 0x02
        // decodes to 44 + 2 × 128 = 300.
        assertArrayEquals(new int[]{1, 2, 300}, request.codes);

        // counts: 4 and 5 packed; sizes: 6 packed, then 7 unpacked.
        MetricsBundle metrics = MessageNano.mergeFrom(new MetricsBundle(), bytes(0x1A, 2, 4, 5, 0x22, 1, 6, 0x20, 7));
        assertArrayEquals(new int[]{4, 5}, metrics.counts);
        assertArrayEquals(new long[]{6, 7}, metrics.sizes);
    }

    @Test
    public void keepsUnknownFieldsAndWritesThemBack() throws IOException {
        // key "k", then unknown fields 5 (varint 1) and 6 (string "z").
        byte[] withUnknown = bytes(0x0A, 1, 'k', 0x28, 1, 0x32, 1, 'z');
        KeyValuePair read = MessageNano.mergeFrom(new KeyValuePair(), withUnknown);

        assertEquals("k", read.key);
        // Unknown fields are written back in place, so the bytes and the size match the input
        // exactly. A plain pair with key k must differ from the result, while a second parse of
        // the same bytes must equal it.
        assertArrayEquals(withUnknown, MessageNano.toByteArray(read));
        assertEquals(withUnknown.length, read.getSerializedSize());
        assertNotEquals(pair("k", ""), read);
        assertEquals(MessageNano.mergeFrom(new KeyValuePair(), withUnknown), read);
    }

    @Test
    public void namedValueIgnoresKindsOutsideItsRange() throws IOException {
        NamedValue value = MessageNano.mergeFrom(new NamedValue(), bytes(0x08, 5, 0x08, 27, 0x08, 0x7F));

        // A later accepted kind would overwrite 5, so keeping 5 shows that both 27 and 127 were
        // dropped; 26, used by namedValue(), is accepted.
        assertEquals(5, value.kind);
    }
}
