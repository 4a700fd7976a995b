/*
 * Defines six protocol-buffer message types, each a mutable holder of nullable fields that can be
 * written to a CodedOutputByteBufferNano, sized, read back from a CodedInput, hashed and compared.
 * They nest: Root holds arrays of Item and Group, Item holds one Envelope, Group holds an Envelope
 * array and a Config, and Envelope holds an Info and a Config. Writing walks the set fields in
 * ascending field number, and computeSerializedSize must count exactly the bytes writeTo emits,
 * because nested messages are written with a length prefix taken from their size. Reading loops
 * over wire tags, overwriting scalars, reading into existing nested messages and appending to
 * arrays, so reading into an object that was not cleared merges rather than replaces.
 */
package unnamed;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

/**
 * Acts only as a namespace: the interface declares no methods, and each message is a static nested
 * class.
 */
public interface ProtoMessages2 {

    /**
     * Pairs an Info (field 1) and a Config (field 2) with an optional bool (field 3) and string
     * (field 4); Item and Group both embed it.
     */
    public static final class Envelope extends MergeableMessage {
        /**
         * Every field is null when unset; a null field is neither written nor counted in the size,
         * and in equals it matches only another null.
         */
        public Info info;
        public Config config;
        public Boolean enabled;
        public java.lang.String text;

        /**
         * Zero-length array shared by every caller of emptyArray; volatile so that a thread which
         * sees it non-null also sees the finished array.
         */
        private static volatile Envelope[] _emptyArray;

        /**
         * clear() puts every field into its unset state, so a new instance writes none of its own
         * fields.
         */
        public Envelope() {
            super();
            clear();
        }

