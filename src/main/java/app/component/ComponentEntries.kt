package app.component

// Supertypes of the application's component whose members the first commit no longer holds.

interface FactoryEntry

interface ManagerEntry
