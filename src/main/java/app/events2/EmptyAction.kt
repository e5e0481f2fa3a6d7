/*
 * A callable object that does nothing when invoked and returns Unit.
 */
package app.events2

class EmptyAction : () -> Unit {
    override fun invoke() {}
}
