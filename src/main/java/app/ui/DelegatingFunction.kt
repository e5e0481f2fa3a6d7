/*
 * Implements one two-argument function object that serves many bound callable references. The
 * selector fixed at construction decides which receiver type is cast and what work runs. Most
 * branches cast both arguments and then either launch a coroutine on the receiver's view model
 * scope on the IO dispatcher, or write new values into its state holders, and return Unit. Several
 * branches forward to resolveAppLabel as a suspend call. One branch returns a Boolean about a
 * descriptor element. If a selector is paired with the wrong receiver or argument types, the first
 * cast fails with ClassCastException.
 */
package app.ui

import android.content.Context
import android.content.Intent
import androidx.credentials.GetCredentialRequest
import androidx.lifecycle.viewModelScope
import app.data5.AppLabelResolver
import app.json.descriptor.ElementDescriptor
import app.json.stream.ElementReader
import app.model.NonConsumable
import app.model.ProductItem
import app.model.UnacknowledgedPurchase
import app.ui.compose2.NumberState
import app.ui.compose2.UIState
import app.viewmodel.CredentialLoginViewModel
import app.viewmodel.LockViewModel
import app.viewmodel.PremiumViewModel
import app.viewmodel.ProfileViewModel
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Function reference that dispatches on [selector] to its bound receiver. */
class DelegatingFunction(
    arity: Int, receiver: Any?, owner: Class<*>,
    name: String, signature: String, flags: Int, val selector: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {
    /**
     * Any selector without its own branch, including negative ones, falls to the else branch and
     * so needs a LockViewModel receiver and (Boolean, ProductItem) arguments.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (selector) {
        0 -> {
            val context = p1 as Context
            // The Intent argument is only type-checked here. The nullable cast accepts null, and
            // any non-Intent value throws.
            p2 as Intent?
            val vm = receiver as CredentialLoginViewModel
            val request = GetCredentialRequest.Builder()
                .addCredentialOption(vm.credentialOption)
                .build()
            // invoke returns Unit as soon as the coroutine is launched. The sign-in call runs
            // later off the main thread, and its outcome is not passed back through this call.
            vm.viewModelScope.launch(Dispatchers.IO) {
                vm.getGoogleSignIn.invoke(context, request)
            }
            Unit
        }
        1 -> {
            val product = p1 as NonConsumable
            val purchase = p2 as UnacknowledgedPurchase
            val vm = receiver as PremiumViewModel
            vm.viewModelScope.launch(Dispatchers.IO) {
                vm.validatePurchase(product, purchase)
            }
            Unit
        }
        2 -> {
            // Converting through Number lets a boxed Int, Long or other numeric value all work,
            // while a non-number throws.
            val lockState = (p1 as Number).toInt()
            val flagState = (p2 as Number).toInt()
            val vm = receiver as ProfileViewModel
            // Both values are wrapped in new NumberState objects, and lockProfilesState is written
            // before flagState.
            vm.lockProfilesState.value = NumberState(lockState)
            vm.flagState.value = NumberState(flagState)
            Unit
        }
        // The continuation is passed straight on, so the caller gets back either the resolved
        // label or the coroutine suspension marker unchanged.
        3 -> ((receiver as AppLabelResolver)::resolveAppLabel as (String, Continuation<Any?>) -> Any?)(p1 as String, p2 as Continuation<Any?>)
        4 -> ((receiver as AppLabelResolver)::resolveAppLabel as (String, Continuation<Any?>) -> Any?)(p1 as String, p2 as Continuation<Any?>)
        5 -> ((receiver as AppLabelResolver)::resolveAppLabel as (String, Continuation<Any?>) -> Any?)(p1 as String, p2 as Continuation<Any?>)
        6 -> ((receiver as AppLabelResolver)::resolveAppLabel as (String, Continuation<Any?>) -> Any?)(p1 as String, p2 as Continuation<Any?>)
        7 -> ((receiver as AppLabelResolver)::resolveAppLabel as (String, Continuation<Any?>) -> Any?)(p1 as String, p2 as Continuation<Any?>)
        8 -> {
            val descriptor = p1 as ElementDescriptor
            val index = (p2 as Number).toInt()
            receiver as ElementReader
            // An optional element always yields false. Otherwise the result is whether the
            // element's own descriptor is nullable, so a required element of a nullable type gives
            // true.
            if (!descriptor.isElementOptional(index)) {
                descriptor.getElementDescriptor(index).isNullable
            } else {
                false
            }
        }
        // This branch forwards to resolveAppLabel exactly as selectors 3 to 7 do.
        9 -> ((receiver as AppLabelResolver)::resolveAppLabel as (String, Continuation<Any?>) -> Any?)(p1 as String, p2 as Continuation<Any?>)
        else -> {
            val lockType = p1 as Boolean
            val item = p2 as ProductItem
            val vm = receiver as LockViewModel
            // The lock state is reset to Default on the calling thread before the background
            // lockWithType work is launched.
            vm.lockState.value = UIState.Default
            vm.viewModelScope.launch(Dispatchers.IO) {
                vm.lockWithType(item, lockType)
            }
            Unit
        }
    }
}
