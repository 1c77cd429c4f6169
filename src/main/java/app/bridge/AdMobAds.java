/*
 * Holds an optional list of AdMobAd entries, where each entry may be null, and decodes it with
 * kotlinx.serialization. The companion returns the singleton serializer. Its deserialize method
 * reads the elements and records in a bitmask which ones were seen. It then passes that mask to
 * the mask constructor, which sets any absent field to its default. Equality, hashing and text
 * form all depend only on the data list.
 */
package app.bridge;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import java.util.List;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AdMobAds {
    public static final AdMobAds.AdMobAdsCompanion Companion = new AdMobAdsCompanion();
    /**
     * Slot 0 matches the "data" element: a list serializer whose items are nullable AdMobAd
     * values. The slot is built once and shared by childSerializers and deserialize.
     */
    public static final KSerializer[] $childSerializers = new KSerializer[]{new ArrayListSerializer(BuiltinSerializersKt.getNullable(AdMobAd.AdMobAdSerializer.INSTANCE))};
    public final List<AdMobAd> data;

    /**
     * Bit 1 of seen1 records whether "data" appeared in the input. If that bit is clear, the field
     * is null even when a list is passed. For example, seen1 = 0 gives data = null, and seen1 = 1
     * keeps the argument as given.
     */
    public AdMobAds(int seen1, List data) {
        if ((seen1 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, AdMobAds.AdMobAdsSerializer.descriptor);
            throw null;
        } else {
            if ((seen1 & 1) == 0) {
                this.data = null;
            } else {
                this.data = data;
            }

        }
    }

    /**
     * Gives the same state as the mask constructor with seen1 = 0, so data is null.
     */
    public AdMobAds() {
        this.data = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }  else if (!(other instanceof AdMobAds)) {
            return false;
        } else {
            AdMobAds that = (AdMobAds)other;
            if (!Intrinsics.areEqual(this.data, that.data)) {
                return false;
            } else {

                return true;
            }
        }
    }


    @Override
    public final int hashCode() {
        List<AdMobAd> list = this.data;
        // A null list hashes to 0. This matches equals, where two null lists compare as equal.
        return list == null ? 0 : list.hashCode();
    }

    @Override
    public final String toString() {
        return "AdMobAds(data=" + this.data + ")";
    }

    public static final class AdMobAdsSerializer implements GeneratedSerializer {
        public static final AdMobAds.AdMobAdsSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            AdMobAds.AdMobAdsSerializer serializer = new AdMobAds.AdMobAdsSerializer();
            INSTANCE = serializer;
            // The descriptor has a single element. Adding "data" with isOptional true lets an
            // input object omit the key entirely.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.AdMobAds", serializer, 1);
            serialDescriptor.addElement("data", true);
            descriptor = serialDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] children = AdMobAds.$childSerializers;
            // The nullable wrapper lets an explicit null for "data" decode to null instead of
            // failing.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(children[0])};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public AdMobAds deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            KSerializer[] children = AdMobAds.$childSerializers;
            // The result of decodeSequentially is not used. Elements are always read through the
            // index loop below.
            composite.decodeSequentially();
            int mask = 0;
            Object list = null;

            boolean reading = true;
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                // -1 means the structure has no more elements, which ends the loop.
                if (index == -1) {
                    reading = false;
                } else {
                    if (index != 0) {
                        // Only index 0 exists, so any other index aborts decoding.
                        throw new UnknownFieldException(index);
                    }

                    // The bit is set even when the decoded value is null. So an explicit null and
                    // a missing key both give null data, but only the explicit null sets the mask
                    // bit.
                    list = composite.decodeNullableSerializableElement(desc, 0, children[0], list);
                    mask |= 1;
                }
            }

            composite.endStructure(desc);
            return new AdMobAds(mask, (List)list);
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

    public static final class AdMobAdsCompanion {
        /**
         * Returns the shared serializer singleton, which is the entry point for decoding an
         * AdMobAds value.
         */
        public final KSerializer<AdMobAds> serializer() {
            return AdMobAds.AdMobAdsSerializer.INSTANCE;
        }
    }
}
