/*
 * Describes one styled item decoded from JSON with kotlinx.serialization: font size and weight,
 * text colour, a type tag, a file name and a value, every one nullable and optional. The nested
 * Serializer reads the six keys in any order, records which ones it saw in a bitmask, and hands
 * the values and the mask to the bitmask constructor, which nulls each field whose bit is clear.
 * Companion.serializer() returns that serializer, and equals, hashCode and toString compare, hash
 * and print all six fields.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class Element {
    /**
     * Entry point for obtaining the serializer, for example to pass to a Json decode call.
     */
    public static final Companion Companion = new Companion();
    public final Integer fontSize;
    public final Integer fontWeight;
    public final String textColor;
    public final String type;
    public final String fileName;
    public final String value;

    /**
     * Produces the same all-null state that decoding an empty object gives.
     */
    public Element() {
        this.fontSize = null;
        this.fontWeight = null;
        this.textColor = null;
        this.type = null;
        this.fileName = null;
        this.value = null;
    }

    /**
     * Bit n of seen1 marks element n of the descriptor as present: 1 fontSize, 2 fontWeight, 4
     * textColor, 8 type, 16 fileName, 32 value. An absent field becomes null even if its argument
     * is non-null, so callers must pass the mask that matches the values.
     */
    public Element(int seen1, Integer num, Integer num2, String str, String str2, String str3, String str4) {
        // Generated required-field check; the mask is zero, so no field is required.
        if ((seen1 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, Serializer.descriptor);
            throw null;
        }
        if ((seen1 & 1) == 0) {
            this.fontSize = null;
        } else {
            this.fontSize = num;
        }
        if ((seen1 & 2) == 0) {
            this.fontWeight = null;
        } else {
            this.fontWeight = num2;
        }
        if ((seen1 & 4) == 0) {
            this.textColor = null;
        } else {
            this.textColor = str;
        }
        if ((seen1 & 8) == 0) {
            this.type = null;
        } else {
            this.type = str2;
        }
        if ((seen1 & 16) == 0) {
            this.fileName = null;
        } else {
            this.fileName = str3;
        }
        if ((seen1 & 32) == 0) {
            this.value = null;
        } else {
            this.value = str4;
        }
    }

    public String toString() {
        return "Element(fontSize=" + this.fontSize + ", fontWeight=" + this.fontWeight + ", textColor=" + this.textColor + ", type=" + this.type + ", fileName=" + this.fileName + ", value=" + this.value + ')';
    }

    /**
     * Folds the fields in declaration order, multiplying by 31 after each and counting null as 0;
     * with only value = "a" set, every step stays 0 and the result is "a".hashCode(), which is 97.
     */
    public int hashCode() {
        Integer num = this.fontSize;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.fontWeight;
        int hashCode2 = (hashCode + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str = this.textColor;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.type;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.fileName;
        int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.value;
        return hashCode5 + (str4 != null ? str4.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Element)) {
            return false;
        }
        Element element = (Element) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so fields
        // compare by value.
        return Intrinsics.areEqual(this.fontSize, element.fontSize) && Intrinsics.areEqual(this.fontWeight, element.fontWeight) && Intrinsics.areEqual(this.textColor, element.textColor) && Intrinsics.areEqual(this.type, element.type) && Intrinsics.areEqual(this.fileName, element.fileName) && Intrinsics.areEqual(this.value, element.value);
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        /**
         * Six elements, indexed 0 to 5 in field order; those indices are what decodeElementIndex
         * returns and what the constructor's bit positions follow.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.Element", INSTANCE, 6);
            // The true flag marks each element optional, so a missing key is allowed and leaves
            // its field null.
            pluginGeneratedSerialDescriptor.addElement("fontSize", true);
            pluginGeneratedSerialDescriptor.addElement("fontWeight", true);
            pluginGeneratedSerialDescriptor.addElement("textColor", true);
            pluginGeneratedSerialDescriptor.addElement("type", true);
            pluginGeneratedSerialDescriptor.addElement("fileName", true);
            pluginGeneratedSerialDescriptor.addElement("value", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            beginStructure.decodeSequentially();
            boolean z = true;
            int i = 0;
            Integer num = null;
            Integer num2 = null;
            String str = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            // Reads element indices until decodeElementIndex reports -1 for the end of the object;
            // any other index outside 0 to 5 throws UnknownFieldException.
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                switch (decodeElementIndex) {
                    case -1:
                        z = false;
                        break;
                    // Each case decodes one element as a nullable value, passing in the value read
                    // so far, and sets that element's bit in i.
                    case 0:
                        num = (Integer) beginStructure.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, num);
                        i |= 1;
                        break;
                    case 1:
                        num2 = (Integer) beginStructure.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, num2);
                        i |= 2;
                        break;
                    case 2:
                        str = (String) beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, str);
                        i |= 4;
                        break;
                    case 3:
                        str2 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, str2);
                        i |= 8;
                        break;
                    case 4:
                        str3 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, str3);
                        i |= 16;
                        break;
                    case 5:
                        str4 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, str4);
                        i |= 32;
                        break;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // Closes the structure opened by beginStructure before the result is built.
            beginStructure.endStructure(descriptor);
            // Example: {"type":"text","value":"Hi"} yields indices 3 and 5, so i = 8 | 32 = 40,
            // and the new Element keeps type and value while the other four stay null.
            return new Element(i, num, num2, str, str2, str3, str4);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Entries must follow descriptor index order; each one is wrapped nullable so an
            // explicit JSON null decodes to null instead of failing.
            KSerializer[] serializers = new KSerializer[6];
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[0] = BuiltinSerializersKt.getNullable(intSerializer);
            serializers[1] = BuiltinSerializersKt.getNullable(intSerializer);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[3] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[4] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[5] = BuiltinSerializersKt.getNullable(stringSerializer);
            return serializers;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // Empty because the class has no type parameters.
            return new KSerializer[0];
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Companion {
        public final KSerializer<Element> serializer() {
            // Returns the shared singleton, so every call yields the same instance.
            return Serializer.INSTANCE;
        }
    }
}
