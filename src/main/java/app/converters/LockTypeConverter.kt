package app.converters

import app.lock.model.LockType

/** Room type converter: self_locks_v2.type holds the LockType value (its ordinal). */
class LockTypeConverter {
    fun toLockType(value: Int?): LockType? = value?.let { LockType.byValue[it] }
}
