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
 * One link of a secondary-footer group: an icon asset name, a title and the URL it opens. All
 * three are optional and stay null when absent.
 */
public final class MenuItem {
    public static final Companion Companion = new Companion();
    public final String icon;
    public final String title;
    public final String url;

    /**
     * The deserializer calls this with a presence mask: bit 0 is icon, bit 1 title and bit 2 url.
     * A clear bit leaves the field null even when a string is passed.
     */
    public MenuItem(int i, String str, String str2, String str3) {
        // Masking with 0 is never nonzero, so no field is required and this branch never runs.
        if ((i & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(i, 0, MenuItem.MenuItemSerializer.descriptor);
            throw null;
        }
        if ((i & 1) == 0) {
            this.icon = null;
        } else {
            this.icon = str;
        }
        if ((i & 2) == 0) {
            this.title = null;
        } else {
            this.title = str2;
        }
        if ((i & 4) == 0) {
            this.url = null;
        } else {
            this.url = str3;
        }
    }

    public static final class MenuItemSerializer implements GeneratedSerializer {
        public static final MenuItem.MenuItemSerializer INSTANCE = new MenuItem.MenuItemSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element order fixes indices 0, 1 and 2, which deserialize, childSerializers()
            // and the presence bits all rely on.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.MenuItem", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("icon", true);
            pluginGeneratedSerialDescriptor.addElement("title", true);
            pluginGeneratedSerialDescriptor.addElement("url", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder y = decoder.beginStructure(serialDescriptor);
            y.decodeSequentially();
            String str = null;
            boolean z = true;
            int i = 0;
            String str2 = null;
            String str3 = null;
            // Fields are read in whatever order they arrive until the index is -1. An index
            // outside 0..2 throws UnknownFieldException.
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
                    if (v != 2) {
                        throw new UnknownFieldException(v);
                    }
                    i |= 4;
                    str3 = y.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str3);
                }
            }
            y.endStructure(serialDescriptor);
            return new MenuItem(i, str, str2, str3);
        }

        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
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
        public final KSerializer<MenuItem> serializer() {
            return MenuItem.MenuItemSerializer.INSTANCE;
        }
    }
}
