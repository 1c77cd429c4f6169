/*
 * Static companion helpers for logging, camera quirk lists, system color schemes, packed float
 * pairs, animation vector copies and pointer dispatch, plus an instance that creates
 * InstanceHolder objects and copies byte ranges. All the logging helpers pass their tag through
 * transportTag, so every tag gets the same prefix. packFloat, unpackFloat1, hasNonZeroLowWord and
 * compare share one Long layout: the first float's bits sit in the high 32 bits and the second
 * float's bits in the low 32 bits. dispatchPointerEvent changes a MotionEvent for the length of
 * one callback and then puts it back.
 */
package app.core

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import animation.MotionVector
import bytes.ByteRangeCopier
import camera.CharacteristicsReader
import colorspace.Chromaticity
import com.wnapp.id1717452698061.R
import geometry.PointerOffsets
import input.PointerEventData
import quirks.Camera2FallbackQuirk
import quirks.DeviceQuirkList
import quirks.HardwareLevel2Quirk
import supply.FactoryOwner
import supply.InstanceFactory
import theme.DynamicColorScheme
import theme.SystemColorPalette
import workaround.QuirkList
import java.util.Arrays
import java.util.Locale

/**
 * Serves as an InstanceFactory and a ByteRangeCopier; it keeps no instance state, so every
 * instance behaves the same.
 */
class AppHelpers() : InstanceFactory, ByteRangeCopier {

    /**
     * Accepts a FactoryOwner only to match callers that pass one; the owner is not stored.
     */
    constructor(owner: FactoryOwner) : this()

    /**
     * Returns a new InstanceHolder on every call, so callers never share a holder through this
     * factory.
     */
    override fun create(): Any {
        return InstanceHolder()
    }

    /**
     * Copies buffer[offset, offset + length) into a new array. By Arrays.copyOfRange rules, a
     * range past the end is padded with zeros, an offset beyond the buffer throws, and a negative
     * length throws IllegalArgumentException.
     */
    override fun copyBytesRange(buffer: ByteArray, offset: Int, length: Int): ByteArray {
        return Arrays.copyOfRange(buffer, offset, offset + length)
    }

