package F7

typealias b_2<E> = kotlin.enums.EnumEntries<E>
