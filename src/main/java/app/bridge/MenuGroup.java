/*
 * Reads one secondary-footer group into an immutable MenuGroup. MenuGroupSerializer opens the
 * object, asks the decoder for element indices until it gets -1, and decodes each element it meets
 * with a nullable String, Int or MenuItem-list serializer, setting one bit per element in a mask.
 * It then passes the values and the mask to the constructor, which sets to null every field whose
 * bit is clear. Element positions are shared by the descriptor built in the static block, the
 * childSerializers slots, the switch cases and the mask bits, so adding or moving an element means
 * changing all four together. The types can only be read: serialize throws.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * One secondary-footer group: the URL regex of the pages that show it, its colours ("#RRGGBB"),
 * its links and an optional bottom margin. Every element is optional and null when absent.
 */
public final class MenuGroup {
    /**
     * Entry point for callers that need the serializer; Companion.serializer() returns the single
     * MenuGroupSerializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();
    public final String url;
    public final String backgroundColor;
    public final String textColor;
    public final List<MenuItem> items;
    /**
     * A boxed Integer, so an absent margin is null and stays distinct from a margin of 0.
     */
    public final Integer bottomMargin;
    /**
     * Only slot 3, the item list, caches a serializer. The other slots are decoded with the
     * built-in String and Int serializers directly. Positions follow descriptor order.
     */
    public static final KSerializer[] childSerializers = {null, null, null, new ArrayListSerializer<>(MenuItem.MenuItemSerializer.INSTANCE), null};

    /**
     * Constructor used by the deserializer. Bit n of seen1 marks element n as present, in
     * descriptor order: 1 url, 2 backgroundColor, 4 textColor, 8 items, 16 bottomMargin. A clear
     * bit leaves the field null.
     */
    public MenuGroup(int seen1, String url, String backgroundColor, String textColor, List items, Integer bottomMargin) {
        // No element is required, so the required mask is 0 and this test is never true; the throw
        // null ends the branch for Java's flow analysis.
        if ((seen1 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, MenuGroup.MenuGroupSerializer.descriptor);
            throw null;
        }
        if ((seen1 & 1) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
        if ((seen1 & 2) == 0) {
            this.backgroundColor = null;
        } else {
            this.backgroundColor = backgroundColor;
        }
        if ((seen1 & 4) == 0) {
            this.textColor = null;
        } else {
            this.textColor = textColor;
        }
        // The decoded list reference is stored as it is. Example: {"url":"^/shop","items":[]}
        // gives mask 1|8 = 9, so url and items are set while both colours and bottomMargin stay
        // null.
        if ((seen1 & 8) == 0) {
            this.items = null;
        } else {
            this.items = items;
        }
        if ((seen1 & 16) == 0) {
            this.bottomMargin = null;
        } else {
            this.bottomMargin = bottomMargin;
        }
    }

    public static final class MenuGroupSerializer implements GeneratedSerializer {
        /**
         * INSTANCE is declared above the static block, so it is already set when the block passes
         * it to the descriptor.
         */
        public static final MenuGroup.MenuGroupSerializer INSTANCE = new MenuGroup.MenuGroupSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The order of the addElement calls fixes element indices 0 to 4, which deserialize,
            // the seen1 bits and childSerializers all rely on.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.MenuGroup", INSTANCE, 5);
            serialDescriptor.addElement("url", true);
            serialDescriptor.addElement("backgroundColor", true);
            serialDescriptor.addElement("textColor", true);
            serialDescriptor.addElement("items", true);
            serialDescriptor.addElement("bottomMargin", true);
            descriptor = serialDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] children = MenuGroup.childSerializers;
            // Each slot is wrapped as nullable, so an explicit JSON null is accepted. It counts as
            // present and sets its bit, but the field still ends up null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(children[3]), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public MenuGroup deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            KSerializer[] children = MenuGroup.childSerializers;
            // The return value is not used, so every element is read through the
            // decodeElementIndex loop below.
            composite.decodeSequentially();
            int mask = 0;
            boolean reading = true;
            String url = null;
            String backgroundColor = null;
            String textColor = null;
            // Held as Object because children[3] is a raw KSerializer. It is cast to List only
            // when the instance is built.
            Object items = null;
            Integer bottomMargin = null;
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The current value is passed in as the previous one. A key that appears
                        // twice sets the same bit again, so the mask does not change.
                        url = composite.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, url);
                        mask |= 1;
                        break;
                    case 1:
                        backgroundColor = composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, backgroundColor);
                        mask |= 2;
                        break;
                    case 2:
                        textColor = composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, textColor);
                        mask |= 4;
                        break;
                    case 3:
                        items = composite.decodeNullableSerializableElement(desc, 3, children[3], items);
                        mask |= 8;
                        break;
                    case 4:
                        bottomMargin = composite.decodeNullableSerializableElement(desc, 4, IntSerializer.INSTANCE, bottomMargin);
                        mask |= 16;
                        break;
                    // Any index outside 0 to 4 throws UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // Closes the object only after the loop has seen -1, and before the instance is built
            // from the collected values.
            composite.endStructure(desc);
            return new MenuGroup(mask, url, backgroundColor, textColor, (List) items, bottomMargin);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // MenuGroup has no type parameters, so the array is empty.
            return new KSerializer[0];
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Only decoding is supported. Any attempt to encode a MenuGroup fails here.
            throw new UnsupportedOperationException();
        }
    }

    public static final class Companion {
        public final KSerializer<MenuGroup> serializer() {
            return MenuGroup.MenuGroupSerializer.INSTANCE;
        }
    }
}