    companion object {
        /**
         * Mutable process-wide slot that starts as null, so every reader must handle null until
         * some caller assigns it.
         */
        @JvmField
        var sharedState: SharedState? = null

        /**
         * x, y chromaticity pair for the D65 white point, shared by every caller as one static
         * value.
         */
        @JvmField
        val whitePointD65 = Chromaticity(0.31271f, 0.32902f)

        @JvmField
        val whitePointD55 = Chromaticity(0.32168f, 0.33767f)

        @JvmField
        val whitePointC = Chromaticity(0.31006f, 0.31616f)

        @JvmField
        val whitePointD50 = Chromaticity(0.34567f, 0.35850f)

        /**
         * XYZ of the D50 white with Y scaled to exactly 1.0, stored in X, Y, Z order.
         */
        @JvmField
        val d50WhiteXyz = floatArrayOf(
            0.964212f,
            1.000000f,
            0.825188f,
        )

        /**
         * Builds every log tag used below. For example, tag "Foo" becomes "TransportRuntime.Foo".
         */
        @JvmStatic
        fun transportTag(tag: String): String {
            return "TransportRuntime.$tag"
        }

        /**
         * Builds the quirk list in a fixed order: HardwareLevel2Quirk, then DeviceQuirkList, then
         * Camera2FallbackQuirk. The list is empty when no condition holds.
         */
        @JvmStatic
        fun buildCameraProcessors(characteristics: CharacteristicsReader): QuirkList {
            val quirks = ArrayList<Any>()

            // Add all quirks
            if (characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                quirks.add(HardwareLevel2Quirk(characteristics))
            }
            // Build.DEVICE is lowercased with Locale.US so the match does not depend on the user's
            // locale; the entries in DeviceQuirkList.devices must therefore be lowercase.
            if (DeviceQuirkList.devices.contains(Build.DEVICE.lowercase(Locale.US))) {
                quirks.add(DeviceQuirkList())
            }
            if (characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                quirks.add(Camera2FallbackQuirk(characteristics))
            }

            return QuirkList(quirks)
        }

        /**
         * Kotlin picks this overload for exactly one argument. String.format throws
         * IllegalFormatException if messageFormat does not fit the argument, and it formats with
         * the default locale.
         */
        @JvmStatic
        fun logDebug(tag: String, messageFormat: String, arg: Any?) {
            Log.d(transportTag(tag), String.format(messageFormat, arg))
        }

        /**
         * The same as the overload above, but the varargs are spread into String.format so any
         * number of placeholders can be filled.
         */
        @JvmStatic
        fun logDebug(tag: String, messageFormat: String, vararg args: Any?) {
            Log.d(transportTag(tag), String.format(messageFormat, *args))
        }

        /**
         * Reads the system tonal palette colors through SystemColorPalette; the
         * android.R.color.system_* resources exist only from API 31. The stored values are passed
         * to DynamicColorScheme by position, so their order must match its constructor.
         */
        @JvmStatic
        fun dynamicColorScheme(context: Context): DynamicColorScheme {
            SystemColorPalette.colorOf(context, android.R.color.system_neutral1_0)
            val neutral1_10 = SystemColorPalette.colorOf(context, android.R.color.system_neutral1_10)
            val neutral1_50 = SystemColorPalette.colorOf(context, android.R.color.system_neutral1_50)
            val neutral1_100 = SystemColorPalette.colorOf(context, android.R.color.system_neutral1_100)
            SystemColorPalette.colorOf(context, android.R.color.system_neutral1_200)
            SystemColorPalette.colorOf(context, android.R.color.system_neutral1_300)
            SystemColorPalette.colorOf(context, android.R.color.system_neutral1_400)
            SystemColorPalette.colorOf(context, android.R.color.system_neutral1_500)
            SystemColorPalette.colorOf(context, android.R.color.system_neutral1_600)
            SystemColorPalette.colorOf(context, android.R.color.system_neutral1_700)
            val neutral1_800 = SystemColorPalette.colorOf(context, android.R.color.system_neutral1_800)
            val neutral1_900 = SystemColorPalette.colorOf(context, android.R.color.system_neutral1_900)
            SystemColorPalette.colorOf(context, android.R.color.system_neutral1_1000)
            SystemColorPalette.colorOf(context, android.R.color.system_neutral2_0)
            SystemColorPalette.colorOf(context, android.R.color.system_neutral2_10)
            SystemColorPalette.colorOf(context, android.R.color.system_neutral2_50)
            val neutral2_100 = SystemColorPalette.colorOf(context, android.R.color.system_neutral2_100)
            val neutral2_200 = SystemColorPalette.colorOf(context, android.R.color.system_neutral2_200)
            SystemColorPalette.colorOf(context, android.R.color.system_neutral2_300)
            val neutral2_400 = SystemColorPalette.colorOf(context, android.R.color.system_neutral2_400)
            val neutral2_500 = SystemColorPalette.colorOf(context, android.R.color.system_neutral2_500)
            SystemColorPalette.colorOf(context, android.R.color.system_neutral2_600)
            val neutral2_700 = SystemColorPalette.colorOf(context, android.R.color.system_neutral2_700)
            SystemColorPalette.colorOf(context, android.R.color.system_neutral2_800)
            SystemColorPalette.colorOf(context, android.R.color.system_neutral2_900)
            SystemColorPalette.colorOf(context, android.R.color.system_neutral2_1000)
            val accent1_0 = SystemColorPalette.colorOf(context, android.R.color.system_accent1_0)
            SystemColorPalette.colorOf(context, android.R.color.system_accent1_10)
            SystemColorPalette.colorOf(context, android.R.color.system_accent1_50)
            val accent1_100 = SystemColorPalette.colorOf(context, android.R.color.system_accent1_100)
            val accent1_200 = SystemColorPalette.colorOf(context, android.R.color.system_accent1_200)
            SystemColorPalette.colorOf(context, android.R.color.system_accent1_300)
            SystemColorPalette.colorOf(context, android.R.color.system_accent1_400)
            SystemColorPalette.colorOf(context, android.R.color.system_accent1_500)
            val accent1_600 = SystemColorPalette.colorOf(context, android.R.color.system_accent1_600)
            val accent1_700 = SystemColorPalette.colorOf(context, android.R.color.system_accent1_700)
            val accent1_800 = SystemColorPalette.colorOf(context, android.R.color.system_accent1_800)
            val accent1_900 = SystemColorPalette.colorOf(context, android.R.color.system_accent1_900)
            SystemColorPalette.colorOf(context, android.R.color.system_accent1_1000)
            val accent2_0 = SystemColorPalette.colorOf(context, android.R.color.system_accent2_0)
            SystemColorPalette.colorOf(context, android.R.color.system_accent2_10)
            SystemColorPalette.colorOf(context, android.R.color.system_accent2_50)
            val accent2_100 = SystemColorPalette.colorOf(context, android.R.color.system_accent2_100)
            val accent2_200 = SystemColorPalette.colorOf(context, android.R.color.system_accent2_200)
            SystemColorPalette.colorOf(context, android.R.color.system_accent2_300)
            SystemColorPalette.colorOf(context, android.R.color.system_accent2_400)
            SystemColorPalette.colorOf(context, android.R.color.system_accent2_500)
            val accent2_600 = SystemColorPalette.colorOf(context, android.R.color.system_accent2_600)
            val accent2_700 = SystemColorPalette.colorOf(context, android.R.color.system_accent2_700)
            val accent2_800 = SystemColorPalette.colorOf(context, android.R.color.system_accent2_800)
            val accent2_900 = SystemColorPalette.colorOf(context, android.R.color.system_accent2_900)
            SystemColorPalette.colorOf(context, android.R.color.system_accent2_1000)
            val accent3_0 = SystemColorPalette.colorOf(context, android.R.color.system_accent3_0)
            SystemColorPalette.colorOf(context, android.R.color.system_accent3_10)
            SystemColorPalette.colorOf(context, android.R.color.system_accent3_50)
            val accent3_100 = SystemColorPalette.colorOf(context, android.R.color.system_accent3_100)
            val accent3_200 = SystemColorPalette.colorOf(context, android.R.color.system_accent3_200)
            SystemColorPalette.colorOf(context, android.R.color.system_accent3_300)
            SystemColorPalette.colorOf(context, android.R.color.system_accent3_400)
            SystemColorPalette.colorOf(context, android.R.color.system_accent3_500)
            val accent3_600 = SystemColorPalette.colorOf(context, android.R.color.system_accent3_600)
            val accent3_700 = SystemColorPalette.colorOf(context, android.R.color.system_accent3_700)
            val accent3_800 = SystemColorPalette.colorOf(context, android.R.color.system_accent3_800)
            val accent3_900 = SystemColorPalette.colorOf(context, android.R.color.system_accent3_900)
            SystemColorPalette.colorOf(context, android.R.color.system_accent3_1000)
            return DynamicColorScheme(
                neutral1_10, neutral1_50, neutral1_100, neutral1_800, neutral1_900,
                neutral2_100, neutral2_200, neutral2_400, neutral2_500, neutral2_700,
                accent1_0, accent1_100, accent1_200, accent1_600, accent1_700, accent1_800, accent1_900,
                accent2_0, accent2_100, accent2_200, accent2_600, accent2_700, accent2_800, accent2_900,
                accent3_0, accent3_100, accent3_200, accent3_600, accent3_700, accent3_800, accent3_900
            )
        }

        /**
         * Passes the throwable to Log.e so its stack trace is logged with the message under the
         * prefixed tag.
         */
        @JvmStatic
        fun logError(tag: String, message: String, error: Throwable) {
            Log.e(transportTag(tag), message, error)
        }

        // Packs two float values into a Long value for use in inline class.
        @JvmStatic
        fun packFloat(val1: Float, val2: Float): Long {
            // val1's raw IEEE bits become the high word of the result, and unpackFloat1 reads them
            // back.
            val v1 = val1.toBits().toLong()
            val v2 = val2.toBits().toLong()
            // The mask is needed because toLong sign-extends. For a negative val2 such as -2f, the
            // unmasked value would fill the high 32 bits with ones and overwrite val1.
            val result = v1 shl 32 or (v2 and 0xFFFFFFFFL)
            return result
        }

        /**
         * Expects min <= max. If min > max, any value below min returns min because that branch is
         * tested first.
         */
        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            return when {
                value < min -> min
                value > max -> max
                else -> value
            }
        }

