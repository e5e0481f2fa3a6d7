/*
 * Exception that carries a message and an integer type code, built on BaseException.
 */
package app.model

class AppException(override val message: String,val type : Int) : BaseException(message)
