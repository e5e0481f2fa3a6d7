/*
 * Turns a three-argument function call into a profile save on AccountViewModel, running it on the
 * IO dispatcher inside the view model's scope.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import app.viewmodel.AccountViewModel
import app.viewmodel.Gender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReceiverCallbackAdapter(private val receiver: AccountViewModel) : (String, Gender, Int) -> Unit {
    override fun invoke(field: String, value: Gender, userId: Int) {
        // invoke returns at once, and the save is cancelled if the view model's scope is
        // cancelled.
        receiver.viewModelScope.launch(Dispatchers.IO) {
            with(receiver) {
                saveUserProfile(field, value, userId)
            }
        }
    }
}
