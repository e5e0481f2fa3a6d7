/*
 * Stores the birth-year step's inputs. When composed, invoke hands year, state and the three
 * callbacks unchanged to RegisterScreens.BirthYearPicker.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.viewmodel.Gender

class ProfileStepLambda(
    private val year: Int,
    private val state: Gender?,
    private val onYearChange: (Int) -> Unit,
    private val onGenderChange: (Gender) -> Unit,
    private val onClickContinue: () -> Unit,
    private val changed: Int
) {
    @Composable
    fun invoke() {
        RegisterScreens.BirthYearPicker(year = year, state = state, onYearChange = onYearChange, onGenderChange = onGenderChange, onClickContinue = onClickContinue)
    }
}
