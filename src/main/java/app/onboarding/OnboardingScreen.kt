package app.onboarding

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.bridge.OnboardingData
import kotlinx.coroutines.launch

// The onboarding pages, shown over the activity's content while the site loads beneath.
object OnboardingScreen {

    /**
     * Covers the activity with a pager of data's pages; Next after the last page removes the
     * cover, and the site beneath shows.
     */
    @JvmStatic
    fun show(activity: ComponentActivity, data: OnboardingData): ComposeView {
        val view = ComposeView(activity)
        // Taps the pages do not use stay on the cover instead of reaching the site beneath.
        view.isClickable = true
        view.setContent {
            OnboardingPager(data.pages.orEmpty()) { (view.parent as ViewGroup).removeView(view) }
        }
        activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return view
    }
}

@Composable
fun OnboardingPager(pages: List<String>, onDone: () -> Unit) {
    val pagerState = rememberPagerState { pages.size }
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().background(Color.White)) {
        HorizontalPager(pagerState, Modifier.weight(1f)) { page ->
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                BasicText(pages[page])
            }
        }
        BasicText("Next", Modifier.align(Alignment.End).clickable {
            val next = pagerState.currentPage + 1
            if (next < pages.size) {
                scope.launch(block = OnBoardingPageScroller(pagerState, next))
            } else {
                onDone()
            }
        }.padding(16.dp))
    }
}
