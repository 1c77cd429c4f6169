/*
 * Static helpers for matching the current URL against the sticky footer URLs, reading the bundled
 * config asset, checking the network, hashing files, updating elevation on ElevatedShapeDrawable
 * views, and building type-model values. isExternalUrl collects the footer URLs and passes them to
 * findMatchingPatternIndex, and updateViewElevation hands off to updateAccumulatedElevation, which
 * adds up the elevations of ancestor views. Integer state codes are tested by isSpecialType,
 * isBlockingState and shouldBlockTransition, and the three states isBlockingState accepts are the
 * ones that block almost every transition. The instance supplies an identity mapping,
 * override-chain neighbors for graph traversal, and scaling of JSON values.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.util.Base64
import android.util.Log
import android.view.View
import com.google.android.gms.common.api.ResolvableApiException as ResolvableStatusException
import com.google.android.gms.common.api.ApiException as StatusException
import builtins.JavaClassMapping
import com.google.android.gms.common.api.Status
import com.web2native.MainActivity
import compat.ViewSupport
import descriptors.CallableModel
import descriptors.ClassModel
import descriptors.TypeParameterModel
import errors.ErrorTypeModel
import graph.Traversal
import iteration.ArrayIteratorImpl
import javatypes.JavaAttributes
import json.JsonReadException
import json.JsonStreamReader
import jvmnames.InternalClassName
import parser.JsonValues
import parser.ScaledValueParser
import reflection.PropertyRef
import resolve.DescriptorNames
import shape.CutCorner
import shape.ElevatedShapeDrawable
import shape.ListUtils
import shape.RoundedCorner
import shared.PlatformSupport
import signature.FunctionSignature
import storage.LazyValue
import support.CornerStyle
import types.BoundEraser
import types.ErasureAttributes
import types.FlexibleTypeModel
import types.ProjectionVariance
import types.TypeArgument
import types.TypeArgumentImpl
import types.TypeModel
import types.TypeUsageKind
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.regex.Pattern

/**
 * Holds no fields, so the three companion instances behave the same.
 */
class WebViewHelper() : IntMapper, ScaledValueParser, Traversal.Neighbors {

    /**
     * Accepts a MainActivity only to match callers that pass one; the activity is not stored.
     */
    constructor(activity: MainActivity) : this()

    /**
     * Identity mapping: every input is returned unchanged.
     */
    override fun map(value: Int): Int {
        return value
    }

    /**
     * Gives Traversal the overridden descriptors of the callable's original, so a walk follows the
     * override chain upward. Any node that is not a CallableModel throws ClassCastException.
     */
    override fun neighbors(current: Any?): Iterable<*> {
        val callable = current as CallableModel
        return callable.original().overriddenDescriptors()
    }

    @Throws(JsonReadException::class)
    override fun scaleRoundedValue(reader: JsonStreamReader, currentDiameterDp: Float): Any {
        val value = Math.round(JsonValues.readFloat(reader) * currentDiameterDp)
        return value
    }

    /**
     * Builds an out-projection from erasedUpperBound alone; the other arguments have no effect on
     * the result.
     */
    fun createOutProjection(
            typeParameter: TypeParameterModel?,
            @Suppress("UNUSED_PARAMETER") typeAttr: ErasureAttributes,
            @Suppress("UNUSED_PARAMETER") typeParameterUpperBoundEraser: BoundEraser,
            erasedUpperBound: TypeModel,
    ): TypeArgument {
        return TypeArgumentImpl(ProjectionVariance.OUT_VARIANCE, erasedUpperBound)
    }

