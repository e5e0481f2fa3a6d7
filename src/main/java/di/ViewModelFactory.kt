package di

/** The type of BlockFragment's injected view-model factory field (nothing reads it). */
typealias ViewModelFactory = androidx.lifecycle.ViewModelProvider.Factory
