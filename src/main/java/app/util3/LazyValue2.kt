package app.util3

/** A lazily looked-up value (SynchronizedLazy, UnsafeLazy; the statistics body's entry point). */
typealias LazyValue2 = Lazy<Any?>

/** Reads the value, looking it up first if that hasn't happened yet. */
fun LazyValue2.waitForValue() {
    value
}