        /**
         * Returns the first float given to packFloat, taken from the high 32 bits.
         */
        @JvmStatic
        fun unpackFloat1(packedValue: Long): Float {
            return Float.fromBits((packedValue shr 32).toInt())
        }

        /**
         * Tests the low word, which holds the second packed float's bits. 0f gives false, but -0f
         * gives true because its sign bit is set.
         */
        @JvmStatic
        fun hasNonZeroLowWord(value: Long): Boolean {
            return (value and 0xffff_ffffL).toInt() != 0
        }

        /**
         * Orders packed values first by whether their low word is non-zero (non-zero comes first),
         * then by the high float. For example, compare(packFloat(5f, 1f), packFloat(1f, 0f)) is -1
         * from the low words alone. With both low words zero, 1f against 2f gives signum(-1) = -1.
         * A NaN difference converts to 0.
         */
        @JvmStatic
        fun compare(l: Long, r: Long): Int = when {
            hasNonZeroLowWord(l) != hasNonZeroLowWord(r) -> if (hasNonZeroLowWord(l)) -1 else 1
            else -> Math.signum(unpackFloat1(l) - unpackFloat1(r)).toInt()
        }

        /**
         * The loop bound comes from the new vector's size(), so newVector must return a vector at
         * least as long as the indices read from origin.
         */
        @JvmStatic
        fun copyAnimationVector(origin: MotionVector): MotionVector {
            val result = createEmptyVector(origin)
            for (i in 0 until result.size()) {
                result.set(i, origin.get(i))
            }
            return result
        }

