package app.bridge;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializable value holding an optional regex, which is null when the input leaves it out.
 */
public final class WindowUrl {
    public static final Companion Companion = new Companion();
    public final String regex;

    public WindowUrl() {
        this.regex = null;
    }

    /**
     * Bit 0 of seen marks that regex was decoded. When the bit is clear, regex stays null even if
     * a value is passed.
     */
    public WindowUrl(int seen, String regex) {
        // Generated required-field check; the mask is zero, so no field is required.
        if ((seen & 0) != 0) {
            ca.t_2.q(seen, 0, Serializer.descriptor);
            throw null;
        }
        if ((seen & 1) == 0) {
            this.regex = null;
        } else {
            this.regex = regex;
        }
    }

    public String toString() {
        return "WindowUrl(regex=" + this.regex + ")";
    }

    public int hashCode() {
        String str = this.regex;
        // A null regex hashes to 0, which matches equals treating two null regexes as equal.
        return str == null ? 0 : str.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof WindowUrl) && Intrinsics.areEqual(this.regex, ((WindowUrl) obj).regex);
    }

    public static final class Serializer implements mf.x_2 {
        public static final Serializer INSTANCE = new Serializer();
        public static final mf.s0_2 descriptor;

        static {
            // One element, regex, marked optional, so input without it still decodes.
            mf.s0_2 pluginGeneratedSerialDescriptor = new mf.s0_2("com.web2native.WindowUrl", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.b("regex", true);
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
            String str = null;
            int i = 0;
            // Reads elements until index -1. Index 0 fills regex and sets bit 0; any other index
            // throws.
            while (z) {
                int decodeElementIndex = beginStructure.v(descriptor2);
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex != 0) {
                    throw new if_.e_2(decodeElementIndex);
                } else {
                    str = (String) beginStructure.o(descriptor2, 0, mf.c1_2.a, str);
                    i |= 1;
                }
            }
            beginStructure.g(descriptor2);
            return new WindowUrl(i, str);
        }

        @Override
        public final if_.b_2<?>[] c() {
            // One entry, matching element 0.
            return new if_.b_2[]{jf.a_2.a(mf.c1_2.a)};
        }

        @Override
        public final void d() {
        }
    }

    public static final class Companion {
        public final if_.b_2<WindowUrl> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
