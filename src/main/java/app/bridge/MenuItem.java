/*
 * Reads one footer link into an immutable MenuItem with three optional strings. MenuItemSerializer
 * reads element indices until -1 and decodes each one as a nullable String, setting a presence bit
 * for it. It then gives the mask and the values to the constructor. MenuGroup uses INSTANCE as the
 * element serializer of its item list, so each entry of a group's "items" passes through here.
 * Encoding is not supported.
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
import kotlinx.serialization.internal.StringSerializer;

/**
 * One link of a secondary-footer group: an icon asset name, a title and the URL it opens. All
 * three are optional and stay null when absent.
 */
public final class MenuItem {
    /**
     * Companion.serializer() returns the shared MenuItemSerializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();
    public final String icon;
    public final String title;
    public final String url;

    /**
     * The deserializer calls this with a presence mask: bit 0 is icon, bit 1 title and bit 2 url.
     * A clear bit leaves the field null even when a string is passed.
     */
    public MenuItem(int seen1, String icon, String title, String url) {
        // No element is required, so this test on a zero mask is never true and the missing-field
        // throw cannot happen.
        if ((seen1 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, MenuItem.MenuItemSerializer.descriptor);
            throw null;
        }
        if ((seen1 & 1) == 0) {
            this.icon = null;
        } else {
            this.icon = icon;
        }
        if ((seen1 & 2) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((seen1 & 4) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
    }

    public static final class MenuItemSerializer implements GeneratedSerializer {
        /**
         * INSTANCE is declared before the static block, so the descriptor receives a non-null
         * serializer.
         */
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
            // The static descriptor is used directly instead of getDescriptor(); both refer to the
            // same object.
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            composite.decodeSequentially();
            String icon = null;
            boolean reading = true;
            int mask = 0;
            String title = null;
            String url = null;
            // Fields are read in whatever order they arrive until the index is -1. An index
            // outside 0..2 throws UnknownFieldException.
            while (reading) {
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    mask |= 1;
                    // The bit is set before decoding. If decoding fails, the exception leaves the
                    // method and no instance is built, so the order has no visible effect.
                    icon = composite.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, icon);
                } else if (index == 1) {
                    mask |= 2;
                    title = composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, title);
                } else {
                    // Indices -1, 0 and 1 were handled above, so only 2 is accepted here.
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    mask |= 4;
                    url = composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, url);
                }
            }
            composite.endStructure(serialDescriptor);
            // Example: {"title":"Home","url":"/"} gives mask 2|4 = 6, so title and url are kept
            // and icon stays null.
            return new MenuItem(mask, icon, title, url);
        }

        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One StringSerializer is wrapped as nullable three times, in the descriptor order
            // icon, title, url.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        /**
         * Only decoding is supported, so encoding a MenuItem always throws.
         */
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
