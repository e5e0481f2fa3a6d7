/*
 * Reads a Compose State and returns its value cast to the type that an integer code picks, so
 * states of many types can share one function type. The code is fixed at construction, and
 * state.value is read again on every call. A code paired with a state of a different type throws
 * on the cast when the function is called.
 */
package app.usage.ui

import androidx.compose.runtime.State
import app.model.Period
import app.model.UsageAlert
import app.model.SellaRel
import app.lock.model.Category
import app.lock.model.IconType
import app.ui.compose2.EmptyDefaults
import app.usage.model.YearMonthList
import kotlinx.collections.immutable.toImmutableList

/**
 * Codes 0 through 28 have their own cases, and any other code, negatives included, falls through
 * to the string array case.
 */
class StateValueGetter(val i: Int, val state: State<*>) : () -> Any? {
override fun invoke(): Any? {
	val value = state.value
	
	return when (i) {
		        0 -> {
			value as Period
        }

        1 -> {
			value as Category
        }

        2 -> {
			value as String
        }

        3 -> {
			value as String
        }

        4 -> {
			value as Boolean
        }

        5 -> {
			value as UsageAlert
        }

        6 -> {
			value as Boolean
        }

        7 -> {
			value as Boolean
        }

        8 -> {
			value as String
        }

        9 -> {
			value as Boolean
        }

        10 -> {
			value as Boolean
        }

        11 -> {
			value as Boolean
        }

        // Codes 12, 20 and 21 accept any Number and widen it, so an Int state holding 5 yields 5L.
        12 -> {
			(value as Number).toLong()
        }

        13 -> {
			value as IconType
        }

        14 -> {
			value as Boolean
        }

        15 -> {
			value as YearMonthList
        }

        16 -> {
			value as EmptyDefaults
        }

        17 -> {
			value as EmptyDefaults
        }

        18 -> {
			value as EmptyDefaults
        }

        19 -> {
			value as EmptyDefaults
        }

        20 -> {
			(value as Number).toLong()
        }

        21 -> {
			(value as Number).toLong()
        }

        22 -> {
			value as SellaRel
        }

        23 -> {
			value as YearMonthList
        }

        24 -> {
			value as EmptyDefaults
        }

        25 -> {
			value as Boolean
        }

        26 -> {
			value as Boolean
        }

        27 -> {
			value as Boolean
        }

        28 -> {
			value as String
        }

        else -> {
			(value as Array<String>?)?.let {
                // A null array gives null, and any other array is copied into an immutable list,
                // so arrayOf("a", "b") becomes [a, b].
                it.toList().toImmutableList()
            }
        }
	}
}
}
