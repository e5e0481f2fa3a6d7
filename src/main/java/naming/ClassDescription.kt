package naming

/** The simple class name that AppHelpers.describeClass reads off an object. */
data class ClassDescription(val name: String)
