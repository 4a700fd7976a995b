/*
 * Converts between Java objects and protocol buffer wire bytes for a tree of messages: a Batch
 * holds Records, each Record holds Spans, Metrics and Configs, each Span holds Attributes, and
 * each Config holds up to two PackedLongs. Every class follows the same cycle. The constructor
 * calls clear() to set defaults, and readFrom walks tags from a CodedInput and fills fields.
 * computeSerializedSize and writeTo visit the same fields in ascending field-number order, and
 * equals and hashCode compare field by field. Boxed fields use null to mean absent, so only set
 * scalars reach the wire. readFrom never clears first, so reading into an object that already
 * holds data appends to its arrays and overwrites its scalars, and mergeFrom relies on that.
 */
package unnamed;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

/**
 * Java value classes for protocol buffer messages.
 */
public interface ProtoMessages {

    /**
     * A batch of records.
     */
    public static final class Batch extends MergeableMessage {
        /**
         * Repeated field 1. clear() sets it to the shared empty Record array rather than null,
         * though writeTo and computeSerializedSize still guard against null and skip null
         * elements.
         */
        public Record[] records;

        /**
         * Delegates to clear() so a new Batch and a reset Batch share one definition of the
         * default state.
         */
        public Batch() {
            clear();
        }

        /**
         * Returns number of bytes needed to write this object.
         */
        @Override
        protected int computeSerializedSize() {
            // Starts from the base class's count so the bytes that super.writeTo adds at the end
            // of writeTo are included. This method and writeTo must visit the same fields with the
            // same numbers, or the size reported here will not match the bytes written.
            int size = super.computeSerializedSize();
            if (records != null && records.length > 0) {
                for (int i = 0; i < records.length; i++) {
                    Record element = records[i];
                    if (element != null) {
                        // computeMessageSize counts the tag, the length prefix and the nested
                        // record's own size. Null slots are skipped here and in writeTo alike, so
                        // they add nothing.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Resets this object to defaults
         */
        public Batch clear() {
            // Reuses the shared zero-length array instead of allocating one. readFrom copies out
            // of the current array into a new one when it grows the field, so the shared array is
            // never written into.
            records = Record.emptyArray();
            // cachedSize is reset together with the fields, so it never carries a number taken
            // from the contents before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Loops over tags until it reads tag 0 or WireUtil.skipField reports false. It does not
         * clear first, so records read here go after any already held.
         */
        public Batch readFrom(final CodedInput input) {
            int fieldTag;
            while (true) {
                // A tag is the field number times 8 plus the wire type. Tag 10 is field 1 with
                // wire type 2 (length-delimited), the form writeTo produces with writeMessage(1,
                // ...).
                fieldTag = input.readTag();
                switch (fieldTag) {
                    case 10: {
                        // The loop below reads exactly this many messages. The count must
                        // therefore include the entry whose tag was just read plus every entry
                        // with the same tag that directly follows it.
                        int arrayWidth = WireUtil.repeatedFieldCount(input, 10);
                        // Example: with 2 records already held and a run of 3 tagged entries,
                        // expanded gets 5 slots. Slots 0 and 1 are copied, and slots 2 to 4 are
                        // read from input.
                        int expandedWidth = records == null ? 0 : records.length;

                        Record[] expanded = new Record[arrayWidth + expandedWidth];

                        if (expandedWidth != 0) {
                            System.arraycopy(records, 0, expanded, 0, expandedWidth);
                        }

                        // Every new element but the last is followed by reading the next tag,
                        // which the count guarantees is another tag 10.
                        for (int i = expandedWidth; i < expanded.length - 1; i++) {
                            expanded[i] = new Record();
                            input.readMessage(expanded[i]);
                            input.readTag();
                        }

                        // The last slot is filled outside the loop, so the tag after it stays
                        // unread for the while loop's next readTag, where it may be any field or
                        // 0.
                        expanded[expanded.length - 1] = new Record();
                        input.readMessage(expanded[expanded.length - 1]);
                        // The field switches to the new array only after all reads. The previous
                        // array is only read from, never written.
                        records = expanded;
                        break;
                    }
                    // Field numbers start at 1, so tag 0 never names a field. Reading it ends this
                    // message and returns the object as filled so far.
                    case 0: {
                        return this;
                    }
                    default: {
                        // Tags this class does not handle go to WireUtil.skipField. A false result
                        // stops reading and returns the object with the fields read up to that
                        // point.
                        if (!WireUtil.skipField(input, fieldTag)) {
                            return this;
                        }
                    }
                }
            }
        }

        /**
         * Determine whether another object equals this one.
         */
        @Override
        public boolean equals(final Object that) {
            // Identity check first: an object always equals itself, and this skips the array
            // comparison.
            if (that == this) {
                return true;
            }
            // The instanceof test is also false for null, so equals(null) returns false without a
            // separate check.
            if (!(that instanceof Batch)) {
                return false;
            }
            Batch thatObj = (Batch) that;
            // records is the only field, so two batches are equal exactly when ArrayUtil.equals
            // accepts their record arrays.
            if (!ArrayUtil.equals(records, thatObj.records)) {
                return false;
            }
            return true;
        }


        /**
         * Get hash code.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            // Seeding with the class name's hash keeps a Batch and another message type with
            // matching field hashes from usually colliding. 527 is 17 times 31.
            int code = 527 + getClass().getName().hashCode();
            // Depends on records alone, the same field equals uses, so equal batches get equal
            // hash codes.
            code = code * prime + ArrayUtil.hashCode(records);
            return code;
        }


        /**
         * Reads from the provided stream to provide merging for this object.
         *
         * @param input Stream containing serialized data.
         */
        @Override
        public MergeableMessage mergeFrom(final CodedInput input) {
            // Merging is readFrom without a clear(): records from input are appended after those
            // already held.
            return readFrom(input);
        }


        /**
         * Writes this object to a stream.
         *
         * @param output Stream that this object is serialized to.
         *
         * @throws IOException if writing fails
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            // Each record is written as its own field-1 entry rather than as one block. That is
            // the repeated form readFrom's case 10 reads back.
            if (records != null && records.length > 0) {
                for (int i = 0; i < records.length; i++) {
                    Record element = records[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // The base class's output comes after this class's fields. computeSerializedSize
            // counts it by starting from the base class's size.
            super.writeTo(output);
        }
    }


    /**
     * An individual record that belongs to a batch.
     */
    public static final class Record extends MergeableMessage {
        /**
         * Holds the one zero-length Record array handed out by emptyArray. It is volatile so that
         * a thread seeing it non-null also sees the finished array under the double-checked
         * locking below.
         */
        private static volatile Record[] cache;
        /**
         * Field 1, an int32. Null means absent, and an absent value is neither written nor
         * counted.
         */
        public Integer code;
        /**
         * Repeated field 2. clear() resets it to Span.emptyArray(), and readFrom appends to it.
         */
        public Span[] spans;
        /**
         * Repeated field 3, reset to Metric.emptyArray() and appended to like spans.
         */
        public Metric[] metrics;
        public Long startMs;
        public Long endMs;
        public Long uptime;
        public Long lastSeen;
        /**
         * Field 26. It shares its name with the local counter in computeSerializedSize, which must
         * write this.size to reach it.
         */
        public Long size;
        public String tag;
        public String host;
        public String version;
        public String zone;
        public Integer mode;
        public String platform;
        public Long firstSeen;
        public String locale;
        public Long sequence;
        public String language;
        public String build;
        public Boolean flagged;
        public String deviceId;
        public Long sampleRate;
        public Integer retries;
        public String model;
        public String osVersion;
        public Boolean active;
        /**
         * Repeated field 29, the highest field number here. Its tag 234 is 29 times 8 plus 2.
         */
        public Config[] configs;

        /**
         * Delegates to clear() so construction and reset give the same default state.
         */
        public Record() {
            clear();
        }

        /**
         * Creates the shared empty array lazily. The first check avoids locking once the array
         * exists, and the second check, inside the lock, keeps two racing threads from both
         * assigning. Every emptyArray method here locks on ArrayUtil.LOCK, so they can wait on
         * each other, but only while creating their arrays.
         */
        public static Record[] emptyArray() {
            if (cache == null) {
                synchronized (ArrayUtil.LOCK) {
                    if (cache == null) {
                        cache = new Record[0];
                    }
                }
            }
            // Every caller gets the same instance. Sharing is harmless because a zero-length array
            // has no slots that could be written.
            return cache;
        }


        /**
         * Returns number of bytes needed to write this object.
         */
        @Override
        protected int computeSerializedSize() {
            // Sums the tag and encoded value of each present field, in the same ascending order
            // writeTo uses: 1 to 29, with no field 15 or 27.
            int size = super.computeSerializedSize();
            if (code != null) {
                // An int32 is a varint, and a negative one is sign-extended to 10 bytes. For
                // example, code 1 costs 2 bytes (tag plus value), while code -1 costs 11.
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (spans != null && spans.length > 0) {
                for (int i = 0; i < spans.length; i++) {
                    Span element = spans[i];
                    if (element != null) {
                        // Each non-null span adds its tag, a length varint and its own computed
                        // size. A span with no fields set still costs at least 2 bytes.
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (metrics != null && metrics.length > 0) {
                for (int i = 0; i < metrics.length; i++) {
                    Metric element = metrics[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (startMs != null) {
                // Example: startMs 1000 needs a one-byte tag (field 4) plus a two-byte varint,
                // since 1000 does not fit in seven bits, for 3 bytes in all.
                size += CodedOutputByteBufferNano.computeInt64Size(4, startMs);
            }
            if (endMs != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, endMs);
            }
            if (uptime != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, uptime);
            }
            if (lastSeen != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, lastSeen);
            }
            if (tag != null) {
                // computeStringSize counts the tag, a length varint and the UTF-8 bytes. For
                // example, tag "ab" on field 8 costs 1 + 1 + 2 = 4 bytes.
                size += CodedOutputByteBufferNano.computeStringSize(8, tag);
            }
            if (host != null) {
                size += CodedOutputByteBufferNano.computeStringSize(9, host);
            }
            if (version != null) {
                size += CodedOutputByteBufferNano.computeStringSize(10, version);
            }
            if (zone != null) {
                size += CodedOutputByteBufferNano.computeStringSize(11, zone);
            }
            if (mode != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, mode);
            }
            if (platform != null) {
                size += CodedOutputByteBufferNano.computeStringSize(13, platform);
            }
            if (locale != null) {
                size += CodedOutputByteBufferNano.computeStringSize(14, locale);
            }
            if (language != null) {
                // From field 16 on, tags need two varint bytes. Tag 130 for language is past the
                // 127 that fits in one byte, so each field from here adds one more byte than the
                // fields above.
                size += CodedOutputByteBufferNano.computeStringSize(16, language);
            }
            if (firstSeen != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(17, firstSeen);
            }
            if (sequence != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(18, sequence);
            }
            if (build != null) {
                size += CodedOutputByteBufferNano.computeStringSize(19, build);
            }
            if (flagged != null) {
                // A bool costs one value byte whether true or false. With field 20's two-byte tag,
                // that makes 3 bytes.
                size += CodedOutputByteBufferNano.computeBoolSize(20, flagged);
            }
            if (this.deviceId != null) {
                size += CodedOutputByteBufferNano.computeStringSize(21, this.deviceId);
            }
            if (sampleRate != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(22, sampleRate);
            }
            if (retries != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(23, retries);
            }
            if (model != null) {
                size += CodedOutputByteBufferNano.computeStringSize(24, model);
            }
            if (osVersion != null) {
                size += CodedOutputByteBufferNano.computeStringSize(25, osVersion);
            }
            // this.size is the field. The bare size being added to is the running local total,
            // which hides the field inside this method.
            if (this.size != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(26, this.size);
            }
            if (active != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(28, active);
            }
            if (configs != null && configs.length > 0) {
                for (int i = 0; i < configs.length; i++) {
                    Config element = configs[i];
                    if (element != null) {
                        // Null config slots are skipped, matching writeTo, so they neither cost
                        // bytes nor appear in the output.
                        size += CodedOutputByteBufferNano.computeMessageSize(29, element);
                    }
                }
            }
            return size;
        }

        /**
         * Resets this object to defaults
         */
        public Record clear() {
            // Scalar fields go back to null, meaning absent. Repeated fields get each type's
            // shared empty array, so loops and array copies elsewhere see length 0.
            code = null;
            spans = Span.emptyArray();
            metrics = Metric.emptyArray();
            startMs = null;
            endMs = null;
            uptime = null;
            lastSeen = null;
            size = null;
            tag = null;
            host = null;
            version = null;
            zone = null;
            mode = null;
            platform = null;
            firstSeen = null;
            locale = null;
            sequence = null;
            language = null;
            build = null;
            flagged = null;
            deviceId = null;
            sampleRate = null;
            retries = null;
            model = null;
            osVersion = null;
            active = null;
            configs = Config.emptyArray();
            // cachedSize returns to -1 with the fields, so no size figured for the old contents
            // survives the reset.
            cachedSize = -1;
            return this;
        }


        /**
         * Accepts fields in any order. A repeated scalar tag overwrites the earlier value, so the
         * last one wins, while message lists append. The case order is arbitrary, and each tag
         * maps to one field number as shown in writeTo.
         */
        public Record readFrom(final CodedInput input) {
            int fieldTag;
            while (true) {
                fieldTag = input.readTag();
                switch (fieldTag) {
                    // Tag 32 is field 4 times 8 with wire type 0, a varint, matching writeInt64(4,
                    // startMs).
                    case 32: {
                        startMs = input.readLong();
                        break;
                    }
                    // Tag 184 is field 23 times 8, a varint, as written by writeInt32(23,
                    // retries).
                    case 184: {
                        retries = input.readInt();
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2 with wire type 2. It uses the same grow-copy-append
                        // steps as Batch.readFrom, with the count taken over the run of tag-18
                        // entries.
                        int arrayWidth = WireUtil.repeatedFieldCount(input, 18);
                        int expandedWidth = spans == null ? 0 : spans.length;

                        Span[] expanded = new Span[arrayWidth + expandedWidth];

                        if (expandedWidth != 0) {
                            System.arraycopy(spans, 0, expanded, 0, expandedWidth);
                        }

                        // Each span but the last is followed by its successor's tag, which the
                        // count guarantees is 18. The final span's following tag is left for the
                        // outer loop.
                        for (int i = expandedWidth; i < expanded.length - 1; i++) {
                            expanded[i] = new Span();
                            input.readMessage(expanded[i]);
                            input.readTag();
                        }

                        expanded[expanded.length - 1] = new Span();
                        input.readMessage(expanded[expanded.length - 1]);
                        spans = expanded;
                        break;
                    }
                    // Tag 224 is field 28 times 8, a varint bool.
                    case 224: {
                        active = input.readBool();
                        break;
                    }
                    // Tag 136 is field 17 times 8, firstSeen.
                    case 136: {
                        firstSeen = input.readLong();
                        break;
                    }
                    // Tag 160 is field 20 times 8, the flagged bool.
                    case 160: {
                        flagged = input.readBool();
                        break;
                    }
                    // Tag 234 is field 29 times 8 plus 2. Configs are appended after any already
                    // held, with the same run-count rule as spans.
                    case 234: {
                        int arrayWidth = WireUtil.repeatedFieldCount(input, 234);
                        int expandedWidth = configs == null ? 0 : configs.length;

                        Config[] expanded = new Config[arrayWidth + expandedWidth];

                        if (expandedWidth != 0) {
                            System.arraycopy(configs, 0, expanded, 0, expandedWidth);
                        }

                        // Between configs the loop reads the next tag, expected to be 234 again.
                        // The final config's following tag goes to the outer loop.
                        for (int i = expandedWidth; i < expanded.length - 1; i++) {
                            expanded[i] = new Config();
                            input.readMessage(expanded[i]);
                            input.readTag();
                        }

                        expanded[expanded.length - 1] = new Config();
                        input.readMessage(expanded[expanded.length - 1]);
                        configs = expanded;
                        break;
                    }
                    // Tag 106 is field 13 times 8 plus 2, a length-delimited string.
                    case 106: {
                        platform = input.readString();
                        break;
                    }
                    // Tag 96 is field 12 times 8, a varint int32.
                    case 96: {
                        mode = input.readInt();
                        break;
                    }
                    // Tag 202 is field 25 times 8 plus 2, osVersion.
                    case 202: {
                        osVersion = input.readString();
                        break;
                    }
                    // Tag 208 is field 26 times 8. Here size is the field itself, since no local
                    // hides it in this method.
                    case 208: {
                        size = input.readLong();
                        break;
                    }
                    // Tag 90 is field 11 times 8 plus 2, zone.
                    case 90: {
                        zone = input.readString();
                        break;
                    }
                    // Tag 144 is field 18 times 8, sequence.
                    case 144: {
                        sequence = input.readLong();
                        break;
                    }
                    // Tag 56 is field 7 times 8, lastSeen.
                    case 56: {
                        lastSeen = input.readLong();
                        break;
                    }
                    // Tag 114 is field 14 times 8 plus 2, locale.
                    case 114: {
                        locale = input.readString();
                        break;
                    }
                    // Tag 82 is field 10 times 8 plus 2, version.
                    case 82: {
                        version = input.readString();
                        break;
                    }
                    // Tag 130 is field 16 times 8 plus 2, language.
                    case 130: {
                        language = input.readString();
                        break;
                    }
                    // Tag 154 is field 19 times 8 plus 2, build.
                    case 154: {
                        build = input.readString();
                        break;
                    }
                    // Tag 40 is field 5 times 8, endMs.
                    case 40: {
                        endMs = input.readLong();
                        break;
                    }
                    // Tag 176 is field 22 times 8, sampleRate.
                    case 176: {
                        sampleRate = input.readLong();
                        break;
                    }
                    // Tag 170 is field 21 times 8 plus 2, deviceId.
                    case 170: {
                        this.deviceId = input.readString();
                        break;
                    }
                    // Tag 8 is field 1 times 8, a varint read into code.
                    case 8: {
                        code = input.readInt();
                        break;
                    }
                    case 26: {
                        // Tag 26 is field 3 times 8 plus 2. Metrics are appended with the same
                        // run-count steps as spans and configs.
                        int arrayWidth = WireUtil.repeatedFieldCount(input, 26);
                        int expandedWidth = metrics == null ? 0 : metrics.length;

                        Metric[] expanded = new Metric[arrayWidth + expandedWidth];

                        if (expandedWidth != 0) {
                            System.arraycopy(metrics, 0, expanded, 0, expandedWidth);
                        }

                        for (int i = expandedWidth; i < expanded.length - 1; i++) {
                            expanded[i] = new Metric();
                            input.readMessage(expanded[i]);
                            input.readTag();
                        }

                        expanded[expanded.length - 1] = new Metric();
                        input.readMessage(expanded[expanded.length - 1]);
                        metrics = expanded;
                        break;
                    }
                    // Tag 48 is field 6 times 8, uptime.
                    case 48: {
                        uptime = input.readLong();
                        break;
                    }
                    // Tag 194 is field 24 times 8 plus 2, model.
                    case 194: {
                        model = input.readString();
                        break;
                    }
                    // Tag 66 is field 8 times 8 plus 2, tag.
                    case 66: {
                        tag = input.readString();
                        break;
                    }
                    // Tag 74 is field 9 times 8 plus 2, host.
                    case 74: {
                        host = input.readString();
                        break;
                    }
                    // Tag 0 never names a field, so reading it ends this record and returns it.
                    case 0: {
                        return this;
                    }
                    default: {
                        // Unhandled tags are passed to WireUtil.skipField. A false result ends the
                        // read, keeping every field filled so far.
                        if (!WireUtil.skipField(input, fieldTag)) {
                            return this;
                        }
                    }
                }
            }
        }


        /**
         * Determine whether another object equals this one.
         */
        @Override
        public boolean equals(final Object that) {
            // Identity check first, which also covers comparing a record with itself without
            // walking its fields.
            if (that == this) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false.
            if (!(that instanceof Record)) {
                return false;
            }
            Record thatObj = (Record) that;
            // Each boxed field is compared null-safely, returning at the first difference. A null
            // field matches only a null field, so an absent value differs from one explicitly set
            // to 0 or "".
            if (code == null) {
                if (thatObj.code != null) {
                    return false;
                }
            } else if (!code.equals(thatObj.code)) {
                return false;
            }
            // The three array fields, spans, metrics and configs, go through ArrayUtil.equals
            // rather than a reference or null check.
            if (!ArrayUtil.equals(spans, thatObj.spans)) {
                return false;
            }
            if (!ArrayUtil.equals(metrics, thatObj.metrics)) {
                return false;
            }
            if (startMs == null) {
                if (thatObj.startMs != null) {
                    return false;
                }
            } else if (!startMs.equals(thatObj.startMs)) {
                return false;
            }
            if (endMs == null) {
                if (thatObj.endMs != null) {
                    return false;
                }
            } else if (!endMs.equals(thatObj.endMs)) {
                return false;
            }
            if (uptime == null) {
                if (thatObj.uptime != null) {
                    return false;
                }
            } else if (!uptime.equals(thatObj.uptime)) {
                return false;
            }
            // size here is the field, since no local hides it in equals.
            if (size == null) {
                if (thatObj.size != null) {
                    return false;
                }
            } else if (!size.equals(thatObj.size)) {
                return false;
            }
            if (lastSeen == null) {
                if (thatObj.lastSeen != null) {
                    return false;
                }
            } else if (!lastSeen.equals(thatObj.lastSeen)) {
                return false;
            }
            if (tag == null) {
                if (thatObj.tag != null) {
                    return false;
                }
            } else if (!tag.equals(thatObj.tag)) {
                return false;
            }
            if (host == null) {
                if (thatObj.host != null) {
                    return false;
                }
            } else if (!host.equals(thatObj.host)) {
                return false;
            }
            if (version == null) {
                if (thatObj.version != null) {
                    return false;
                }
            } else if (!version.equals(thatObj.version)) {
                return false;
            }
            if (zone == null) {
                if (thatObj.zone != null) {
                    return false;
                }
            } else if (!zone.equals(thatObj.zone)) {
                return false;
            }
            if (mode == null) {
                if (thatObj.mode != null) {
                    return false;
                }
            } else if (!mode.equals(thatObj.mode)) {
                return false;
            }
            if (platform == null) {
                if (thatObj.platform != null) {
                    return false;
                }
            } else if (!platform.equals(thatObj.platform)) {
                return false;
            }
            if (locale == null) {
                if (thatObj.locale != null) {
                    return false;
                }
            } else if (!locale.equals(thatObj.locale)) {
                return false;
            }
            if (language == null) {
                if (thatObj.language != null) {
                    return false;
                }
            } else if (!language.equals(thatObj.language)) {
                return false;
            }
            if (firstSeen == null) {
                if (thatObj.firstSeen != null) {
                    return false;
                }
            } else if (!firstSeen.equals(thatObj.firstSeen)) {
                return false;
            }
            if (sequence == null) {
                if (thatObj.sequence != null) {
                    return false;
                }
            } else if (!sequence.equals(thatObj.sequence)) {
                return false;
            }
            if (build == null) {
                if (thatObj.build != null) {
                    return false;
                }
            } else if (!build.equals(thatObj.build)) {
                return false;
            }
            // Boolean.equals compares values, so two separately boxed true values are equal.
            if (flagged == null) {
                if (thatObj.flagged != null) {
                    return false;
                }
            } else if (!flagged.equals(thatObj.flagged)) {
                return false;
            }
            if (this.deviceId == null) {
                if (thatObj.deviceId != null) {
                    return false;
                }
            } else if (!this.deviceId.equals(thatObj.deviceId)) {
                return false;
            }
            if (sampleRate == null) {
                if (thatObj.sampleRate != null) {
                    return false;
                }
            } else if (!sampleRate.equals(thatObj.sampleRate)) {
                return false;
            }
            // Integer.equals compares values rather than references, so equal counts boxed at
            // different times still match.
            if (retries == null) {
                if (thatObj.retries != null) {
                    return false;
                }
            } else if (!retries.equals(thatObj.retries)) {
                return false;
            }
            if (model == null) {
                if (thatObj.model != null) {
                    return false;
                }
            } else if (!model.equals(thatObj.model)) {
                return false;
            }
            if (osVersion == null) {
                if (thatObj.osVersion != null) {
                    return false;
                }
            } else if (!osVersion.equals(thatObj.osVersion)) {
                return false;
            }
            if (active == null) {
                if (thatObj.active != null) {
                    return false;
                }
            } else if (!active.equals(thatObj.active)) {
                return false;
            }
            // configs is checked last. Any earlier difference has already returned false before
            // this array comparison.
            if (!ArrayUtil.equals(configs, thatObj.configs)) {
                return false;
            }
            return true;
        }


        /**
         * Get hash code.
         */
        @Override
        public int hashCode() {
            // Hashes the same fields equals compares, in the same order, with each absent field
            // adding 0, so records that are equal get equal hash codes.
            final int prime = 31;
            // The local is named code, which hides the field code, so the next line needs
            // this.code to reach the field.
            int code = 527 + getClass().getName().hashCode();
            code = code * prime + (this.code == null ? 0 : this.code.hashCode());
            code = code * prime + ArrayUtil.hashCode(spans);
            code = code * prime + ArrayUtil.hashCode(metrics);
            code = code * prime + (startMs == null ? 0 : startMs.hashCode());
            code = code * prime + (endMs == null ? 0 : endMs.hashCode());
            code = code * prime + (uptime == null ? 0 : uptime.hashCode());
            // size is the field here, since this method has no local of that name.
            code = code * prime + (size == null ? 0 : size.hashCode());
            code = code * prime + (lastSeen == null ? 0 : lastSeen.hashCode());
            code = code * prime + (tag == null ? 0 : tag.hashCode());
            code = code * prime + (host == null ? 0 : host.hashCode());
            code = code * prime + (version == null ? 0 : version.hashCode());
            code = code * prime + (zone == null ? 0 : zone.hashCode());
            code = code * prime + (mode == null ? 0 : mode.hashCode());
            code = code * prime + (platform == null ? 0 : platform.hashCode());
            code = code * prime + (locale == null ? 0 : locale.hashCode());
            code = code * prime + (language == null ? 0 : language.hashCode());
            code = code * prime + (firstSeen == null ? 0 : firstSeen.hashCode());
            code = code * prime + (sequence == null ? 0 : sequence.hashCode());
            code = code * prime + (build == null ? 0 : build.hashCode());
            code = code * prime + (flagged == null ? 0 : flagged.hashCode());
            code = code * prime + (this.deviceId == null ? 0 : this.deviceId.hashCode());
            code = code * prime + (sampleRate == null ? 0 : sampleRate.hashCode());
            code = code * prime + (retries == null ? 0 : retries.hashCode());
            code = code * prime + (model == null ? 0 : model.hashCode());
            code = code * prime + (osVersion == null ? 0 : osVersion.hashCode());
            code = code * prime + (active == null ? 0 : active.hashCode());
            code = code * prime + ArrayUtil.hashCode(configs);
            return code;
        }


        /**
         * Reads from the provided stream to provide merging for this object.
         *
         * @param input Stream containing serialized data.
         */
        @Override
        public MergeableMessage mergeFrom(final CodedInput input) {
            // Merging is readFrom without clear(): incoming scalars replace current ones, and
            // incoming spans, metrics and configs are appended.
            return readFrom(input);
        }


        /**
         * Writes this object to a stream.
         *
         * @param output Stream that this object is serialized to.
         *
         * @throws IOException if writing fails
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field-number order, the order computeSerializedSize
            // sums them in. readFrom accepts them in any order.
            if (code != null) {
                output.writeInt32(1, code);
            }
            if (spans != null && spans.length > 0) {
                for (int i = 0; i < spans.length; i++) {
                    Span element = spans[i];
                    if (element != null) {
                        // Each span becomes its own length-delimited field-2 entry. Null slots are
                        // dropped, so reading the bytes back gives a shorter array without gaps.
                        output.writeMessage(2, element);
                    }
                }
            }
            if (metrics != null && metrics.length > 0) {
                for (int i = 0; i < metrics.length; i++) {
                    Metric element = metrics[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (startMs != null) {
                output.writeInt64(4, startMs);
            }
            if (endMs != null) {
                output.writeInt64(5, endMs);
            }
            if (uptime != null) {
                output.writeInt64(6, uptime);
            }
            if (lastSeen != null) {
                output.writeInt64(7, lastSeen);
            }
            if (tag != null) {
                output.writeString(8, tag);
            }
            if (host != null) {
                output.writeString(9, host);
            }
            if (version != null) {
                output.writeString(10, version);
            }
            if (zone != null) {
                output.writeString(11, zone);
            }
            if (mode != null) {
                output.writeInt32(12, mode);
            }
            if (platform != null) {
                output.writeString(13, platform);
            }
            if (locale != null) {
                output.writeString(14, locale);
            }
            if (language != null) {
                // language is field 16. There is no field 15, so nothing is written between locale
                // and language.
                output.writeString(16, language);
            }
            if (firstSeen != null) {
                output.writeInt64(17, firstSeen);
            }
            if (sequence != null) {
                output.writeInt64(18, sequence);
            }
            if (build != null) {
                output.writeString(19, build);
            }
            if (flagged != null) {
                output.writeBool(20, flagged);
            }
            if (this.deviceId != null) {
                output.writeString(21, this.deviceId);
            }
            if (sampleRate != null) {
                output.writeInt64(22, sampleRate);
            }
            if (retries != null) {
                output.writeInt32(23, retries);
            }
            if (model != null) {
                output.writeString(24, model);
            }
            if (osVersion != null) {
                output.writeString(25, osVersion);
            }
            // size is the field here, since writeTo declares no local of that name.
            if (size != null) {
                output.writeInt64(26, size);
            }
            if (active != null) {
                output.writeBool(28, active);
            }
            if (configs != null && configs.length > 0) {
                for (int i = 0; i < configs.length; i++) {
                    Config element = configs[i];
                    if (element != null) {
                        output.writeMessage(29, element);
                    }
                }
            }
            // The base class writes after every field of this class, matching
            // computeSerializedSize's start from the base class's size.
            super.writeTo(output);
        }
    }


    /**
     * A span within a record.
     */
    public static final class Span extends MergeableMessage {
        /**
         * The shared zero-length Span array, volatile for the double-checked creation in
         * emptyArray.
         */
        private static volatile Span[] cache;
        /**
         * Repeated field 1 of nested Attribute messages. readFrom appends to it.
         */
        public Attribute[] attributes;
        public String title;
        public Long startTime;
        public Long duration;
        public Integer priority;

        /**
         * Delegates to clear() so a new span starts in the reset state.
         */
        public Span() {
            clear();
        }

        /**
         * Created once under ArrayUtil.LOCK, with the same double-checked steps as
         * Record.emptyArray.
         */
        public static Span[] emptyArray() {
            if (cache == null) {
                synchronized (ArrayUtil.LOCK) {
                    if (cache == null) {
                        cache = new Span[0];
                    }
                }
            }
            return cache;
        }


        /**
         * Returns number of bytes needed to write this object.
         */
        @Override
        protected int computeSerializedSize() {
            // Example: a span with only title "ab" and priority 5 counts 1 + 1 + 2 for the title
            // and 1 + 1 for the priority, 6 bytes on top of the base class's size.
            int size = super.computeSerializedSize();
            if (attributes != null && attributes.length > 0) {
                for (int i = 0; i < attributes.length; i++) {
                    Attribute element = attributes[i];
                    if (element != null) {
                        // Each attribute adds a tag, a length prefix and its own computed size.
                        // Null slots add nothing.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (title != null) {
                size += CodedOutputByteBufferNano.computeStringSize(2, title);
            }
            if (startTime != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, startTime);
            }
            if (duration != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, duration);
            }
            if (priority != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, priority);
            }
            return size;
        }

        /**
         * Resets this object to defaults
         */
        public Span clear() {
            // attributes gets the shared empty array, so a cleared span reads and writes as having
            // none.
            attributes = Attribute.emptyArray();
            title = null;
            startTime = null;
            duration = null;
            priority = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Reads tags in any order until tag 0 or a false skipField. It does not clear first, so
         * attributes are appended and scalars overwritten.
         */
        public Span readFrom(final CodedInput input) {
            int fieldTag;
            while (true) {
                fieldTag = input.readTag();
                switch (fieldTag) {
                    // Tag 0 is checked first here, but the order of switch cases does not change
                    // which case runs.
                    case 0: {
                        return this;
                    }
                    // Tag 40 is field 5 times 8, a varint int32 for priority.
                    case 40: {
                        priority = input.readInt();
                        break;
                    }
                    // Tag 32 is field 4 times 8, the duration varint.
                    case 32: {
                        duration = input.readLong();
                        break;
                    }
                    // Tag 24 is field 3 times 8, the startTime varint.
                    case 24: {
                        startTime = input.readLong();
                        break;
                    }
                    case 10: {
                        // Example: with no attributes held and a run of one tag-10 entry, expanded
                        // has length 1. The loop runs zero times, and slot 0 is filled by the
                        // lines after it.
                        int arrayWidth = WireUtil.repeatedFieldCount(input, 10);
                        int expandedWidth = attributes == null ? 0 : attributes.length;

                        Attribute[] expanded = new Attribute[arrayWidth + expandedWidth];

                        if (expandedWidth != 0) {
                            System.arraycopy(attributes, 0, expanded, 0, expandedWidth);
                        }

                        // Between attributes the next tag is read, expected to be 10 again. The
                        // last attribute's following tag goes back to the outer loop.
                        for (int i = expandedWidth; i < expanded.length - 1; i++) {
                            expanded[i] = new Attribute();
                            input.readMessage(expanded[i]);
                            input.readTag();
                        }

                        expanded[expanded.length - 1] = new Attribute();
                        input.readMessage(expanded[expanded.length - 1]);
                        attributes = expanded;
                        break;
                    }
                    // Tag 18 is field 2 times 8 plus 2, the title string.
                    case 18: {
                        title = input.readString();
                        break;
                    }
                    default: {
                        // Unhandled tags go to WireUtil.skipField. A false result returns the span
                        // as read so far.
                        if (!WireUtil.skipField(input, fieldTag)) {
                            return this;
                        }
                    }
                }
            }
        }


        /**
         * Determine whether another object equals this one.
         */
        @Override
        public boolean equals(final Object that) {
            if (that == this) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false.
            if (!(that instanceof Span)) {
                return false;
            }
            Span thatObj = (Span) that;
            // attributes are compared first, through ArrayUtil.equals.
            if (!ArrayUtil.equals(attributes, thatObj.attributes)) {
                return false;
            }
            // A null title matches only a null title, so an empty string and an absent title
            // differ.
            if (title == null) {
                if (thatObj.title != null) {
                    return false;
                }
            } else if (!title.equals(thatObj.title)) {
                return false;
            }
            if (startTime == null) {
                if (thatObj.startTime != null) {
                    return false;
                }
            } else if (!startTime.equals(thatObj.startTime)) {
                return false;
            }
            if (duration == null) {
                if (thatObj.duration != null) {
                    return false;
                }
            } else if (!duration.equals(thatObj.duration)) {
                return false;
            }
            // Integer.equals compares values, so equal priorities match even when boxed
            // separately.
            if (priority == null) {
                if (thatObj.priority != null) {
                    return false;
                }
            } else if (!priority.equals(thatObj.priority)) {
                return false;
            }
            return true;
        }


        /**
         * Get hash code.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            // Hashes the fields equals compares, each absent one adding 0, so equal spans hash
            // alike.
            int code = 527 + getClass().getName().hashCode();
            code = code * prime + ArrayUtil.hashCode(attributes);
            code = code * prime + (title == null ? 0 : title.hashCode());
            code = code * prime + (startTime == null ? 0 : startTime.hashCode());
            code = code * prime + (duration == null ? 0 : duration.hashCode());
            code = code * prime + (priority == null ? 0 : priority.hashCode());
            return code;
        }


        /**
         * Reads from the provided stream to provide merging for this object.
         *
         * @param input Stream containing serialized data.
         */
        @Override
        public MergeableMessage mergeFrom(final CodedInput input) {
            // Merging reads into this span without clearing: attributes are appended, and scalars
            // are replaced when present in input.
            return readFrom(input);
        }


        /**
         * Writes this object to a stream.
         *
         * @param output Stream that this object is serialized to.
         *
         * @throws IOException if writing fails
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending order, 1 to 5, matching computeSerializedSize. Null
            // attribute slots are dropped.
            if (attributes != null && attributes.length > 0) {
                for (int i = 0; i < attributes.length; i++) {
                    Attribute element = attributes[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (title != null) {
                output.writeString(2, title);
            }
            if (startTime != null) {
                output.writeInt64(3, startTime);
            }
            if (duration != null) {
                output.writeInt64(4, duration);
            }
            if (priority != null) {
                output.writeInt32(5, priority);
            }
            // The base class writes last, matching the size count that starts from the base
            // class's size.
            super.writeTo(output);
        }
    }


    /**
     * A named attribute of a span.
     */
    public static final class Attribute extends MergeableMessage {
        /**
         * The shared zero-length Attribute array, volatile for double-checked creation.
         */
        private static volatile Attribute[] cache;
        public String name;
        public String label;
        public Long count;
        /**
         * Field 4, written as a fixed 32-bit float. equals uses Float.equals, so NaN matches NaN,
         * and 0.0f differs from -0.0f.
         */
        public Float ratio;

        /**
         * Delegates to clear() so a new attribute has every field absent.
         */
        public Attribute() {
            clear();
        }

        /**
         * Created once under ArrayUtil.LOCK, with the same double-checked steps as the other
         * emptyArray methods.
         */
        public static Attribute[] emptyArray() {
            if (cache == null) {
                synchronized (ArrayUtil.LOCK) {
                    if (cache == null) {
                        cache = new Attribute[0];
                    }
                }
            }
            return cache;
        }


        /**
         * Returns number of bytes needed to write this object.
         */
        @Override
        protected int computeSerializedSize() {
            // Example: name "x" and ratio 0.5f cost 1 + 1 + 1 for the string plus 1 tag byte and 4
            // float bytes, 8 bytes in all.
            int size = super.computeSerializedSize();
            if (name != null) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (label != null) {
                size += CodedOutputByteBufferNano.computeStringSize(2, label);
            }
            if (count != null) {
                // An int64 varint grows with magnitude: 0 to 127 takes one byte, and any negative
                // count takes 10.
                size += CodedOutputByteBufferNano.computeInt64Size(3, count);
            }
            if (ratio != null) {
                // A float always takes 4 bytes after its tag, whatever its value.
                size += CodedOutputByteBufferNano.computeFloatSize(4, ratio);
            }
            return size;
        }

        /**
         * Resets this object to defaults
         */
        public Attribute clear() {
            // There are no repeated fields, so every field simply returns to null.
            name = null;
            label = null;
            count = null;
            ratio = null;
            cachedSize = -1;
            return this;
        }

        public Attribute readFrom(final CodedInput input) {
            int fieldTag;
            while (true) {
                fieldTag = input.readTag();
                switch (fieldTag) {
                    // Tag 24 is field 3 times 8, the count varint.
                    case 24: {
                        count = input.readLong();
                        break;
                    }
                    // Tag 10 is field 1 times 8 plus 2, the name string.
                    case 10: {
                        name = input.readString();
                        break;
                    }
                    // Tag 37 is field 4 times 8 plus 5. Wire type 5 is the fixed 32-bit form that
                    // writeFloat produces.
                    case 37: {
                        ratio = input.readFloat();
                        break;
                    }
                    // Tag 18 is field 2 times 8 plus 2, the label string.
                    case 18: {
                        label = input.readString();
                        break;
                    }
                    // Tag 0 never names a field, so it ends this attribute.
                    case 0: {
                        return this;
                    }
                    default: {
                        // A false result from WireUtil.skipField stops reading and returns what
                        // was read.
                        if (!WireUtil.skipField(input, fieldTag)) {
                            return this;
                        }
                    }
                }
            }
        }


        /**
         * Determine whether another object equals this one.
         */
        @Override
        public boolean equals(final Object that) {
            if (that == this) {
                return true;
            }
            if (!(that instanceof Attribute)) {
                return false;
            }
            Attribute thatObj = (Attribute) that;
            // A null field matches only null. The four fields are compared in declaration order.
            if (name == null) {
                if (thatObj.name != null) {
                    return false;
                }
            } else if (!name.equals(thatObj.name)) {
                return false;
            }
            if (label == null) {
                if (thatObj.label != null) {
                    return false;
                }
            } else if (!label.equals(thatObj.label)) {
                return false;
            }
            if (count == null) {
                if (thatObj.count != null) {
                    return false;
                }
            } else if (!count.equals(thatObj.count)) {
                return false;
            }
            // Float.equals compares bit patterns, so it differs from == for NaN and for signed
            // zeros.
            if (ratio == null) {
                if (thatObj.ratio != null) {
                    return false;
                }
            } else if (!ratio.equals(thatObj.ratio)) {
                return false;
            }
            return true;
        }


        /**
         * Get hash code.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int code = 527 + getClass().getName().hashCode();
            code = code * prime + (name == null ? 0 : name.hashCode());
            code = code * prime + (label == null ? 0 : label.hashCode());
            code = code * prime + (count == null ? 0 : count.hashCode());
            // Float.hashCode hashes the same bit pattern Float.equals compares, keeping hash and
            // equals consistent.
            code = code * prime + (ratio == null ? 0 : ratio.hashCode());
            return code;
        }


        /**
         * Reads from the provided stream to provide merging for this object.
         *
         * @param input Stream containing serialized data.
         */
        @Override
        public MergeableMessage mergeFrom(final CodedInput input) {
            // Merging is readFrom without clear(): each field present in input replaces the
            // current value.
            return readFrom(input);
        }


        /**
         * Writes this object to a stream.
         *
         * @param output Stream that this object is serialized to.
         *
         * @throws IOException if writing fails
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (name != null) {
                output.writeString(1, name);
            }
            if (label != null) {
                output.writeString(2, label);
            }
            if (count != null) {
                output.writeInt64(3, count);
            }
            if (ratio != null) {
                // writeFloat emits 4 bytes, matching computeFloatSize and readFrom's tag 37.
                output.writeFloat(4, ratio);
            }
            // The base class writes after the four fields, as the size count assumes.
            super.writeTo(output);
        }
    }


    /**
     * A metric within a record.
     */
    public static final class Metric extends MergeableMessage {
        /**
         * The shared zero-length Metric array, volatile for double-checked creation.
         */
        private static volatile Metric[] cache;
        public Long timestamp;
        public String unit;
        public String description;
        public Long total;
        /**
         * Field 5, a fixed 32-bit float compared with Float.equals.
         */
        public Float weight;

        /**
         * Delegates to clear() so every field starts absent.
         */
        public Metric() {
            clear();
        }

        /**
         * Created once under ArrayUtil.LOCK, like the other emptyArray methods.
         */
        public static Metric[] emptyArray() {
            if (cache == null) {
                synchronized (ArrayUtil.LOCK) {
                    if (cache == null) {
                        cache = new Metric[0];
                    }
                }
            }
            return cache;
        }


        /**
         * Returns number of bytes needed to write this object.
         */
        @Override
        protected int computeSerializedSize() {
            // Example: timestamp 1 and weight 2.0f cost 1 + 1 for the varint field and 1 + 4 for
            // the float, 7 bytes beyond the base class's size.
            int size = super.computeSerializedSize();
            if (timestamp != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
            }
            if (unit != null) {
                size += CodedOutputByteBufferNano.computeStringSize(2, unit);
            }
            if (description != null) {
                size += CodedOutputByteBufferNano.computeStringSize(3, description);
            }
            if (total != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, total);
            }
            if (weight != null) {
                // A float always adds 4 bytes after its one-byte tag.
                size += CodedOutputByteBufferNano.computeFloatSize(5, weight);
            }
            return size;
        }

        /**
         * Resets this object to defaults
         */
        public Metric clear() {
            // Every field returns to null, meaning absent, since a metric has no repeated fields.
            timestamp = null;
            unit = null;
            description = null;
            total = null;
            weight = null;
            cachedSize = -1;
            return this;
        }

        public Metric readFrom(final CodedInput input) {
            int fieldTag;
            while (true) {
                fieldTag = input.readTag();
                switch (fieldTag) {
                    // Tag 8 is field 1 times 8, the timestamp varint.
                    case 8: {
                        timestamp = input.readLong();
                        break;
                    }
                    // Tag 26 is field 3 times 8 plus 2, the description string.
                    case 26: {
                        description = input.readString();
                        break;
                    }
                    // Tag 0 ends the metric and returns it.
                    case 0: {
                        return this;
                    }
                    // Tag 32 is field 4 times 8, the total varint.
                    case 32: {
                        total = input.readLong();
                        break;
                    }
                    // Tag 45 is field 5 times 8 plus 5, the fixed 32-bit form of weight.
                    case 45: {
                        weight = input.readFloat();
                        break;
                    }
                    // Tag 18 is field 2 times 8 plus 2, the unit string.
                    case 18: {
                        unit = input.readString();
                        break;
                    }
                    default: {
                        // A false result from WireUtil.skipField returns the metric as read so
                        // far.
                        if (!WireUtil.skipField(input, fieldTag)) {
                            return this;
                        }
                    }
                }
            }
        }


        /**
         * Determine whether another object equals this one.
         */
        @Override
        public boolean equals(final Object that) {
            if (that == this) {
                return true;
            }
            if (!(that instanceof Metric)) {
                return false;
            }
            Metric thatObj = (Metric) that;
            // Each field is compared null-safely in declaration order, returning at the first
            // difference.
            if (timestamp == null) {
                if (thatObj.timestamp != null) {
                    return false;
                }
            } else if (!timestamp.equals(thatObj.timestamp)) {
                return false;
            }
            if (unit == null) {
                if (thatObj.unit != null) {
                    return false;
                }
            } else if (!unit.equals(thatObj.unit)) {
                return false;
            }
            if (description == null) {
                if (thatObj.description != null) {
                    return false;
                }
            } else if (!description.equals(thatObj.description)) {
                return false;
            }
            if (total == null) {
                if (thatObj.total != null) {
                    return false;
                }
            } else if (!total.equals(thatObj.total)) {
                return false;
            }
            // Float.equals treats NaN as equal to NaN and 0.0f as different from -0.0f.
            if (weight == null) {
                if (thatObj.weight != null) {
                    return false;
                }
            } else if (!weight.equals(thatObj.weight)) {
                return false;
            }
            return true;
        }


        /**
         * Get hash code.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            // Hashes the same five fields equals compares, each absent one adding 0.
            int code = 527 + getClass().getName().hashCode();
            code = code * prime + (timestamp == null ? 0 : timestamp.hashCode());
            code = code * prime + (unit == null ? 0 : unit.hashCode());
            code = code * prime + (description == null ? 0 : description.hashCode());
            code = code * prime + (total == null ? 0 : total.hashCode());
            code = code * prime + (weight == null ? 0 : weight.hashCode());
            return code;
        }


        /**
         * Reads from the provided stream to provide merging for this object.
         *
         * @param input Stream containing serialized data.
         */
        @Override
        public MergeableMessage mergeFrom(final CodedInput input) {
            // Merging replaces each scalar present in input and leaves the others unchanged.
            return readFrom(input);
        }


        /**
         * Writes this object to a stream.
         *
         * @param output Stream that this object is serialized to.
         *
         * @throws IOException if writing fails
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            // Written in field order 1 to 5, the same order computeSerializedSize counts.
            if (timestamp != null) {
                output.writeInt64(1, timestamp);
            }
            if (unit != null) {
                output.writeString(2, unit);
            }
            if (description != null) {
                output.writeString(3, description);
            }
            if (total != null) {
                output.writeInt64(4, total);
            }
            if (weight != null) {
                output.writeFloat(5, weight);
            }
            // The base class writes last, as the size count assumes.
            super.writeTo(output);
        }
    }


    /**
     * A configuration entry of a record.
     */
    public static final class Config extends MergeableMessage {
        /**
         * The shared zero-length Config array, volatile for double-checked creation.
         */
        private static volatile Config[] cache;
        public Integer level;
        /**
         * Field 2, a nested PackedLongs. Null means absent, and readFrom creates it the first time
         * its tag appears.
         */
        public PackedLongs primary;
        /**
         * Field 3, handled like primary with its own PackedLongs.
         */
        public PackedLongs secondary;
        public Boolean enabled;

        /**
         * Delegates to clear() so both nested fields start null.
         */
        public Config() {
            clear();
        }

        /**
         * Created once under ArrayUtil.LOCK, like the other emptyArray methods.
         */
        public static Config[] emptyArray() {
            if (cache == null) {
                synchronized (ArrayUtil.LOCK) {
                    if (cache == null) {
                        cache = new Config[0];
                    }
                }
            }
            return cache;
        }


        /**
         * Returns number of bytes needed to write this object.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (level != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, level);
            }
            if (primary != null) {
                // computeMessageSize includes the nested object's own size, so this total depends
                // on PackedLongs.computeSerializedSize.
                size += CodedOutputByteBufferNano.computeMessageSize(2, primary);
            }
            if (secondary != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, secondary);
            }
            if (enabled != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, enabled);
            }
            return size;
        }

        /**
         * Resets this object to defaults
         */
        public Config clear() {
            // primary and secondary are set to null, not emptied, so a cleared Config writes no
            // field 2 or 3.
            level = null;
            primary = null;
            secondary = null;
            enabled = null;
            cachedSize = -1;
            return this;
        }

        public Config readFrom(final CodedInput input) {
            int fieldTag;
            while (true) {
                fieldTag = input.readTag();
                switch (fieldTag) {
                    // Tag 18 is field 2 times 8 plus 2. If primary already exists, input merges
                    // into it, so its values and deltas arrays grow rather than being replaced.
                    case 18: {
                        if (primary == null) {
                            primary = new PackedLongs();
                        }
                        input.readMessage(primary);
                        break;
                    }
                    // Tag 32 is field 4 times 8, the enabled bool.
                    case 32: {
                        enabled = input.readBool();
                        break;
                    }
                    // Tag 26 is field 3 times 8 plus 2, with the same merge-into-existing rule for
                    // secondary.
                    case 26: {
                        if (secondary == null) {
                            secondary = new PackedLongs();
                        }
                        input.readMessage(secondary);
                        break;
                    }
                    case 0: {
                        return this;
                    }
                    // Tag 8 is field 1 times 8, the level varint.
                    case 8: {
                        level = input.readInt();
                        break;
                    }
                    default: {
                        // A false result from WireUtil.skipField returns the config as read so
                        // far.
                        if (!WireUtil.skipField(input, fieldTag)) {
                            return this;
                        }
                    }
                }
            }
        }


        /**
         * Determine whether another object equals this one.
         */
        @Override
        public boolean equals(final Object that) {
            if (that == this) {
                return true;
            }
            if (!(that instanceof Config)) {
                return false;
            }
            Config thatObj = (Config) that;
            if (level == null) {
                if (thatObj.level != null) {
                    return false;
                }
            } else if (!level.equals(thatObj.level)) {
                return false;
            }
            // primary is compared through PackedLongs.equals, which compares both of its arrays.
            if (primary == null) {
                if (thatObj.primary != null) {
                    return false;
                }
            } else if (!primary.equals(thatObj.primary)) {
                return false;
            }
            if (secondary == null) {
                if (thatObj.secondary != null) {
                    return false;
                }
            } else if (!secondary.equals(thatObj.secondary)) {
                return false;
            }
            if (enabled == null) {
                if (thatObj.enabled != null) {
                    return false;
                }
            } else if (!enabled.equals(thatObj.enabled)) {
                return false;
            }
            return true;
        }


        /**
         * Get hash code.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int code = 527 + getClass().getName().hashCode();
            code = code * prime + (level == null ? 0 : level.hashCode());
            // Uses PackedLongs.hashCode for the nested fields, keeping hashing consistent with the
            // equals above.
            code = code * prime + (primary == null ? 0 : primary.hashCode());
            code = code * prime + (secondary == null ? 0 : secondary.hashCode());
            code = code * prime + (enabled == null ? 0 : enabled.hashCode());
            return code;
        }


        /**
         * Reads from the provided stream to provide merging for this object.
         *
         * @param input Stream containing serialized data.
         */
        @Override
        public MergeableMessage mergeFrom(final CodedInput input) {
            // Merging keeps existing nested PackedLongs and reads into them, so their arrays grow.
            return readFrom(input);
        }


        /**
         * Writes this object to a stream.
         *
         * @param output Stream that this object is serialized to.
         *
         * @throws IOException if writing fails
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (level != null) {
                output.writeInt32(1, level);
            }
            if (primary != null) {
                // writeMessage writes the nested PackedLongs with a length prefix, the form
                // readFrom's tag 18 reads.
                output.writeMessage(2, primary);
            }
            if (secondary != null) {
                output.writeMessage(3, secondary);
            }
            if (enabled != null) {
                output.writeBool(4, enabled);
            }
            super.writeTo(output);
        }
    }


    /**
     * Two repeated long fields, read in packed or unpacked form.
     */
    public static final class PackedLongs extends MergeableMessage {
        /**
         * Field 1. clear() sets it to WireUtil.EMPTY_LONG_ARRAY. readFrom appends to it from
         * either the unpacked or the packed form.
         */
        public long[] values;
        /**
         * Field 2, kept the same way as values but under tags 16 and 18.
         */
        public long[] deltas;

        /**
         * Delegates to clear() so both arrays start at WireUtil.EMPTY_LONG_ARRAY.
         */
        public PackedLongs() {
            clear();
        }


        /**
         * Returns number of bytes needed to write this object.
         */
        @Override
        protected int computeSerializedSize() {
            // Counts the unpacked form that writeTo emits, where each element carries its own tag
            // before its varint.
            int size = super.computeSerializedSize();
            if (values != null && values.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < values.length; i++) {
                    // Example: values {1, 300} add 1 + 2 = 3 data bytes, since 300 needs two
                    // seven-bit groups. A negative long always takes 10.
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(values[i]);
                }
                size += dataSize;
                // Adds one tag byte per element: tags 8 and 16 each fit in one byte. For {1, 300}
                // that adds 2, making 5 bytes in all.
                size += 1 * values.length;
            }
            if (deltas != null && deltas.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < deltas.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(deltas[i]);
                }
                size += dataSize;
                // The same one byte per element applies to deltas, whose tag 16 is still below
                // 128.
                size += 1 * deltas.length;
            }
            return size;
        }

        /**
         * Resets this object to defaults
         */
        public PackedLongs clear() {
            // Both arrays share WireUtil.EMPTY_LONG_ARRAY. readFrom copies into new arrays instead
            // of writing into it.
            values = WireUtil.EMPTY_LONG_ARRAY;
            deltas = WireUtil.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * Reads each field in two forms. The unpacked form uses tags 8 and 16 with one varint per
         * tag. The packed form uses tags 10 and 18 with a byte length followed by many varints.
         * Both append to the same array, so the forms may be mixed.
         */
        public PackedLongs readFrom(final CodedInput input) {
            int fieldTag;
            while (true) {
                fieldTag = input.readTag();
                switch (fieldTag) {
                    // Tag 16 is field 2 times 8 with wire type 0, a single unpacked delta.
                    case 16: {
                        int expandedWidth;
                        // Counts the run of tag-16 entries, including the one just read, which the
                        // loop below reads one by one.
                        int arrayWidth = WireUtil.repeatedFieldCount(input, 16);
                        expandedWidth = deltas == null ? 0 : deltas.length;
                        long[] backing = new long[arrayWidth + expandedWidth];
                        if (expandedWidth != 0) {
                            System.arraycopy(deltas, 0, backing, 0, expandedWidth);
                        }
                        // Each value but the last is followed by its successor's tag, which the
                        // count guarantees is 16.
                        for (int i = expandedWidth; i < backing.length - 1; i++) {
                            backing[i] = input.readInt64();
                            input.readTag();
                        }
                        // The last value is read without the tag after it, leaving that tag for
                        // the outer loop.
                        backing[backing.length - 1] = input.readInt64();
                        deltas = backing;
                        break;
                    }
                    case 0: {
                        return this;
                    }
                    // Tag 18 is field 2 times 8 plus 2, a packed block of deltas.
                    case 18: {
                        // Packed form: count the values first, then rewind and read them.
                        int length = input.pushLimit(input.readRawVarint32());
                        // The local named arrayWidth holds the start position of the packed bytes
                        // for the rewind below. length holds the limit that was in force before
                        // pushLimit.
                        int arrayWidth = input.getPosition();
                        int count = 0;
                        // This first pass reads varints only to count them, because a packed block
                        // gives its byte length but not its element count. The bytes for 1 and 300
                        // take 3 bytes and yield a count of 2.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            count++;
                        }
                        // Rewinds to the block's start so the second pass reads the same values
                        // into the sized array.
                        input.rewindToPosition(arrayWidth);
                        int expandedWidth = deltas == null ? 0 : deltas.length;
                        // Existing deltas are kept at the front and the new values appended after
                        // them.
                        long[] renamedExpanded = new long[count + expandedWidth];
                        if (expandedWidth != 0) {
                            System.arraycopy(deltas, 0, renamedExpanded, 0, expandedWidth);
                        }
                        // Packed values have no tags between them, so this loop fills every new
                        // slot and reads no tag. An empty block gives a count of 0 and leaves just
                        // the copied old values.
                        for (int i = expandedWidth; i < renamedExpanded.length; i++) {
                            renamedExpanded[i] = input.readInt64();
                        }
                        deltas = renamedExpanded;
                        // Restores the outer limit saved by pushLimit. Later fields of this
                        // message are read under that outer limit, not the block's own.
                        input.popLimit(length);
                        break;
                    }
                    // Tag 10 is field 1 times 8 plus 2, a packed block of values, read in the same
                    // two passes as deltas.
                    case 10: {
                        // Packed form: count the values first, then rewind and read them.
                        int length = input.pushLimit(input.readRawVarint32());
                        // Saves the start of the block so the count pass can be undone by the
                        // rewind below.
                        int arrayWidth = input.getPosition();
                        int count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            count++;
                        }
                        // Rewinding lets the second pass decode the same bytes into result.
                        input.rewindToPosition(arrayWidth);
                        int expandedWidth = values == null ? 0 : values.length;
                        long[] result = new long[count + expandedWidth];
                        if (expandedWidth != 0) {
                            System.arraycopy(values, 0, result, 0, expandedWidth);
                        }
                        // Fills only the new slots, after the copied earlier values, without
                        // reading any tags.
                        for (int i = expandedWidth; i < result.length; i++) {
                            result[i] = input.readInt64();
                        }
                        values = result;
                        // Restores the limit saved before the block, so reading continues under
                        // the enclosing message's bounds.
                        input.popLimit(length);
                        break;
                    }
                    // Tag 8 is field 1 times 8, a single unpacked value, read with the same
                    // run-count steps as tag 16.
                    case 8: {
                        int expandedWidth;
                        int arrayWidth = WireUtil.repeatedFieldCount(input, 8);
                        expandedWidth = values == null ? 0 : values.length;
                        long[] backing = new long[arrayWidth + expandedWidth];
                        if (expandedWidth != 0) {
                            System.arraycopy(values, 0, backing, 0, expandedWidth);
                        }
                        for (int i = expandedWidth; i < backing.length - 1; i++) {
                            backing[i] = input.readInt64();
                            input.readTag();
                        }
                        // The final value's following tag stays unread for the outer loop.
                        backing[backing.length - 1] = input.readInt64();
                        values = backing;
                        break;
                    }
                    default: {
                        // A false result from WireUtil.skipField ends reading with the arrays as
                        // filled so far.
                        if (!WireUtil.skipField(input, fieldTag)) {
                            return this;
                        }
                    }
                }
            }
        }


        /**
         * Determine whether another object equals this one.
         */
        @Override
        public boolean equals(final Object that) {
            if (that == this) {
                return true;
            }
            if (!(that instanceof PackedLongs)) {
                return false;
            }
            PackedLongs thatObj = (PackedLongs) that;
            // Both arrays are compared through ArrayUtil.equals, so the packed or unpacked form
            // the values arrived in makes no difference.
            if (!ArrayUtil.equals(values, thatObj.values)) {
                return false;
            }
            if (!ArrayUtil.equals(deltas, thatObj.deltas)) {
                return false;
            }
            return true;
        }


        /**
         * Get hash code.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int code = 527 + getClass().getName().hashCode();
            // Hashes the same two arrays equals compares.
            code = code * prime + ArrayUtil.hashCode(values);
            code = code * prime + ArrayUtil.hashCode(deltas);
            return code;
        }


        /**
         * Reads from the provided stream to provide merging for this object.
         *
         * @param input Stream containing serialized data.
         */
        @Override
        public MergeableMessage mergeFrom(final CodedInput input) {
            // Merging appends incoming values and deltas to those already held.
            return readFrom(input);
        }


        /**
         * Writes this object to a stream.
         *
         * @param output Stream that this object is serialized to.
         *
         * @throws IOException if writing fails
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            // Always writes the unpacked form, one tag per element, which readFrom's cases 8 and
            // 16 read back. It matches the one tag byte per element counted in
            // computeSerializedSize.
            if (values != null && values.length > 0) {
                for (int i = 0; i < values.length; i++) {
                    long element = values[i];
                    output.writeInt64(1, element);
                }
            }
            if (deltas != null && deltas.length > 0) {
                for (int i = 0; i < deltas.length; i++) {
                    long element = deltas[i];
                    output.writeInt64(2, element);
                }
            }
            // The base class writes after both arrays, as the size count assumes.
            super.writeTo(output);
        }
    }

}
