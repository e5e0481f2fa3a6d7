package app.data4

/**
 * A convenience DTO for the modification flags and their version.
 */

data class ModificationFlags(
	     val flagsVersion: Int,
	     val flags: Flags)
