package unnamed;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the protobuf message base of CacheMessages: a MergeableMessage that keeps the
 * fields its reader does not know and writes them back after its own.
 */
public abstract class ProtoMessage<T extends ProtoMessage<T>> extends MergeableMessage {

    /**
     * Each unknown field whole, tag included, in the order read; null when there are none.
     */
    protected List<ByteBuffer> unknownFields;

    @Override
    protected int computeSerializedSize() {
        int size = 0;
        if (unknownFields != null) {
            for (ByteBuffer field : unknownFields) {
                size += field.capacity();
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (unknownFields != null) {
            for (ByteBuffer field : unknownFields) {
                output.writeRawBytes(field.array());
            }
        }
    }

    /**
     * Skips the field whose tag was just read and keeps its bytes. Returns false at the end of a
     * group, where reading stops.
     */
    protected boolean parseUnknownField(CodedInput input, int tag) {
        int start = input.getPosition() - CodedOutputByteBufferNano.computeRawVarint32Size(tag);
        if (!WireUtil.skipField(input, tag)) {
            return false;
        }
        if (unknownFields == null) {
            unknownFields = new ArrayList<>();
        }
        unknownFields.add(ByteBuffer.wrap(input.input.getData(start, input.getPosition() - start)));
        return true;
    }
}
