package app.bridge;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * In-app purchase screen settings (AppConfig "iapScreenData").
 * No code reads any of its keys, so it has no fields: the serializer accepts an object with any
 * keys and skips them (the Json that decodes the config is built with ignoreUnknownKeys).
 */
public final class IapScreenData {
    public static final Companion Companion = new Companion();

    /**
     * Constructor used by the deserializer. There are no elements, so seen1 carries no bits.
     */
    public IapScreenData(int seen1) {
        // Masking with 0 is never nonzero, so nothing is required and this branch never runs.
        if ((seen1 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, IapScreenData.IapScreenDataSerializer.descriptor);
            throw null;
        }
    }

    public static final class IapScreenDataSerializer implements GeneratedSerializer {
        public static final IapScreenData.IapScreenDataSerializer INSTANCE = new IapScreenData.IapScreenDataSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // No elements: every key of the object is unknown to the descriptor.
            descriptor = new PluginGeneratedSerialDescriptor("com.web2native.IapScreenData", INSTANCE, 0);
        }

        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            composite.decodeSequentially();
            // Unknown keys are skipped by the decoder, so the first index is -1. Any other index
            // throws UnknownFieldException.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                throw new UnknownFieldException(index);
            }
            composite.endStructure(serialDescriptor);
            return new IapScreenData(0);
        }

        public final KSerializer[] childSerializers() {
            return new KSerializer[0];
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        public final void serialize(Encoder encoder, Object value) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Companion {
        public final KSerializer<IapScreenData> serializer() {
            return IapScreenData.IapScreenDataSerializer.INSTANCE;
        }
    }
}
