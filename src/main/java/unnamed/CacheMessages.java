/*
 * Holds protocol buffer message classes that each pair a size calculation, an encoder and a
 * decoder over the standard wire format. SyncRequest is the outer message: it nests KeyValuePair
 * entries, a NamedValue, a MetricsBundle and a ChunkedPayload, and sizes and writes each one
 * through that class's own methods. In every class, computeSerializedSize and writeTo must skip
 * the same default values in the same field order, so the computed size equals the bytes actually
 * written. readFrom reads tags until the input ends or an unknown field stops it, and it never
 * clears first, so reading into a used instance merges: scalars are overwritten, nested messages
 * are read into the existing object, and repeated arrays grow. clearFields restores the defaults
 * that the writers treat as absent, and every constructor calls it so string fields start out
 * non-null.
 */
package unnamed;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;
import java.util.Arrays;

public interface CacheMessages {
  /**
   * A message with one enum-like int (field 1) and two strings (fields 2 and 3), each left off the
   * wire when it holds its default.
   */
  public static final class NamedValue extends ProtoMessage<NamedValue> {
    // Parsed values outside 0..26 are ignored
    public int kind;
    public String title;
    public String summary;

    /**
     * Going through clearFields makes title and summary start as empty strings rather than null,
     * which computeSerializedSize and writeTo need because they call equals on them.
     */
    public NamedValue() {
      clearFields();
    }

    /**
     * Adds the tagged size of each non-default field to the base amount from ProtoMessage,
     * matching the super.writeTo call that ends writeTo. For example, kind 5 costs one tag byte
     * plus one varint byte, so 2.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (kind != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
      }
      // title and summary must be non-null at this point, because equals("") is called on them
      // directly.
      if (!title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, title);
      }
      if (!summary.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, summary);
      }
      return size;
    }

    /**
     * Returns this so a call can be chained. After it runs, every field is in the state that
     * neither computeSerializedSize nor writeTo emits.
     */
    public NamedValue clearFields() {
      kind = 0;
      title = "";
      summary = "";
      unknownFields = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Dispatches on the raw tag, which is the field number shifted left by three with the wire
     * type in the low bits. Fields are not reset first, so a field missing from the input keeps
     * its current value.
     */
    public NamedValue readFrom(CodedInput reader) {
      while (true) {
        int tagVal = reader.readTag();
        switch (tagVal) {
          case 0:
            // Reached end
            return this;
          // 8 is field 1 with wire type 0 (varint).
          case 8: {
            // 1 kind
            int value = reader.readInt();
            // An out-of-range value such as 27 is read and then dropped, and kind keeps whatever
            // value it held before; it is not reset to 0.
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
              case 9:
              case 10:
              case 11:
              case 12:
              case 13:
              case 14:
              case 15:
              case 16:
              case 17:
              case 18:
              case 19:
              case 20:
              case 21:
              case 22:
              case 23:
              case 24:
              case 25:
              case 26:
                kind = value;
                break;
            }
            break;
          }
          // 18 is field 2 with wire type 2 (length-delimited). If the field appears more than
          // once, the last occurrence wins.
          case 18: {
            // 2 title
            title = reader.readString();
            break;
          }
          case 26: {
            // 3 summary
            summary = reader.readString();
            break;
          }
          // Any other tag goes to parseUnknownField. If that call reports false, parsing stops and
          // returns the message as it stands.
          default: {
            if (!parseUnknownField(reader, tagVal)) {
              return this;  // Reached end.
            }
            break;
          }
        }
      }
    }

    /**
     * Compares field by field. Unknown fields only count when at least one side has a non-empty
     * set, so null and empty are treated as equal.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      } else if (!(other instanceof NamedValue)) {
        return false;
      } else {
        NamedValue that = (NamedValue) other;
        boolean rc = (this.kind == that.kind);
        rc = rc && (this.title == null
            ? that.title == null
            : this.title.equals(that.title));
        rc = rc && (this.summary == null
            ? that.summary == null
            : this.summary.equals(that.summary));
        // If this side has unknown fields, they decide the result once the declared fields match.
        // Otherwise, any non-empty unknown fields on the other side make the messages unequal.
        if (rc && unknownFields != null && !unknownFields.isEmpty()) {
          return this.unknownFields.equals(that.unknownFields);
        } else if (that.unknownFields != null && !that.unknownFields.isEmpty()){
          return false;
        } else {
          return rc;
        }
      }
    }

    /**
     * Combines the class name, each field and the unknown fields with the usual 31-multiplier
     * scheme. Null and empty unknown fields both add 0, which keeps this consistent with equals.
     */
    @Override
    public int hashCode() {
      int hash = 17;
      hash = 31 * hash + getClass().getName().hashCode();
      hash = 31 * hash + kind;
      hash = 31 * hash + (title == null ? 0 : title.hashCode());
      hash = 31 * hash + (summary == null ? 0 : summary.hashCode());
      hash = 31 * hash + (unknownFields == null || unknownFields.isEmpty() ? 0 : unknownFields.hashCode());
      return hash;
    }

