package store

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.datastore.actions.Settings
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/** Reads and writes settings.pb (the proto message [Settings]); a new store starts from the defaults. */
class StoreHelper : Serializer<Settings> {
    override val defaultValue: Settings get() = Settings.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): Settings =
        try {
            Settings.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read settings.pb", e)
        }

    override suspend fun writeTo(t: Settings, output: OutputStream) {
        // The write buffer is capped at 4096 bytes; a smaller message gets a buffer of its size.
        val codedOutput = CodedOutputStream.newInstance(output, minOf(t.serializedSize, 4096))
        t.writeTo(codedOutput)
        codedOutput.flush()
    }
}
