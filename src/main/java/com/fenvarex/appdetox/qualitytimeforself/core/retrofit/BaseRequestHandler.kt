/*
 * Turns a server reply, given either as a Retrofit Response wrapping a QTResponse or as a bare
 * QTResponse, into a ResponseResult handed to a callback. getResponseResult asks isSuccessful
 * first, then either applies extras and reports success or delegates to handleServerError.
 * Modification flags in the extras reach the system API for both successful and error bodies, and
 * failures are worded through ErrorMessageSource with DEFAULT_ERR_MSG and DEFAULT_ERR_CODE as
 * fallback.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit

import com.fenvarex.appdetox.qualitytime.R
import com.fenvarex.appdetox.qualitytimeforself.core.QTApplication
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.QTResponse
import qt.app.main.engine.core.AppState
import qt.app.main.engine.core.error.ErrorMessageSource
import retrofit2.Response

@Suppress("PropertyName")
internal abstract class BaseRequestHandler<T> {
    val DEFAULT_ERR_MSG = QTApplication.getAppContext().getString(R.string.err_etc)
    private val DEFAULT_ERR_CODE = 10001

    private val errorMessageSource = ErrorMessageSource(QTApplication.getAppContext())

    /**
     * Resolved lazily, so the application core is looked up only when flags or a session error
     * first need it.
     */
    private val systemAPI: AppState by lazy {
        (QTApplication.getAppContext() as QTApplication).core.systemAPI
    }

    private fun handleExtras(body: Any?) {
        val extras = if (body is Response<*>) {
            ((body.body() as? QTResponse<*>)?.extras)
        } else  {
            (body as? QTResponse<*>)?.extras
        }
        if (extras?.modificationFlags != null) {
            systemAPI.applyFlags(extras.modificationFlags)
        }
    }

    private fun onSessionError() {
        systemAPI.clearSession()
    }

    /**
     * A success result carries code 10000 and the body exactly as passed, still wrapped in
     * Response when it was one.
     */
    fun getResponseResult(body: Any?, responseHandler: (ResponseResult) -> Unit) {
        if (isSuccessful(body)) {
            handleExtras(body)
            responseHandler.invoke(ResponseResult(true, null, 10000, body))
        } else {
            handleServerError(body, responseHandler)
        }
    }

    /**
     * Subclasses may override this; codes 11012 and 11005 only clear the session and never invoke
     * responseHandler.
     */
    open fun handleServerError(body: Any?, responseHandler: (ResponseResult) -> Unit) {
        val errResponse = when (body) {
            is Response<*> -> body.body() as? QTResponse<*>
            is QTResponse<*> -> body
            else -> null
        }
        if (errResponse != null) {
            handleExtras(body)
            when(errResponse.code) {
                11012,
                11005 -> {
                    onSessionError()
                }
                else -> {
                    // The server's code and message both go to messageFor; a null result is
                    // replaced by the defaults, so the server code is dropped as well.
                    val message = errorMessageSource.messageFor(errResponse.code, errResponse.message)
                    if (message != null) {
                        responseHandler.invoke(
                            ResponseResult(false, message, errResponse.code, null)
                        )
                    } else {
                        responseHandler.invoke(
                            ResponseResult(false, DEFAULT_ERR_MSG, DEFAULT_ERR_CODE, null)
                        )
                    }
                }
            }
        } else {
            responseHandler.invoke(
                ResponseResult(false, DEFAULT_ERR_MSG, DEFAULT_ERR_CODE, null)
            )
        }
    }

    fun isSuccessful(body: Any?) : Boolean {
        // A non-2xx Response fails regardless of its body; a null or non-QTResponse body compares
        // null with 10000 and so also fails.
        return if (body is Response<*>) {
            if (body.isSuccessful) {
                ((body.body() as? QTResponse<*>)?.code == 10000)
            } else {
                false
            }
        } else {
            ((body as? QTResponse<*>)?.code == 10000)
        }
    }

    data class ResponseResult(
        val isSuccess: Boolean,
        val errMsg: String?,
        val code: Int,
        val response: Any?
    )
}