    /**
     * Simply calls readFrom. Because readFrom does not clear first, values already set stay in
     * place unless the input overwrites them.
     */
    @Override
    public MergeableMessage mergeFrom(CodedInput reader) {
      return readFrom(reader);
    }

    /**
     * Writes fields in ascending number order under the same default checks as
     * computeSerializedSize, then appends whatever the base class writes.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (kind != 0) {
        output.writeInt32(1, kind);
      }
      if (!title.equals("")) {
        output.writeString(2, title);
      }
      if (!summary.equals("")) {
        output.writeString(3, summary);
      }
      super.writeTo(output);
    }
  }

  /**
   * A message with a single bytes field (1), a repeated bytes field (2) and a bool (3).
   */
  public static final class ChunkedPayload extends ProtoMessage<ChunkedPayload> {
    public byte[] payload;
    public byte[][] chunks;
    public boolean enabled;

    public ChunkedPayload() {
      clearFields();
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Arrays.equals compares contents, so any zero-length payload is skipped, not only the
      // shared EMPTY_BYTES instance.
      if (!Arrays.equals(payload, WireUtil.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(1, payload);
      }
      // Null chunks are skipped here and in writeTo alike. Each remaining chunk costs its
      // length-prefixed bytes plus one tag byte, since tag 18 fits in a single varint byte. For
      // example, chunks {[1,2,3], null} gives 1 + 3 + 1 = 5.
      if (chunks != null && chunks.length > 0) {
        int array_size = 0;
        int array_count = 0;
        for (int i = 0; i < chunks.length; i++) {
          byte[] element = chunks[i];
          if (element != null) {
            array_count++;
            array_size += CodedOutputByteBufferNano.computeBytesSizeNoTag(element);
          }
        }
        size += array_size;
        size += 1 * array_count;
      }
      if (enabled) {
        // A true bool costs one tag byte and one value byte, so 2. False is never written.
        size += CodedOutputByteBufferNano.computeBoolSize(3, enabled);
      }
      return size;
    }

    /**
     * chunks is reset to a shared empty array rather than null, so readFrom starts appending at
     * index 0.
     */
    public ChunkedPayload clearFields() {
      payload = WireUtil.EMPTY_BYTES;
      chunks = WireUtil.EMPTY_BYTES_ARRAY;
      enabled = false;
      unknownFields = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Same tag loop as the other classes. Fields 1 and 3 are overwritten, while field 2 is
     * appended to.
     */
    public ChunkedPayload readFrom(CodedInput reader) {
      while (true) {
        int tagVal = reader.readTag();
        switch (tagVal) {
          case 0:
            // Reached end
            return this;
          case 10: {
            // 1 payload
            payload = reader.readBytes();
            break;
          }
          // The new array holds the existing chunks followed by the newly read run. The count from
          // WireUtil.repeatedFieldCount must include the entry whose tag was just read.
          case 18: {
            // 2 chunks
            int array_length = WireUtil.repeatedFieldCount(reader, 18);
            int i = chunks == null ? 0 : chunks.length;
            byte[][] array = new byte[i + array_length][];
            if (i != 0) {
              System.arraycopy(chunks, 0, array, 0, i);
            }
            // Every element except the last is followed by a readTag that consumes the next
            // field-2 tag. The last element's following tag is left for the outer loop's readTag.
            for (; i < array.length - 1; i++) {
              array[i] = reader.readBytes();
              reader.readTag();
            }
            array[i] = reader.readBytes();
            chunks = array;
            break;
          }
          case 24: {
            // 3 enabled
            enabled = reader.readBool();
            break;
          }
          default: {
            if (!parseUnknownField(reader, tagVal)) {
              return this;  // Reached end.
            }
            break;
          }
        }
      }
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      } else if (!(other instanceof ChunkedPayload)) {
        return false;
      } else {
        ChunkedPayload that = (ChunkedPayload) other;
        // Byte arrays are compared by content, and chunks element by element through ArrayUtil.
        boolean rc = (Arrays.equals(this.payload, that.payload));
        rc = rc && (ArrayUtil.equals(this.chunks, that.chunks));
        rc = rc && (this.enabled == that.enabled);
        if (rc && unknownFields != null && !unknownFields.isEmpty()) {
          return this.unknownFields.equals(that.unknownFields);
        } else if (that.unknownFields != null && !that.unknownFields.isEmpty()){
          return false;
        } else {
          return rc;
        }
      }
    }

    @Override
    public int hashCode() {
      int hash = 17;
      hash = 31 * hash + getClass().getName().hashCode();
      hash = 31 * hash + Arrays.hashCode(payload);
      hash = 31 * hash + ArrayUtil.hashCode(chunks);
      // 1231 and 1237 are the same constants Boolean.hashCode uses for true and false.
      hash = 31 * hash + (enabled ? 1231 : 1237);
      hash = 31 * hash + (unknownFields == null || unknownFields.isEmpty() ? 0 : unknownFields.hashCode());
      return hash;
    }

    /**
     * Delegates to readFrom, so any chunks read are appended to the ones already held.
     */
    @Override
    public MergeableMessage mergeFrom(CodedInput reader) {
      return readFrom(reader);
    }

    /**
     * Writes each non-null chunk as its own field-2 entry, so the bytes match the
     * one-tag-per-chunk count in computeSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!Arrays.equals(payload, WireUtil.EMPTY_BYTES)) {
        output.writeBytes(1, payload);
      }
      if (chunks != null && chunks.length > 0) {
        for (int i = 0; i < chunks.length; i++) {
          byte[] element = chunks[i];
          if (element != null) {
            output.writeBytes(2, element);
          }
        }
      }
      if (enabled) {
        output.writeBool(3, enabled);
      }
      super.writeTo(output);
    }
  }

  public static final class SyncRequest extends ProtoMessage<SyncRequest> {
    /**
     * The fields are declared in a different order from their field numbers. The number each one
     * uses on the wire is the one in computeSerializedSize, readFrom and writeTo.
     */
    public long timestamp;
    public long deadline;
    public long expiry;
    public String label;
    public int level;
    public int mode;
    public boolean active;
    public KeyValuePair[] entries;
    public NamedValue details;
    public byte[] digest;
    public byte[] attachment;
    public byte[] signature;
    public MetricsBundle metrics;
    public String region;
    public long interval;
    public ChunkedPayload options;
    public byte[] extra;
    // Parsed values outside 0..2 are ignored
    public int priority;
    public int[] codes;
    public long offset;

    public SyncRequest() {
      clearFields();
    }

    /**
     * Uses the same field order and default checks as writeTo. The one non-zero default is
     * interval, which is skipped only when it equals 180000.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (timestamp != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
      }
      if (!label.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, label);
      }
      // Each non-null entry is sized as its own field-3 message. computeMessageSize counts the
      // tag, the length prefix and the nested message's own size.
      if (entries != null && entries.length > 0) {
        for (int i = 0; i < entries.length; i++) {
          KeyValuePair element = entries[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      if (!Arrays.equals(digest, WireUtil.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(6, digest);
      }
      if (metrics != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(7, metrics);
      }
      if (!Arrays.equals(attachment, WireUtil.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(8, attachment);
      }
      if (details != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(9, details);
      }
      if (active) {
        size += CodedOutputByteBufferNano.computeBoolSize(10, active);
      }
      if (level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, level);
      }
      if (mode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(12, mode);
      }
      if (!Arrays.equals(signature, WireUtil.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(13, signature);
      }
      if (!region.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, region);
      }
      // interval 0 is not the default, so it is written and costs 2 bytes: one tag byte for field
      // 15 and one varint byte. The value 180000 costs nothing.
      if (interval != 180000L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(15, interval);
      }
      // Field 16 and higher need a two-byte tag, and computeMessageSize includes that cost.
      if (options != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(16, options);
      }
      if (deadline != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(17, deadline);
      }
      if (!Arrays.equals(extra, WireUtil.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(18, extra);
      }
      if (priority != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(19, priority);
      }
      // The field-20 tag (160) needs two varint bytes, so each code adds 2 on top of its value
      // size. For example, codes {1, 300} gives 1 + 2 + 2*2 = 7, and a negative code takes 10
      // value bytes.
      if (codes != null && codes.length > 0) {
        int array_size = 0;
        for (int i = 0; i < codes.length; i++) {
          array_size += CodedOutputByteBufferNano.computeInt32SizeNoTag(codes[i]);
        }
        size += array_size;
        size += 2 * codes.length;
      }
      if (expiry != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(21, expiry);
      }
      if (offset != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(22, offset);
      }
      return size;
    }

    /**
     * Resets every field to the value that computeSerializedSize and writeTo treat as absent:
     * zero, false, the empty string, shared empty arrays or null messages. cachedSize of -1 marks
     * the size as not yet computed.
     */
    public SyncRequest clearFields() {
      timestamp = 0L;
      label = "";
      // entries starts as the shared zero-length array from KeyValuePair.emptyArray, so every
      // cleared instance points at the same object.
      entries = KeyValuePair.emptyArray();
      digest = WireUtil.EMPTY_BYTES;
      metrics = null;
      attachment = WireUtil.EMPTY_BYTES;
      details = null;
      active = false;
      level = 0;
      mode = 0;
      signature = WireUtil.EMPTY_BYTES;
      region = "";
      // This value must match the checks in computeSerializedSize and writeTo, or a default
      // interval would be written or a set one lost.
      interval = 180000L;
      options = null;
      deadline = 0L;
      extra = WireUtil.EMPTY_BYTES;
      priority = 0;
      codes = WireUtil.EMPTY_INT_ARRAY;
      expiry = 0L;
      offset = 0L;
      unknownFields = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Reads the 20 known fields, accepting field 20 both unpacked (tag 160) and packed (tag 162).
     * Fields 4 and 5 go to parseUnknownField like any other unlisted tag.
     */
    public SyncRequest readFrom(CodedInput reader) {
      while (true) {
        int tagVal = reader.readTag();
        switch (tagVal) {
          case 0:
            // Reached end
            return this;
          case 8: {
            // 1 timestamp
            timestamp = reader.readInt64();
            break;
          }
          case 18: {
            // 2 label
            label = reader.readString();
            break;
          }
          // New entries are appended after any already present. Each element is a fresh
          // KeyValuePair filled by readMessage, and the loop reads the separating tags the same
          // way as for ChunkedPayload chunks.
          case 26: {
            // 3 entries
            int array_length = WireUtil.repeatedFieldCount(reader, 26);
            int i = entries == null ? 0 : entries.length;
            KeyValuePair[] array = new KeyValuePair[i + array_length];
            if (i != 0) {
              System.arraycopy(entries, 0, array, 0, i);
            }
            for (; i < array.length - 1; i++) {
              array[i] = new KeyValuePair();
              reader.readMessage(array[i]);
              reader.readTag();
            }
            array[i] = new KeyValuePair();
            reader.readMessage(array[i]);
            entries = array;
            break;
          }
          case 50: {
            // 6 digest
            digest = reader.readBytes();
            break;
          }
          // A second occurrence of field 7 is read into the existing MetricsBundle rather than
          // replacing it, so the two sets of data merge. details and options below work the same
          // way.
          case 58: {
            // 7 metrics
            if (metrics == null) {
              metrics = new MetricsBundle();
            } 
            reader.readMessage(metrics);
            break;
          }
          case 66: {
            // 8 attachment
            attachment = reader.readBytes();
            break;
          }
          case 74: {
            // 9 details
            if (details == null) {
              details = new NamedValue();
            } 
            reader.readMessage(details);
            break;
          }
          case 80: {
            // 10 active
            active = reader.readBool();
            break;
          }
          case 88: {
            // 11 level
            level = reader.readInt();
            break;
          }
          case 96: {
            // 12 mode
            mode = reader.readInt();
            break;
          }
          case 106: {
            // 13 signature
            signature = reader.readBytes();
            break;
          }
          case 114: {
            // 14 region
            region = reader.readString();
            break;
          }
          // Read as unsigned 64-bit to match writeUInt64 in writeTo. Any long bit pattern can come
          // back.
          case 120: {
            // 15 interval
            interval = reader.readUInt64();
            break;
          }
          // 130 is field 16 with wire type 2, and it takes two bytes as a varint tag.
          case 130: {
            // 16 options
            if (options == null) {
              options = new ChunkedPayload();
            } 
            reader.readMessage(options);
            break;
          }
          case 136: {
            // 17 deadline
            deadline = reader.readInt64();
            break;
          }
          case 146: {
            // 18 extra
            extra = reader.readBytes();
            break;
          }
          case 152: {
            // 19 priority
            int value = reader.readInt();
            // Values other than 0, 1 and 2 leave priority at its previous value.
            switch (value) {
              case 0:
              case 1:
              case 2:
                priority = value;
                break;
            }
            break;
          }
          // 160 is the unpacked form of field 20 (varint wire type). Codes are appended one per
          // tag, as with entries.
          case 160: {
            // 20 codes
            int array_length = WireUtil.repeatedFieldCount(reader, 160);
            int i = codes == null ? 0 : codes.length;
            int[] array = new int[i + array_length];
            if (i != 0) {
              System.arraycopy(codes, 0, array, 0, i);
            }
            for (; i < array.length - 1; i++) {
              array[i] = reader.readInt();
              reader.readTag();
            }
            array[i] = reader.readInt();
            codes = array;
            break;
          }
          // 162 is field 20 with wire type 2: a length prefix followed by varints with no tags
          // between them.
          case 162: {
            // 20 codes, packed
            int limit = reader.pushLimit(reader.readRawVarint32());
            int pos = reader.getPosition();
            int array_count = 0;
            // The first pass only counts values so the array can be sized. For example, payload
            // bytes 01 AC 02 hold the varints 1 and 300, which gives a count of 2.
            while (reader.getBytesUntilLimit() > 0) {
              reader.readInt();
              array_count++;
            }
            // Moves back to the first packed value so the second pass can read the same bytes
            // again into the array.
            reader.rewindToPosition(pos);
            int i = codes == null ? 0 : codes.length;
            int[] array = new int[i + array_count];
            if (i != 0) {
              System.arraycopy(codes, 0, array, 0, i);
            }
            // No readTag runs here because packed values carry no tags. Unlike the unpacked loops,
            // this one fills every slot.
            for (; i < array.length; i++) {
              array[i] = reader.readInt();
            }
            codes = array;
            reader.popLimit(limit);
            break;
          }
          case 168: {
            // 21 expiry
            expiry = reader.readInt64();
            break;
          }
          case 176: {
            // 22 offset
            offset = reader.readInt64();
            break;
          }
          default: {
            if (!parseUnknownField(reader, tagVal)) {
              return this;  // Reached end.
            }
            break;
          }
        }
      }
    }

    /**
     * Compares all 20 fields plus the unknown fields using the same pattern as NamedValue.equals.
     * Nested messages are compared through their own equals.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      } else if (!(other instanceof SyncRequest)) {
        return false;
      } else {
        SyncRequest that = (SyncRequest) other;
        boolean rc = (this.timestamp == that.timestamp);
        rc = rc && (this.deadline == that.deadline);
        rc = rc && (this.expiry == that.expiry);
        rc = rc && (this.label == null
            ? that.label == null
            : this.label.equals(that.label));
        rc = rc && (this.level == that.level);
        rc = rc && (this.mode == that.mode);
        rc = rc && (this.active == that.active);
        rc = rc && (ArrayUtil.equals(this.entries, that.entries));
        rc = rc && (this.details == null
            ? that.details == null
            : this.details.equals(that.details));
        rc = rc && (Arrays.equals(this.digest, that.digest));
        rc = rc && (Arrays.equals(this.attachment, that.attachment));
        rc = rc && (Arrays.equals(this.signature, that.signature));
        rc = rc && (this.metrics == null
            ? that.metrics == null
            : this.metrics.equals(that.metrics));
        rc = rc && (this.region == null
            ? that.region == null
            : this.region.equals(that.region));
        rc = rc && (this.interval == that.interval);
        rc = rc && (this.options == null
            ? that.options == null
            : this.options.equals(that.options));
        rc = rc && (Arrays.equals(this.extra, that.extra));
        rc = rc && (this.priority == that.priority);
        rc = rc && (ArrayUtil.equals(this.codes, that.codes));
        rc = rc && (this.offset == that.offset);
        if (rc && unknownFields != null && !unknownFields.isEmpty()) {
          return this.unknownFields.equals(that.unknownFields);
        } else if (that.unknownFields != null && !that.unknownFields.isEmpty()){
          return false;
        } else {
          return rc;
        }
      }
    }

    /**
     * Folds each field in turn. The long fields use the high-XOR-low fold that Long.hashCode also
     * uses.
     */
    @Override
    public int hashCode() {
      int hash = 17;
      hash = 31 * hash + getClass().getName().hashCode();
      hash = 31 * hash + (int) (timestamp ^ (timestamp >>> 32));
      hash = 31 * hash + (int) (deadline ^ (deadline >>> 32));
      hash = 31 * hash + (int) (expiry ^ (expiry >>> 32));
      hash = 31 * hash + (label == null ? 0 : label.hashCode());
      hash = 31 * hash + level;
      hash = 31 * hash + mode;
      hash = 31 * hash + (active ? 1231 : 1237);
      hash = 31 * hash + (ArrayUtil.hashCode(entries));
      hash = 31 * hash + (details == null ? 0 : details.hashCode());
      hash = 31 * hash + Arrays.hashCode(digest);
      hash = 31 * hash + Arrays.hashCode(attachment);
      hash = 31 * hash + Arrays.hashCode(signature);
      hash = 31 * hash + (metrics == null ? 0 : metrics.hashCode());
      hash = 31 * hash + (region == null ? 0 : region.hashCode());
      hash = 31 * hash + (int) (interval ^ (interval >>> 32));
      hash = 31 * hash + (options == null ? 0 : options.hashCode());
      hash = 31 * hash + Arrays.hashCode(extra);
      hash = 31 * hash + priority;
      hash = 31 * hash + (ArrayUtil.hashCode(codes));
      hash = 31 * hash + (int) (offset ^ (offset >>> 32));
      hash = 31 * hash + (unknownFields == null || unknownFields.isEmpty() ? 0 : unknownFields.hashCode());
      return hash;
    }

    /**
     * Delegates to readFrom, so nested messages merge, repeated fields append and scalars are
     * overwritten.
     */
    @Override
    public MergeableMessage mergeFrom(CodedInput reader) {
      return readFrom(reader);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Written in field-number order: 1, 2, 3, then 6 through 22. Fields 4 and 5 are never
      // written. Defaults are skipped the same way computeSerializedSize skips them.
      if (timestamp != 0L) {
        output.writeInt64(1, timestamp);
      }
      if (!label.equals("")) {
        output.writeString(2, label);
      }
      if (entries != null && entries.length > 0) {
        for (int i = 0; i < entries.length; i++) {
          KeyValuePair element = entries[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      if (!Arrays.equals(digest, WireUtil.EMPTY_BYTES)) {
        output.writeBytes(6, digest);
      }
      if (metrics != null) {
        output.writeMessage(7, metrics);
      }
      if (!Arrays.equals(attachment, WireUtil.EMPTY_BYTES)) {
        output.writeBytes(8, attachment);
      }
      if (details != null) {
        output.writeMessage(9, details);
      }
      if (active) {
        output.writeBool(10, active);
      }
      if (level != 0) {
        output.writeInt32(11, level);
      }
      if (mode != 0) {
        output.writeInt32(12, mode);
      }
      if (!Arrays.equals(signature, WireUtil.EMPTY_BYTES)) {
        output.writeBytes(13, signature);
      }
      if (!region.equals("")) {
        output.writeString(14, region);
      }
      if (interval != 180000L) {
        output.writeUInt64(15, interval);
      }
      if (options != null) {
        output.writeMessage(16, options);
      }
      if (deadline != 0L) {
        output.writeInt64(17, deadline);
      }
      if (!Arrays.equals(extra, WireUtil.EMPTY_BYTES)) {
        output.writeBytes(18, extra);
      }
      if (priority != 0) {
        output.writeInt32(19, priority);
      }
      // Each code is written as a separate field-20 entry, matching the two-byte-tag cost in
      // computeSerializedSize.
      if (codes != null && codes.length > 0) {
        for (int i = 0; i < codes.length; i++) {
          output.writeInt32(20, codes[i]);
        }
      }
      if (expiry != 0L) {
        output.writeInt64(21, expiry);
      }
      if (offset != 0L) {
        output.writeInt64(22, offset);
      }
      super.writeTo(output);
    }
  }

  /**
   * A message holding four repeated fields: strings (1 and 2), int32 counts (3) and int64 sizes
   * (4).
   */
  public static final class MetricsBundle extends ProtoMessage<MetricsBundle> {
    public String[] names;
    public String[] labels;
    public int[] counts;
    public long[] sizes;

    public MetricsBundle() {
      clearFields();
    }

    /**
     * All four tags (10, 18, 24, 32) fit in one byte, so each element adds one byte to its value
     * size. Null strings are skipped here and in writeTo.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (names != null && names.length > 0) {
        int array_size = 0;
        int array_count = 0;
        for (int i = 0; i < names.length; i++) {
          String element = names[i];
          if (element != null) {
            array_count++;
            // The untagged string size includes the length prefix. For example, "ab" costs 1 + 2 =
            // 3, then 4 with its tag.
            array_size += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
          }
        }
        size += array_size;
        size += 1 * array_count;
      }
      if (labels != null && labels.length > 0) {
        int array_size = 0;
        int array_count = 0;
        for (int i = 0; i < labels.length; i++) {
          String element = labels[i];
          if (element != null) {
            array_count++;
            array_size += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
          }
        }
        size += array_size;
        size += 1 * array_count;
      }
      if (counts != null && counts.length > 0) {
        int array_size = 0;
        for (int i = 0; i < counts.length; i++) {
          array_size += CodedOutputByteBufferNano.computeInt32SizeNoTag(counts[i]);
        }
        size += array_size;
        size += 1 * counts.length;
      }
      if (sizes != null && sizes.length > 0) {
        int array_size = 0;
        for (int i = 0; i < sizes.length; i++) {
          // int64 and uint64 varints have the same length for any long, so this matches the
          // writeInt64 calls in writeTo.
          array_size += CodedOutputByteBufferNano.computeUInt64SizeNoTag(sizes[i]);
        }
        size += array_size;
        size += 1 * sizes.length;
      }
      return size;
    }

    /**
     * Every array is reset to a shared empty array, so readFrom appends from index 0 and the
     * writers see length 0.
     */
    public MetricsBundle clearFields() {
      names = WireUtil.EMPTY_STRING_ARRAY;
      labels = WireUtil.EMPTY_STRING_ARRAY;
      counts = WireUtil.EMPTY_INT_ARRAY;
      sizes = WireUtil.EMPTY_LONG_ARRAY;
      unknownFields = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Accepts counts and sizes in both unpacked and packed form. Either form appends to the values
     * already held, so a mix of both in one input ends up in a single array.
     */
    public MetricsBundle readFrom(CodedInput reader) {
      while (true) {
        int tagVal = reader.readTag();
        switch (tagVal) {
          case 0:
            // Reached end
            return this;
          // The names and labels runs append through the same count-then-read-with-readTag loop
          // used for ChunkedPayload chunks.
          case 10: {
            // 1 names
            int array_length = WireUtil.repeatedFieldCount(reader, 10);
            int i = names == null ? 0 : names.length;
            String[] array = new String[i + array_length];
            if (i != 0) {
              System.arraycopy(names, 0, array, 0, i);
            }
            for (; i < array.length - 1; i++) {
              array[i] = reader.readString();
              reader.readTag();
            }
            array[i] = reader.readString();
            names = array;
            break;
          }
          case 18: {
            // 2 labels
            int array_length = WireUtil.repeatedFieldCount(reader, 18);
            int i = labels == null ? 0 : labels.length;
            String[] array = new String[i + array_length];
            if (i != 0) {
              System.arraycopy(labels, 0, array, 0, i);
            }
            for (; i < array.length - 1; i++) {
              array[i] = reader.readString();
              reader.readTag();
            }
            array[i] = reader.readString();
            labels = array;
            break;
          }
          // 24 is field 3 as a varint. One value is read per tag.
          case 24: {
            // 3 counts
            int array_length = WireUtil.repeatedFieldCount(reader, 24);
            int i = counts == null ? 0 : counts.length;
            int[] array = new int[i + array_length];
            if (i != 0) {
              System.arraycopy(counts, 0, array, 0, i);
            }
            for (; i < array.length - 1; i++) {
              array[i] = reader.readInt();
              reader.readTag();
            }
            array[i] = reader.readInt();
            counts = array;
            break;
          }
          // 26 is field 3 with wire type 2, the packed form. It uses the same count, rewind and
          // fill passes as the packed codes in SyncRequest.
          case 26: {
            // 3 counts, packed
            int limit = reader.pushLimit(reader.readRawVarint32());
            int pos = reader.getPosition();
            int array_count = 0;
            while (reader.getBytesUntilLimit() > 0) {
              reader.readInt();
              array_count++;
            }
            reader.rewindToPosition(pos);
            int i = counts == null ? 0 : counts.length;
            int[] array = new int[i + array_count];
            if (i != 0) {
              System.arraycopy(counts, 0, array, 0, i);
            }
            for (; i < array.length; i++) {
              array[i] = reader.readInt();
            }
            counts = array;
            reader.popLimit(limit);
            break;
          }
          // 32 is field 4 as a varint. Values are read as int64.
          case 32: {
            // 4 sizes
            int array_length = WireUtil.repeatedFieldCount(reader, 32);
            int i = sizes == null ? 0 : sizes.length;
            long[] array = new long[i + array_length];
            if (i != 0) {
              System.arraycopy(sizes, 0, array, 0, i);
            }
            for (; i < array.length - 1; i++) {
              array[i] = reader.readInt64();
              reader.readTag();
            }
            array[i] = reader.readInt64();
            sizes = array;
            break;
          }
          // 34 is field 4 packed. Values are counted and then read as int64 inside the pushed
          // limit.
          case 34: {
            // 4 sizes, packed
            int limit = reader.pushLimit(reader.readRawVarint32());
            int pos = reader.getPosition();
            int array_count = 0;
            while (reader.getBytesUntilLimit() > 0) {
              reader.readInt64();
              array_count++;
            }
            reader.rewindToPosition(pos);
            int i = sizes == null ? 0 : sizes.length;
            long[] array = new long[i + array_count];
            if (i != 0) {
              System.arraycopy(sizes, 0, array, 0, i);
            }
            for (; i < array.length; i++) {
              array[i] = reader.readInt64();
            }
            sizes = array;
            reader.popLimit(limit);
            break;
          }
          default: {
            if (!parseUnknownField(reader, tagVal)) {
              return this;  // Reached end.
            }
            break;
          }
        }
      }
    }

    /**
     * Compares the four arrays element by element through ArrayUtil, then applies the same
     * unknown-field rule as the other messages.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      } else if (!(other instanceof MetricsBundle)) {
        return false;
      } else {
        MetricsBundle that = (MetricsBundle) other;
        boolean rc = (ArrayUtil.equals(this.names, that.names));
        rc = rc && (ArrayUtil.equals(this.labels, that.labels));
        rc = rc && (ArrayUtil.equals(this.counts, that.counts));
        rc = rc && (ArrayUtil.equals(this.sizes, that.sizes));
        if (rc && unknownFields != null && !unknownFields.isEmpty()) {
          return this.unknownFields.equals(that.unknownFields);
        } else if (that.unknownFields != null && !that.unknownFields.isEmpty()){
          return false;
        } else {
          return rc;
        }
      }
    }

    @Override
    public int hashCode() {
      int hash = 17;
      hash = 31 * hash + getClass().getName().hashCode();
      hash = 31 * hash + (ArrayUtil.hashCode(names));
      hash = 31 * hash + (ArrayUtil.hashCode(labels));
      hash = 31 * hash + (ArrayUtil.hashCode(counts));
      hash = 31 * hash + (ArrayUtil.hashCode(sizes));
      hash = 31 * hash + (unknownFields == null || unknownFields.isEmpty() ? 0 : unknownFields.hashCode());
      return hash;
    }

    @Override
    public MergeableMessage mergeFrom(CodedInput reader) {
      return readFrom(reader);
    }

    /**
     * Writes every repeated field unpacked, one tag per element, which matches the per-element tag
     * bytes counted in computeSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (names != null && names.length > 0) {
        for (int i = 0; i < names.length; i++) {
          String element = names[i];
          if (element != null) {
            output.writeString(1, element);
          }
        }
      }
      if (labels != null && labels.length > 0) {
        for (int i = 0; i < labels.length; i++) {
          String element = labels[i];
          if (element != null) {
            output.writeString(2, element);
          }
        }
      }
      if (counts != null && counts.length > 0) {
        for (int i = 0; i < counts.length; i++) {
          output.writeInt32(3, counts[i]);
        }
      }
      if (sizes != null && sizes.length > 0) {
        for (int i = 0; i < sizes.length; i++) {
          output.writeInt64(4, sizes[i]);
        }
      }
      super.writeTo(output);
    }
  }

  /**
   * A string pair with key as field 1 and value as field 2. Each is left off the wire when it is
   * empty.
   */
  public static final class KeyValuePair extends ProtoMessage<KeyValuePair> {
    public String key;
    public String value;

    public KeyValuePair() {
      clearFields();
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // key and value must be non-null, since equals("") is called on them. clearFields sets them
      // to "".
      if (!key.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, key);
      }
      if (!value.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, value);
      }
      return size;
    }

    public KeyValuePair clearFields() {
      key = "";
      value = "";
      unknownFields = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Overwrites key and value with the last occurrence of each. Other tags go to
     * parseUnknownField.
     */
    public KeyValuePair readFrom(CodedInput reader) {
      while (true) {
        int tagVal = reader.readTag();
        switch (tagVal) {
          case 0:
            // Reached end
            return this;
          case 10: {
            // 1 key
            key = reader.readString();
            break;
          }
          case 18: {
            // 2 value
            value = reader.readString();
            break;
          }
          default: {
            if (!parseUnknownField(reader, tagVal)) {
              return this;  // Reached end.
            }
            break;
          }
        }
      }
    }

    /**
     * A field that is null on both sides counts as equal. Unknown fields are handled as in the
     * other messages.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      } else if (!(other instanceof KeyValuePair)) {
        return false;
      } else {
        KeyValuePair that = (KeyValuePair) other;
        boolean rc = (this.key == null
            ? that.key == null
            : this.key.equals(that.key));
        rc = rc && (this.value == null
            ? that.value == null
            : this.value.equals(that.value));
        if (rc && unknownFields != null && !unknownFields.isEmpty()) {
          return this.unknownFields.equals(that.unknownFields);
        } else if (that.unknownFields != null && !that.unknownFields.isEmpty()){
          return false;
        } else {
          return rc;
        }
      }
    }

    @Override
    public int hashCode() {
      int hash = 17;
      hash = 31 * hash + getClass().getName().hashCode();
      hash = 31 * hash + (key == null ? 0 : key.hashCode());
      hash = 31 * hash + (value == null ? 0 : value.hashCode());
      hash = 31 * hash + (unknownFields == null || unknownFields.isEmpty() ? 0 : unknownFields.hashCode());
      return hash;
    }

    @Override
    public MergeableMessage mergeFrom(CodedInput reader) {
      return readFrom(reader);
    }

    /**
     * Writes key and then value, skipping empty strings exactly as computeSerializedSize does.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!key.equals("")) {
        output.writeString(1, key);
      }
      if (!value.equals("")) {
        output.writeString(2, value);
      }
      super.writeTo(output);
    }

    // Empty array.
    private static volatile KeyValuePair[] emptyCache;
    /**
     * Creates the zero-length array on first use and then hands the same instance to every caller.
     * Sharing it works because a zero-length array holds no elements that could change.
     */
    public static KeyValuePair[] emptyArray() {
      // The volatile read lets later callers skip the lock. The second check inside the lock stops
      // two threads that both saw null from creating two different arrays.
      if (emptyCache == null) {
        synchronized (ArrayUtil.LOCK) {
          if (emptyCache == null) {
            emptyCache = new KeyValuePair[0];
          }
        }
      }
      return emptyCache;
    }
  }
}
