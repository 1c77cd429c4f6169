/*
 * Robolectric tests of AppHelpers' small static and instance utilities, each test feeding known
 * inputs to one group and comparing the outputs. The groups are the instance factory and byte
 * copying, tagged logging read back through ShadowLog, and camera quirk selection by hardware
 * level and device name. Also covered are dynamic palette lookup, two-float packing, comparison
 * and clamping, vector copying, the view-tree ViewModelStoreOwner tag, and pointer-event dispatch
 * with an offset. Tests share only the application context.
 */
package app.core

import android.hardware.camera2.CameraCharacteristics
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import animation.MotionVector
import camera.CharacteristicsReader
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLog
import input.PointerEventData
import quirks.*
import java.util.IllegalFormatException

@RunWith(RobolectricTestRunner::class)
class AppHelpersTest {
    private val ctx = org.robolectric.RuntimeEnvironment.getApplication()

    @Test
    fun factoryCopyAndWhitePoints() {
        val helpers = AppHelpers()
        assertTrue(helpers.create() is InstanceHolder)
        // create makes a new InstanceHolder on every call rather than handing back a cached one.
        assertNotSame(helpers.create(), helpers.create())
        // Copies from index 2 up to 4 but keeps the source length. The bytes 3 and 4 come first
        // and the rest is zero-filled, so the result is 4 long, not 2.
        assertArrayEquals(byteArrayOf(3, 4, 0, 0), helpers.copyBytesRange(byteArrayOf(1, 2, 3, 4), 2, 4))
        // A negative end is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { helpers.copyBytesRange(ByteArray(4), 2, -1) }
        // Uses exact comparison with a delta of 0, since these are fixed float constants.
        assertEquals(0.31271f, AppHelpers.whitePointD65.x, 0f)
        assertEquals(0.35850f, AppHelpers.whitePointD50.y, 0f)
    }

    @Test
    fun transportLogs() {
        // Arguments are formatted before logging, so "n=%d" with 3 is logged as "n=3".
        AppHelpers.logDebug("Up", "n=%d", 3)
        AppHelpers.logDebug("Up", "%s-%s", "a", "b")
        AppHelpers.logError("Up", "bad", IllegalStateException())
        AppHelpers.logInfo("sent")
        // The log tag is the caller's tag prefixed with "TransportRuntime.", so "Up" becomes
        // "TransportRuntime.Up".
        val up = ShadowLog.getLogsForTag("TransportRuntime.Up")
        assertEquals(listOf("n=3", "a-b", "bad"), up.map { it.msg })
        // logError keeps the throwable on the log entry.
        assertTrue(up[2].throwable is IllegalStateException)
        // logInfo takes no tag and always logs under one fixed tag.
        assertEquals("sent", ShadowLog.getLogsForTag("TransportRuntime.CctTransportBackend")[0].msg)
        // A mismatched format argument throws instead of being logged, so callers must pass
        // matching types.
        assertThrows(IllegalFormatException::class.java) { AppHelpers.logDebug("Up", "%d", "x") }
    }

