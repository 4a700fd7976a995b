/*
 * Holds the helpers that the other message tests import, assertRoundTrip, tags, bytes and concat,
 * and applies them to the ProtoMessages types from Attribute up to Batch. Round trips pin the
 * exact tag order. A change in field numbers, in wire types or in how repeated fields are written
 * therefore shows up as a changed tag list.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ProtoMessages.Attribute;
import unnamed.ProtoMessages.Batch;
import unnamed.ProtoMessages.Config;
import unnamed.ProtoMessages.Metric;
import unnamed.ProtoMessages.PackedLongs;
import unnamed.ProtoMessages.Record;
import unnamed.ProtoMessages.Span;

public class ProtoMessagesTest {

    /**
     * Writes the message, checks its size, reads it into the empty one and checks that it comes
     * back equal, and checks the tags that protobuf-javanano's own reader finds in the bytes.
     */
    static <T extends MessageNano> T assertRoundTrip(T message, T empty, Integer... tags) throws IOException {
        byte[] bytes = MessageNano.toByteArray(message);
        // getSerializedSize must agree with the bytes actually written, since an enclosing message
        // writes that size as its length prefix.
        assertEquals(bytes.length, message.getSerializedSize());
        // mergeFrom fills and returns the passed instance, so callers must pass a fresh one.
        T read = MessageNano.mergeFrom(empty, bytes);
        assertEquals(message, read);
        // Equal messages must also hash equally.
        assertEquals(message.hashCode(), read.hashCode());
        assertEquals(Arrays.asList(tags), tags(bytes));
        return read;
    }

    /**
     * Lists top-level tags in order. readTag returns 0 at end of input, which ends the loop.
     * skipField skips each value, so nested messages show only their own tag.
     */
    static List<Integer> tags(byte[] bytes) throws IOException {
        CodedInputByteBufferNano input = CodedInputByteBufferNano.newInstance(bytes);
        List<Integer> tags = new ArrayList<>();
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            tags.add(tag);
            input.skipField(tag);
        }
        return tags;
    }

    /**
     * Each int is cast to its low 8 bits, so unsigned hex such as 0xAC can be written directly and
     * becomes -84.
     */
    static byte[] bytes(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    /**
     * Copies a, then b, into one array, so parsing it reads both messages one after the other.
     */
    static byte[] concat(byte[] a, byte[] b) {
        byte[] both = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, both, a.length, b.length);
        return both;
    }

    static Attribute attribute(String name) {
        Attribute attribute = new Attribute();
        attribute.name = name;
        attribute.label = "label";
        attribute.count = 300L;
        attribute.ratio = 0.25f;
        return attribute;
    }

    static Span span(String title) {
        Span span = new Span();
        span.attributes = new Attribute[]{attribute("a"), attribute("b")};
        span.title = title;
        span.startTime = 1_700_000_000_000L;
        span.duration = 45L;
        span.priority = -2;
        return span;
    }

    static Metric metric() {
        Metric metric = new Metric();
        metric.timestamp = 99L;
        metric.unit = "ms";
        metric.description = "latency";
        metric.total = -5L;
        metric.weight = 1.5f;
        return metric;
    }

    static PackedLongs packedLongs() {
        PackedLongs longs = new PackedLongs();
        longs.values = new long[]{1, 300, -1};
        longs.deltas = new long[]{7};
        return longs;
    }

    static Config config() {
        Config config = new Config();
        config.level = 3;
        config.primary = packedLongs();
        config.secondary = new PackedLongs();
        config.enabled = true;
        return config;
    }

    static Record record() {
        Record record = new Record();
        record.code = 1;
        record.spans = new Span[]{span("s1"), span("s2")};
        record.metrics = new Metric[]{metric()};
        record.startMs = 4L;
        record.endMs = 5L;
        record.uptime = 6L;
        record.lastSeen = 7L;
        record.tag = "tag";
        record.host = "host";
        record.version = "1.0";
        record.zone = "UTC";
        record.mode = 12;
        record.platform = "android";
        record.locale = "en_IN";
        record.language = "en";
        record.firstSeen = 17L;
        record.sequence = 18L;
        record.build = "b19";
        record.flagged = false;
        record.deviceId = "device";
        record.sampleRate = 22L;
        record.retries = 23;
        record.model = "model";
        record.osVersion = "15";
        record.size = 26L;
        record.active = true;
        record.configs = new Config[]{config()};
        return record;
    }

    @Test
    public void everyMessageRoundTrips() throws IOException {
        // ratio is a float written as fixed32, so its tag is 4 × 8 + 5 = 37.
        assertRoundTrip(attribute("n"), new Attribute(), 10, 18, 24, 37);
        // Two attributes give tag 10 twice; priority -2 is negative, so its varint is ten bytes
        // long.
        assertRoundTrip(span("t"), new Span(), 10, 10, 18, 24, 32, 40);
        assertRoundTrip(metric(), new Metric(), 8, 18, 26, 32, 45);
        // values is written unpacked, one tag 8 per element, though reading also accepts the
        // packed form; -1 as a long takes ten bytes.
        assertRoundTrip(packedLongs(), new PackedLongs(), 8, 8, 8, 16);
        // secondary is an empty PackedLongs, yet its tag 26 still appears, with length zero.
        assertRoundTrip(config(), new Config(), 8, 18, 26, 32);
        assertRoundTrip(record(), new Record(), 8, 18, 18, 26, 32, 40, 48, 56, 66, 74, 82, 90, 96, 106, 114,
                130, 136, 144, 154, 160, 170, 176, 184, 194, 202, 208, 224, 234);
        Batch batch = new Batch();
        batch.records = new Record[]{record(), new Record()};
        // The empty second Record is still written under its own tag 10.
        assertRoundTrip(batch, new Batch(), 10, 10);
    }

    @Test
    public void writesTheWireFormat() {
        Attribute attribute = new Attribute();
        attribute.name = "a";
        attribute.count = 3L;
        // label is unset, so no field 2 appears. 1.0f has the bits 0x3F800000, so written
        // little-endian it becomes 0, 0, 0x80, 0x3F.
        attribute.ratio = 1.0f;
        // field 1 string "a"; field 3 varint 3; field 4 fixed32 1.0f, little-endian.
        assertArrayEquals(bytes(0x0A, 1, 'a', 0x18, 3, 0x25, 0, 0, 0x80, 0x3F), MessageNano.toByteArray(attribute));
    }

    @Test
    public void mergingAppendsRepeatedFieldsAndOverwritesScalars() throws IOException {
        Span first = new Span();
        first.title = "first";
        first.priority = 1;
        first.attributes = new Attribute[]{attribute("a")};
        Span second = new Span();
        second.title = "second";
        second.attributes = new Attribute[]{attribute("b")};

        Span merged = MessageNano.mergeFrom(new Span(),
                concat(MessageNano.toByteArray(first), MessageNano.toByteArray(second)));

        assertEquals("second", merged.title);
        assertEquals(Integer.valueOf(1), merged.priority);
        // The title comes from the later message and priority keeps the first one's 1, while
        // attributes from both are appended.
        assertArrayEquals(new Attribute[]{attribute("a"), attribute("b")}, merged.attributes);
    }

    @Test
    public void readsPackedAndUnpackedLongs() throws IOException {
        // values: 1 unpacked, then 300 and 2 packed; deltas: 5 packed, then 6 unpacked.
        PackedLongs longs = MessageNano.mergeFrom(new PackedLongs(),
                bytes(0x08, 1, 0x0A, 3, 0xAC, 0x02, 2, 0x12, 1, 5, 0x10, 6));

        // 0x0A opens a packed run of 3 bytes. In it, 0xAC 0x02 is 44 + 2 × 128 = 300, followed by
        // 2, and both are appended after the unpacked 1.
        assertArrayEquals(new long[]{1, 300, 2}, longs.values);
        assertArrayEquals(new long[]{5, 6}, longs.deltas);
    }

    @Test
    public void skipsUnknownFields() throws IOException {
        // field 2 of Metric ("ms"), then unknown fields 9 (varint) and 10 (string).
        Metric metric = MessageNano.mergeFrom(new Metric(),
                bytes(0x12, 2, 'm', 's', 0x48, 7, 0x52, 1, 'x'));

        assertEquals("ms", metric.unit);
        // timestamp never appeared on the wire, so it stays null rather than 0.
        assertNull(metric.timestamp);
        // Unknown fields 9 and 10 are dropped, so writing back gives only the unit.
        assertArrayEquals(bytes(0x12, 2, 'm', 's'), MessageNano.toByteArray(metric));
    }
}
