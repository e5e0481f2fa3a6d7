package app.sellarel.ui;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import app.model.SellaRel;

public final class BreakPageSaveEffect extends m7.i implements u7.e {

    /**
     * Chooses the event. Null logs break_new_save; any profile logs break_set_page.
     */
    public final SellaRel page;

    public BreakPageSaveEffect(SellaRel sellaRel, k7.e continuation) {
        super(2, continuation);
        this.page = sellaRel;
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        // Passes the same page on, so the new instance logs the same event.
        return new BreakPageSaveEffect(this.page, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BreakPageSaveEffect effect = (BreakPageSaveEffect) create((I7.F_2) obj, (k7.e) obj2);
        g7.p_2 unit = g7.p_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(obj);
        // Checks only for null; the profile's contents are not read.
        if (this.page == null) {
            AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "break_new_save");
        } else {
            AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "break_set_page");
        }
        return g7.p_2.a;
    }
}
