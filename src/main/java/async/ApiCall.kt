package async

import kotlinx.coroutines.Deferred

// A server call started at once, its result awaited (RewardApi, ResultCallAdapterFactory).
typealias ApiCall<T> = Deferred<T>
