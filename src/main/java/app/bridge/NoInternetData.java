/*
 * Holds a background color string, a list of Page entries and a list of ActionButton entries,
 * decoded through kotlinx.serialization. NoInternetDataSerializer loops over whatever keys appear,
 * tracks each one in a three-bit mask and builds the object with the mask constructor, so absent
 * keys leave their property null. Encoding is not supported, and equals, hashCode and toString use
 * all three properties.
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
import kotlinx.serialization.internal.StringSerializer;

public final class NoInternetData {

    public final String bgColor;

    public final List<Page> pages;

    public final List<ActionButton> actionButtons;

    /**
     * Slot 0 is null because bgColor uses StringSerializer directly; slots 1 and 2 decode the
     * pages and actionButtons lists and allow null items inside them.
     */
    public static final KSerializer[] childSerializers = {null, new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(Page.Serializer.INSTANCE)), new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(ActionButton.Serializer.INSTANCE))};

    public static final NoInternetDataCompanion Companion = new NoInternetDataCompanion();

    /**
     * Every property is null, matching a decode of an empty object.
     */
    public NoInternetData() {
        this.bgColor = null;
        this.pages = null;
        this.actionButtons = null;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoInternetData)) {
            return false;
        }
        NoInternetData noInternetData = (NoInternetData) other;
        // Compared in the order bgColor, pages, actionButtons; the lists compare item by item
        // through their own equals.
        return Intrinsics.areEqual(this.bgColor, noInternetData.bgColor) && Intrinsics.areEqual(this.pages, noInternetData.pages) && Intrinsics.areEqual(this.actionButtons, noInternetData.actionButtons);
    }

    public final int hashCode() {
        String str = this.bgColor;
        // Example: bgColor null, pages an empty list (hash 1) and actionButtons null give 0, then
        // (0 + 1) * 31 = 31, and 31 is returned.
        int result = (str == null ? 0 : str.hashCode()) * 31;
        List<Page> pageList = this.pages;
        result = (result + (pageList == null ? 0 : pageList.hashCode())) * 31;
        List<ActionButton> buttonList = this.actionButtons;
        return result + (buttonList != null ? buttonList.hashCode() : 0);
    }

    public final String toString() {
        return "NoInternetData(bgColor=" + this.bgColor + ", pages=" + this.pages + ", actionButtons=" + this.actionButtons + ")";
    }

    public static final class NoInternetDataCompanion {

        public final KSerializer<NoInternetData> serializer() {
            return NoInternetDataSerializer.INSTANCE;
        }
    }

    public static final class NoInternetDataSerializer implements GeneratedSerializer {
        public static final NoInternetDataSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Created before the descriptor, which takes this serializer instance and three
            // element slots.
            NoInternetDataSerializer noInternetDataSerializer = new NoInternetDataSerializer();
            INSTANCE = noInternetDataSerializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.NoInternetData", noInternetDataSerializer, 3);
            // Optional elements with indices 0, 1 and 2 in this order; deserialize and the mask
            // constructor rely on the same numbering.
            serialDescriptor.addElement("bgColor", true);
            serialDescriptor.addElement("pages", true);
            serialDescriptor.addElement("actionButtons", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Slots 1 and 2 reuse the list serializers from the static array, wrapped so that a
            // null list is accepted.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(NoInternetData.childSerializers[1]), BuiltinSerializersKt.getNullable(NoInternetData.childSerializers[2])};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = NoInternetData.childSerializers;
            composite.decodeSequentially();
            String color = null;
            List pageList = null;
            List buttonList = null;
            int seenMask = 0;
            boolean reading = true;
            while (reading) {
                // A result of -1 marks the end of the input object; fields can come in any order
                // since each pass dispatches on the returned index.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    color = composite.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, color);
                    seenMask |= 1;
                } else if (index == 1) {
                    // The serializer comes from the shared static array, and the list read so far
                    // is passed along as the old value.
                    pageList = (List) composite.decodeNullableSerializableElement(serialDescriptor, 1, serializers[1], pageList);
                    seenMask |= 2;
                } else {
                    if (index != 2) {
                        // Rejects indices outside 0 to 2, so an unexpected element aborts
                        // decoding.
                        throw new UnknownFieldException(index);
                    }
                    buttonList = (List) composite.decodeNullableSerializableElement(serialDescriptor, 2, serializers[2], buttonList);
                    seenMask |= 4;
                }
            }
            composite.endStructure(serialDescriptor);
            // Returns the object with the mask of keys seen; color, pageList and buttonList are
            // still null for any key never read.
            return new NoInternetData(seenMask, color, pageList, buttonList);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // Only decoding is supported for this class.
            throw new UnsupportedOperationException();
        }
    }

    // Used by the deserializer; each bit of seenMask marks a property that was present in the input.
    public NoInternetData(int seenMask, String bgColor, List pages, List actionButtons) {
        if ((seenMask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0, NoInternetDataSerializer.descriptor);
        }
        // Example: input with only pages yields seenMask 2, so bgColor and actionButtons are set
        // to null and pages keeps the decoded list.
        if ((seenMask & 1) == 0) {
            this.bgColor = null;
        } else {
            this.bgColor = bgColor;
        }
        if ((seenMask & 2) == 0) {
            this.pages = null;
        } else {
            this.pages = pages;
        }
        if ((seenMask & 4) == 0) {
            this.actionButtons = null;
        } else {
            this.actionButtons = actionButtons;
        }
    }
}
