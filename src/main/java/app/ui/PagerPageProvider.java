package app.ui;

import androidx.compose.foundation.pager.PagerState;

public final class PagerPageProvider implements u7.a_2 {
    public final int classId;
    public final PagerState $pagerState;

    public PagerPageProvider(PagerState pagerState, int i) {
        this.classId = i;
        this.$pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 2 read the number held in $pagerState.v. Ids 1, 3 and any other id return
        // $pagerState.j(). Each call reads fresh and nothing is cached.
        switch (this.classId) {
            case 0:
                return Integer.valueOf(((Number) this.$pagerState.v.getValue()).intValue());
            case 1:
                return Integer.valueOf(this.$pagerState.j());
            case 2:
                return Integer.valueOf(((Number) this.$pagerState.v.getValue()).intValue());
            case 3:
                return Integer.valueOf(this.$pagerState.j());
            default:
                return Integer.valueOf(this.$pagerState.j());
        }
    }
}
