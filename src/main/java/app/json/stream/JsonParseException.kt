package app.json.stream

import app.model.error.SerializationException

// Both kinds carry only the message.
internal class JsonParseException(message: String, kind: Int) : SerializationException(message)
