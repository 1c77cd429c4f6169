/*
 * Turns decoded input into a UrlRegexData through kotlinx.serialization. Companion.serializer()
 * returns the shared UrlRegexDataSerializer. Its deserialize walks the element indexes the decoder
 * reports and decodes element 0 with the nullable list serializer. It also builds a bit mask of
 * the elements it read and passes that mask to the constructor. Three things must stay in step:
 * the descriptor's one optional element, slot 0 of childSerializers, and bit 0 of that mask.
 */
package app.bridge;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * URL rules (AppConfig "regexInternalExternal"): internalRegex lists the regexes of the URLs the
 * app opens inside the WebView. internalRegex is null when absent.
 */
public final class UrlRegexData {
    public static final Companion Companion = new Companion();
    /**
     * Slot 0 decodes the regex list.
     */
    public static final KSerializer[] childSerializers = {new ArrayListSerializer<>(StringSerializer.INSTANCE)};
    public final List<String> internalRegex;

    /**
     * Constructor used by the deserializer. Bit 0 of seen1 records whether "internalRegex" was
     * read. When that bit is clear, internalRegex stays null even if a value is passed.
     */
    public UrlRegexData(int seen1, List internalRegex) {
        if ((seen1 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, UrlRegexData.UrlRegexDataSerializer.descriptor);
            throw null;
        }
        if ((seen1 & 1) == 0) {
            this.internalRegex = null;
        } else {
            this.internalRegex = internalRegex;
        }
    }

    public static final class UrlRegexDataSerializer implements GeneratedSerializer {
        public static final UrlRegexData.UrlRegexDataSerializer INSTANCE = new UrlRegexData.UrlRegexDataSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element count 1 and the position of "internalRegex" must match the index handled
            // in deserialize and the bit tested in the constructor.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.UrlRegexData", INSTANCE, 1);
            // Marked optional, so input without the key still decodes; bit 0 of the mask then
            // stays clear and internalRegex ends up null.
            serialDescriptor.addElement("internalRegex", true);
            descriptor = serialDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] children = UrlRegexData.childSerializers;
            // The nullable wrapper lets an explicit null decode to null instead of failing on the
            // list serializer.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(children[0])};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public UrlRegexData deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            KSerializer[] children = UrlRegexData.childSerializers;
            composite.decodeSequentially();
            // Bit i is set once element i is read; for example {"internalRegex":["a"]} ends with
            // mask 1, while {} ends with mask 0.
            int mask = 0;
            Object list = null;
            boolean reading = true;
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                // -1 is CompositeDecoder.DECODE_DONE, reported when the structure has no more
                // elements.
                if (index == -1) {
                    reading = false;
                } else {
                    if (index != 0) {
                        // With a single element in the descriptor, 0 is the only index this loop
                        // accepts.
                        throw new UnknownFieldException(index);
                    }
                    // If the key repeats, it decodes again with the earlier list passed as the
                    // previous value.
                    list = composite.decodeNullableSerializableElement(desc, 0, children[0], list);
                    mask |= 1;
                }
            }
            // endStructure closes what beginStructure opened, so it runs after the loop finishes.
            composite.endStructure(desc);
            return new UrlRegexData(mask, (List) list);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Companion {
        public final KSerializer<UrlRegexData> serializer() {
            // Every caller gets the same stateless serializer instance.
            return UrlRegexData.UrlRegexDataSerializer.INSTANCE;
        }
    }
}
