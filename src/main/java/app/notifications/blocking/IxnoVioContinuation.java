/*
 * Resumption frame for a suspended collector.a call, holding the collector, the latest result and
 * a label.
 */
package app.notifications.blocking;

import app.ixnovio.IxnoVioCollector;

import m7.c_2;

public final class IxnoVioContinuation extends c_2 {

    public Object result;

    public int label;

    public final IxnoVioCollector collector;

    public IxnoVioContinuation(IxnoVioCollector collector, k7.e continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit marks re-entry, so collector.a continues from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.collector.a(null, this);
    }
}
