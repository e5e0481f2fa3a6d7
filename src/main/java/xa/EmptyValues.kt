package xa

/**
 * The empty list that list states start from before their first load.
 */
object EmptyValues : List<Nothing> by emptyList()
