/*
 * Reports request outcomes to the UI, and both outcomes first hide the delegate's progress
 * indicator. A failure with a message is logged at error level. A successful result that is an
 * unsuccessful Response leads to the ApiService error handler of the QTApplication. The activity
 * context is captured once, at construction.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.callback

import android.content.Context

import lib.app.main.client.ui.support.ActivityDelegate
import lib.app.main.client.core.AppCore
import lib.app.main.shared.logging.LogLevel
import lib.app.main.shared.logging.Logger
import lib.app.net.response.Response

import com.fenvarex.appdetox.common.fam.utils.exceptions.LHException
import com.fenvarex.appdetox.qualitytimeforself.core.QTApplication
import com.fenvarex.shared.http.exceptions.ServerErrorException

import lib.app.main.client.core.api.ApiService

open class RequestUICallback<T>(
        private val support: ActivityDelegate) :
        RequestListener<T> {

    private val context: Context

    init {
        // The delegate's activity must be non-null when this callback is created, or the !!
        // throws.
        context = support.activity!!
    }

    override fun onRequestFailure(exception: LHException) {
        support.hideProgress()

        // An exception with no message is not logged.
        exception.message?.let {
            Logger.log(LogLevel.ERROR, 0, System.currentTimeMillis(), LHException::class.java.simpleName, it)
        }
    }

    override fun onRequestSuccess(response: T) {
        support.hideProgress()

        // Only Response results are inspected; any other T just hides progress.
        if (response is Response<*>) {
            if (!response.isSuccessful) {
                val applicationContext = context.applicationContext
                val core: AppCore = (applicationContext as QTApplication).core
                val apiService: ApiService = core.apiService
                val e = response.exception as LHException
                if (apiService.errorHandler.outer.showServerErrors && e is ServerErrorException) {
                }
            }
        }
    }
}
