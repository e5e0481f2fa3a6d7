package com.fenvarex.appdetox.qualitytime.viewmodel;

import android.content.res.Resources;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import c2.TokenProvider;



import s9.AppRepository;
import s9.BirthYearValidator;
import s9.ClockSource;
import s9.DeviceRepository;
import s9.EmailValidator;
import s9.KeyValueStore;
import s9.NameValidator;
import s9.NotificationHelper;
import s9.PasswordValidator;
import s9.PreferencesStore;
import s9.SessionRepository;
import s9.SyncScheduler;
import s9.TokenStore;
import s9.ValidationRules;

import t7.SuspendTransform;

import xa.AlarmScheduler;
import xa.EmptyDays;
import xa.ServiceManager;

import y2.CredentialStore;

import za.ValidationFlow;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred
public final class RegisterViewModel extends ViewModel {
    public final ClockSource accountRepository;
    public final SessionRepository sessionRepository;
    public final DeviceRepository deviceRepository;
    public final EmailValidator emailValidator;
    public final PasswordValidator passwordValidator;
    public final NameValidator nameValidator;
    public final BirthYearValidator birthYearValidator;
    public final KeyValueStore preferences;
    public final AppRepository userRepository;
    public final CredentialStore credentialStore;
    public final TokenStore tokenStore;
    public final NotificationHelper notificationHelper;
    public final WorkManager workManager;
    public final AppRepository profileRepository;
    public final AppRepository usageRepository;
    public final AppRepository appRepository;
    public final PreferencesStore serviceLocator;
    public final ServiceManager serviceManager;
    public final AlarmScheduler alarmScheduler;
    public final KeyValueStore dataStore;
    public final TokenProvider networkMonitor;
    public final SyncScheduler syncScheduler;

    public final MutableStateFlow emailState;
    public final MutableStateFlow passwordState;
    public final MutableStateFlow firstNameState;
    public final MutableStateFlow lastNameState;
    public final MutableStateFlow genderState;
    public final MutableStateFlow birthYearState;

    public final StateFlow emailFlow;
    public final StateFlow passwordFlow;
    public final StateFlow firstNameFlow;
    public final StateFlow lastNameFlow;
    public final StateFlow genderFlow;
    public final StateFlow birthYearFlow;

    public final StateFlow errorMessages;
    public final StateFlow canSubmit;
    public final StateFlow accessToken;
    public final StateFlow availableCountries;

    /**
     * Several parameters are stored under other names: clockSource goes to accountRepository,
     * keyValueStore to preferences, and preferences to dataStore. dataRepository1 to 3 go to
     * profileRepository, usageRepository and appRepository in that order. Swapping two arguments
     * of the same type at a call site still compiles.
     */
    public RegisterViewModel(Resources resources,
                             ValidationRules validationRules,
                             SavedStateHandle savedStateHandle,
                             ClockSource clockSource,
                             SessionRepository sessionRepository,
                             DeviceRepository deviceRepository,
                             EmailValidator emailValidator,
                             PasswordValidator passwordValidator,
                             NameValidator nameValidator,
                             BirthYearValidator birthYearValidator,
                             KeyValueStore keyValueStore,
                             AppRepository userRepository,
                             CredentialStore credentialStore,
                             TokenStore tokenStore,
                             NotificationHelper notificationHelper,
                             WorkManagerImpl workManager,
                             AppRepository dataRepository1,
                             AppRepository dataRepository2,
                             AppRepository dataRepository3,
                             PreferencesStore serviceLocator,
                             ServiceManager serviceManager,
                             AlarmScheduler alarmScheduler,
                             KeyValueStore preferences,
                             TokenProvider networkMonitor,
                             SyncScheduler syncScheduler) {
        this.accountRepository = clockSource;
        this.sessionRepository = sessionRepository;
        this.deviceRepository = deviceRepository;
        this.emailValidator = emailValidator;
        this.passwordValidator = passwordValidator;
        this.nameValidator = nameValidator;
        this.birthYearValidator = birthYearValidator;
        this.preferences = keyValueStore;
        this.userRepository = userRepository;
        this.credentialStore = credentialStore;
        this.tokenStore = tokenStore;
        this.notificationHelper = notificationHelper;
        // The WorkManagerImpl argument is kept only through the WorkManager type.
        this.workManager = workManager;
        this.profileRepository = dataRepository1;
        this.usageRepository = dataRepository2;
        this.appRepository = dataRepository3;
        this.serviceLocator = serviceLocator;
        this.serviceManager = serviceManager;
        this.alarmScheduler = alarmScheduler;
        this.dataStore = preferences;
        this.networkMonitor = networkMonitor;
        this.syncScheduler = syncScheduler;

        this.emailState = StateFlowKt.MutableStateFlow(EmptyDays.INSTANCE);
        this.passwordState = StateFlowKt.MutableStateFlow(EmptyDays.INSTANCE);
        this.firstNameState = StateFlowKt.MutableStateFlow("");
        this.lastNameState = StateFlowKt.MutableStateFlow("");
        // The inputs are seeded differently: names with "", gender with null, and email and
        // password with EmptyDays.INSTANCE. Code reading genderFlow has to allow for null.
        this.genderState = StateFlowKt.MutableStateFlow(null);
        // 1990 is the birth-year value supplied here, so the field never starts out empty.
        this.birthYearState = StateFlowKt.MutableStateFlow(1990);

        this.emailFlow = FlowKt.asStateFlow(emailState);
        this.passwordFlow = FlowKt.asStateFlow(passwordState);
        this.firstNameFlow = FlowKt.asStateFlow(firstNameState);
        this.lastNameFlow = FlowKt.asStateFlow(lastNameState);
        this.genderFlow = FlowKt.asStateFlow(genderState);
        this.birthYearFlow = FlowKt.asStateFlow(birthYearState);

        // Errors are derived from firstNameFlow together with resources and validationRules. The
        // other form fields do not feed this flow.
        this.errorMessages = FlowKt.stateIn(
                FlowKt.flowOn(new ValidationFlow(firstNameFlow, resources, validationRules, 0), Dispatchers.getIO()),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                null
        );

        // errorMessages must be built before this point because canSubmit reads it here. Moving
        // this block above would not compile, since the final field would be read before
        // assignment.
        Flow errorFlow = errorMessages;
        Flow nameFlow = lastNameFlow;
        // Submit readiness combines only the error output with the last-name flow. emailFlow,
        // passwordFlow, genderFlow and birthYearFlow are not passed in here.
        this.canSubmit = FlowKt.stateIn(
                FlowKt.flowOn(
                        FlowKt.combine(errorFlow, nameFlow, new SuspendTransform(9, null)),
                        Dispatchers.getIO()
                ),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                false
        );

        // Read from saved state under the key "accessToken".
        this.accessToken = savedStateHandle.getStateFlow("accessToken", "");

        // The country list comes from the same clockSource that is stored as accountRepository.
        this.availableCountries = FlowKt.stateIn(
                FlowKt.flowOn(clockSource.asFlow(), Dispatchers.getIO()),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                null
        );
    }
}
