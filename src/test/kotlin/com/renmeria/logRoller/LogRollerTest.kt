package com.renmeria.logRoller

import org.junit.Assert.assertNotNull
import org.junit.Test

/** The log roller is set up with the log file's path and its size limits. */
class LogRollerTest {
    @Test
    fun initAcceptsALogFileNameWithNoDirectoryPart() {
        assertNotNull(LogRoller.init(1024L, 3, "logroller-test-bare.log"))
    }
}
