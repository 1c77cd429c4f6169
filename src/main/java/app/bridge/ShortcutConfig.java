/*
 * Holds a decoded shortcut entry with three optional strings, url, fileName and label, read
 * through kotlinx.serialization. ShortcutConfigSerializer reads elements in whatever order the
 * decoder reports them and sets one bit per field it sees. It passes the bits and values to the
 * four-argument constructor, which stores null for each field whose bit is clear. equals, hashCode
 * and toString treat every field as nullable, so two configs with the same three values, nulls
 * included, are equal and hash alike.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ShortcutConfig {
    public static final Companion Companion = new Companion();
    public final String fileName;
    public final String label;
    public final String url;

    /**
     * The no-argument form leaves all three fields null, the same state the decoder produces for
     * input with no elements.
     */
    public ShortcutConfig() {
        this.url = null;
        this.fileName = null;
        this.label = null;
    }

    /**
     * Prints under the name Shortcuts, the same as the serial name, with null fields shown as the
     * text null.
     */
    public final String toString() {
        String str = this.url;
        String str2 = this.fileName;
        String str3 = this.label;
        StringBuilder sb = new StringBuilder();
        sb.append("Shortcuts(url=");
        sb.append(str);
        sb.append(", fileName=");
        sb.append(str2);
        sb.append(", label=");
        sb.append(str3);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Decoding constructor: bit 1 guards url, bit 2 guards fileName and bit 4 guards label. For
     * example, input holding url and label but no fileName gives mask 1 | 4 = 5, so fileName
     * becomes null while the other two take the decoded strings.
     */
    public ShortcutConfig(int i, String str, String str2, String str3) {
        if ((i & 0) != 0) {
            ShortcutConfig.ShortcutConfigSerializer serializer = ShortcutConfig.ShortcutConfigSerializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(i, 0, ShortcutConfig.ShortcutConfigSerializer.descriptor);
            throw null;
        }
        if ((i & 1) == 0) {
            this.url = null;
        } else {
            this.url = str;
        }
        if ((i & 2) == 0) {
            this.fileName = null;
        } else {
            this.fileName = str2;
        }
        if ((i & 4) == 0) {
            this.label = null;
        } else {
            this.label = str3;
        }
    }

    public static final class ShortcutConfigSerializer implements GeneratedSerializer {
        public static final ShortcutConfig.ShortcutConfigSerializer INSTANCE = new ShortcutConfig.ShortcutConfigSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element order fixes indices 0, 1 and 2, which deserialize, childSerializers() and
            // the presence bits all rely on. Reordering means changing all of them together.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.Shortcuts", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("url", true);
            pluginGeneratedSerialDescriptor.addElement("fileName", true);
            pluginGeneratedSerialDescriptor.addElement("label", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            // Each element index returned by decodeElementIndex sets its bit and decodes a
            // nullable string. A repeated element replaces the earlier value, and the loop stops
            // when the decoder returns -1.
            CompositeDecoder y = decoder.beginStructure(serialDescriptor);
            y.decodeSequentially();
            String str = null;
            boolean z = true;
            int i = 0;
            String str2 = null;
            String str3 = null;
            while (z) {
                int v = y.decodeElementIndex(serialDescriptor);
                if (v == -1) {
                    z = false;
                } else if (v == 0) {
                    i |= 1;
                    str = y.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str);
                } else if (v == 1) {
                    i |= 2;
                    str2 = y.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str2);
                } else {
                    // Any index beyond 2 throws UnknownFieldException, so adding an element means
                    // extending this chain as well as the descriptor.
                    if (v != 2) {
                        throw new UnknownFieldException(v);
                    }
                    i |= 4;
                    str3 = y.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str3);
                }
            }
            y.endStructure(serialDescriptor);
            return new ShortcutConfig(i, str, str2, str3);
        }

        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // All three elements report the nullable string serializer, in the same index order as
            // the descriptor.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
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
        public final KSerializer<ShortcutConfig> serializer() {
            return ShortcutConfig.ShortcutConfigSerializer.INSTANCE;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShortcutConfig)) {
            return false;
        }
        ShortcutConfig shortcuts = (ShortcutConfig) obj;
        return Intrinsics.areEqual(this.url, shortcuts.url) && Intrinsics.areEqual(this.fileName, shortcuts.fileName) && Intrinsics.areEqual(this.label, shortcuts.label);
    }

    public final int hashCode() {
        String str = this.url;
        // Fields combine with multiplier 31 and null counts as 0. For example, url "a" with the
        // other two null gives 97 * 31 * 31 = 93217.
        int r0 = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.fileName;
        int hashCode = (r0 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.label;
        return hashCode + (str3 != null ? str3.hashCode() : 0);
    }
}
