package app.generated

import dagger.hilt.internal.GeneratedComponent

/** Marks AppComponent2 as a generated component for Hilt's entry point lookups. */
interface ComponentHolder : GeneratedComponent
