/*
 * Parses a version-check response with Gson, where VersionActionDeserializer handles only the
 * Action field, and checks how action names are mapped.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit

import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.deserializer.VersionActionDeserializer
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.AppVersionValidationInfo
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.AppVersionValidationInfo.Action
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

/** The version-check answer read with the action deserializer RetrofitClient registers. */
class VersionActionDeserializerTest {
    private val gson = GsonBuilder().registerTypeAdapter(Action::class.java, VersionActionDeserializer()).create()

    /**
     * Wraps the name in a whole response object. message and fullerType are filler so that the
     * rest of the object parses.
     */
    private fun action(name: String): Action? =
        gson.fromJson("""{"action":"$name","message":"m","fullerType":"N"}""", AppVersionValidationInfo::class.java).action

    @Test
    fun anActionInOtherLetterCaseOrUnknownIsStillRead() {
        // Lower-case "warning" still maps to WARNING.
        assertEquals(Action.WARNING, action("warning"))
        // A name the deserializer does not map comes out as NONE, not null or an exception.
        assertEquals(Action.NONE, action("FORCE_UPDATE"))
    }
}
