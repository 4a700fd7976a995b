package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Stand-in for the protobuf message base of the messages in unnamed/. It is a protobuf-javanano
 * MessageNano, so MessageNano.toByteArray and MessageNano.mergeFrom serve every message; nano's
 * reader is handed to the messages as CodedInput, and they write to its
 * CodedOutputByteBufferNano directly.
 */
public abstract class MergeableMessage extends MessageNano {

    public abstract MergeableMessage mergeFrom(CodedInput input);

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        try {
            return mergeFrom(new CodedInput(input));
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
    }
}
