/*
 * Deletes the file on the IO dispatcher and discards the boolean result of delete.
 */
package app.viewmodel

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun processFile(file: File) {
    withContext(Dispatchers.IO) { file.delete() }
}
