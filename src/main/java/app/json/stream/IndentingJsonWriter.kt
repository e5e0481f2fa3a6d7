/*
 * A pretty-printing writer in which indentLevel counts open nesting levels. nextItem starts a new
 * line and then writes prettyPrintIndent once per level. After indent, writingFirst makes
 * nextItemIfNotFirst skip the line break before the first item.
 */
package app.json.stream

import app.json.JsonFormat
import app.json.StringBuilderPool
import app.json.AppBarIcons

internal class IndentingJsonWriter(sb: StringBuilderPool, val jsonConfig: JsonFormat) :
    AppBarIcons(sb) {
    var indentLevel = 0
    override fun indent() {
        writingFirst = true
        indentLevel++
    }

    override fun nextItem() {
        writingFirst = false
        print("\n")
        for (i in 0 until indentLevel) {
            print(jsonConfig.configuration.prettyPrintIndent)
        }
    }

    override fun nextItemIfNotFirst() {
        if (writingFirst) {
            writingFirst = false
        } else {
            nextItem()
        }
    }

    override fun space() {
        print(' ')
    }

    override fun unIndent() {
        indentLevel--
    }
}
