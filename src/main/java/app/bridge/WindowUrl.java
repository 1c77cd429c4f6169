/*
 * Decodes a JSON object with one optional string key, regex, through its nested
 * kotlinx.serialization Serializer, and supplies equals, hashCode and toString over that single
 * field. The Serializer's loop reads the key as a nullable String, sets bit 1 of a mask when the
 * key appears and passes both to the mask constructor, which keeps the value only if that bit is
 * set.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class WindowUrl {
    public static final Companion Companion = new Companion();
    /**
     * Stored as decoded text; nothing here compiles it or checks that it is a valid pattern.
     */
    public final String regex;

    public WindowUrl() {
        this.regex = null;
    }

    /**
     * With seen = 1 the field takes regex, with seen = 0 it is null, so {} and {"regex":null} both
     * end with a null field.
     */
    public WindowUrl(int seen, String regex) {
        // Generated required-field check; the mask is zero, so no field is required.
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, Serializer.descriptor);
            throw null;
        }
        if ((seen & 1) == 0) {
            this.regex = null;
        } else {
            this.regex = regex;
        }
    }

    public String toString() {
        return "WindowUrl(regex=" + this.regex + ")";
    }

    public int hashCode() {
        String str = this.regex;
        return str == null ? 0 : str.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another WindowUrl whose regex matches by String.equals or is null on both
        // sides; hashCode agrees by using 0 for null.
        return (obj instanceof WindowUrl) && Intrinsics.areEqual(this.regex, ((WindowUrl) obj).regex);
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.WindowUrl", INSTANCE, 1);
            // Optional element at index 0, so a missing key is accepted.
            pluginGeneratedSerialDescriptor.addElement("regex", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            beginStructure.decodeSequentially();
            boolean z = true;
            String str = null;
            int i = 0;
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                // Index -1 means the object is finished; any index but 0 throws
                // UnknownFieldException.
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    // Decoding passes the previous value in and sets bit 1, giving i = 1 for
                    // {"regex":"^a"}.
                    str = (String) beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, str);
                    i |= 1;
                }
            }
            beginStructure.endStructure(descriptor);
            return new WindowUrl(i, str);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One nullable String serializer for element 0, letting a JSON null decode without
            // error.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Companion {
        public final KSerializer<WindowUrl> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