        /**
         * Delegates entirely to origin.newVector(); the contents of the result depend on that
         * implementation.
         */
        @JvmStatic
        fun createEmptyVector(origin: MotionVector): MotionVector {
            val result = origin.newVector()
            return result
        }

        /**
         * Stores the owner as a view tag under R.id.view_tree_view_model_store_owner; passing null
         * clears it.
         */
        @JvmStatic
        fun setViewTreeViewModelStoreOwner(view: View, viewModelStoreOwner: ViewModelStoreOwner?) {
            view.setTag(R.id.view_tree_view_model_store_owner, viewModelStoreOwner)
        }

        /**
         * Lets block see the event in coordinates relative to pointerOffset, and optionally as a
         * cancel, then undoes both changes so the shared MotionEvent returns to its original state
         * for later handlers.
         */
        @JvmStatic
        fun dispatchPointerEvent(
            pointerEvent: PointerEventData,
            pointerOffset: Long,
            block: (MotionEvent) -> Unit,
            removePointers: Boolean
        ) {
            val dispatchedMotionEvent =
                pointerEvent.motionEvent()
                    ?: throw IllegalArgumentException(
                        "The PointerEvent receiver cannot have a null MotionEvent."
                    )

            // The action is saved before any change so it can be restored after block runs,
            // whether or not the action was changed to ACTION_CANCEL.
            val originalAction = dispatchedMotionEvent.action

            if (removePointers) {
                dispatchedMotionEvent.action = MotionEvent.ACTION_CANCEL
            }

            // Shifts the event by minus the offset. For example, with an offset x of 10, a touch
            // at x = 30 reaches block as x = 20.
            dispatchedMotionEvent.offsetLocation(
                -PointerOffsets.x(pointerOffset),
                -PointerOffsets.y(pointerOffset)
            )
            block.invoke(dispatchedMotionEvent)
            // Applies the opposite shift, which returns the coordinates to their values before
            // dispatch.
            dispatchedMotionEvent.offsetLocation(
                PointerOffsets.x(pointerOffset),
                PointerOffsets.y(pointerOffset)
            )
            dispatchedMotionEvent.action = originalAction
        }

        /**
         * Always logs under the fixed tag "TransportRuntime.CctTransportBackend".
         */
        @JvmStatic
        fun logInfo(message: String) {
            Log.i(transportTag("CctTransportBackend"), message)
        }
    }
}
