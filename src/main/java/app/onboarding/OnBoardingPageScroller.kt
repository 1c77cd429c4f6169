package app.onboarding

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState

// Coroutine body launched by the onboarding screen to move the pager to the given page.
class OnBoardingPageScroller(
    private val pagerState: PagerState,
    private val nextPage: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; the call suspends the launching coroutine itself.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(nextPage)
    }
}
