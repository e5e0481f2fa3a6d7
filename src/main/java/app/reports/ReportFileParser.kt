package app.reports

import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONObject

object ReportFileParser {
    /** The report file of that name in the instrument reports' folder, as JSON; null when unreadable. */
    @JvmStatic
    fun parseFile(name: String): JSONObject? = InstrumentUtility.readFile(name, false)
}
