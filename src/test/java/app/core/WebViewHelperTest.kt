/*
 * Robolectric tests of WebViewHelper's static utilities and its primary instance. They cover
 * type-model helpers, state and transition tables, corner strategies, status-to-exception mapping
 * and URL pattern matching. They also cover elevation passed down to shape drawables, signatures
 * and type attributes, hashes and set helpers, file digests, suppressed exceptions, binary
 * searches, array checks and iteration, lazy values, network state and config reading. Each test
 * works on values it builds itself. networkCheckAndAppConfig changes the active network on the
 * shadow ConnectivityManager, and digestAndSuppressed writes temporary files.
 */
package app.core

import android.app.PendingIntent
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.JsonReader
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import descriptors.CallableModel
import descriptors.ClassModel
import descriptors.TypeParameterModel
import errors.ErrorTypeModel
import json.JsonReadException
import json.JsonStreamReader
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import reflection.PropertyRef
import shape.CutCorner
import shape.ElevatedShapeDrawable
import shape.RoundedCorner
import signature.FunctionSignature
import storage.LazyValue
import types.*
import java.io.File
import java.io.StringReader

@RunWith(RobolectricTestRunner::class)
class WebViewHelperTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val h = WebViewHelper.primary

    @Test
    fun mapNeighboursScaledValueAndProjection() {
        // map returns its argument unchanged, here 7.
        assertEquals(7, h.map(7))
        val a = CallableModel()
        val base = CallableModel(overridden = listOf(a))
        // For a callable that has an original, neighbors yields that original's overridden list,
        // here [a], and not base itself.
        assertEquals(listOf(a), h.neighbors(CallableModel(original = base)).toList())
        // Any argument that isn't a CallableModel fails with a ClassCastException.
        assertThrows(ClassCastException::class.java) { h.neighbors("x") }
        // The reader is already inside the array. 1.5 scaled by 3 is 4.5, which comes back as 5.
        assertEquals(5, h.scaleRoundedValue(JsonStreamReader(JsonReader(StringReader("[1.5]")).apply { beginArray() }), 3f))
        // Empty input fails with JsonReadException.
        assertThrows(JsonReadException::class.java) { h.scaleRoundedValue(JsonStreamReader(JsonReader(StringReader(""))), 3f) }
        val t = TypeModel()
        // The projection wraps the given type instance itself with OUT variance.
        val p = h.createOutProjection(null, ErasureAttributes(), BoundEraser(), t)
        assertEquals(ProjectionVariance.OUT_VARIANCE, p.variance)
        assertSame(t, p.type)
    }

    @Test
    fun statesCornersAndStatusExceptions() {
        // Of 0..8, types 2, 3 and 7 are special and states 4, 5 and 6 are blocking.
        assertEquals(listOf(2, 3, 7), (0..8).filter { WebViewHelper.isSpecialType(it) })
        assertEquals(listOf(4, 5, 6), (0..8).filter { WebViewHelper.isBlockingState(it) })
        // blocked(s) lists the targets in 0..8 that shouldBlockTransition refuses when leaving
        // state s.
        val blocked = { s: Int -> (0..8).filter { WebViewHelper.shouldBlockTransition(s, it) } }
        // From 5 every target but 5 is refused, and from 6 every target but 5 and 6. From 4 every
        // target but 4 is refused.
        assertEquals(listOf(0, 1, 2, 3, 4, 6, 7, 8), blocked(5))
        assertEquals(listOf(0, 1, 2, 3, 4, 7, 8), blocked(6))
        assertEquals(listOf(0, 1, 2, 3, 5, 6, 7, 8), blocked(4))
        // From 3 only 1, 2, 7 and 8 are refused, from 2 only 1 and 8, and from 1 nothing.
        assertEquals(listOf(1, 2, 7, 8), blocked(3))
        assertEquals(listOf(1, 8), blocked(2))
        assertEquals(listOf<Int>(), blocked(1))
        // Type 0 gives a rounded corner and type 1 a cut corner. An unknown type such as 9 falls
        // back to rounded.
        assertTrue(WebViewHelper.createStrategyForType(0) is RoundedCorner)
        assertTrue(WebViewHelper.createStrategyForType(1) is CutCorner)
        assertTrue(WebViewHelper.createStrategyForType(9) is RoundedCorner)
        val pi = PendingIntent.getActivity(ctx, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        // Status 6 carrying a PendingIntent becomes a ResolvableApiException. Status 8 without one
        // becomes a plain ApiException that keeps its code.
        assertTrue(WebViewHelper.exceptionFromStatus(Status(6, "r", pi)) is ResolvableApiException)
        val plain: ApiException = WebViewHelper.exceptionFromStatus(Status(8))
        assertFalse(plain is ResolvableApiException)
        assertEquals(8, plain.statusCode)
    }

    @Test
    fun findMatchingPatternIndex() {
        // Patterns are tried in list order, so the catch-all ".*" only wins when index 0 fails.
        val patterns = arrayListOf("https://a\\.com/.*", ".*")
        // Pattern matching ignores case, so the upper-case URL matches index 0.
        assertEquals(0, WebViewHelper.findMatchingPatternIndex("HTTPS://A.COM/x", patterns, ArrayList()))
        // The whole input must match the pattern, so leading text gives -1.
        assertEquals(-1, WebViewHelper.findMatchingPatternIndex("see https://a.com/", arrayListOf("https://a\\.com/.*"), ArrayList()))
        val keys = arrayListOf(hashMapOf("https://c.com" to "start"), hashMapOf("q" to "exact"))
        assertEquals(0, WebViewHelper.findMatchingPatternIndex("https://c.com/p", patterns, keys))
        // The "start" key is case-sensitive, so the upper-case input skips it and falls through to
        // ".*" at index 1.
        assertEquals(1, WebViewHelper.findMatchingPatternIndex("HTTPS://C.COM/p", patterns, keys))
        // Neither "z" pattern matches "q", but the exact key on index 1 does.
        assertEquals(1, WebViewHelper.findMatchingPatternIndex("q", arrayListOf("z", "z"), keys))
    }

    @Test
    fun elevationOfShapeDrawables() {
        val grand = FrameLayout(ctx).apply { elevation = 2f }
        val parent = FrameLayout(ctx).apply { elevation = 3f }
        val child = View(ctx)
        grand.addView(parent); parent.addView(child)
        val d = ElevatedShapeDrawable(0)
        child.background = d
        var redraws = 0
        d.callback = object : Drawable.Callback {
            override fun invalidateDrawable(who: Drawable) { redraws++ }
            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {}
            override fun unscheduleDrawable(who: Drawable, what: Runnable) {}
        }
        // Without an overlay provider the parent elevation stays 0.
        WebViewHelper.updateViewElevation(child)
        assertEquals(0f, d.drawableState.parentElevation, 0f)
        d.drawableState.overlayProvider = ElevatedShapeDrawable.OverlayProvider(true)
        WebViewHelper.updateViewElevation(child)
        WebViewHelper.updateViewElevation(child)
        // With the provider enabled, the ancestors' elevations are summed: 2 + 3 = 5. The second
        // call finds the same sum and triggers no redraw, hence one invalidation for two calls.
        assertEquals(5f, d.drawableState.parentElevation, 0f)
        assertEquals(1, redraws)
        // setBackgroundElevation writes the drawable's own elevation, separate from
        // parentElevation.
        WebViewHelper.setBackgroundElevation(child, 4f)
        assertEquals(4f, d.drawableState.elevation, 0f)
    }

    @Test
    fun signaturesAttributesHashesAndSizes() {
        // Dots become slashes and the descriptor follows after a dot. kotlin.String is first
        // mapped to java/lang/String.
        assertEquals("java/lang/String.length()I", WebViewHelper.buildInternalSignature(ClassModel("kotlin.String"), "length()I"))
        assertEquals("a/b/C.foo()V", WebViewHelper.buildInternalSignature(ClassModel("a.b.C"), "foo()V"))
        val tp = TypeParameterModel("T")
        // With flags 0 and the annotation-parameter flag set, the result reports flags 34 and
        // records the type parameter as visited.
        val kept = WebViewHelper.createTypeAttributes(TypeUsageKind.COMMON, true, false, tp, 0)
        assertEquals(listOf(false, true, setOf(tp), 34), listOf(kept.isRaw, kept.isForAnnotationParameter, kept.visitedTypeParameters, kept.flags))
        // The third flag set to true clears isForAnnotationParameter and leaves
        // visitedTypeParameters null, even with flags 7.
        val masked = WebViewHelper.createTypeAttributes(TypeUsageKind.COMMON, true, true, tp, 7)
        assertEquals(listOf(false, false, null), listOf(masked.isRaw, masked.isForAnnotationParameter, masked.visitedTypeParameters))
        // null hashes to 0, and 1 to a fixed scrambled value.
        assertEquals(0, WebViewHelper.mixHash(null))
        assertEquals(-1017931171, WebViewHelper.mixHash(1))
        // Duplicate arguments collapse, and no arguments give an empty set.
        assertEquals(setOf(1, 2), WebViewHelper.setOfElements(1, 1, 2))
        assertEquals(emptySet<Any>(), WebViewHelper.setOfElements())
        assertEquals(setOf("x"), WebViewHelper.singletonSet("x"))
        assertEquals(2, WebViewHelper.getListSize(FunctionSignature(listOf("a", "b"))))
        // For 3 elements the 8 variant gives 6 and the 4 variant gives 5.
        assertEquals(6, WebViewHelper.computeArrayCapacity8(3))
        assertEquals(5, WebViewHelper.computeArrayCapacity4(3))
    }

    @Test
    fun digestAndSuppressed() {
        val a = File.createTempFile("aaa", null).apply { writeText("ab") }
        val b = File.createTempFile("bbb", null).apply { writeText("c") }
        // The digest covers the files' contents in list order, so swapping the two files gives a
        // different string.
        assertEquals("ungWv48Bz-pBQUDeXa4iI7ADYaOWF3qctBD_YfIAFa0", WebViewHelper.digestFiles(listOf(a, b)))
        assertEquals("ZUjZVXkKIpJcHiNQjsTiv_uORdgCYbSywfnYybDRUrY", WebViewHelper.digestFiles(listOf(b, a)))
        val e = RuntimeException()
        val other = RuntimeException()
        // Adding an exception to itself is ignored, so only other is recorded.
        WebViewHelper.addSuppressed(e, e)
        WebViewHelper.addSuppressed(e, other)
        assertArrayEquals(arrayOf(other), e.suppressed)
    }

    @Test
    fun searchesElementsIteratorLazyAndTypes() {
        val ints = intArrayOf(1, 3, 5, 7)
        // Searches only the first 3 elements, 1, 3 and 5. 5 is found at 2. 4 gives -3, which is
        // -(2)-1 for insertion point 2, and 7 gives -4 for insertion point 3.
        assertEquals(listOf(2, -3, -4), listOf(5, 4, 7).map { WebViewHelper.binarySearchInts(ints, 3, it) })
        // In [1,3] with length 2, 3 is found at 1 and 0 gives -1 for insertion point 0.
        assertEquals(listOf(1, -1), listOf(3L, 0L).map { WebViewHelper.binarySearchLongs(longArrayOf(1, 3), 2, it) })
        val arr = arrayOf<Any?>("a", null)
        // Only the first 1 element is checked and the same array is returned. With a length of 2
        // the null at index 1 triggers the NullPointerException.
        assertSame(arr, WebViewHelper.requireNonNullElements(arr, 1))
        assertEquals("at index 1", assertThrows(NullPointerException::class.java) { WebViewHelper.requireNonNullElements(arr, 2) }.message)
        val it = WebViewHelper.arrayIterator(arr)
        // The iterator yields a null element like any other. After the end, next throws
        // NoSuchElementException.
        assertEquals(listOf("a", null, false), listOf(it.next(), it.next(), it.hasNext()))
        assertThrows(NoSuchElementException::class.java) { it.next() }
        var calls = 0
        val lazy = LazyValue { ++calls }
        val prop = object : PropertyRef {}
        // The value is computed once: two reads both return 1 and calls stays 1.
        assertEquals(listOf(1, 1, 1), listOf(WebViewHelper.awaitResult(lazy, prop), WebViewHelper.awaitResult(lazy, prop), calls))
        // Error types count, and so do flexible types wrapping one. Plain types and flexible types
        // over plain ones don't.
        assertEquals(listOf(true, true, false, false), listOf(ErrorTypeModel(), FlexibleTypeModel(ErrorTypeModel()),
            FlexibleTypeModel(TypeModel()), TypeModel()).map { WebViewHelper.isErrorOrDynamicType(it) })
    }

    @Test
    fun networkCheckAndAppConfig() {
        // Robolectric's default active network is connected.
        assertTrue(WebViewHelper.isNetworkAvailable(ctx))
        val connectivity = shadowOf(ctx.getSystemService(ConnectivityManager::class.java))
        // An active network in the DISCONNECTED state counts as unavailable, and so does no active
        // network at all.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        assertFalse(WebViewHelper.isNetworkAvailable(ctx))
        connectivity.setActiveNetworkInfo(null)
        assertFalse(WebViewHelper.isNetworkAvailable(ctx))
        // readAppConfig returns the asset file's text unchanged, and the return type allows null.
        val json = WebViewHelper.readAppConfig(ctx)!!
        assertEquals(ctx.assets.open("appConfig.json").reader().readText(), json)
        assertTrue(json.trim().startsWith("{"))
    }
}
