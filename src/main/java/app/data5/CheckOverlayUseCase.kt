package app.data5

import app.source.DataSourceProvider

/** LoadInitialDataWorker's overlay check, as the DI builds it; the worker's first commit calls none of its members. */
class CheckOverlayUseCase(val provider: DataSourceProvider)
