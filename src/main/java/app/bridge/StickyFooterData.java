/*
 * Holds an enable flag and a list of FooterItem entries decoded with kotlinx.serialization, both
 * nullable and both null when the input omits them. StickyFooterDataSerializer reads the two keys
 * in any order, tracks which appeared in a two-bit mask and passes it to the mask constructor,
 * which assigns only the seen fields; encoding throws. equals, hashCode and toString use enable
 * first, then data.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class StickyFooterData {

    public final List<FooterItem> data;

    public final Boolean enable;

    /**
     * Slot 1 is the list serializer for data and permits null items; slot 0 is null since enable
     * uses BooleanSerializer directly.
     */
    public static final KSerializer[] childSerializers = {null, new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(FooterItem.Serializer.INSTANCE))};

    public static final StickyFooterDataCompanion Companion = new StickyFooterDataCompanion();

    /**
     * Both properties are null, the same result as decoding an empty object.
     */
    public StickyFooterData() {
        this.enable = null;
        this.data = null;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StickyFooterData)) {
            return false;
        }
        StickyFooterData stickyFooterData = (StickyFooterData) other;
        return Intrinsics.areEqual(this.enable, stickyFooterData.enable) && Intrinsics.areEqual(this.data, stickyFooterData.data);
    }

    public final int hashCode() {
        Boolean bool = this.enable;
        // Example: enable = true (Boolean hash 1231) and data null give 1231 * 31 = 38161, plus 0,
        // so 38161 is returned.
        int result = (bool == null ? 0 : bool.hashCode()) * 31;
        List<FooterItem> list = this.data;
        return result + (list != null ? list.hashCode() : 0);
    }

    public final String toString() {
        return "StickyFooterData(enable=" + this.enable + ", data=" + this.data + ")";
    }

    public static final class StickyFooterDataCompanion {

        public final KSerializer<StickyFooterData> serializer() {
            return StickyFooterDataSerializer.INSTANCE;
        }
    }

    public static final class StickyFooterDataSerializer implements GeneratedSerializer {
        public static final StickyFooterDataSerializer INSTANCE;

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The instance comes first, since the two-slot descriptor is constructed with it.
            StickyFooterDataSerializer stickyFooterDataSerializer = new StickyFooterDataSerializer();
            INSTANCE = stickyFooterDataSerializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.StickyFooterData", stickyFooterDataSerializer, 2);
            // Both elements are optional; enable takes index 0 and data index 1, the numbering
            // deserialize switches on.
            serialDescriptor.addElement("enable", true);
            serialDescriptor.addElement("data", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Order follows the element indices: a nullable Boolean, then the nullable list
            // serializer from the static array.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StickyFooterData.childSerializers[1])};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = StickyFooterData.childSerializers;
            composite.decodeSequentially();
            Boolean bool = null;
            List list = null;
            int seenMask = 0;
            boolean reading = true;
            while (reading) {
                // Loops until -1, which signals no more elements; every other result selects one
                // property.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // Sets bit 1 even if the decoded flag is null, so the constructor still takes
                    // the value.
                    bool = composite.decodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, bool);
                    seenMask |= 1;
                } else {
                    if (index != 1) {
                        // Only indices 0 and 1 are known; any other index aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                    list = (List) composite.decodeNullableSerializableElement(serialDescriptor, 1, serializers[1], list);
                    seenMask |= 2;
                }
            }
            // Pairs with beginStructure and closes the structure before the object is built.
            composite.endStructure(serialDescriptor);
            return new StickyFooterData(seenMask, bool, list);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // StickyFooterData can only be decoded; encoding it throws.
            throw new UnsupportedOperationException();
        }
    }

    // Used by the deserializer; each bit of seenMask marks a property that was present in the input.
    public StickyFooterData(int seenMask, Boolean bool, List list) {
        if ((seenMask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0, StickyFooterDataSerializer.descriptor);
        }
        // Example: input with only enable gives seenMask 1, so enable takes the decoded flag and
        // data is set to null.
        if ((seenMask & 1) == 0) {
            this.enable = null;
        } else {
            this.enable = bool;
        }
        if ((seenMask & 2) == 0) {
            this.data = null;
        } else {
            this.data = list;
        }
    }
}
