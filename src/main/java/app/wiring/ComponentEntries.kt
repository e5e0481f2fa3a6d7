package app.wiring

// Supertypes of the application's component whose members the first commit no longer holds.

interface WiringEntry
