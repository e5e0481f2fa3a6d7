package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data5.AppQueryService
import app.data5.DataStoreService
import app.data5.EmailRepository
import app.data5.SystemStatusSource
import app.install.referrer.PurchaseQuery
import app.install.referrer.SessionRepository
import app.model.NonConsumable
import app.model.Owned
import app.model.UnacknowledgedPurchase
import app.ui.compose2.ContentResult
import app.ui.compose2.EmptyState
import app.ui.compose2.ErrorResult
import app.ui.compose2.IdleState
import app.ui.compose2.UiState
import app.util.toUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/** The premium purchase: the store product, its state, and the server's validation of a purchase. */
@OptIn(ExperimentalCoroutinesApi::class)
class PremiumViewModel(
    val billing: EmailRepository,
    val analytics: DataStoreService,
    val preferences: EmailRepository,
    val subscriptions: SystemStatusSource,
    accountPreferences: AppQueryService,
    val flags: AppQueryService,
) : ViewModel() {
    // A fixed product identifier. Every instance uses the same one.
    val productId = "qt_premium"
    // stateHolder is built from this same object, so state must be assigned first.
    val state = MutableStateFlow<UiState>(EmptyState)
    val stateHolder: StateFlow<UiState> = state.asStateFlow()
    val mutex = Mutex()

    /** The billing client's sessions, through the DI's holder. */
    private val repository = ((accountPreferences.owner.payload as TaggedHolder).payload as dagger.Lazy<*>).get() as SessionRepository

    /**
     * The store's premium product with its purchase state. Holds IdleState until the chain first
     * emits; a failing query becomes an error state.
     */
    val qtPremiumProduct: StateFlow<UiState> = repository.sessions
        .flatMapLatest { client -> flow { PurchaseQuery().invoke(this, client) } }
        .map<Any?, UiState> { product -> ContentResult(product) }
        .catch { emit(ErrorResult(it)) }
        .stateIn(viewModelScope, SharingStarted.Lazily, IdleState)

    /** True once the store reports the product as owned. */
    val isPremium: StateFlow<Boolean> = qtPremiumProduct
        .map { ((it as? ContentResult<*>)?.content as? NonConsumable)?.state == Owned }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Has the server validate the purchase; once it accepts it, the purchase is acknowledged in the
     * store and the user (now paid) is fetched again.
     */
    fun onValidatePurchase(product: NonConsumable, purchase: UnacknowledgedPurchase) {
        state.value = IdleState
        viewModelScope.launch(Dispatchers.IO) {
            val validated = runCatching {
                val token = purchase.findPurchaseToken()
                billing.validatePurchase(analytics.getDataStoreFlow().first().accessToken, product.id, requireNotNull(token) { "Purchase token must be set" }).getOrThrow()
                purchase.acknowledgePurchase(token)
            }
            // The refreshed user (or its failure) becomes the state; a refused purchase does directly.
            if (validated.isSuccess) RemoteFetch(this@PremiumViewModel).invoke(this) else state.value = validated.toUiState()
        }
    }

    /** Validates a purchase the store still holds unacknowledged (one made while the app was away). */
    fun onValidateMissedPurchase() {
        val product = (qtPremiumProduct.value as? ContentResult<*>)?.content as? NonConsumable ?: return
        val purchase = product.state as? UnacknowledgedPurchase ?: return
        onValidatePurchase(product, purchase)
    }
}
