package app.action

import app.model.SellaRel

/**
 * A remembered click handler over three captured values, picked by [kind]. 20: the block screen's
 * profile button (BreakActionButton: the break, its profile, the callback) hands the profile's id
 * to the callback; a break without a profile has none to hand.
 */
class LambdaAction(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            20 -> (second as SellaRel?)?.id?.let { (third as (Long) -> Unit)(it) }
        }
    }
}
