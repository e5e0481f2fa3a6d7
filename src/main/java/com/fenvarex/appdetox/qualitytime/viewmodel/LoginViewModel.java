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



import kotlinx.coroutines.CoroutineDispatcher;

import transform.FieldFlow;
import transform.ResultCombiner;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the login form as three text states and derives validity and submit permission from them.
 */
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
    public final MutableStateFlow emailState;
    public final MutableStateFlow passwordState;
    public final MutableStateFlow confirmState;
    public final StateFlow emailFlow;
    public final StateFlow passwordFlow;
    public final StateFlow confirmFlow;
    public final StateFlow isValidFlow;
    public final StateFlow canSubmitFlow;
    public final Resources resources;
    public final SessionStore sessionStore;
    public final WorkManager workManager;
    public final AccountDao accountDao;
    public final TokenStore tokenStore;

    /**
     * The WorkManagerImpl argument is stored in a WorkManager field. All fields are set before the
     * flows are built, because FieldFlow receives this.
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

        // The email state starts from EmptyDays.EMPTY, while password and confirm start from "".
        MutableStateFlow email =  StateFlowKt.MutableStateFlow(EmptyDays.EMPTY);
        this.emailState = email;
        MutableStateFlow password =  StateFlowKt.MutableStateFlow("");
        this.passwordState = password;
        MutableStateFlow confirm =  StateFlowKt.MutableStateFlow("");
        this.confirmState = confirm;

        // Each read-only flow is built over the very object stored in the matching state field.
        this.emailFlow = FlowKt.asStateFlow(email);
        this.passwordFlow = FlowKt.asStateFlow(password);
        this.confirmFlow = FlowKt.asStateFlow(confirm);

        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Only passwordFlow feeds this chain; emailFlow and confirmFlow never reach isValidFlow.
        // The last argument is null, so readers of isValidFlow must handle null.
        StateFlow validatedForm = FlowKt.stateIn(
                FlowKt.flowOn(
                        new FieldFlow(this.passwordFlow,
                                this,4),
                        dispatcher
                ),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                null
        );

        this.isValidFlow= validatedForm;

        // Reads the isValidFlow field, so that field has to be assigned first. It is paired with
        // confirmFlow.
        this.canSubmitFlow = FlowKt.stateIn(
                FlowKt.flowOn(
                        FlowKt.combine(this.isValidFlow,
                                confirmFlow,new ResultCombiner(5,null)),
                        dispatcher
                ),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                Boolean.TRUE
        );
    }
}
