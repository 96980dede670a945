/*
 * Singleton Firebase ObjectEncoder for the inferenceCommonLogEvent message. When the class loads,
 * its static initializer chains FieldChains calls to build field descriptors tagged 1 to 4, naming
 * imageInfo, errorCode and params, with lastField closing the chain.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InferenceCommonLogEventEncoder implements ObjectEncoder {
    public static final InferenceCommonLogEventEncoder INSTANCE = new InferenceCommonLogEventEncoder();

    static {
        FieldChains.lastField(4, FieldChains.nextField(3, FieldChains.nextField(2, FieldChains.nextField(1, FieldDescriptor.builder("inferenceCommonLogEvent"), "imageInfo"), "errorCode"), "params"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
