package app.viewmodel

/** The gender a new account registers with; its name is what the server stores. */
enum class Gender {
    MALE,
    FEMALE
}
