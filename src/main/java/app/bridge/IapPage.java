/*
 * Holds one page configuration decoded with kotlinx.serialization: a list of nullable Element
 * entries, a top margin percentage, a product id and an auto-renew flag, each of which may be
 * absent and then stays null. IapPageSerializer reads the four properties in any order, records
 * which ones appeared in a bit mask and hands that mask to the mask constructor, which assigns
 * only the marked fields. The class can only be decoded, and equals, hashCode and toString cover
 * all four properties.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class IapPage {

    public final Boolean isProductAutoRenewable;

    public final List<Element> elements;

    public final Integer topMarginPercent;

    public final String productId;

    /**
     * Index 0 holds the list serializer for elements, whose items may be null; slots 1 to 3 are
     * null because deserialize uses the built-in Int, String and Boolean serializers directly.
     */
    public static final KSerializer[] childSerializers = {new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(Element.Serializer.INSTANCE)), null, null, null};

    public static final IapPageCompanion Companion = new IapPageCompanion();

    /**
     * All properties start null, the same values a decode yields when the input has none of the
     * keys.
     */
    public IapPage() {
        this.isProductAutoRenewable = null;
        this.elements = null;
        this.topMarginPercent = null;
        this.productId = null;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IapPage)) {
            return false;
        }
        IapPage iapPage = (IapPage) other;
        // Intrinsics.areEqual treats two nulls as equal, so two pages with every property missing
        // compare equal.
        return Intrinsics.areEqual(this.isProductAutoRenewable, iapPage.isProductAutoRenewable) && Intrinsics.areEqual(this.elements, iapPage.elements) && Intrinsics.areEqual(this.topMarginPercent, iapPage.topMarginPercent) && Intrinsics.areEqual(this.productId, iapPage.productId);
    }

    public final int hashCode() {
        List<Element> list = this.elements;
        // Folds fields in the order elements, topMarginPercent, productId, isProductAutoRenewable,
        // multiplying by 31 after each of the first three and counting null as 0; with only
        // topMarginPercent = 10 set, 0 becomes 310, then 9610, and 9610 is returned.
        int result = (list == null ? 0 : list.hashCode()) * 31;
        Integer num = this.topMarginPercent;
        result = (result + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.productId;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        Boolean bool = this.isProductAutoRenewable;
        return result + (bool != null ? bool.hashCode() : 0);
    }

    public final String toString() {
        return "IAPPage(elements=" + this.elements + ", topMarginPercent=" + this.topMarginPercent + ", productId=" + this.productId + ", isProductAutoRenewable=" + this.isProductAutoRenewable + ")";
    }

    public static final class IapPageCompanion {

        public final KSerializer<IapPage> serializer() {
            return IapPageSerializer.INSTANCE;
        }
    }

    public static final class IapPageSerializer implements GeneratedSerializer {

        public static final IapPageSerializer INSTANCE;

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The instance is created first because the descriptor is constructed with a reference
            // to it, together with four element slots.
            IapPageSerializer iapPageSerializer = new IapPageSerializer();
            INSTANCE = iapPageSerializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.IAPPage", iapPageSerializer, 4);
            // Each element is registered as optional, so a missing key is allowed; registration
            // order fixes the indices 0 to 3 that deserialize switches on.
            serialDescriptor.addElement("elements", true);
            serialDescriptor.addElement("topMarginPercent", true);
            serialDescriptor.addElement("productId", true);
            serialDescriptor.addElement("isProductAutoRenewable", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Order matches the element indices, and every entry is wrapped as nullable so an
            // explicit null in the input decodes to a null property.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(IapPage.childSerializers[0]), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = IapPage.childSerializers;
            // Decoding always goes through the index loop below, so keys may arrive in any order.
            composite.decodeSequentially();
            List elementList = null;
            Integer marginPercent = null;
            String product = null;
            Boolean autoRenewable = null;
            int seenMask = 0;
            boolean reading = true;
            while (reading) {
                // decodeElementIndex returns -1 once the structure has no more elements, which
                // ends the loop.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // The previous value is passed as the old value for the element; the bit is
                    // set even when the decoded value is null.
                    elementList = (List) composite.decodeNullableSerializableElement(serialDescriptor, 0, serializers[0], elementList);
                    seenMask |= 1;
                } else if (index == 1) {
                    marginPercent = composite.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, marginPercent);
                    seenMask |= 2;
                } else if (index == 2) {
                    product = composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, product);
                    seenMask |= 4;
                } else {
                    if (index != 3) {
                        // Any index other than 0 to 3 or -1 is rejected here and stops decoding.
                        throw new UnknownFieldException(index);
                    }
                    autoRenewable = composite.decodeNullableSerializableElement(serialDescriptor, 3, BooleanSerializer.INSTANCE, autoRenewable);
                    seenMask |= 8;
                }
            }
            // Closes the structure opened by beginStructure before the object is built.
            composite.endStructure(serialDescriptor);
            return new IapPage(seenMask, elementList, marginPercent, product, autoRenewable);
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
            // Only decoding is supported; any attempt to encode an IapPage throws.
            throw new UnsupportedOperationException();
        }
    }

    // Used by the deserializer; each bit of seenMask marks a property that was present in the input.
    public IapPage(int seenMask, List elements, Integer topMarginPercent, String productId, Boolean isProductAutoRenewable) {
        if ((seenMask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0, IapPageSerializer.descriptor);
        }
        // Example: input holding only productId and isProductAutoRenewable gives seenMask 4 | 8 =
        // 12, so those two are assigned while elements and topMarginPercent stay null.
        if ((seenMask & 1) == 0) {
            this.elements = null;
        } else {
            this.elements = elements;
        }
        if ((seenMask & 2) == 0) {
            this.topMarginPercent = null;
        } else {
            this.topMarginPercent = topMarginPercent;
        }
        if ((seenMask & 4) == 0) {
            this.productId = null;
        } else {
            this.productId = productId;
        }
        if ((seenMask & 8) == 0) {
            this.isProductAutoRenewable = null;
        } else {
            this.isProductAutoRenewable = isProductAutoRenewable;
        }
    }
}
