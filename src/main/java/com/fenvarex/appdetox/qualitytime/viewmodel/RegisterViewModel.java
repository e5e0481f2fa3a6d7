/*
 * Holds the state of a registration form and derives validation output and submit readiness from
 * it. Six value holders cover email, password, first name, last name, gender and birth year, and
 * each is exposed through a matching p1_2 field. errorMessages is derived from the first-name flow
 * through ValidationFlow, using the constructor's Resources and ValidationRules. canSubmit is
 * derived from errorMessages together with the last-name flow, so errorMessages has to exist
 * first. accessToken comes from the saved-state handle and availableCountries from the
 * ClockSource; the many other collaborators are only stored.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import android.content.res.Resources;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import c2.TokenProvider;

import le.p0_2;

import oe.g2_2;
import oe.h;
import oe.j_2;
import oe.p1_2;
import oe.w1_2;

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

    public final g2_2 emailState;
    public final g2_2 passwordState;
    public final g2_2 firstNameState;
    public final g2_2 lastNameState;
    public final g2_2 genderState;
    public final g2_2 birthYearState;

    public final p1_2 emailFlow;
    public final p1_2 passwordFlow;
    public final p1_2 firstNameFlow;
    public final p1_2 lastNameFlow;
    public final p1_2 genderFlow;
    public final p1_2 birthYearFlow;

    public final p1_2 errorMessages;
    public final p1_2 canSubmit;
    public final p1_2 accessToken;
    public final p1_2 availableCountries;

    /**
     * Resources, ValidationRules and SavedStateHandle are used only while constructing and are not
     * kept in fields.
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
        // Several fields are named differently from their arguments. clockSource becomes
        // accountRepository, keyValueStore becomes preferences, and the argument named preferences
        // becomes dataStore. dataRepository1 to 3 become profileRepository, usageRepository and
        // appRepository, in that order. Check this mapping before reordering or renaming
        // arguments.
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
        // The argument is typed WorkManagerImpl but stored as WorkManager, so code using this
        // field sees only the WorkManager API.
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

        // Email and password start from EmptyDays.INSTANCE, while the two name fields start as
        // empty strings.
        this.emailState = j_2.c(EmptyDays.INSTANCE);
        this.passwordState = j_2.c(EmptyDays.INSTANCE);
        this.firstNameState = j_2.c("");
        this.lastNameState = j_2.c("");
        // Gender starts as null, so any reader of this state must accept null. Birth year starts
        // at 1990.
        this.genderState = j_2.c(null);
        this.birthYearState = j_2.c(1990);

        this.emailFlow = new p1_2(emailState);
        this.passwordFlow = new p1_2(passwordState);
        this.firstNameFlow = new p1_2(firstNameState);
        this.lastNameFlow = new p1_2(lastNameState);
        this.genderFlow = new p1_2(genderState);
        this.birthYearFlow = new p1_2(birthYearState);

        // Only firstNameFlow is fed to ValidationFlow here, along with the constructor's Resources
        // and ValidationRules; null is the final argument.
        this.errorMessages = j_2.E(
                j_2.x(new ValidationFlow(firstNameFlow, resources, validationRules, 0), p0_2.b),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                null
        );

        // errorMessages is already assigned at this point. If canSubmit were built before it, this
        // local would hold null.
        h errorFlow = errorMessages;
        h nameFlow = lastNameFlow;
        // Combines errorMessages and lastNameFlow through SuspendTransform(9, null), with false as
        // the final argument.
        this.canSubmit = j_2.E(
                j_2.x(
                        j_2.m(errorFlow, nameFlow, new SuspendTransform(9, null)),
                        p0_2.b
                ),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                false
        );

        // Read from the saved-state handle under the key "accessToken", with an empty string
        // passed alongside.
        this.accessToken = savedStateHandle.c("", "accessToken");

        // Draws on the same ClockSource object that is stored as accountRepository.
        this.availableCountries = j_2.E(
                j_2.x(clockSource.asFlow(), p0_2.b),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                null
        );
    }
}
