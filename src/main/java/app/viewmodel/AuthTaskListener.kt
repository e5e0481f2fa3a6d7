/*
 * Handles completion of a Firebase auth task. When the task succeeds, mode 0 sends the current
 * user to sign-in processing and any other mode sends it to sign-up processing. Both run on IO in
 * the view model's scope, and a failed task does nothing.
 */
package app.viewmodel

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthTaskListener(
    val auth: Ref.ObjectRef<FirebaseAuth>,
    val viewModel: CredentialLoginViewModel,
    val mode: Int
) : OnCompleteListener<AuthResult> {

    override fun onComplete(task: Task<AuthResult>) {
        when (mode) {
            0 -> if (task.isSuccessful) {
                // currentUser is read on the callback thread, before the coroutine starts.
                val user = auth.element.currentUser
                viewModel.scope.launch(Dispatchers.IO) {
                    viewModel.processSignInResult(user, auth)
                }
            }

            else -> if (task.isSuccessful) {
                val user = auth.element.currentUser
                viewModel.scope.launch(Dispatchers.IO) {
                    viewModel.processSignUpResult(user, auth)
                }
            }
        }
    }
}
