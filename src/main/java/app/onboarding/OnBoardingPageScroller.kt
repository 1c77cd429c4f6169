package app.onboarding

import kotlinx.coroutines.CoroutineScope
import t0.r_2

// Coroutine body launched by the onboarding screen to move the pager to the given page.
class OnBoardingPageScroller(
    private val pagerState: r_2,
    private val nextPage: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; the call suspends the launching coroutine itself.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        r_2.g(pagerState, nextPage)
    }
}
