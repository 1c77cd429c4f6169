/*
 * Holds the app's whole configuration as fifteen optional sections: onboarding, offline screen,
 * URL rules, footers, loader, splash timing, ads, buttons, shortcuts, CSS and more. The nested
 * serializer decodes it with kotlinx.serialization. deserialize reads the elements by index in any
 * order and sets bit 1 << n for each element n it meets. It then passes that mask to the mask
 * constructor, which keeps only the flagged arguments and gives every other field its default.
 * Equality, hashing and text form all cover the fifteen fields in serial-index order.
 */
package app.bridge;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import java.util.List;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AppConfig {
    public static final AppConfig.AppConfigCompanion Companion = new AppConfigCompanion();
    /**
     * Fields are declared in a different order from the serial elements. Each field's serial index
     * is fixed by the descriptor in AppConfigSerializer, not by this list.
     */
    public final UrlRegexData regexInternalExternal;
    /**
     * cssValue is the only field whose default is not null. It is "" when the key is absent, but
     * an explicit JSON null still yields null, so readers must handle both.
     */
    public final String cssValue;
    public final MenuConfig secondaryFooter;
    public final OnboardingData onboarding;
    public final NoInternetData noInternetData;
    public final IapScreenData iapScreenData;
    public final StickyFooterData stickyFooter;
    public final NavigationLoader navigationLoader;
    /**
     * A boxed Integer, so a missing or null value stays distinct from zero.
     */
    public final Integer splashTiming;
    public final AdMobAds admobAds;
    /**
     * Null when the key is absent. An empty array decodes to an empty list instead.
     */
    public final List<FloatingActionButtonItem> floatingActionButtonData;
    public final List<ShortcutConfig> appShortcuts;
    public final ConnectData connectData;
    public final OfferCardJson offerCard;
    public final MultiWindowConfig multiWindowSupport;
    /**
     * Indexed by serial element. Only slots 8 (floatingActionButtonData) and 9 (appShortcuts) are
     * filled, because those lists need an ArrayListSerializer built around their item serializer.
     * Every other slot is null, and its serializer is named directly in childSerializers and
     * deserialize.
     */
    public static final KSerializer[] $childSerializers = new KSerializer[]{null, null, null, null, null, null, null, null, new ArrayListSerializer(FloatingActionButtonItem.FloatingActionButtonItemSerializer.INSTANCE), new ArrayListSerializer(ShortcutConfig.ShortcutConfigSerializer.INSTANCE), null, null, null, null, null};

    /**
     * Each argument is kept only if its bit in seen1 is set, with bit 1 << n matching serial index
     * n. Otherwise the field takes its default. For example, seen1 = 1 | 64 = 65 keeps onboarding
     * and splashTiming, sets cssValue to "" and leaves every other field null, whatever the other
     * arguments hold.
     */
    public AppConfig(int seen1, OnboardingData onboarding,
                     NoInternetData noInternetData,
                     IapScreenData iapScreenData,
                     UrlRegexData regexInternalExternal,
                     StickyFooterData stickyFooter,
                     NavigationLoader navigationLoader,
                     Integer splashTiming,
                     AdMobAds admobAds,
                     List<FloatingActionButtonItem> floatingActionButtonData,
                     List<ShortcutConfig> appShortcuts,
                     String cssValue,
                     ConnectData connectData,
                     MenuConfig secondaryFooter, OfferCardJson offerCard, MultiWindowConfig multiWindowSupport) {
        if ((seen1 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, AppConfig.AppConfigSerializer.descriptor);
            throw null;
        } else {
            // Bit 1 is serial element 0, onboarding. The checks that follow step through powers of
            // two up to 16384 for element 14.
            if ((seen1 & 1) == 0) {
                this.onboarding = null;
            } else {
                this.onboarding = onboarding;
            }

            if ((seen1 & 2) == 0) {
                this.noInternetData = null;
            } else {
                this.noInternetData = noInternetData;
            }

            if ((seen1 & 4) == 0) {
                this.iapScreenData = null;
            } else {
                this.iapScreenData = iapScreenData;
            }

            if ((seen1 & 8) == 0) {
                this.regexInternalExternal = null;
            } else {
                this.regexInternalExternal = regexInternalExternal;
            }

            if ((seen1 & 16) == 0) {
                this.stickyFooter = null;
            } else {
                this.stickyFooter = stickyFooter;
            }

            if ((seen1 & 32) == 0) {
                this.navigationLoader = null;
            } else {
                this.navigationLoader = navigationLoader;
            }

            if ((seen1 & 64) == 0) {
                this.splashTiming = null;
            } else {
                this.splashTiming = splashTiming;
            }

            if ((seen1 & 128) == 0) {
                this.admobAds = null;
            } else {
                this.admobAds = admobAds;
            }

            if ((seen1 & 256) == 0) {
                this.floatingActionButtonData = null;
            } else {
                this.floatingActionButtonData = floatingActionButtonData;
            }

            if ((seen1 & 512) == 0) {
                this.appShortcuts = null;
            } else {
                this.appShortcuts = appShortcuts;
            }

            // Bit 1024 is element 10. When the key is absent, cssValue gets the empty string, the
            // same as in the no-argument constructor.
            if ((seen1 & 1024) == 0) {
                this.cssValue = "";
            } else {
                this.cssValue = cssValue;
            }

            if ((seen1 & 2048) == 0) {
                this.connectData = null;
            } else {
                this.connectData = connectData;
            }

            if ((seen1 & 4096) == 0) {
                this.secondaryFooter = null;
            } else {
                this.secondaryFooter = secondaryFooter;
            }
            // Bits 8192 and 16384 are elements 13 and 14. Both default to null.
            if ((seen1 & 8192) == 0) {
                this.offerCard = null;
            } else {
                this.offerCard = offerCard;
            }
            if ((seen1 & 16384) == 0) {
                this.multiWindowSupport = null;
            } else {
                this.multiWindowSupport = multiWindowSupport;
            }



        }
    }

    /**
     * Gives the same state as the mask constructor with seen1 = 0: every field null except
     * cssValue, which is "". Two instances built this way are equal.
     */
    public AppConfig() {
        this.onboarding = null;
        this.noInternetData = null;
        this.iapScreenData = null;
        this.regexInternalExternal = null;
        this.stickyFooter = null;
        this.navigationLoader = null;
        this.splashTiming = null;
        this.admobAds = null;
        this.floatingActionButtonData = null;
        this.appShortcuts = null;
        this.cssValue = "";
        this.connectData = null;
        this.secondaryFooter = null;
        this.offerCard = null;
        this.multiWindowSupport = null;
    }


    @Override
    public final boolean equals(Object other) {
        // Compares all fifteen fields with Intrinsics.areEqual, which treats two nulls as equal
        // and otherwise calls equals on the left value. The first mismatch returns false, so the
        // order of the checks affects only how soon it stops.
        if (this == other) {
            return true;
        } else if (!(other instanceof AppConfig)) {
            return false;
        } else {
            AppConfig that = (AppConfig)other;
            if (!Intrinsics.areEqual(this.onboarding, that.onboarding)) {
                return false;
            } else if (!Intrinsics.areEqual(this.noInternetData, that.noInternetData)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iapScreenData, that.iapScreenData)) {
                return false;
            } else if (!Intrinsics.areEqual(this.regexInternalExternal, that.regexInternalExternal)) {
                return false;
            } else if (!Intrinsics.areEqual(this.stickyFooter, that.stickyFooter)) {
                return false;
            } else if (!Intrinsics.areEqual(this.navigationLoader, that.navigationLoader)) {
                return false;
            } else if (!Intrinsics.areEqual(this.splashTiming, that.splashTiming)) {
                return false;
            } else if (!Intrinsics.areEqual(this.admobAds, that.admobAds)) {
                return false;
            } else if (!Intrinsics.areEqual(this.floatingActionButtonData, that.floatingActionButtonData)) {
                return false;
            } else if (!Intrinsics.areEqual(this.appShortcuts, that.appShortcuts)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cssValue, that.cssValue)) {
                return false;
            } else if (!Intrinsics.areEqual(this.connectData, that.connectData)) {
                return false;
            } else if (!Intrinsics.areEqual(this.secondaryFooter, that.secondaryFooter)) {
                return false;
            }else if (!Intrinsics.areEqual(this.offerCard, that.offerCard)) {
                return false;
            } else if (!Intrinsics.areEqual(this.multiWindowSupport, that.multiWindowSupport)) {
                return false;
            } else {

                return true;
            }
        }
    }

    /**
     * Uses the usual 31-multiplier scheme in the same field order as equals, with null counting as
     * 0, so equal instances hash alike. Each field's hash is multiplied by 31 once for every later
     * field. Onboarding's hash is multiplied fourteen times, while multiWindowSupport, the last
     * field, is added without multiplying. Overflow wraps as ordinary int arithmetic.
     */
    @Override
    public final int hashCode() {
        OnboardingData onboarding = this.onboarding;
        int hash = (onboarding == null ? 0 : onboarding.hashCode()) * 31;
        NoInternetData noInternet = this.noInternetData;
        hash = (hash + (noInternet == null ? 0 : noInternet.hashCode())) * 31;
        IapScreenData iapScreen = this.iapScreenData;
        hash = (hash + (iapScreen == null ? 0 : iapScreen.hashCode())) * 31;
        UrlRegexData regex = this.regexInternalExternal;
        hash = (hash + (regex == null ? 0 : regex.hashCode())) * 31;
        StickyFooterData footer = this.stickyFooter;
        hash = (hash + (footer == null ? 0 : footer.hashCode())) * 31;
        NavigationLoader loader = this.navigationLoader;
        hash = (hash + (loader == null ? 0 : loader.hashCode())) * 31;
        Integer timing = this.splashTiming;
        hash = (hash + (timing == null ? 0 : timing.hashCode())) * 31;
        AdMobAds ads = this.admobAds;
        hash = (hash + (ads == null ? 0 : ads.hashCode())) * 31;
        List fabs = this.floatingActionButtonData;
        hash = (hash + (fabs == null ? 0 : fabs.hashCode())) * 31;
        List shortcuts = this.appShortcuts;
        hash = (hash + (shortcuts == null ? 0 : shortcuts.hashCode())) * 31;
        String css = this.cssValue;
        // cssValue can be null after an explicit null is decoded, so it needs the null check even
        // though both constructors default it to "".
        hash = (hash + (css == null ? 0 : css.hashCode())) * 31;
        ConnectData connect = this.connectData;
        hash = (hash + (connect == null ? 0 : connect.hashCode())) * 31;
        MenuConfig secondary = this.secondaryFooter;
        hash = (hash + (secondary == null ? 0 : secondary.hashCode())) * 31;
        OfferCardJson offer = this.offerCard;
        hash = (hash + (offer == null ? 0 : offer.hashCode())) * 31;
        MultiWindowConfig multiWindow = this.multiWindowSupport;
        return hash + (multiWindow != null ? multiWindow.hashCode() : 0);
    }

    /**
     * Lists the fields in serial-index order. Null fields print as "null", so an absent section
     * and an explicitly null one look the same.
     */
    @Override
    public final String toString() {
        OnboardingData onboarding = this.onboarding;
        NoInternetData noInternet = this.noInternetData;
        IapScreenData iapScreen = this.iapScreenData;
        UrlRegexData regex = this.regexInternalExternal;
        StickyFooterData footer = this.stickyFooter;
        NavigationLoader loader = this.navigationLoader;
        Integer timing = this.splashTiming;
        AdMobAds ads = this.admobAds;
        List fabs = this.floatingActionButtonData;
        List shortcuts = this.appShortcuts;
        String css = this.cssValue;
        ConnectData connect = this.connectData;
        MenuConfig secondary = this.secondaryFooter;
        OfferCardJson offer = this.offerCard;
        MultiWindowConfig multiWindow = this.multiWindowSupport;
        return "AppConfig(onboarding=" + onboarding + ", noInternetData=" + noInternet + ", iapScreenData=" + iapScreen + ", regexInternalExternal=" + regex + ", stickyFooter=" + footer + ", navigationLoader=" + loader + ", splashTiming=" + timing + ", admobAds=" + ads + ", floatingActionButtonData=" + fabs + ", appShortcuts=" + shortcuts + ", cssValue=" + css + ", connectData=" + connect + ", secondaryFooter=" + secondary + ", offerCard=" + offer + ", multiWindowSupport=" + multiWindow + ")";
    }

    /**
     * The descriptor, childSerializers and deserialize must all use the same element indexes, 0 to
     * 14. Each index n must set bit 1 << n for the mask constructor.
     */
    public static final class AppConfigSerializer implements GeneratedSerializer {
        public static final AppConfig.AppConfigSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            AppConfig.AppConfigSerializer serializer = new AppConfig.AppConfigSerializer();
            INSTANCE = serializer;
            // The element count of 15 must match the addElement calls below, whose order assigns
            // the serial indexes: onboarding is 0 and multiWindowSupport is 14. Every element is
            // added with isOptional true, so an input object may omit any key.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.web2native.AppConfig", serializer, 15);
            serialDescriptor.addElement("onboarding", true);
            serialDescriptor.addElement("noInternetData", true);
            serialDescriptor.addElement("iapScreenData", true);
            serialDescriptor.addElement("regexInternalExternal", true);
            serialDescriptor.addElement("stickyFooter", true);
            serialDescriptor.addElement("navigationLoader", true);
            serialDescriptor.addElement("splashTiming", true);
            serialDescriptor.addElement("admobAds", true);
            serialDescriptor.addElement("floatingActionButtonData", true);
            serialDescriptor.addElement("appShortcuts", true);
            serialDescriptor.addElement("cssValue", true);
            serialDescriptor.addElement("connectData", true);
            serialDescriptor.addElement("secondaryFooter", true);
            serialDescriptor.addElement("offerCard", true);
            serialDescriptor.addElement("multiWindowSupport",true);

            descriptor = serialDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] children = AppConfig.$childSerializers;
            // Returns one nullable serializer per element, in index order. The two list slots
            // reuse the shared ArrayListSerializers from $childSerializers, and the others are
            // named directly. An order mismatch with the descriptor would pair a key with the
            // wrong serializer.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(OnboardingData.OnboardingDataSerializer.INSTANCE), BuiltinSerializersKt.getNullable(NoInternetData.NoInternetDataSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IapScreenData.IapScreenDataSerializer.INSTANCE), BuiltinSerializersKt.getNullable(UrlRegexData.UrlRegexDataSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StickyFooterData.StickyFooterDataSerializer.INSTANCE), BuiltinSerializersKt.getNullable(NavigationLoader.NavigationLoaderSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(AdMobAds.AdMobAdsSerializer.INSTANCE), BuiltinSerializersKt.getNullable(children[8]), BuiltinSerializersKt.getNullable(children[9]), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ConnectData.ConnectDataSerializer.INSTANCE), BuiltinSerializersKt.getNullable(MenuConfig.MenuConfigSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(OfferCardJson.Serializer.INSTANCE),
                     BuiltinSerializersKt.getNullable(MultiWindowConfig.MultiWindowConfigSerializer.INSTANCE)
            };
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public AppConfig deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            KSerializer[] children = AppConfig.$childSerializers;
            // The result of decodeSequentially is not used. Fields are always read through the
            // index loop, which accepts keys in any order.
            composite.decodeSequentially();
            int mask = 0;
            boolean reading = true;
            // The locals are typed Object and start as null. An element that never appears keeps
            // null here, and its mask bit stays clear, so the constructor applies the default
            // instead.
            Object onboarding = null;
            Object noInternetData = null;
            Object iapScreenData = null;
            Object regexInternalExternal = null;
            Object stickyFooter = null;
            Object navigationLoader = null;
            Object splashTiming = null;
            Object admobAds = null;
            Object floatingActionButtonData = null;
            Object appShortcuts = null;
            Object cssValue = null;
            Object connectData = null;
            Object secondaryFooter = null;
            Object multiWindowSupport = null;
            Object offerCard = null;
            while(reading) {
                // decodeElementIndex returns -1 once the structure has no more elements, which
                // ends the loop.
                int index = composite.decodeElementIndex(desc);
                switch(index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // Each case passes the current local as the previous value and sets the
                        // element's bit even when the decoded value is null. So an explicit null
                        // sets the bit and keeps null, while an absent key leaves the bit clear.
                        onboarding = composite.decodeNullableSerializableElement(desc, 0, OnboardingData.OnboardingDataSerializer.INSTANCE, onboarding);
                        mask |= 1;
                        break;
                    case 1:
                        noInternetData = composite.decodeNullableSerializableElement(desc, 1, NoInternetData.NoInternetDataSerializer.INSTANCE, noInternetData);
                        mask |= 2;
                        break;
                    case 2:
                        iapScreenData = composite.decodeNullableSerializableElement(desc, 2, IapScreenData.IapScreenDataSerializer.INSTANCE, iapScreenData);
                        mask |= 4;
                        break;
                    case 3:
                        regexInternalExternal = composite.decodeNullableSerializableElement(desc, 3, UrlRegexData.UrlRegexDataSerializer.INSTANCE, regexInternalExternal);
                        mask |= 8;
                        break;
                    case 4:
                        stickyFooter = composite.decodeNullableSerializableElement(desc, 4, StickyFooterData.StickyFooterDataSerializer.INSTANCE, stickyFooter);
                        mask |= 16;
                        break;
                    case 5:
                        navigationLoader = composite.decodeNullableSerializableElement(desc, 5, NavigationLoader.NavigationLoaderSerializer.INSTANCE, navigationLoader);
                        mask |= 32;
                        break;
                    case 6:
                        splashTiming = composite.decodeNullableSerializableElement(desc, 6, IntSerializer.INSTANCE, splashTiming);
                        mask |= 64;
                        break;
                    case 7:
                        admobAds = composite.decodeNullableSerializableElement(desc, 7, AdMobAds.AdMobAdsSerializer.INSTANCE, admobAds);
                        mask |= 128;
                        break;
                    case 8:
                        // The two lists go through the prebuilt ArrayListSerializers in children.
                        // A null for the whole list is handled by the nullable decode call itself.
                        floatingActionButtonData = composite.decodeNullableSerializableElement(desc, 8, children[8], floatingActionButtonData);
                        mask |= 256;
                        break;
                    case 9:
                        appShortcuts = composite.decodeNullableSerializableElement(desc, 9, children[9], appShortcuts);
                        mask |= 512;
                        break;
                    case 10:
                        // An explicit null here still sets bit 1024, so cssValue ends up null
                        // instead of the "" default.
                        cssValue = composite.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, cssValue);
                        mask |= 1024;
                        break;
                    case 11:
                        connectData = composite.decodeNullableSerializableElement(desc, 11, ConnectData.ConnectDataSerializer.INSTANCE, connectData);
                        mask |= 2048;
                        break;
                    case 12:
                        secondaryFooter = composite.decodeNullableSerializableElement(desc, 12, MenuConfig.MenuConfigSerializer.INSTANCE, secondaryFooter);
                        mask |= 4096;
                        break;
                    case 13 :
                        offerCard = composite.decodeNullableSerializableElement(desc, 13, OfferCardJson.Serializer.INSTANCE, offerCard);
                        mask |= 8192;
                        break;
                    case 14 :
                        multiWindowSupport = composite.decodeNullableSerializableElement(desc, 14, MultiWindowConfig.MultiWindowConfigSerializer.INSTANCE , multiWindowSupport);
                        mask |= 16384;
                        break;
                    default:
                        // Any index outside 0 to 14 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }

            // endStructure runs only after every element has been consumed and before the object
            // is built.
            composite.endStructure(desc);
            // The arguments follow the constructor's parameter order, which is the same as the
            // serial index order. Each cast matches the serializer used for that index, so a value
            // produced above fits its parameter.
            return new AppConfig(mask, (OnboardingData)onboarding, (NoInternetData)noInternetData, (IapScreenData)iapScreenData, (UrlRegexData)regexInternalExternal, (StickyFooterData)stickyFooter, (NavigationLoader)navigationLoader, (Integer)splashTiming, (AdMobAds)admobAds, (List)floatingActionButtonData, (List)appShortcuts, (String)cssValue, (ConnectData)connectData, (MenuConfig)secondaryFooter, (OfferCardJson) offerCard,(MultiWindowConfig) multiWindowSupport);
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

    public static final class AppConfigCompanion {
        /**
         * Returns the shared serializer singleton, the entry point for decoding an AppConfig with
         * a kotlinx.serialization format.
         */
        public final KSerializer<AppConfig> serializer() {
            return AppConfig.AppConfigSerializer.INSTANCE;
        }
    }
}
