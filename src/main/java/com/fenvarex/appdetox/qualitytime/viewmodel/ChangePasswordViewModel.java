/*
 * Keeps three password inputs and a validation state, each starting at "" or EmptyDays.EMPTY, and
 * exposes each through its own p1_2 wrapper. canSubmit joins newPassword and confirmPassword
 * through j_2.m with PasswordValidator(4), with false passed last. currentPassword plays no part
 * in canSubmit.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import le.p0_2;

import oe.g2_2;
import oe.j_2;
import oe.p1_2;
import oe.w1_2;

import s9.PasswordRepository;
import s9.PreferencesRepository;

import t7.PasswordValidator;

import xa.EmptyDays;

@StabilityInferred
public final class ChangePasswordViewModel extends ViewModel {

    public final PasswordRepository authRepository;

    public final g2_2 confirmPassword;

    public final p1_2 confirmPasswordFlow;

    public final g2_2 currentPassword;

    public final p1_2 currentPasswordFlow;

    public final g2_2 newPassword;

    public final p1_2 newPasswordFlow;

    public final PreferencesRepository userPreferences;

    public final p1_2 canSubmit;

    public final p1_2 validationFlow;

    public final g2_2 validationState;

    public ChangePasswordViewModel(PasswordRepository authRepository,
                                   PreferencesRepository userPreferences) {
        this.authRepository = authRepository;
        this.userPreferences = userPreferences;

        // The four states come first because each wrapper below takes one of them; Java rejects
        // reading a blank final field before it is assigned.
        validationState = j_2.c(EmptyDays.EMPTY);
        currentPassword = j_2.c("");
        newPassword = j_2.c("");
        confirmPassword = j_2.c("");

        validationFlow = new p1_2(validationState);
        currentPasswordFlow = new p1_2(currentPassword);
        newPasswordFlow = new p1_2(newPassword);
        confirmPasswordFlow = new p1_2(confirmPassword);

        canSubmit = j_2.E(j_2.x(j_2.m(newPassword, confirmPassword, new PasswordValidator(4, null)), p0_2.b), ViewModelKt.getViewModelScope(this), w1_2.a(), false);
    }
}
