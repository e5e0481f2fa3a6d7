/*
 * Output stream whose internal buffer is readable without copying.
 */
package app.io

import java.io.ByteArrayOutputStream

class ExposedByteStream(size: Int) : ByteArrayOutputStream(size) {
    fun getBuffer(): ByteArray = buf
}
