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

/**
 * One entry of StickyFooterData "data": a URL regex of the pages that show the sticky footer
 * (WebViewHelper.isExternalUrl). url is null when the input leaves it out.
 */
public final class FooterItem {
    public static final Companion Companion = new Companion();
    public final String url;

    /**
     * Bit 0 of seen marks that url was decoded. When the bit is clear, url stays null even if a
     * value is passed.
     */
    public FooterItem(int seen, String url) {
        // Generated required-field check; the mask is zero, so no field is required.
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, Serializer.descriptor);
            throw null;
        }
        if ((seen & 1) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // One element, url, marked optional, so input without it still decodes.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.FooterItem", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("url", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            composite.decodeSequentially();
            boolean reading = true;
            String url = null;
            int mask = 0;
            // Reads elements until index -1. Index 0 fills url and sets bit 0; any other index
            // throws.
            while (reading) {
                int index = composite.decodeElementIndex(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index != 0) {
                    throw new UnknownFieldException(index);
                } else {
                    url = (String) composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, url);
                    mask |= 1;
                }
            }
            composite.endStructure(descriptor);
            return new FooterItem(mask, url);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One entry, matching element 0.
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
        public final KSerializer<FooterItem> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
