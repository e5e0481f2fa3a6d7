package app.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.pager.PagerState;

public final class PagerPageProvider implements Function0<Object> {
    public final int classId;
    public final PagerState $pagerState;

    public PagerPageProvider(PagerState pagerState, int i) {
        this.classId = i;
        this.$pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 2 read the settled page. Ids 1, 3 and any other id return the current
        // page. Each call reads fresh and nothing is cached.
        switch (this.classId) {
            case 0:
                return Integer.valueOf(this.$pagerState.getSettledPage());
            case 1:
                return Integer.valueOf(this.$pagerState.getCurrentPage());
            case 2:
                return Integer.valueOf(this.$pagerState.getSettledPage());
            case 3:
                return Integer.valueOf(this.$pagerState.getCurrentPage());
            default:
                return Integer.valueOf(this.$pagerState.getCurrentPage());
        }
    }
}