    companion object {
        @JvmField
        val primary = WebViewHelper()

        /**
         * Shared zero-length arrays that callers can return instead of allocating a new empty
         * array each time.
         */
        @JvmField
        val emptyIntArray = IntArray(0)

        @JvmField
        val emptyLongArray = LongArray(0)

        @JvmField
        val emptyObjectArray = arrayOfNulls<Any>(0)

        @JvmField
        val secondary = WebViewHelper()

        @JvmField
        val tertiary = WebViewHelper()

        /**
         * Returns true only for the codes 2, 3 and 7.
         */
        @JvmStatic
        fun isSpecialType(annotation: Int): Boolean {
            return annotation == 2 || annotation == 7 || annotation == 3
        }

        /**
         * Returns true only for the codes 4, 5 and 6.
         */
        @JvmStatic
        fun isBlockingState(state: Int): Boolean {
            return state == 5 || state == 6 || state == 4
        }

        @JvmStatic
        fun isExternalUrl(currentUrl: String): Boolean {
            // Returns true only when the sticky footer is enabled, has data, and currentUrl
            // matches one of its URLs under findMatchingPatternIndex. Every other case returns
            // false.
            val stickyFooter = MainActivity.appConfig.stickyFooter
            val hosts: java.util.ArrayList<String>
            // The check enable == true treats a null enable flag as disabled.
            if ((stickyFooter != null) && (stickyFooter.data != null) && stickyFooter.enable == true) {
                val data = MainActivity.appConfig.stickyFooter!!.data

                hosts = ArrayList()

                if (data != null) {
                    for (stickyFooterData in data) {
                        // A null entry or null url adds the literal text "null" as a pattern,
                        // because toString() on a null String? returns "null".
                        val url = stickyFooterData?.url
                        hosts.add(url.toString())
                    }
                }

                // Passes an empty keyList, so only the regex check in findMatchingPatternIndex can
                // produce a match.
                return if (hosts.size == 0) {
                    false
                } else findMatchingPatternIndex(
                    currentUrl,
                    hosts, ArrayList()
                ) != -1
            }
            return false
        }

        /**
         * Code 1 selects CutCorner; 0 and every other value select RoundedCorner.
         */
        @JvmStatic
        fun createStrategyForType(variant: Int): CornerStyle {
            return when (variant) {
                0 -> RoundedCorner()
                1 -> CutCorner()
                else -> RoundedCorner()
            }
        }

        /**
         * ResolvableStatusException extends StatusException, so callers can catch StatusException
         * and test for the resolvable subtype.
         */
        @JvmStatic
        fun exceptionFromStatus(status: Status): StatusException {
            // A status with a resolution selects ResolvableStatusException; otherwise a plain
            // StatusException is built.
            return if (status.hasResolution()) ResolvableStatusException(status) else StatusException(status)
        }

        /**
         * Checks only indices 0 until size and returns the same array. The NullPointerException
         * message gives the first null index. A size larger than the array throws
         * ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun requireNonNullElements(
                array: Array<Any?>,
                size: Int,
        ): Array<Any?> {
            for (i in 0 until size) {
                if (array[i] == null) {
                    throw NullPointerException("at index $i")
                }
            }
            return array
        }

        /**
         * Returns the first index whose key map or regex matches text, else -1. When keyList is
         * not empty it must have an entry for every pattern index reached, or keyList[index]
         * throws. The key-map check runs before the regex for each index, and either kind of hit
         * returns that index.
         */
        @JvmStatic
        fun findMatchingPatternIndex(text: String, patterns: ArrayList<String>, keyList: ArrayList<HashMap<String, String>>): Int {
            for ((index, pattern) in patterns.withIndex()) // compiles the current pattern into a regular expression
            {
                // Each pattern is compiled case-insensitively on every call. An invalid pattern
                // throws PatternSyntaxException.
                val regex = Pattern.compile(pattern, Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)
                // check if keyList is not empty and contains the text
                if (!keyList.isEmpty() && let {
                            val map = keyList[index]
                            map.keys.any { key ->
                                val matchType = map[key]
                                // "exact" needs full equality, "start" is a case-sensitive prefix
                                // test, and any other match type never matches.
                                when (matchType) {
                                    "exact" -> text == key
                                    "start" -> text.startsWith(key, false)
                                    else -> false
                                }
                            }
                        }
                ) {
                    // return the current index if the text matches
                    return index
                }
                // if the text does not match the exception, check if it matches the current pattern
                if (regex.matcher(text).matches()) {
                    // print the current index for debugging purposes
                    println("the check is current $index")
                    // return the current index if the pattern matches
                    return index
                }
            }
            // return -1 if no pattern matches
            return -1
        }

        /**
         * Does nothing unless the drawable has an enabled overlay provider.
         */
        @JvmStatic
        fun updateAccumulatedElevation(view: View, foreground: ElevatedShapeDrawable) {
            val overlayProvider = foreground.drawableState.overlayProvider
            if (overlayProvider == null || !overlayProvider.enabled) {
                return
            }

            var elevation = 0f
            var parent = view.parent
            // Adds up elevations up the parent chain and stops at the first parent that is not a
            // View, such as the view root.
            while (parent is View) {
                elevation += ViewSupport.Api21.getElevation(parent)
                parent = parent.parent
            }

            // updateElevation runs only when the summed elevation has changed, so repeated calls
            // with an unchanged hierarchy do no redraw work.
            if (foreground.drawableState.parentElevation != elevation) {
                foreground.drawableState.parentElevation = elevation
                foreground.updateElevation()
            }
        }

        /**
         * Uses the Java class mapped from the class's fully qualified Kotlin name when one exists,
         * otherwise the fallback internal name from ListUtils, and then joins it to jvmDescriptor
         * with a dot.
         */
        @JvmStatic
        fun buildInternalSignature(classDescriptor: ClassModel, jvmDescriptor: String): String {
            val name =
                    JavaClassMapping.mapKotlinToJava(DescriptorNames.fqNameOf(classDescriptor).toUnsafe()).let {
                        if (it != null) InternalClassName.of(it).getInternalName() else ListUtils.internalNameOf(classDescriptor, ListUtils.defaultMapping)
                    }
            return "$name.$jvmDescriptor"
        }

        @JvmStatic
        fun createTypeAttributes(
                usage: TypeUsageKind,
                isForAnnotationParameter: Boolean,
                isRaw: Boolean,
                upperBoundOfTypeParameter: TypeParameterModel?,
                defaultsMask: Int,
        ): JavaAttributes {
            // Each set bit of defaultsMask replaces the matching argument by its default value
            val forAnnotation = if ((defaultsMask and 1) != 0) false else isForAnnotationParameter
            // For example, defaultsMask = 5 forces forAnnotation to false and typeParameter to
            // null, and keeps isRaw as given.
            val raw = if ((defaultsMask and 2) != 0) false else isRaw
            val typeParameter = if ((defaultsMask and 4) != 0) null else upperBoundOfTypeParameter
            // The visited set holds only the upper-bound type parameter, or is null when there is
            // none.
            val visited = if (typeParameter != null) singletonSet(typeParameter) else null
            return JavaAttributes(usage, raw, forAnnotation, visited, 34)
        }

        /**
         * A null input hashes as 0. The hash is multiplied in Long, its low 32 bits are rotated
         * left by 15, it is multiplied again, and it is truncated back to Int.
         */
        @JvmStatic
        fun mixHash(toHash: Any?): Int {
            var hash = (toHash?.hashCode() ?: 0) * 0xcc9e2d51L
            hash = java.lang.Integer.rotateLeft(hash.toInt(), 15).toLong()
            hash = hash * 0x1b873593
            return hash.toInt()
        }

        /**
         * Returns an immutable one-element set; null is allowed as the element.
         */
        @JvmStatic
        fun singletonSet(element: Any?): Set<Any?> = Collections.singleton(element)

        /**
         * Duplicates collapse, and toSet keeps first-seen order. No elements give the shared empty
         * set.
         */
        @JvmStatic
        fun setOfElements(vararg elements: Any?): Set<Any?> =
            if (elements.size > 0) elements.toSet() else emptySet()

        /**
         * Hashes the files as one stream in list order, so the same files in a different order
         * give a different digest. An empty list gives the digest of empty input.
         */
        @JvmStatic
        @Throws(IOException::class, NoSuchAlgorithmException::class)
        fun digestFiles(files: List<File>): String {
            val digester = MessageDigest.getInstance("SHA256")

            val buffer = ByteArray(8192)
            for (f in files) {
                // use closes each stream even when read throws, and the IOException still
                // propagates to the caller.
                f.inputStream().use { fis ->
                    while (true) {
                        val readBytes = fis.read(buffer)

                        // A read of 0 bytes adds nothing to the digest, and only -1 ends the file.
                        if (readBytes > 0) {
                            digester.update(buffer, 0, readBytes)
                        }

                        if (readBytes == -1) {
                            break
                        }
                    }
                }
            }

            // Encodes with the URL-safe alphabet and no padding or line breaks, so the result fits
            // in a URL or a file name as is.
            return Base64.encodeToString(digester.digest(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        }

        /**
         * State 5 blocks every target but 5. State 6 blocks every target but 6 and 5. State 4
         * blocks every target but 4. State 3 blocks 1, 2, 7 and 8. State 2 blocks 1 and 8. Every
         * other current state blocks nothing. For example, (6, 5) gives false and (3, 7) gives
         * true.
         */
        @JvmStatic
        fun shouldBlockTransition(currentState: Int, newState: Int): Boolean {
            var s = currentState
            var target = newState

            if (s == 5) {
                return target != 5
            }

            if (s == 6) {
                return target != 6 && target != 5
            }

            if (s == 4 && target != 4) {
                return true
            }

            if (s == 3 && (target == 2 || target == 7 || target == 1 || target == 8)) {
                return true
            }

            return s == 2 && (target == 1 || target == 8)
        }

        /**
         * Skips the call when both arguments are the same object, because Throwable.addSuppressed
         * throws IllegalArgumentException on self-suppression.
         */
        @JvmStatic
        fun addSuppressed(catchingException: Throwable, exception: Throwable) {
            if (catchingException !== exception) {
                PlatformSupport.implementations.addSuppressed(catchingException, exception)
            }
        }

        /**
         * Searches only the first size elements, which must be sorted in ascending order.
         * Otherwise it returns -(insertion point + 1). For example, searching [1, 3, 5] for 4 ends
         * with low = 2 and returns -3. A size of 0 returns -1.
         */
        @JvmStatic
        fun binarySearchInts(intArray: IntArray, size: Int, element: Int): Int {
            var high = size.minus(1)
            var low = 0

            while (low <= high) {
                // ushr keeps the midpoint correct even if low + high goes past Int.MAX_VALUE.
                val mid = (low + high).ushr(1)
                val midVal = intArray[mid]
                if (midVal < element) {
                    low = mid + 1
                } else if (midVal > element) {
                    high = mid - 1
                } else {
                    return mid // key found
                }
            }
            return -(low + 1) // key not found
        }

        /**
         * Works the same as binarySearchInts but on Long values, with the same insertion-point
         * encoding for a missing element.
         */
        @JvmStatic
        fun binarySearchLongs(longArray: LongArray, size: Int, element: Long): Int {
            var high = size.minus(1)
            var low = 0

            while (low <= high) {
                val mid = (low + high).ushr(1)
                val midVal = longArray[mid]
                if (midVal < element) {
                    low = mid + 1
                } else if (midVal > element) {
                    high = mid - 1
                } else {
                    return mid // key found
                }
            }
            return -(low + 1) // key not found
        }

        /**
         * Identity is tested first, so two nulls are equal. A null a with a non-null b is false.
         * Otherwise a.equals(b) decides.
         */
        @JvmStatic
        fun equalsNullable(a: Any?, b: Any?): Boolean = if (a === b) true
        else if (a == null) false else a == b

        /**
         * Returns false when there is no active network; otherwise it returns that network's
         * isConnected flag.
         */
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            var isConnected = false
            if (activeNetworkInfo == null) {
                Log.d("v", "no internet connection")
            } else {
                Log.d("v", if (activeNetworkInfo.isConnected) " internet connection available..." else " internet connection")
                isConnected = activeNetworkInfo.isConnected
            }
            return isConnected
        }

        /**
         * Returns the number of parameters in the signature.
         */
        @JvmStatic
        fun getListSize(container: FunctionSignature): Int {
            return container.parameters().size
        }

        /**
         * Does nothing unless the background is an ElevatedShapeDrawable.
         */
        @JvmStatic
        fun setBackgroundElevation(view: View, elevation: Float) {
            val background = view.background
            if (background is ElevatedShapeDrawable) {
                background.setElevation(elevation)
            }
        }

        /**
         * The search covers candidates (1 shl 4) - 12 through (1 shl 31) - 12. For example,
         * minCapacity 3 gives 24 bytes; 4 and 20 are too small, so 52 is chosen and 52 / 8 = 6
         * elements are returned. If no candidate is big enough, the raw byte size is kept.
         */
        @JvmStatic
        fun computeArrayCapacity8(minCapacity: Int): Int {
            // Round the byte size up to the next power of two minus 12.
            var allocationSize = 8 * minCapacity
            for (shift in 4 until 32) {
                val candidate = (1 shl shift) - 12
                if (allocationSize <= candidate) {
                    allocationSize = candidate
                    break
                }
            }
            return allocationSize / 8
        }

        /**
         * Elevation is read only from the view's background, which is then passed on as the
         * drawable to update.
         */
        @JvmStatic
        fun updateViewElevation(view: View) {
            val foreground = view.background
            if (foreground is ElevatedShapeDrawable) {
                updateAccumulatedElevation(view, foreground)
            }
        }

        /**
         * Returns whatever lazyValue.invoke() produces; the property argument does not affect the
         * result.
         */
        @JvmStatic
        fun awaitResult(
            lazyValue: LazyValue,
            property: PropertyRef,
        ): Any? {
            return lazyValue.invoke()
        }

        /**
         * True when the unwrapped type is an error type, or a flexible type whose delegate is an
         * error type.
         */
        @JvmStatic
        fun isErrorOrDynamicType(type: TypeModel): Boolean {
            val unwrap = type.unwrap()
            return unwrap is ErrorTypeModel || unwrap is FlexibleTypeModel && (unwrap.delegate() is ErrorTypeModel)
        }

        /**
         * Works like computeArrayCapacity8 with 4-byte elements. For example, minCapacity 10 gives
         * 40 bytes, which rounds up to 52, and 52 / 4 = 13 elements.
         */
        @JvmStatic
        fun computeArrayCapacity4(minCapacity: Int): Int {
            // Round the byte size up to the next power of two minus 12.
            var allocationSize = 4 * minCapacity
            for (shift in 4 until 32) {
                val candidate = (1 shl shift) - 12
                if (allocationSize <= candidate) {
                    allocationSize = candidate
                    break
                }
            }
            return allocationSize / 4
        }

        @JvmStatic
        fun arrayIterator(array: Array<Any?>): Iterator<*> = ArrayIteratorImpl(array)

        /**
         * Returns the whole appConfig.json asset decoded as UTF-8, or null when the asset cannot
         * be opened or reading it fails.
         */
        @JvmStatic
        fun readAppConfig(context: Context): String? {
            var inputStream: InputStream? = null
            try {
                // fetch appConfig.json file from the assets.
                inputStream = context.assets.open("appConfig.json")
            } catch (e: IOException) {
            }
            if (inputStream == null) {
                // returning null to consider a scenario where we haven't provided appConfig.json file at all
                return null
            }
            var json: String? = null
            try {
                val size: Int = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                json = String(buffer, charset("UTF-8"))
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
            return json
        }
    }
}
