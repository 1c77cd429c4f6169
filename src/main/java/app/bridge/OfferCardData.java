package app.bridge;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializable wrapper around one optional OfferData; data is null when absent.
 */
public final class OfferCardData {
    public static final Companion Companion = new Companion();
    public final OfferData data;

    public OfferCardData() {
        this.data = null;
    }

    /**
     * Bit 0 of seen1 marks that data was decoded. When the bit is clear, data is null regardless
     * of the argument.
     */
    public OfferCardData(int seen1, OfferData offerData) {
        // Generated required-field check; the mask is zero, so no field is required.
        if ((seen1 & 0) != 0) {
            ca.t_2.q(seen1, 0, Serializer.descriptor);
            throw null;
        }
        if ((seen1 & 1) == 0) {
            this.data = null;
        } else {
            this.data = offerData;
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OfferCardData)) {
            return false;
        }
        return Intrinsics.areEqual(this.data, ((OfferCardData) other).data);
    }

    public int hashCode() {
        // Null data hashes to 0, consistent with equals treating two nulls as equal.
        if (this.data == null) {
            return 0;
        }
        return this.data.hashCode();
    }

    public String toString() {
        return "OfferCardData(data=" + this.data + ')';
    }

    public static final class Serializer implements mf.x_2 {
        public static final Serializer INSTANCE = new Serializer();
        public static final mf.s0_2 descriptor;

        static {
            // Single element, data, marked optional.
            mf.s0_2 pluginGeneratedSerialDescriptor = new mf.s0_2("com.web2native.OfferCardData", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.b("data", true);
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
            OfferData offerData = null;
            int i = 0;
            // Loops until index -1. Index 0 decodes data with OfferData's serializer and sets bit
            // 0; any other index throws.
            while (z) {
                int decodeElementIndex = beginStructure.v(descriptor2);
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex != 0) {
                    throw new if_.e_2(decodeElementIndex);
                } else {
                    offerData = (OfferData) beginStructure.o(descriptor2, 0, OfferData.Serializer.INSTANCE, offerData);
                    i |= 1;
                }
            }
            beginStructure.g(descriptor2);
            return new OfferCardData(i, offerData);
        }

        @Override
        public final if_.b_2<?>[] c() {
            // One entry, built from OfferData's serializer, matching element 0.
            return new if_.b_2[]{jf.a_2.a(OfferData.Serializer.INSTANCE)};
        }

        @Override
        public final void d() {
        }
    }

    public static final class Companion {
        public final if_.b_2<OfferCardData> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
