/*
 * Runs the same kinds of checks as the other message tests on the ProtoMessages2 types. These nest
 * as Root holding Items and Groups, which hold Envelopes built from Info and Config. Unlike
 * CacheMessages, unknown fields and out-of-range enum values are dropped on read rather than kept.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static unnamed.ProtoMessagesTest.assertRoundTrip;
import static unnamed.ProtoMessagesTest.bytes;
import static unnamed.ProtoMessagesTest.concat;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

import java.io.IOException;

import unnamed.ProtoMessages2.Config;
import unnamed.ProtoMessages2.Envelope;
import unnamed.ProtoMessages2.Group;
import unnamed.ProtoMessages2.Info;
import unnamed.ProtoMessages2.Item;
import unnamed.ProtoMessages2.Root;

public class ProtoMessages2Test {

    static Info info() {
        Info info = new Info();
        info.kind = 6;
        info.label = "info";
        info.enabled = true;
        info.tags = new String[]{"x", "y"};
        return info;
    }

    static Config config() {
        Config config = new Config();
        config.mode = 4;
        config.enabled = false;
        config.name = "name";
        config.value = "value";
        config.hint = "hint";
        return config;
    }

    static Envelope envelope(String text) {
        Envelope envelope = new Envelope();
        envelope.info = info();
        envelope.config = config();
        envelope.enabled = true;
        envelope.text = text;
        return envelope;
    }

    static Item item(int index) {
        Item item = new Item();
        item.index = index;
        item.label = "item";
        item.envelope = envelope("e");
        return item;
    }

    static Group group() {
        Group group = new Group();
        group.index = -1;
        group.label = "group";
        group.items = new Envelope[]{envelope("a"), envelope("b")};
        group.enabled = false;
        group.config = config();
        return group;
    }

    @Test
    public void everyMessageRoundTrips() throws IOException {
        // tags holds two strings at field 4, so 34 appears twice.
        assertRoundTrip(info(), new Info(), 8, 18, 24, 34, 34);
        // enabled is false yet tag 16 is written, so a set field is emitted even at false; Group's
        // 32 shows the same.
        assertRoundTrip(config(), new Config(), 8, 16, 26, 34, 42);
        assertRoundTrip(envelope("t"), new Envelope(), 10, 18, 24, 34);
        assertRoundTrip(item(3), new Item(), 8, 18, 26);
        assertRoundTrip(group(), new Group(), 8, 18, 26, 26, 32, 42);
        Root root = new Root();
        root.index = 300;
        root.items = new Item[]{item(1), item(2)};
        root.groups = new Group[]{group()};
        // A nested message contributes only its own tag because the reader skips its body, so two
        // Items give 18 twice and one Group gives 26.
        assertRoundTrip(root, new Root(), 8, 18, 18, 26);
    }

    @Test
    public void writesTheWireFormat() {
        Item item = new Item();
        item.index = 1;
        item.label = "x";
        assertArrayEquals(bytes(0x08, 1, 0x12, 1, 'x'), MessageNano.toByteArray(item));
    }

    @Test
    public void mergingAppendsRepeatedFieldsAndOverwritesScalars() throws IOException {
        Root first = new Root();
        first.index = 1;
        first.items = new Item[]{item(1)};
        Root second = new Root();
        second.index = 2;
        second.items = new Item[]{item(2)};

        Root merged = MessageNano.mergeFrom(new Root(),
                concat(MessageNano.toByteArray(first), MessageNano.toByteArray(second)));

        assertEquals(Integer.valueOf(2), merged.index);
        // Items from both messages are appended in order, while index takes the later value.
        assertArrayEquals(new Item[]{item(1), item(2)}, merged.items);
    }

    @Test
    public void skipsUnknownFieldsAndEnumValuesOutOfRange() throws IOException {
        // Info: kind 2, then kind 9 (outside 0..6), then unknown field 7 (varint), label "l".
        Info info = MessageNano.mergeFrom(new Info(), bytes(0x08, 2, 0x08, 9, 0x38, 1, 0x12, 1, 'l'));

        // 9 lies outside kind's range and is dropped, so the earlier 2 stays.
        assertEquals(Integer.valueOf(2), info.kind);
        assertEquals("l", info.label);
        // Unknown field 7 is not kept, so writing back yields only kind and label.
        assertArrayEquals(bytes(0x08, 2, 0x12, 1, 'l'), MessageNano.toByteArray(info));
    }
}
