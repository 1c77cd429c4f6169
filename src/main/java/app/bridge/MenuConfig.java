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

/**
 * Secondary footer (AppConfig "secondaryFooter"): the groups of links, one of which BottomSheetMenu
 * shows on the pages its URL regex matches. groups is null when absent.
 */
public final class MenuConfig {
    public static final Companion Companion = new Companion();
    /**
     * Slot 0 decodes the group list. Its entries may be null, which BottomSheetMenu allows for.
     */
    public static final KSerializer[] childSerializers = {new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(MenuGroup.MenuGroupSerializer.INSTANCE))};
    public final List<MenuGroup> groups;

    /**
     * Constructor used by the deserializer. Bit 0 of seen1 records whether "groups" was read.
     * When that bit is clear, groups stays null even if a value is passed.
     */
    public MenuConfig(int seen1, List groups) {
        if ((seen1 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, MenuConfig.MenuConfigSerializer.descriptor);
            throw null;
        }
        if ((seen1 & 1) == 0) {
            this.groups = null;
        } else {
            this.groups = groups;
        }
    }

    public static final class MenuConfigSerializer implements GeneratedSerializer {
        public static final MenuConfig.MenuConfigSerializer INSTANCE = new MenuConfig.MenuConfigSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element count 1 and the position of "groups" must match the index handled in
            // deserialize and the bit tested in the constructor.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.MenuConfig", INSTANCE, 1);
            serialDescriptor.addElement("groups", true);
            descriptor = serialDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] children = MenuConfig.childSerializers;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(children[0])};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public MenuConfig deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            KSerializer[] children = MenuConfig.childSerializers;
            composite.decodeSequentially();
            int mask = 0;
            Object list = null;
            boolean reading = true;
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                // -1 ends the structure. Any index other than 0 throws UnknownFieldException.
                if (index == -1) {
                    reading = false;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    list = composite.decodeNullableSerializableElement(desc, 0, children[0], list);
                    mask |= 1;
                }
            }
            composite.endStructure(desc);
            return new MenuConfig(mask, (List) list);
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

    public static final class Companion {
        public final KSerializer<MenuConfig> serializer() {
            return MenuConfig.MenuConfigSerializer.INSTANCE;
        }
    }
}
