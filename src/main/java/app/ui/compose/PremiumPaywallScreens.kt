/*
 * Builds the premium purchase screen. The route turns the view model's premium flag and product
 * into lifecycle-aware state and passes them down as lambdas, so each child reads the value only
 * where it uses it. The content screen asks the view model to check for missed purchases on every
 * resume, and shows a bottom buy button and the feature list. The button starts the billing flow
 * for an available product and sends any unacknowledged purchase it sees back to the view model. A
 * dialog watches the premium flag and reacts once, when the flag turns true.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.union
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.model.AvailableProduct
import app.model.NonConsumable
import app.model.UnacknowledgedPurchase
import app.model.ProductState
import app.ui.compose2.DataState
import app.ui.compose2.data
import app.ui.compose2.DialogComposables
import app.ui.compose2.LocalComponentActivity
import app.viewmodel.PremiumViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun PremiumProductButton(
    qtPremiumProduct: () -> DataState<NonConsumable>,
    onValidatePurchase: (NonConsumable, UnacknowledgedPurchase) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Acknowledges a purchase that is owned but not yet validated.
    LaunchedEffect(Unit) {
        // snapshotFlow reads the lambda again whenever a State it read changes, and emits only
        // when the value differs from the previous one, so an unchanged product is forwarded once
        // per collection. Because the effect is keyed on Unit, the collection starts on first
        // composition and runs for as long as the button stays composed.
        snapshotFlow { qtPremiumProduct().data }
            .collect { product ->
                val productState = product?.state
                if (product != null && productState is UnacknowledgedPurchase) {
                    onValidatePurchase(product, productState)
                }
            }
    }

    val activity = LocalComponentActivity.current
    val state = qtPremiumProduct().data?.state
    // The state is read during composition, so the button recomposes when the product changes. The
    // click casts again with as?, so a non-available state does nothing. The union of the
    // navigation bar insets and the fixed 8dp bottom and 24dp top insets keeps the larger value on
    // each side, so the label clears the system bar. While there is no data, orEmpty leaves the
    // label blank.
    Button(
        onClick = { (state as? AvailableProduct)?.launchBillingFlow(activity) },
        modifier = modifier.fillMaxWidth(),
        enabled = state is AvailableProduct,
        shape = RectangleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(0xFF00B6DF),
            contentColor = Color.White,
        ),
        contentPadding = WindowInsets.navigationBars
            .union(WindowInsets(bottom = 8.dp, top = 24.dp))
            .asPaddingValues(),
        content = {
            Text(
                text = qtPremiumProduct().data?.formattedPrice.orEmpty(),
                style = MaterialTheme.typography.titleSmall,
            )
        },
    )
}

@Composable
internal fun PremiumScreenContent(
    isPremium: () -> Boolean,
    qtPremiumProduct: () -> DataState<NonConsumable>,
    onPopBackStack: () -> Unit,
    onPremiumPurchased: () -> Unit,
    onValidatePurchase: (NonConsumable, UnacknowledgedPurchase) -> Unit,
    onValidateMissedPurchase: () -> Unit,
) {
    val context = LocalContext.current
    val textColor = MaterialTheme.colorScheme.onSurface
    val accentColor = Color(0xFF00B6DF)
    val textStyle = MaterialTheme.typography.titleMedium
    val configuration = LocalConfiguration.current
    // The remember key rebuilds the derived state when the width in dp changes, for example on
    // rotation. Its value is read only when it is passed to PremiumFeatures.
    val screenWidth = remember(configuration.screenWidthDp) {
        derivedStateOf(structuralEqualityPolicy()) { configuration.screenWidthDp.dp }
    }

    // The logger runs once, as the effect block, on first composition. The cast lets it be passed
    // as the suspend CoroutineScope receiver block.
    LaunchedEffect(Unit, block = PremiumPageLogger(2, null) as suspend CoroutineScope.() -> Unit)

    // The body runs on every ON_RESUME, such as when the user returns from the billing UI, so a
    // purchase completed while the screen was paused is checked again. Nothing is undone on pause
    // or dispose.
    LifecycleResumeEffect(Unit) {
        onValidateMissedPurchase()

        onPauseOrDispose {}
    }

    // The dialog draws nothing until the premium flag becomes true. It can still trigger
    // onPremiumPurchased from here.
    PurchaseResultDialog(
        purchaseState = isPremium,
        onPremiumPurchased = onPremiumPurchased,
    )

    // The transparent container lets whatever is drawn behind this screen show through.
    Scaffold(
        topBar = {
            IconButton(onClick = onPopBackStack) {
                // With a null contentDescription, accessibility services get no label for the back
                // button.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        },
        bottomBar = {
            PremiumProductButton(
                qtPremiumProduct = qtPremiumProduct,
                onValidatePurchase = onValidatePurchase,
            )
        },
        containerColor = Color.Transparent,
    ) { contentPadding ->
        PremiumFeatures(
            contentPadding = contentPadding,
            context = context,
            textColor = textColor,
            screenWidth = screenWidth.value,
            qtPremiumProduct = qtPremiumProduct,
            textStyle = textStyle,
            accentColor = accentColor,
        )
    }
}

@Composable
internal fun PremiumRoute(
    onPremiumPurchased: () -> Unit,
    viewModel: PremiumViewModel = hiltViewModel(),
    onPopBackStack: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. The
    // lambdas below defer the .value reads to the composables that use them.
    val isPremium = viewModel.isPremium.collectAsStateWithLifecycle()
    val qtPremiumProduct = viewModel.qtPremiumProduct.collectAsStateWithLifecycle()
    PremiumScreenContent(
        isPremium = { isPremium.value },
        qtPremiumProduct = { qtPremiumProduct.value },
        onPopBackStack = onPopBackStack,
        onPremiumPurchased = onPremiumPurchased,
        onValidatePurchase = viewModel::onValidatePurchase,
        onValidateMissedPurchase = viewModel::onValidateMissedPurchase,
    )
}

@Composable
internal fun PurchaseResultDialog(
    purchaseState: () -> Boolean,
    onPremiumPurchased: () -> Unit,
) {
    // rememberSaveable keeps the flag across configuration changes and saved-state restoration.
    // This means onPremiumPurchased fires at most once, and the dialog stays up after rotation.
    val dialogDisplayed = rememberSaveable { mutableStateOf(false) }

    // The effect is keyed on the lambda instance, so a new lambda restarts collection. The saved
    // flag still blocks a second callback.
    LaunchedEffect(purchaseState) {
        snapshotFlow { purchaseState() }
            .collect { purchased ->
                if (purchased && !dialogDisplayed.value) {
                    dialogDisplayed.value = true
                    onPremiumPurchased()
                }
            }
    }
    // Once set, the flag is never reset. The dismiss callback passed below is empty, so the
    // RESTART action is the only exit offered here.
    if (!dialogDisplayed.value) {
        return
    }

    DialogComposables(
        onDismissRequest = {},
        title = {
            Text(text = "Welcome to premium!")
        },
        message = {
            Text(text = "You can now use all of the premium features of the app. Restart the app to refresh the UI, otherwise just relax.")
        },
        positiveButtonContent = {
            val activity = LocalComponentActivity.current
            Text(
                text = "RESTART",
                modifier = Modifier
                    .clickable(
                        onClick = { activity.recreate() },
                        role = Role.Button,
                    )
                    .padding(vertical = 8.dp, horizontal = 4.dp),
            )
        },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
}
