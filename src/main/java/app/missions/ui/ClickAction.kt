/*
 * Click handler that passes its date to callback only when the date is non-null; variant 0 also
 * logs an analytics event first.
 */
package app.missions.ui

import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import java.time.LocalDate

class ClickAction(
    private val date: LocalDate?,
    private val callback: (LocalDate) -> Any?,
    val variant: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (variant) {
            0 -> {
                // Registra o evento de analytics antes do callback
                AnalyticsHolder.analytics.logEvent(bundleOf(), "mission_caendar")
                if (date != null) {
                    callback.invoke(date)
                }
                Unit
            }

            else -> {
                // Exceções do callback são capturadas
                if (date != null) {
                    // The Result is dropped, so the callback's return value is discarded and
                    // invoke yields Unit either way.
                    runCatching { callback.invoke(date!!) }
                }
                Unit
            }
        }
    }
}
