/*
 * Holds a decoded multi-window setting made of two optional lists of WindowUrl, one for opening
 * and one for closing windows, read through kotlinx.serialization. MultiWindowConfigSerializer
 * walks the input element by element, records which fields it saw in a bit mask, and hands the
 * mask and values to the three-argument constructor, which turns each missing field into null. The
 * descriptor, the shared childSerializers array and the mask bits all use the same indices,
 * openWindow at 0 and closeWindow at 1, so they must change together.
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

public final class MultiWindowConfig {
    public static final Companion Companion = new Companion();
    /**
     * Index 0 decodes openWindow and index 1 decodes closeWindow, matching the descriptor's
     * element order; both use the WindowUrl serializer for each list item.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{new ArrayListSerializer<>(WindowUrl.Serializer.INSTANCE), new ArrayListSerializer<>(WindowUrl.Serializer.INSTANCE)};
    public final List<WindowUrl> closeWindow;
    public final List<WindowUrl> openWindow;

    public MultiWindowConfig() {
        this.openWindow = null;
        this.closeWindow = null;
    }

    /**
     * Decoding constructor: bit 1 of the mask means openWindow was present and bit 2 means
     * closeWindow was present. A field whose bit is clear becomes null even if a list was passed.
     * For example, input holding only closeWindow gives mask 2, so openWindow is null.
     */
    public MultiWindowConfig(int i, List list, List list2) {
        if ((i & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(i, 0, MultiWindowConfig.MultiWindowConfigSerializer.descriptor);
            throw null;
        }
        if ((i & 1) == 0) {
            this.openWindow = null;
        } else {
            this.openWindow = list;
        }
        if ((i & 2) == 0) {
            this.closeWindow = null;
        } else {
            this.closeWindow = list2;
        }
    }

    public static final class MultiWindowConfigSerializer implements GeneratedSerializer {
        public static final MultiWindowConfig.MultiWindowConfigSerializer INSTANCE = new MultiWindowConfig.MultiWindowConfigSerializer();
        /**
         * The serial name and element names here are what the decoder matches against. Both
         * elements are marked optional, so input with neither element decodes to two nulls.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.MultiWindowSupport", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("openWindow", true);
            pluginGeneratedSerialDescriptor.addElement("closeWindow", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder y = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] kSerializerArr = MultiWindowConfig.childSerializers;
            y.decodeSequentially();
            int i = 0;
            List list = null;
            boolean z = true;
            List list2 = null;
            while (z) {
                // The loop ends when the decoder returns its done value -1. Any other index
                // besides 0 or 1 throws UnknownFieldException.
                int v = y.decodeElementIndex(serialDescriptor);
                if (v == -1) {
                    z = false;
                } else if (v == 0) {
                    i |= 1;
                    list = (List) y.decodeNullableSerializableElement(serialDescriptor, 0, kSerializerArr[0], list);
                } else {
                    if (v != 1) {
                        throw new UnknownFieldException(v);
                    }
                    i |= 2;
                    list2 = (List) y.decodeNullableSerializableElement(serialDescriptor, 1, kSerializerArr[1], list2);
                }
            }
            y.endStructure(serialDescriptor);
            return new MultiWindowConfig(i, list, list2);
        }

        public final KSerializer[] childSerializers() {
            KSerializer<Object>[] kSerializerArr = MultiWindowConfig.childSerializers;
            // Reports each list serializer as nullable, matching the nullable list fields.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(kSerializerArr[0]), BuiltinSerializersKt.getNullable(kSerializerArr[1])};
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
        public final KSerializer<MultiWindowConfig> serializer() {
            return MultiWindowConfig.MultiWindowConfigSerializer.INSTANCE;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiWindowConfig)) {
            return false;
        }
        MultiWindowConfig multiWindowSupport = (MultiWindowConfig) obj;
        return Intrinsics.areEqual(this.openWindow, multiWindowSupport.openWindow) && Intrinsics.areEqual(this.closeWindow, multiWindowSupport.closeWindow);
    }

    public final int hashCode() {
        List<WindowUrl> list = this.openWindow;
        int r0 = (list == null ? 0 : list.hashCode()) * 31;
        List<WindowUrl> list2 = this.closeWindow;
        // Standard 31-multiplier combination with null counting as 0, so a config with both lists
        // null hashes to 0.
        return r0 + (list2 != null ? list2.hashCode() : 0);
    }

    public final String toString() {
        List<WindowUrl> list = this.openWindow;
        List<WindowUrl> list2 = this.closeWindow;
        return "MultiWindowSupport(openWindow=" + list + ", closeWindow=" + list2 + ")";
    }
}
