package start

import android.os.SystemClock
import java.io.File
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import java.util.Calendar
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Interceptor
import org.robolectric.internal.bytecode.MethodRef
import org.robolectric.internal.bytecode.MethodSignature
import org.robolectric.util.Function

/**
 * The device's wall clock under the start command (host side): the real time when the run began, moved on as the
 * device's clock (SystemClock) moves since, by `pass:`, `wait:` and the steps' idling. The app reads it through
 * [WallClockInterceptor]; the host's events (usage events, alarms due) read it too.
 */
object WallClock {
    private val realAtStart = System.currentTimeMillis()
    private val uptimeAtStart = SystemClock.uptimeMillis()

    @JvmStatic
    fun currentTimeMillis(): Long = realAtStart + SystemClock.uptimeMillis() - uptimeAtStart

    /** java.time's now(): the clock of this moment, in the default zone or [zone]. */
    @JvmStatic
    fun clock(): Clock = clock(ZoneId.systemDefault())

    @JvmStatic
    fun clock(zone: ZoneId): Clock = Clock.fixed(Instant.ofEpochMilli(currentTimeMillis()), zone)

    /** Calendar.getInstance(...): the calendar, set to this moment. */
    @JvmStatic
    fun now(calendar: Calendar): Calendar = calendar.apply { timeInMillis = currentTimeMillis() }
}

/** java.time's classes whose now() the app calls (`now()`, `now(ZoneId)`; `now(Clock)` keeps the clock it is given). */
private val NOW = listOf(java.time.Instant::class.java, java.time.LocalDate::class.java, java.time.LocalDateTime::class.java,
    java.time.LocalTime::class.java, java.time.ZonedDateTime::class.java, java.time.OffsetDateTime::class.java,
    java.time.Year::class.java, java.time.YearMonth::class.java, java.time.MonthDay::class.java)

/**
 * Sends the wall-clock reads of instrumented classes (the app's, [WallClockRunner]) to [WallClock]: System.currentTimeMillis,
 * java.time's now() and Calendar.getInstance. Robolectric makes it again in the sandbox's class loader, by name.
 */
class WallClockInterceptor : Interceptor(MethodRef(System::class.java, "currentTimeMillis"),
    MethodRef(Calendar::class.java, "getInstance"), *NOW.map { MethodRef(it, "now") }.toTypedArray()) {

    override fun handle(signature: MethodSignature): Function<Any, Any> = throw UnsupportedOperationException("invokedynamic only: $signature")

    override fun getMethodHandle(methodName: String, type: MethodType): MethodHandle {
        val lookup = MethodHandles.lookup()
        val clock = WallClock::class.java
        return when (methodName) {
            "currentTimeMillis" -> lookup.findStatic(clock, "currentTimeMillis", type)
            "getInstance" -> MethodHandles.filterReturnValue(lookup.findStatic(Calendar::class.java, methodName, type),
                lookup.findStatic(clock, "now", MethodType.methodType(Calendar::class.java, Calendar::class.java)))
            else -> {
                val now = lookup.findStatic(type.returnType(), "now", MethodType.methodType(type.returnType(), Clock::class.java))
                when {
                    type.parameterCount() == 0 -> MethodHandles.collectArguments(now, 0, lookup.findStatic(clock, "clock", MethodType.methodType(Clock::class.java)))
                    type.parameterType(0) == ZoneId::class.java -> MethodHandles.filterArguments(now, 0,
                        lookup.findStatic(clock, "clock", MethodType.methodType(Clock::class.java, ZoneId::class.java)))
                    else -> lookup.findStatic(type.returnType(), "now", type)
                }
            }
        }
    }
}

/**
 * StartRun's runner: Robolectric's, with the app's classes that read the wall clock instrumented and [WallClockInterceptor]
 * in place of Robolectric's System.currentTimeMillis (its paused clock's uptime: a time in 1970). Tests keep the normal runner.
 */
class WallClockRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun findInterceptors(): Collection<Interceptor> = super.findInterceptors() + WallClockInterceptor()

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).apply { clockReaders().forEach(::addInstrumentedClass) }.build()

    /** The app's classes (in the packages of build/sources.txt's files) whose code calls one of the intercepted methods. */
    private fun clockReaders(): List<String> {
        val packages = File("build/sources.txt").readLines().filter { it.isNotBlank() && !it.startsWith("#") }.mapNotNull { path ->
            File("src/main/java", path).useLines { lines -> lines.firstOrNull { it.startsWith("package ") } }?.removePrefix("package ")?.trim(' ', ';')
        }.toSet()
        val calls = WallClockInterceptor().methodRefs.map { it.className.replace('.', '/') to "\u0001\u0000${it.methodName.length.toChar()}${it.methodName}" }
        return packages.flatMap { p ->
            File("target/classes", p.replace('.', '/')).listFiles { f -> f.name.endsWith(".class") }.orEmpty().filter { f ->
                val constants = String(f.readBytes(), Charsets.ISO_8859_1)
                calls.any { (owner, name) -> owner in constants && name in constants }
            }.map { "$p.${it.name.removeSuffix(".class")}" }
        }
    }
}
