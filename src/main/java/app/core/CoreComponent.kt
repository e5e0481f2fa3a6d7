package app.core

import dagger.hilt.components.SingletonComponent

/** The application's component (AppComponent2) as Hilt's singleton component. */
interface CoreComponent : SingletonComponent
