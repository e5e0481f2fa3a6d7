/*
 * Holds email and password state for a password reset. resetResultFlow is derived from the
 * password flow alone, through ViewModelMapper, and bound to the view-model scope.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import android.content.res.Resources;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import le.p0_2;

import oe.g2_2;
import oe.j_2;
import oe.p1_2;
import oe.w1_2;

import s9.PasswordRepository;

import t7.ViewModelMapper;

import xa.EmptyDays;

@StabilityInferred
public final class ResetPasswordViewModel extends ViewModel {
    public final Resources resources;
    public final PasswordRepository passwordRepository;

    public final g2_2 emailState;
    public final g2_2 passwordState;

    public final p1_2 emailFlow;
    public final p1_2 passwordFlow;
    public final p1_2 resetResultFlow;

    /**
     * resources and passwordRepository are assigned first because this object is handed to
     * ViewModelMapper below, and any use of those fields from there needs them set.
     */
    public ResetPasswordViewModel(Resources resources,
                                  PasswordRepository passwordRepository) {
        this.resources = resources;
        this.passwordRepository = passwordRepository;

        // Email starts from EmptyDays.INSTANCE, while the password starts as an empty string.
        this.emailState = j_2.c(EmptyDays.INSTANCE);
        this.passwordState = j_2.c("");

        this.emailFlow = new p1_2(emailState);
        this.passwordFlow = new p1_2(passwordState);

        // emailFlow takes no part here; only passwordFlow feeds the result.
        this.resetResultFlow = j_2.E(
                j_2.x(new ViewModelMapper(passwordFlow, this, 7), p0_2.b),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                null
        );
    }
}
