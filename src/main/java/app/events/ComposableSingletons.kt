package app.events

import java.io.InputStream
import java.io.ObjectInputStream

/** Reads the app events persisted by ReportUtils.persistEvents. */
class ComposableSingletons(input: InputStream) : ObjectInputStream(input)
