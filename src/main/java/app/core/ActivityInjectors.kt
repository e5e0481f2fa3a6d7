package app.core

// Hilt's per-activity injectors (ActivityInjectionListener casts the activity component to them).
// AppComponent implements them; the five activities have no injected fields.

/** BlockActivity's injector. */
interface PlaceholderVmMixin

/** BreakShortcutActivity's injector. */
interface PhoneAuthVmMixin

/** LockScreenActivity's injector. */
interface SignInAuthVmMixin

/** MainActivity's injector. */
interface AppSelectionVmMixin

/** UsageAlertActivity's injector. */
interface PlaceholderLogMixin