        /**
         * Returns the same zero-length instance on every call after the first; Group.clear uses it
         * as the default for its items array.
         */
        public static Envelope[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Every message type locks on the same ArrayUtil.LOCK. The second null check
                // stops two threads that both saw null from each creating an array.
                synchronized (ArrayUtil.LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Envelope[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets every field to null and returns this for chaining. Call it before reusing an
         * instance with readFrom, which otherwise merges into the old values. cachedSize is reset
         * together with the fields because it describes their previous contents.
         */
        public Envelope clear() {
            this.info = null;
            this.config = null;
            this.enabled = null;
            this.text = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-null field in ascending field number, then lets the superclass write
         * whatever it holds. writeMessage emits a nested message with a length prefix, so each
         * nested computeSerializedSize must agree with its writeTo.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.info != null) {
                output.writeMessage(1, this.info);
            }
            if (this.config != null) {
                output.writeMessage(2, this.config);
            }
            if (this.enabled != null) {
                // The null check above is what keeps this auto-unboxing from throwing
                // NullPointerException.
                output.writeBool(3, this.enabled);
            }
            if (this.text != null) {
                output.writeString(4, this.text);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo field for field: every branch here must match a write there, or length
         * prefixes built from this total will be wrong for the enclosing message. Each
         * compute*Size call includes the tag bytes for its field number, and the total starts from
         * the superclass's own size, to match super.writeTo.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
            }
            if (this.config != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.config);
            }
            if (this.enabled != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.enabled.booleanValue());
            }
            if (this.text != null) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.text);
            }
            return size;
        }

        /**
         * Delegates to readFrom, which returns the narrower Envelope type for callers that hold
         * one.
         */
        @Override
        public MergeableMessage mergeFrom(CodedInput input) {
            return readFrom(input);
        }

        /**
         * Each case value is a wire tag, the field number shifted left three bits plus the wire
         * type: 10 is field 1 with type 2 (length-delimited), and 24 is field 3 with type 0
         * (varint). A tag of 0 cannot belong to any field, because field numbers start at 1, so it
         * ends the loop.
         */
        public ProtoMessages2.Envelope readFrom(CodedInput input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // The existing Info is reused rather than replaced, so a second field-1
                        // record in the input is read into the same object.
                        if (this.info == null) {
                            this.info = new Info();
                        }
                        input.readMessage(this.info);
                        continue;
                    case 18:
                        if (this.config == null) {
                            this.config = new Config();
                        }
                        input.readMessage(this.config);
                        continue;
                    case 24:
                        // Scalars are overwritten, so when a field repeats in the input the last
                        // value read wins.
                        this.enabled = input.readBool();
                        continue;
                    case 34:
                        this.text = input.readString();
                        continue;
                    // Unrecognized tags go to skipField. When it returns false, reading
                    // stops and the fields read so far stay set.
                    default:
                        if (!WireUtil.skipField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        /**
         * Folds in the class name first, so messages of different types with matching field values
         * still get different inputs to the hash; null fields contribute 0. Nested Info and Config
         * contribute through their own hashCode, so every call walks the whole subtree.
         */
        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + this.getClass().getName().hashCode();
            result = 31 * result + ((this.info == null) ? 0 : this.info.hashCode());
            result = 31 * result + ((this.config == null) ? 0 : this.config.hashCode());
            result = 31 * result + ((this.enabled == null) ? 0 : this.enabled.hashCode());
            result = 31 * result + ((this.text == null) ? 0 : this.text.hashCode());
            return result;
        }

        /**
         * Compares the same fields in the same order as hashCode, with null matching only null,
         * which keeps equal objects hashing alike. instanceof is enough here because Envelope is
         * final.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Envelope)) {
                return false;
            }
            final Envelope MESSAGEVAR = (Envelope) obj;
            if (this.info == null) {
                if (MESSAGEVAR.info != null) {
                    return false;
                }
            }
            else if (!this.info.equals(MESSAGEVAR.info)) {
                return false;
            }
            if (this.config == null) {
                if (MESSAGEVAR.config != null) {
                    return false;
                }
            }
            else if (!this.config.equals(MESSAGEVAR.config)) {
                return false;
            }
            if (this.enabled == null) {
                if (MESSAGEVAR.enabled != null) {
                    return false;
                }
            }
            else if (!this.enabled.equals(MESSAGEVAR.enabled)) {
                return false;
            }
            if (this.text == null) {
                if (MESSAGEVAR.text != null) {
                    return false;
                }
            }
            else if (!this.text.equals(MESSAGEVAR.text)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Numbered entry made of an int32 index (field 1), a label (field 2) and one embedded Envelope
     * (field 3); Root holds these in its items array.
     */
    public static final class Item extends MergeableMessage {
        public Integer index;
        public java.lang.String label;
        /**
         * When set, writing an Item also writes this Envelope and, through it, any Info and Config
         * it holds.
         */
        public Envelope envelope;

        private static volatile Item[] _emptyArray;

        public Item() {
            super();
            clear();
        }

        public static Item[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (ArrayUtil.LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Item[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Same reset as Envelope.clear; the envelope reference is dropped, not cleared in place,
         * so another holder of that Envelope keeps its values.
         */
        public Item clear() {
            this.index = null;
            this.label = null;
            this.envelope = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.index != null) {
                // writeInt32 writes a negative index sign-extended to ten bytes, and
                // computeInt32Size counts the same, so the two agree for any value.
                output.writeInt32(1, this.index);
            }
            if (this.label != null) {
                output.writeString(2, this.label);
            }
            if (this.envelope != null) {
                output.writeMessage(3, this.envelope);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.index != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.index.intValue());
            }
            if (this.label != null) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
            }
            if (this.envelope != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.envelope);
            }
            return size;
        }

        /**
         * Delegates to readFrom, which returns Item rather than MergeableMessage.
         */
        @Override
        public MergeableMessage mergeFrom(CodedInput input) {
            return readFrom(input);
        }

        /**
         * Tag 8 is field 1 as a varint; 18 and 26 are fields 2 and 3, both length-delimited.
         */
        public ProtoMessages2.Item readFrom(CodedInput input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.index = input.readInt();
                        continue;
                    case 18:
                        this.label = input.readString();
                        continue;
                    case 26:
                        // The existing Envelope is reused, so several field-3 records all read
                        // into one object.
                        if (this.envelope == null) {
                            this.envelope = new Envelope();
                        }
                        input.readMessage(this.envelope);
                        continue;
                    default:
                        if (!WireUtil.skipField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        /**
         * Same scheme as Envelope.hashCode; the envelope term recurses into Envelope and from
         * there into Info and Config.
         */
        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + this.getClass().getName().hashCode();
            result = 31 * result + ((this.index == null) ? 0 : this.index.hashCode());
            result = 31 * result + ((this.label == null) ? 0 : this.label.hashCode());
            result = 31 * result + ((this.envelope == null) ? 0 : this.envelope.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Item)) {
                return false;
            }
            final Item MESSAGEVAR = (Item) obj;
            if (this.index == null) {
                if (MESSAGEVAR.index != null) {
                    return false;
                }
            }
            else if (!this.index.equals(MESSAGEVAR.index)) {
                return false;
            }
            if (this.label == null) {
                if (MESSAGEVAR.label != null) {
                    return false;
                }
            }
            else if (!this.label.equals(MESSAGEVAR.label)) {
                return false;
            }
            if (this.envelope == null) {
                if (MESSAGEVAR.envelope != null) {
                    return false;
                }
            }
            else if (!this.envelope.equals(MESSAGEVAR.envelope)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Top of the nesting: an optional index (field 1) plus repeated Item (field 2) and Group
     * (field 3) messages, with each element written as its own length-delimited record.
     */
    public static final class Root extends MergeableMessage {
        public Integer index;
        /**
         * Defaults to a shared empty array rather than null; the code also accepts null and treats
         * it like empty, and skips null elements on write and in the size.
         */
        public Item[] items;
        public Group[] groups;

        private static volatile Root[] _emptyArray;

        public Root() {
            super();
            clear();
        }

        public static Root[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (ArrayUtil.LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Root[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Root clear() {
            this.index = null;
            // The arrays from Item and Group are shared by every cleared Root; readFrom never
            // writes into them, because it always allocates a new array before storing elements.
            this.items = Item.emptyArray();
            this.groups = Group.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.index != null) {
                output.writeInt32(1, this.index);
            }
            // Each element goes out under the same field number, so three items produce three
            // separate field-2 records, not one packed block.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    final Item element = this.items[i];
                    // Null slots are skipped here and in computeSerializedSize alike, so an array
                    // with gaps still gets a matching size.
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (this.groups != null && this.groups.length > 0) {
                for (int i = 0; i < this.groups.length; i++) {
                    final Group element2 = this.groups[i];
                    if (element2 != null) {
                        output.writeMessage(3, element2);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.index != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.index.intValue());
            }
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    final Item element = this.items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            // Groups are sized after items, in the same order writeTo emits them.
            if (this.groups != null && this.groups.length > 0) {
                for (int i = 0; i < this.groups.length; i++) {
                    final Group element2 = this.groups[i];
                    if (element2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element2);
                    }
                }
            }
            return size;
        }

        @Override
        public MergeableMessage mergeFrom(CodedInput input) {
            return readFrom(input);
        }

        /**
         * Tags 18 and 26 introduce the repeated fields; each case reads a whole run of records and
         * appends it to the existing array.
         */
        public ProtoMessages2.Root readFrom(CodedInput input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.index = input.readInt();
                        continue;
                    case 18: {
                        // The returned count sizes the run, and the array grows by that count past
                        // whatever the field already holds, so reading appends. Trace: with 2
                        // existing items and a count of 3, the new array has 5 slots, the loop
                        // fills slots 2 and 3 and reads the next tag after each, and slot 4 is
                        // filled after the loop.
                        int repeatedCount = WireUtil.repeatedFieldCount(input, 18);
                        int i = this.items == null ? 0 : this.items.length;
                        final Item[] itemsArr = new Item[repeatedCount + i];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, itemsArr, 0, i);
                        }
                        // The tag read after each element is not checked; the loop relies on the
                        // count covering only back-to-back records with this same tag.
                        for (; i < itemsArr.length - 1; i++) {
                            itemsArr[i] = new Item();
                            input.readMessage(itemsArr[i]);
                            input.readTag();
                        }
                        // The last element is not followed by a tag of its own
                        itemsArr[i] = new Item();
                        input.readMessage(itemsArr[i]);
                        // The field points at the new array only after every element has been
                        // read, so an exception partway through leaves the old array in place.
                        this.items = itemsArr;
                        continue;
                    }
                    case 26: {
                        // Same count, copy and append pattern as items, here for the field-3
                        // groups.
                        int repeatedCount2 = WireUtil.repeatedFieldCount(input, 26);
                        int j = this.groups == null ? 0 : this.groups.length;
                        final Group[] groupsArr = new Group[repeatedCount2 + j];
                        if (j != 0) {
                            System.arraycopy(this.groups, 0, groupsArr, 0, j);
                        }
                        for (; j < groupsArr.length - 1; j++) {
                            groupsArr[j] = new Group();
                            input.readMessage(groupsArr[j]);
                            input.readTag();
                        }
                        groupsArr[j] = new Group();
                        input.readMessage(groupsArr[j]);
                        this.groups = groupsArr;
                        continue;
                    }
                    default:
                        if (!WireUtil.skipField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + this.getClass().getName().hashCode();
            result = 31 * result + ((this.index == null) ? 0 : this.index.hashCode());
            // Array fields go through ArrayUtil.hashCode here and ArrayUtil.equals in equals.
            // The two must stay paired so that equal messages hash alike.
            result = 31 * result + ArrayUtil.hashCode(this.items);
            result = 31 * result + ArrayUtil.hashCode(this.groups);
            return result;
        }

        /**
         * index is compared null-aware; both arrays go through ArrayUtil.equals, the partner of
         * the ArrayUtil.hashCode terms above.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Root)) {
                return false;
            }
            final Root MESSAGEVAR = (Root) obj;
            if (this.index == null) {
                if (MESSAGEVAR.index != null) {
                    return false;
                }
            }
            else if (!this.index.equals(MESSAGEVAR.index)) {
                return false;
            }
            if (!ArrayUtil.equals(this.items, MESSAGEVAR.items)) {
                return false;
            }
            if (!ArrayUtil.equals(this.groups, MESSAGEVAR.groups)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Labeled record holding an int32 index (field 1), a label (field 2), repeated Envelope items
     * (field 3), a bool (field 4) and an embedded Config (field 5).
     */
    public static final class Group extends MergeableMessage {
        public Integer index;
        public java.lang.String label;
        /**
         * Starts as Envelope's shared empty array; readFrom replaces it with a longer copy rather
         * than writing into it.
         */
        public Envelope[] items;
        public Boolean enabled;
        public Config config;

        private static volatile Group[] _emptyArray;

        public Group() {
            super();
            clear();
        }

        public static Group[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (ArrayUtil.LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Group[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Group clear() {
            this.index = null;
            this.label = null;
            this.items = Envelope.emptyArray();
            this.enabled = null;
            this.config = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.index != null) {
                output.writeInt32(1, this.index);
            }
            if (this.label != null) {
                output.writeString(2, this.label);
            }
            // items is written between label and enabled, which keeps the output in field-number
            // order.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    final Envelope element = this.items[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (this.enabled != null) {
                output.writeBool(4, this.enabled);
            }
            if (this.config != null) {
                output.writeMessage(5, this.config);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.index != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.index.intValue());
            }
            if (this.label != null) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
            }
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    final Envelope element = this.items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (this.enabled != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.enabled.booleanValue());
            }
            if (this.config != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.config);
            }
            return size;
        }

        @Override
        public MergeableMessage mergeFrom(CodedInput input) {
            return readFrom(input);
        }

        /**
         * Tag 32 is field 4 as a varint and 42 is field 5, length-delimited; the field-3 case
         * appends with the same count-and-copy scheme as Root.readFrom.
         */
        public ProtoMessages2.Group readFrom(CodedInput input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.index = input.readInt();
                        continue;
                    case 18:
                        this.label = input.readString();
                        continue;
                    case 26: {
                        int repeatedCount = WireUtil.repeatedFieldCount(input, 26);
                        int i = this.items == null ? 0 : this.items.length;
                        final Envelope[] littleTagPairs = new Envelope[repeatedCount + i];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, littleTagPairs, 0, i);
                        }
                        for (; i < littleTagPairs.length - 1; i++) {
                            littleTagPairs[i] = new Envelope();
                            input.readMessage(littleTagPairs[i]);
                            input.readTag();
                        }
                        // Slot i is the last slot here. For a count of 1 on an empty array the
                        // loop does not run, and this reads the only element into slot 0.
                        littleTagPairs[i] = new Envelope();
                        input.readMessage(littleTagPairs[i]);
                        this.items = littleTagPairs;
                        continue;
                    }
                    case 32:
                        this.enabled = input.readBool();
                        continue;
                    case 42:
                        // As with Envelope's nested fields, an existing Config is read into rather
                        // than replaced.
                        if (this.config == null) {
                            this.config = new Config();
                        }
                        input.readMessage(this.config);
                        continue;
                    default:
                        if (!WireUtil.skipField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        /**
         * Unlike Envelope, this mixes in an array term from ArrayUtil.hashCode for items; the
         * terms follow field order.
         */
        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + this.getClass().getName().hashCode();
            result = 31 * result + ((this.index == null) ? 0 : this.index.hashCode());
            result = 31 * result + ((this.label == null) ? 0 : this.label.hashCode());
            result = 31 * result + ArrayUtil.hashCode(this.items);
            result = 31 * result + ((this.enabled == null) ? 0 : this.enabled.hashCode());
            result = 31 * result + ((this.config == null) ? 0 : this.config.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Group)) {
                return false;
            }
            final Group MESSAGEVAR = (Group) obj;
            if (this.index == null) {
                if (MESSAGEVAR.index != null) {
                    return false;
                }
            }
            else if (!this.index.equals(MESSAGEVAR.index)) {
                return false;
            }
            if (this.label == null) {
                if (MESSAGEVAR.label != null) {
                    return false;
                }
            }
            else if (!this.label.equals(MESSAGEVAR.label)) {
                return false;
            }
            if (!ArrayUtil.equals(this.items, MESSAGEVAR.items)) {
                return false;
            }
            if (this.enabled == null) {
                if (MESSAGEVAR.enabled != null) {
                    return false;
                }
            }
            else if (!this.enabled.equals(MESSAGEVAR.enabled)) {
                return false;
            }
            if (this.config == null) {
                if (MESSAGEVAR.config != null) {
                    return false;
                }
            }
            else if (!this.config.equals(MESSAGEVAR.config)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Descriptor with an enum-like kind (field 1), a label (field 2), a bool (field 3) and a
     * repeated string list (field 4). It has no emptyArray, unlike the other array-held messages.
     */
    public static final class Info extends MergeableMessage {
        /**
         * readFrom stores only 0 to 6 here; a direct assignment can hold any int, and writeTo
         * sends it unchanged.
         */
        public Integer kind;
        public java.lang.String label;
        public Boolean enabled;
        /**
         * Defaults to WireUtil.EMPTY_STRING_ARRAY; null entries are skipped both on write and in
         * the size.
         */
        public java.lang.String[] tags;

        public Info() {
            super();
            clear();
        }

        public ProtoMessages2.Info clear() {
            this.kind = null;
            this.label = null;
            this.enabled = null;
            this.tags = WireUtil.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.kind != null) {
                output.writeInt32(1, this.kind);
            }
            if (this.label != null) {
                output.writeString(2, this.label);
            }
            if (this.enabled != null) {
                output.writeBool(3, this.enabled);
            }
            if (this.tags != null && this.tags.length > 0) {
                for (int i = 0; i < this.tags.length; i++) {
                    final java.lang.String element = this.tags[i];
                    if (element != null) {
                        // Each string is its own field-4 record; the strings are not packed
                        // together.
                        output.writeString(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.kind != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind.intValue());
            }
            if (this.label != null) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
            }
            if (this.enabled != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.enabled.booleanValue());
            }
            if (this.tags != null && this.tags.length > 0) {
                // Per-element sizes come from computeStringSizeNoTag, which takes no field number,
                // so tag bytes are added separately below. Only non-null elements are counted,
                // matching writeTo.
                int dataSize = 0;
                int dataCount = 0;
                for (int i = 0; i < this.tags.length; i++) {
                    final java.lang.String element = this.tags[i];
                    if (element != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                // Field 4 with wire type 2 gives tag 34, which fits in one varint byte, hence 1
                // byte per element. Trace: tags {"ab", null, "xyz"} give dataCount 2 and dataSize
                // (1+2)+(1+3) = 7, so 9 bytes are added.
                size = size + dataSize + 1 * dataCount;
            }
            return size;
        }

        @Override
        public MergeableMessage mergeFrom(CodedInput input) {
            return readFrom(input);
        }

        public ProtoMessages2.Info readFrom(CodedInput input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        // The value is consumed from the input either way, so an out-of-range kind
                        // still leaves the reader at the next tag. Trace: reading 9 leaves kind as
                        // it was (null on a fresh Info), while reading 4 sets it to 4.
                        final int kind = input.readInt();
                        // Values outside the known enum range are ignored
                        switch (kind) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.kind = kind;
                                // continue here restarts the outer while loop, not the inner
                                // switch, so neither branch falls through into case 18.
                                continue;
                            default:
                                continue;
                        }
                    }
                    case 18:
                        this.label = input.readString();
                        continue;
                    case 24:
                        this.enabled = input.readBool();
                        continue;
                    case 34: {
                        // Strings are appended the same way as Root's messages, but each element
                        // is read directly with readString instead of readMessage.
                        int repeatedCount = WireUtil.repeatedFieldCount(input, 34);
                        int i = this.tags == null ? 0 : this.tags.length;
                        final java.lang.String[] repeatedFields = new java.lang.String[repeatedCount + i];
                        if (i != 0) {
                            System.arraycopy(this.tags, 0, repeatedFields, 0, i);
                        }
                        for (; i < repeatedFields.length - 1; i++) {
                            repeatedFields[i] = input.readString();
                            input.readTag();
                        }
                        repeatedFields[i] = input.readString();
                        this.tags = repeatedFields;
                        continue;
                    }
                    default:
                        if (!WireUtil.skipField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + this.getClass().getName().hashCode();
            result = 31 * result + ((this.kind == null) ? 0 : this.kind.hashCode());
            result = 31 * result + ((this.label == null) ? 0 : this.label.hashCode());
            result = 31 * result + ((this.enabled == null) ? 0 : this.enabled.hashCode());
            result = 31 * result + ArrayUtil.hashCode(this.tags);
            return result;
        }

        /**
         * Scalars are compared null-aware; tags goes through ArrayUtil.equals, paired with the
         * ArrayUtil.hashCode term in hashCode.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Info)) {
                return false;
            }
            final Info MESSAGEVAR = (Info) obj;
            if (this.kind == null) {
                if (MESSAGEVAR.kind != null) {
                    return false;
                }
            }
            else if (!this.kind.equals(MESSAGEVAR.kind)) {
                return false;
            }
            if (this.label == null) {
                if (MESSAGEVAR.label != null) {
                    return false;
                }
            }
            else if (!this.label.equals(MESSAGEVAR.label)) {
                return false;
            }
            if (this.enabled == null) {
                if (MESSAGEVAR.enabled != null) {
                    return false;
                }
            }
            else if (!this.enabled.equals(MESSAGEVAR.enabled)) {
                return false;
            }
            if (!ArrayUtil.equals(this.tags, MESSAGEVAR.tags)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Setting record with an enum-like mode (field 1), a bool (field 2) and three strings, name,
     * value and hint (fields 3 to 5). Envelope and Group each embed one.
     */
    public static final class Config extends MergeableMessage {
        /**
         * readFrom stores only 0 to 4 here; a direct assignment can hold any int, and writeTo
         * sends it unchanged.
         */
        public Integer mode;
        public Boolean enabled;
        public java.lang.String name;
        public java.lang.String value;
        public java.lang.String hint;

        public Config() {
            super();
            clear();
        }

        /**
         * Every field here is scalar or string, so a reset leaves no nested objects behind.
         */
        public ProtoMessages2.Config clear() {
            this.mode = null;
            this.enabled = null;
            this.name = null;
            this.value = null;
            this.hint = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.mode != null) {
                output.writeInt32(1, this.mode);
            }
            if (this.enabled != null) {
                output.writeBool(2, this.enabled);
            }
            if (this.name != null) {
                output.writeString(3, this.name);
            }
            if (this.value != null) {
                output.writeString(4, this.value);
            }
            if (this.hint != null) {
                output.writeString(5, this.hint);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.mode != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.mode.intValue());
            }
            if (this.enabled != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.enabled.booleanValue());
            }
            if (this.name != null) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            if (this.value != null) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.value);
            }
            if (this.hint != null) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.hint);
            }
            return size;
        }

        @Override
        public MergeableMessage mergeFrom(CodedInput input) {
            return readFrom(input);
        }

        /**
         * Tag 16 is field 2 as a varint; 26, 34 and 42 are fields 3 to 5, all length-delimited.
         */
        public ProtoMessages2.Config readFrom(CodedInput input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        // Accepted modes run from 0 to 4, a narrower range than Info.kind's 0 to
                        // 6; reading 5 leaves mode unchanged.
                        final int mode = input.readInt();
                        // Values outside the known enum range are ignored
                        switch (mode) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.mode = mode;
                                continue;
                            default:
                                continue;
                        }
                    }
                    case 16:
                        this.enabled = input.readBool();
                        continue;
                    case 26:
                        this.name = input.readString();
                        continue;
                    case 34:
                        this.value = input.readString();
                        continue;
                    case 42:
                        this.hint = input.readString();
                        continue;
                    default:
                        if (!WireUtil.skipField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        /**
         * Five null-aware terms in field order after the class name; Config holds no nested
         * messages, so no recursion happens here.
         */
        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + this.getClass().getName().hashCode();
            result = 31 * result + ((this.mode == null) ? 0 : this.mode.hashCode());
            result = 31 * result + ((this.enabled == null) ? 0 : this.enabled.hashCode());
            result = 31 * result + ((this.name == null) ? 0 : this.name.hashCode());
            result = 31 * result + ((this.value == null) ? 0 : this.value.hashCode());
            result = 31 * result + ((this.hint == null) ? 0 : this.hint.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Config)) {
                return false;
            }
            final Config MESSAGEVAR = (Config) obj;
            if (this.mode == null) {
                if (MESSAGEVAR.mode != null) {
                    return false;
                }
            }
            else if (!this.mode.equals(MESSAGEVAR.mode)) {
                return false;
            }
            if (this.enabled == null) {
                if (MESSAGEVAR.enabled != null) {
                    return false;
                }
            }
            else if (!this.enabled.equals(MESSAGEVAR.enabled)) {
                return false;
            }
            if (this.name == null) {
                if (MESSAGEVAR.name != null) {
                    return false;
                }
            }
            else if (!this.name.equals(MESSAGEVAR.name)) {
                return false;
            }
            if (this.value == null) {
                if (MESSAGEVAR.value != null) {
                    return false;
                }
            }
            else if (!this.value.equals(MESSAGEVAR.value)) {
                return false;
            }
            if (this.hint == null) {
                if (MESSAGEVAR.hint != null) {
                    return false;
                }
            }
            else if (!this.hint.equals(MESSAGEVAR.hint)) {
                return false;
            }
            return true;
        }
    }
}
