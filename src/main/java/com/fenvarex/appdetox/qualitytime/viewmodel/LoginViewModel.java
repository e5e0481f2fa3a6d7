/*
 * Holds three text inputs as writable states and derives two read-only holders from them in the
 * constructor. Email, password and confirm are each kept twice: as a writable g2_2 field and as a
 * p1_2 constructed over that same object. isValidFlow is derived from passwordFlow through
 * FieldFlow, and canSubmitFlow pairs it with confirmFlow, so a change to the password or confirm
 * input reaches canSubmitFlow. Both derived holders are bound to the view model scope. The API,
 * store, validator and logger arguments are only stored in fields here.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import android.content.res.Resources;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import core.EmptyDays;

import domain.AccountDao;
import domain.AnalyticsTracker;
import domain.AuthRepository;
import domain.FieldValidator;
import domain.FlowSource;
import domain.LoginApi;
import domain.SessionStore;
import domain.SignupApi;
import domain.TokenStore;

import le.p0_2;

import oe.g2_2;
import oe.j_2;
import oe.p1_2;
import oe.w1_2;

import re.c;

import transform.FieldFlow;
import transform.ResultCombiner;

@StabilityInferred(parameters = 0)
public final class LoginViewModel extends ViewModel {
    public final LoginApi loginApi;
    public final SignupApi signupApi;
    public final FlowSource loginResult;
    public final FlowSource signupResult;
    public final FlowSource resetResult;
    public final AuthRepository authRepository;
    public final FieldValidator emailValidator;
    public final FieldValidator passwordValidator;
    public final AnalyticsTracker logger;
    public final g2_2 emailState;
    public final g2_2 passwordState;
    public final g2_2 confirmState;
    /**
     * Each of these three holders is constructed over the g2_2 state of the same name.
     */
    public final p1_2 emailFlow;
    public final p1_2 passwordFlow;
    public final p1_2 confirmFlow;
    public final p1_2 isValidFlow;
    public final p1_2 canSubmitFlow;
    public final Resources resources;
    public final SessionStore sessionStore;
    public final WorkManager workManager;
    public final AccountDao accountDao;
    public final TokenStore tokenStore;

    /**
     * Takes a WorkManagerImpl but keeps it in a WorkManager-typed field, so readers of the field
     * only see the WorkManager API.
     */
    public LoginViewModel(
            final Resources resources,
            final AuthRepository authRepository,
            final LoginApi loginApi,
            final SignupApi signupApi,
            final TokenStore tokenStore,
            final SessionStore sessionStore,
            final FieldValidator emailValidator,
            final FieldValidator passwordValidator,
            final WorkManagerImpl workManager,
            final AccountDao accountDao,
            final FlowSource loginResult,
            final FlowSource signupResult,
            final FlowSource resetResult,
            final AnalyticsTracker logger
    ) {
        this.loginApi = loginApi;
        this.signupApi = signupApi;
        this.loginResult = loginResult;
        this.signupResult = signupResult;
        this.resetResult = resetResult;
        this.authRepository = authRepository;
        this.emailValidator = emailValidator;
        this.passwordValidator = passwordValidator;
        this.logger = logger;
        this.resources = resources;
        this.sessionStore = sessionStore;
        this.workManager = workManager;
        this.accountDao = accountDao;
        this.tokenStore = tokenStore;

        // The email state starts from EmptyDays.EMPTY, while the password and confirm states start
        // from the empty string literal.
        g2_2 email =  j_2.c(EmptyDays.EMPTY);
        this.emailState = email;
        g2_2 password =  j_2.c("");
        this.passwordState = password;
        g2_2 confirm =  j_2.c("");
        this.confirmState = confirm;

        this.emailFlow = new p1_2(email);
        this.passwordFlow = new p1_2(password);
        this.confirmFlow = new p1_2(confirm);

        c dispatcher = p0_2.b;
        // Reads only passwordFlow, through FieldFlow with this view model and index 4. Its initial
        // value is null, so anything reading isValidFlow must handle null.
        p1_2 validatedForm = j_2.E(
                j_2.x(
                        new FieldFlow(this.passwordFlow,
                                this,4),
                        dispatcher
                ),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                null
        );

        // isValidFlow is the same holder as validatedForm, and canSubmitFlow below needs it
        // assigned first.
        this.isValidFlow= validatedForm;

        // Pairs isValidFlow with confirmFlow through ResultCombiner 5 and starts at Boolean.FALSE,
        // so submission starts out disallowed until the derived value changes.
        this.canSubmitFlow = j_2.E(
                j_2.x(
                        j_2.m(this.isValidFlow,
                                confirmFlow,new ResultCombiner(5,null)),
                        dispatcher
                ),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                Boolean.FALSE
        );
    }
}
