package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

/** The encoders' field descriptors: each field is built with its protobuf tag, then the next field's builder starts. */
public final class FieldChains {
    private FieldChains() {
    }

    public static FieldDescriptor lastField(int tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(new AtProtobuf().tag(tag).build()).build();
    }

    public static FieldDescriptor.Builder nextField(int tag, FieldDescriptor.Builder builder, String next) {
        lastField(tag, builder);
        return FieldDescriptor.builder(next);
    }

    public static FieldDescriptor lastProtoField(int tag, FieldDescriptor.Builder builder) {
        return lastField(tag, builder);
    }

    public static FieldDescriptor.Builder nextProtoField(int tag, FieldDescriptor.Builder builder, String next) {
        return nextField(tag, builder, next);
    }
}
