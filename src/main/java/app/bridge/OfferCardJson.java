/*
 * Decodes a JSON object with one optional boolean key, enabled, through the nested
 * kotlinx.serialization Serializer. Decoding loops over element indices, reads enabled as a
 * nullable Boolean, marks it seen in bit 1 of a mask and passes value and mask to the mask
 * constructor. Because the field is a Boolean object, it has three states: true, false, or null
 * when the key is missing or holds JSON null.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class OfferCardJson {
    public static final Companion Companion = new Companion();
    /**
     * Callers must treat null separately; unboxing it would throw a NullPointerException.
     */
    public final Boolean enabled;

    /**
     * Same result as decoding {}: enabled is null.
     */
    public OfferCardJson() {
        this.enabled = null;
    }

    /**
     * Bit 1 of seen1 decides: set keeps bool, clear forces null; {"enabled":false} decodes with
     * seen1 = 1 and enabled = FALSE.
     */
    public OfferCardJson(int seen1, Boolean bool) {
        // Generated required-field check; the mask is zero, so no field is required.
        if ((seen1 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, Serializer.descriptor);
            throw null;
        }
        if ((seen1 & 1) == 0) {
            this.enabled = null;
        } else {
            this.enabled = bool;
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OfferCardJson)) {
            return false;
        }
        OfferCardJson offerCardJson = (OfferCardJson) other;
        // Null-aware comparison: two null flags are equal, and null never equals TRUE or FALSE.
        return Intrinsics.areEqual(this.enabled, offerCardJson.enabled);
    }

    public int hashCode() {
        // Null maps to 0; TRUE and FALSE use Boolean.hashCode, which gives 1231 and 1237.
        return this.enabled == null ? 0 : this.enabled.hashCode();
    }

    public String toString() {
        return "OfferCardJson(enabled=" + this.enabled + ')';
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.OfferCardJson", INSTANCE, 1);
            // Optional element at index 0, matching bit 1 in the mask.
            pluginGeneratedSerialDescriptor.addElement("enabled", true);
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
            Boolean bool = null;
            int i = 0;
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                // Index -1 ends the object; anything other than 0 is rejected with
                // UnknownFieldException.
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    // BooleanSerializer reads the value with the earlier one passed in, and bit 1
                    // is set even when the value read is null.
                    bool = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, bool);
                    i |= 1;
                }
            }
            beginStructure.endStructure(descriptor);
            return new OfferCardJson(i, bool);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Single nullable Boolean serializer for element 0, in descriptor order.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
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
        public final KSerializer<OfferCardJson> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
