package app.bridge;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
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

/**
 * Onboarding settings (AppConfig "onboarding"): "pages", the text of each page the onboarding
 * screen shows in turn. Other keys are skipped (the Json that decodes the config is built with
 * ignoreUnknownKeys).
 */
public final class OnboardingData {
    public static final Companion Companion = new Companion();
    public static final KSerializer[] $childSerializers = new KSerializer[]{new ArrayListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE))};
    public final List<String> pages;

    /**
     * Constructor used by the deserializer. Bit 0 of seen1 records whether "pages" was read;
     * without it pages stays null.
     */
    public OnboardingData(int seen1, List<String> pages) {
        // Masking with 0 is never nonzero, so nothing is required and this branch never runs.
        if ((seen1 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, OnboardingData.OnboardingDataSerializer.descriptor);
            throw null;
        }
        this.pages = (seen1 & 1) == 0 ? null : pages;
    }

    public static final class OnboardingDataSerializer implements GeneratedSerializer {
        public static final OnboardingData.OnboardingDataSerializer INSTANCE = new OnboardingData.OnboardingDataSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            descriptor = new PluginGeneratedSerialDescriptor("com.web2native.OnboardingData", INSTANCE, 1);
            descriptor.addElement("pages", true);
        }

        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            composite.decodeSequentially();
            int mask = 0;
            Object pages = null;
            // Unknown keys are skipped by the decoder; -1 ends the object, and an index other
            // than 0 throws UnknownFieldException.
            for (int index = composite.decodeElementIndex(serialDescriptor); index != -1; index = composite.decodeElementIndex(serialDescriptor)) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                pages = composite.decodeNullableSerializableElement(serialDescriptor, 0, $childSerializers[0], pages);
                mask |= 1;
            }
            composite.endStructure(serialDescriptor);
            return new OnboardingData(mask, (List<String>) pages);
        }

        public final KSerializer[] childSerializers() {
            return new KSerializer[]{BuiltinSerializersKt.getNullable($childSerializers[0])};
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
        public final KSerializer<OnboardingData> serializer() {
            return OnboardingData.OnboardingDataSerializer.INSTANCE;
        }
    }
}
