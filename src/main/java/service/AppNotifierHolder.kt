package service

/** A singleton of the application component (binding 12); the first commit keeps no member of it. */
class AppNotifierHolder
