package app.bridge;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializable styled element with font size and weight, text colour, type, file name and value.
 * All fields are optional and null when absent.
 */
public final class Element {
    public static final Companion Companion = new Companion();
    public final Integer fontSize;
    public final Integer fontWeight;
    public final String textColor;
    public final String type;
    public final String fileName;
    public final String value;

    public Element() {
        this.fontSize = null;
        this.fontWeight = null;
        this.textColor = null;
        this.type = null;
        this.fileName = null;
        this.value = null;
    }

    /**
     * Each bit of seen1 marks one decoded field, in descriptor order: 1 fontSize, 2 fontWeight, 4
     * textColor, 8 type, 16 fileName, 32 value. For example, seen1 of 36 (4 + 32) keeps only
     * textColor and value, and every other field is null.
     */
    public Element(int seen1, Integer num, Integer num2, String str, String str2, String str3, String str4) {
        // Generated required-field check; the mask is zero, so no field is required.
        if ((seen1 & 0) != 0) {
            ca.t_2.q(seen1, 0, Serializer.descriptor);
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

    public int hashCode() {
        Integer num = this.fontSize;
        // Hash built with a multiplier of 31 over all six fields in order. Null fields contribute
        // 0, matching equals.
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

    /**
     * Equal only when all six fields match, with nulls counting as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Element)) {
            return false;
        }
        Element element = (Element) other;
        return Intrinsics.areEqual(this.fontSize, element.fontSize) && Intrinsics.areEqual(this.fontWeight, element.fontWeight) && Intrinsics.areEqual(this.textColor, element.textColor) && Intrinsics.areEqual(this.type, element.type) && Intrinsics.areEqual(this.fileName, element.fileName) && Intrinsics.areEqual(this.value, element.value);
    }

    public static final class Serializer implements mf.x_2 {
        public static final Serializer INSTANCE = new Serializer();
        public static final mf.s0_2 descriptor;

        static {
            // Six elements, all optional. Their order fixes the indices and mask bits used in
            // decoding, so reordering them changes both.
            mf.s0_2 pluginGeneratedSerialDescriptor = new mf.s0_2("com.web2native.Element", INSTANCE, 6);
            pluginGeneratedSerialDescriptor.b("fontSize", true);
            pluginGeneratedSerialDescriptor.b("fontWeight", true);
            pluginGeneratedSerialDescriptor.b("textColor", true);
            pluginGeneratedSerialDescriptor.b("type", true);
            pluginGeneratedSerialDescriptor.b("fileName", true);
            pluginGeneratedSerialDescriptor.b("value", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final kf.e_2 a() {
            return descriptor;
        }

        @Override
        public final Object b(lf.b_2 decoder) {
            mf.s0_2 descriptor2 = descriptor;
            lf.a_2 beginStructure = decoder.y(descriptor2);
            beginStructure.n();
            boolean z = true;
            int i = 0;
            Integer num = null;
            Integer num2 = null;
            String str = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            while (z) {
                int decodeElementIndex = beginStructure.v(descriptor2);
                // Each index decodes its field and sets the matching bit. Index -1 ends the loop
                // and an unknown index throws.
                switch (decodeElementIndex) {
                    case -1:
                        z = false;
                        break;
                    case 0:
                        num = (Integer) beginStructure.o(descriptor2, 0, mf.c0_2.a, num);
                        i |= 1;
                        break;
                    case 1:
                        num2 = (Integer) beginStructure.o(descriptor2, 1, mf.c0_2.a, num2);
                        i |= 2;
                        break;
                    case 2:
                        str = (String) beginStructure.o(descriptor2, 2, mf.c1_2.a, str);
                        i |= 4;
                        break;
                    case 3:
                        str2 = (String) beginStructure.o(descriptor2, 3, mf.c1_2.a, str2);
                        i |= 8;
                        break;
                    case 4:
                        str3 = (String) beginStructure.o(descriptor2, 4, mf.c1_2.a, str3);
                        i |= 16;
                        break;
                    case 5:
                        str4 = (String) beginStructure.o(descriptor2, 5, mf.c1_2.a, str4);
                        i |= 32;
                        break;
                    default:
                        throw new if_.e_2(decodeElementIndex);
                }
            }
            beginStructure.g(descriptor2);
            return new Element(i, num, num2, str, str2, str3, str4);
        }

        @Override
        public final if_.b_2<?>[] c() {
            // One entry per element in descriptor order: two integer entries, then four string
            // entries.
            if_.b_2[] serializers = new if_.b_2[6];
            mf.c0_2 intSerializer = mf.c0_2.a;
            serializers[0] = jf.a_2.a(intSerializer);
            serializers[1] = jf.a_2.a(intSerializer);
            mf.c1_2 stringSerializer = mf.c1_2.a;
            serializers[2] = jf.a_2.a(stringSerializer);
            serializers[3] = jf.a_2.a(stringSerializer);
            serializers[4] = jf.a_2.a(stringSerializer);
            serializers[5] = jf.a_2.a(stringSerializer);
            return serializers;
        }

        @Override
        public final void d() {
        }
    }

    public static final class Companion {
        public final if_.b_2<Element> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
