/*
 * Holds one optional OfferData decoded from a JSON object's "data" key with kotlinx.serialization.
 * The nested Serializer reads that key, delegating its contents to OfferData.Serializer, tracks in
 * a one-bit mask whether the key appeared, and builds the result through the mask constructor; a
 * missing key and a JSON null both leave data null.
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

public final class OfferCardData {
    public static final Companion Companion = new Companion();
    /**
     * Null when the key was absent or explicitly null, so callers must check before use.
     */
    public final OfferData data;

    public OfferCardData() {
        this.data = null;
    }

    /**
     * Only bit 1 of seen1 matters: set, data takes offerData; clear, data is null whatever
     * offerData holds.
     */
    public OfferCardData(int seen1, OfferData offerData) {
        // Generated required-field check; the mask is zero, so no field is required.
        if ((seen1 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, Serializer.descriptor);
            throw null;
        }
        if ((seen1 & 1) == 0) {
            this.data = null;
        } else {
            this.data = offerData;
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OfferCardData)) {
            return false;
        }
        // Delegates to OfferData's own equality, with two null payloads counting as equal.
        return Intrinsics.areEqual(this.data, ((OfferCardData) other).data);
    }

    public int hashCode() {
        // Null hashes to 0; otherwise the payload's own hash is returned unchanged.
        if (this.data == null) {
            return 0;
        }
        return this.data.hashCode();
    }

    public String toString() {
        return "OfferCardData(data=" + this.data + ')';
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.OfferCardData", INSTANCE, 1);
            // Marked optional, so an object without "data" still decodes.
            pluginGeneratedSerialDescriptor.addElement("data", true);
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
            OfferData offerData = null;
            int i = 0;
            // Loops until index -1 ends the object; index 0 is the only known element and any
            // other index throws UnknownFieldException.
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    // The value decoded so far is handed back in, and bit 1 records that the key
                    // was seen: {"data":{...}} gives i = 1, while {} gives i = 0 and a null data.
                    offerData = (OfferData) beginStructure.decodeNullableSerializableElement(descriptor, 0, OfferData.Serializer.INSTANCE, offerData);
                    i |= 1;
                }
            }
            beginStructure.endStructure(descriptor);
            return new OfferCardData(i, offerData);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The nullable wrapper lets a JSON null reach the field instead of failing inside
            // OfferData.Serializer.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(OfferData.Serializer.INSTANCE)};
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
        public final KSerializer<OfferCardData> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
