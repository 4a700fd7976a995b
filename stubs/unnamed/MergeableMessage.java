package unnamed;

import com.google.android.gms.internal.zzsn;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Stand-in for the protobuf message base of the messages in unnamed/. It is a protobuf-javanano
 * MessageNano, so MessageNano.toByteArray and MessageNano.mergeFrom serve every message; nano's
 * reader and writer are handed to the messages as CodedInput and zzsn.
 */
public abstract class MergeableMessage extends MessageNano {

    public abstract MergeableMessage mergeFrom(CodedInput input);

    /**
     * Writes nothing of its own; subclasses write their fields and then call this.
     */
    public void writeTo(zzsn output) throws zzsn.zza {
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        try {
            return mergeFrom(new CodedInput(input));
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        writeTo(new zzsn(output));
    }
}