    /**
     * Builds camera characteristics with an optional hardware level and sets Build.DEVICE. It then
     * returns the classes of the quirks AppHelpers picks, in the order they were picked.
     */
    private fun quirks(level: Int?, device: String): List<Class<*>> {
        val cc = ShadowCameraCharacteristics.newCameraCharacteristics()
        // A null level leaves INFO_SUPPORTED_HARDWARE_LEVEL unset, which exercises the no-level
        // path.
        if (level != null) Shadow.extract<ShadowCameraCharacteristics>(cc).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, level)
        ShadowBuild.setDevice(device)
        return AppHelpers.buildCameraProcessors(CharacteristicsReader(cc)).quirks.map { it.javaClass }
    }

    @Test
    fun cameraQuirksInOrder() {
        // Level 2 with a listed device gives three quirks, with the device list between the two
        // level-based ones. Order matters because whole lists are compared.
        assertEquals(listOf(HardwareLevel2Quirk::class.java, DeviceQuirkList::class.java, Camera2FallbackQuirk::class.java),
            quirks(2, "HeroQLTEVZW"))
        // Level 1 with a listed device gives only DeviceQuirkList.
        assertEquals(listOf(DeviceQuirkList::class.java), quirks(1, "heroqltetmo"))
        // No level and an unlisted device give an empty list, not null.
        assertEquals(emptyList<Class<*>>(), quirks(null, "other"))
    }

    @Test
    fun dynamicColorSchemeTakesPaletteByRole() {
        // Each field of the scheme holds the colour of the system palette resource with the same
        // role and tone.
        val s = AppHelpers.dynamicColorScheme(ctx)
        assertEquals(ctx.getColor(android.R.color.system_neutral1_10), s.neutral1_10)
        assertEquals(ctx.getColor(android.R.color.system_neutral2_700), s.neutral2_700)
        assertEquals(ctx.getColor(android.R.color.system_accent1_0), s.accent1_0)
        assertEquals(ctx.getColor(android.R.color.system_accent2_600), s.accent2_600)
        assertEquals(ctx.getColor(android.R.color.system_accent3_900), s.accent3_900)
        // Guards against every role resolving to one and the same colour.
        assertNotEquals(s.accent1_0, s.accent1_900)
    }

    @Test
    fun packingClampAndCompare() {
        val p = AppHelpers.packFloat(1f, -2f)
        // The first float's bits go in the high 32 bits and the second's in the low 32. 1f is
        // 0x3F800000 and -2f is 0xC0000000.
        assertEquals(0x3F800000C0000000L, p)
        assertEquals(1f, AppHelpers.unpackFloat1(p), 0f)
        // -0f has the bit pattern 0x80000000, so the low word counts as non-zero even though the
        // value equals zero. The check tests bits, not value.
        assertTrue(AppHelpers.hasNonZeroLowWord(AppHelpers.packFloat(0f, -0f)))
        assertFalse(AppHelpers.hasNonZeroLowWord(AppHelpers.packFloat(1f, 0f)))
        assertEquals(-1, AppHelpers.compare(AppHelpers.packFloat(1f, 0f), AppHelpers.packFloat(2f, 0f)))
        // (9,1) orders before (1,0), and the reverse gives 1. So ordering is not a plain
        // comparison of the first float, even though (1,0) against (2,0) gives -1.
        assertEquals(-1, AppHelpers.compare(AppHelpers.packFloat(9f, 1f), AppHelpers.packFloat(1f, 0f)))
        assertEquals(1, AppHelpers.compare(AppHelpers.packFloat(1f, 0f), AppHelpers.packFloat(9f, 1f)))
        // Arguments are value, min, max. When min 5 exceeds max 3 the result is 5, so the minimum
        // wins, while 4 in [1,3] gives 3 and 2 gives 2.
        assertEquals(5, AppHelpers.clamp(4, 5, 3))
        assertEquals(3, AppHelpers.clamp(4, 1, 3))
        assertEquals(2, AppHelpers.clamp(2, 1, 3))
    }

    @Test
    fun vectorCopyAndViewModelOwnerTag() {
        val v = MotionVector(2).apply { set(0, 1f); set(1, 2f) }
        val copy = AppHelpers.copyAnimationVector(v)
        copy.set(0, 7f)
        // The copy is independent: setting copy[0] to 7 leaves v[0] at 1.
        assertEquals(listOf(7f, 2f, 1f), listOf(copy.get(0), copy.get(1), v.get(0)))
        val view = View(ctx)
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        // Stores the owner as the view-tree tag that findViewTreeViewModelStoreOwner reads.
        // Passing null clears it.
        AppHelpers.setViewTreeViewModelStoreOwner(view, owner)
        assertSame(owner, view.findViewTreeViewModelStoreOwner())
        AppHelpers.setViewTreeViewModelStoreOwner(view, null)
        assertNull(view.findViewTreeViewModelStoreOwner())
    }

    @Test
    fun pointerDispatchShiftsCancelsAndRestores() {
        val e = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 10f, 20f, 0)
        var seen = listOf<Float>()
        // The offset packs (3,5), and the callback sees (7,15), so the offset is subtracted. The
        // final true makes the callback see ACTION_CANCEL.
        AppHelpers.dispatchPointerEvent(PointerEventData(e), AppHelpers.packFloat(3f, 5f), {
            seen = listOf(it.x, it.y, it.action.toFloat())
        }, true)
        assertEquals(listOf(7f, 15f, MotionEvent.ACTION_CANCEL.toFloat()), seen)
        // After dispatch the caller's event still reads (10,20) with ACTION_DOWN, so the shift and
        // cancel do not leak out.
        assertEquals(listOf(10f, 20f, MotionEvent.ACTION_DOWN.toFloat()), listOf(e.x, e.y, e.action.toFloat()))
        assertThrows(IllegalArgumentException::class.java) {
            // A PointerEventData holding no event is rejected with IllegalArgumentException.
            AppHelpers.dispatchPointerEvent(PointerEventData(null), 0L, {}, false)
        }
    }
}
