package app.bridge;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializable holder for an optional enabled flag. Null means the flag was absent, which is
 * distinct from false.
 */
public final class OfferCardJson {
    public static final Companion Companion = new Companion();
    public final Boolean enabled;

    public OfferCardJson() {
        this.enabled = null;
    }

    /**
     * Bit 0 of seen1 marks that enabled was decoded. When the bit is clear, enabled is null.
     */
    public OfferCardJson(int seen1, Boolean bool) {
        // Generated required-field check; the mask is zero, so no field is required.
        if ((seen1 & 0) != 0) {
            ca.t_2.q(seen1, 0, Serializer.descriptor);
            throw null;
        }
        if ((seen1 & 1) == 0) {
            this.enabled = null;
        } else {
            this.enabled = bool;
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OfferCardJson)) {
            return false;
        }
        OfferCardJson offerCardJson = (OfferCardJson) other;
        return Intrinsics.areEqual(this.enabled, offerCardJson.enabled);
    }

    public int hashCode() {
        // Null hashes to 0, and equals treats two nulls as equal.
        return this.enabled == null ? 0 : this.enabled.hashCode();
    }

    public String toString() {
        return "OfferCardJson(enabled=" + this.enabled + ')';
    }

    public static final class Serializer implements mf.x_2 {
        public static final Serializer INSTANCE = new Serializer();
        public static final mf.s0_2 descriptor;

        static {
            // Single optional element named enabled.
            mf.s0_2 pluginGeneratedSerialDescriptor = new mf.s0_2("com.web2native.OfferCardJson", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.b("enabled", true);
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
            Boolean bool = null;
            int i = 0;
            // Loops until index -1. Index 0 decodes enabled and sets bit 0; any other index
            // throws.
            while (z) {
                int decodeElementIndex = beginStructure.v(descriptor2);
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex != 0) {
                    throw new if_.e_2(decodeElementIndex);
                } else {
                    bool = (Boolean) beginStructure.o(descriptor2, 0, mf.g_2.a, bool);
                    i |= 1;
                }
            }
            beginStructure.g(descriptor2);
            return new OfferCardJson(i, bool);
        }

        @Override
        public final if_.b_2<?>[] c() {
            // One entry for element 0, the enabled flag.
            return new if_.b_2[]{jf.a_2.a(mf.g_2.a)};
        }

        @Override
        public final void d() {
        }
    }

    public static final class Companion {
        public final if_.b_2<OfferCardJson> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
