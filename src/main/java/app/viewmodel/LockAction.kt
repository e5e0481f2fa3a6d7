package app.viewmodel

/** A lock's start choice as its button shows it: now or later (TextContentLambda variant 5's labels). */
enum class LockAction { LockNow, LockLater }
