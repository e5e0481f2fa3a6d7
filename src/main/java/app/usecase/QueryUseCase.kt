package app.usecase

/** The base the first commit's use cases extend (app.data5.AppQueryService); it adds nothing. */
abstract class QueryUseCase
