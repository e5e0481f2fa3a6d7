/*
 * Builds a paged registration flow in Compose. RegisterRoute collects the account view model's
 * flows with lifecycle awareness and passes their values, plus view-model method references, to
 * RegisterContent. RegisterContent drives a HorizontalPager that shows a consent page, then an
 * email and password form when uid is empty, then a birth-year and gender page. One continue
 * callback advances the pager and, on the last page, submits either an email registration or one
 * keyed by uid. Back presses step back a page, or cancel on the first page. Event values from the
 * view model lead to popping the back stack or finishing registration through an entry point.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose2.CompositionLocals
import app.common.UiEvent
import app.data.AuthEntity
import app.di.AppEntryPoint
import app.di.EntryPointLazy
import app.viewmodel.AccountViewModel
import app.viewmodel.Gender
import java.time.Year
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * First pager page: one link that asks the caller to show "app1.html", plus a continue button. The
 * caller's modifier is applied to that button rather than to the Scaffold.
 */
@Composable
fun ConsentScreen(
    onClickContinue: () -> Unit,
    onClickShowHtml: (fileName: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        bottomBar = {
            Button(
                onClick = onClickContinue,
                modifier = modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                Icon(imageVector = Icons.Default.ArrowForward, contentDescription = null)
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(32.dp),
        ) {
            TextButton(onClick = { onClickShowHtml("app1.html") }) {
                Text("app1.html")
            }
        }
    }
}

/**
 * Stateless wiring: each view-model flow becomes a Compose value, so any emission recomposes
 * RegisterContent. The navigation callbacks come from the caller, and every other action is a
 * method reference on the view model.
 */
@Composable
fun RegisterRoute(
    onClickShowHtml: (fileName: String) -> Unit,
    onFinishRegister: (Boolean) -> Unit,
    onPopBackStack: () -> Unit,
    viewModel: AccountViewModel = hiltViewModel(),
) {
    val popBackStackEvent by viewModel.popBackStackEvent.collectAsStateWithLifecycle()
    val finishRegisterEvent by viewModel.finishRegisterEvent.collectAsStateWithLifecycle()
    val email by viewModel.emailFlow.collectAsStateWithLifecycle()
    val password by viewModel.passwordFlow.collectAsStateWithLifecycle()
    val gender by viewModel.genderFlow.collectAsStateWithLifecycle()
    val errorMessage by viewModel.errorMessageFlow.collectAsStateWithLifecycle()
    val uid by viewModel.uidFlow.collectAsStateWithLifecycle()
    val year by viewModel.yearFlow.collectAsStateWithLifecycle()
    val isEnabled by viewModel.isEnabledFlow.collectAsStateWithLifecycle()
    val authEntity by viewModel.authEntityFlow.collectAsStateWithLifecycle()
    RegisterContent(
        popBackStackEvent = popBackStackEvent,
        finishRegisterEvent = finishRegisterEvent,
        email = email,
        password = password,
        gender = gender,
        errorMessage = errorMessage,
        year = year,
        isEnabled = isEnabled,
        uid = uid,
        authEntity = authEntity,
        onEmailChange = viewModel::onEmailChange,
        onPasswordChange = viewModel::onPasswordChange,
        onGenderChange = viewModel::onGenderChange,
        onYearChange = viewModel::onYearChange,
        onClickShowHtml = onClickShowHtml,
        onFinishRegister = onFinishRegister,
        onFinishRegisterEmailAccount = viewModel::onFinishRegisterEmailAccount,
        onFinishRegisterSnsAccount = viewModel::onFinishRegisterSNSAccount,
        onPopBackStack = onPopBackStack,
        onCancelRegister = viewModel::onCancelRegister,
    )
}

/**
 * Holds the only page and navigation logic. Child pages receive plain values and callbacks, and
 * page changes happen only through onClickContinue or the two back paths.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RegisterContent(
    popBackStackEvent: UiEvent,
    finishRegisterEvent: UiEvent,
    email: String,
    password: String,
    gender: Gender,
    errorMessage: String,
    year: Int,
    isEnabled: Boolean,
    uid: String,
    authEntity: AuthEntity?,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onGenderChange: (Gender) -> Unit,
    onYearChange: (year: Int) -> Unit,
    onClickShowHtml: (fileName: String) -> Unit,
    onFinishRegister: (Boolean) -> Unit,
    onFinishRegisterEmailAccount: (String, Int, Gender, String) -> Unit,
    onFinishRegisterSnsAccount: (String, Gender, Int) -> Unit,
    onPopBackStack: () -> Unit,
    onCancelRegister: () -> Unit,
) {
    // This throws if the current activity is not a ComponentActivity; the same instance is passed
    // to onRegistered, whose answer goes to onFinishRegister.
    val activity = CompositionLocals.LocalActivity.current
    val context = LocalContext.current
    // Remembered without keys, so the Lazy is built once per composition entry, and the entry
    // point is resolved only when the finish event first reads value.
    val entryPoint: Lazy<AppEntryPoint> = remember { EntryPointLazy(AppEntryPoint::class, context) }
    // Keyed on uid.isEmpty(), so the derived state is rebuilt when uid switches between empty and
    // non-empty. For example, uid "" gives 3 pages (consent, credentials, birth year), while a
    // non-empty uid gives 2 (consent, birth year).
    val pageCount = remember(uid.isEmpty()) {
        derivedStateOf(structuralEqualityPolicy()) { if (uid.isEmpty()) 3 else 2 }
    }
    // The count lambda reads pageCount.value, so the pager's size follows that derived state.
    val pagerState = rememberPagerState { pageCount.value }
    val formCoroutineScope = rememberCoroutineScope()

    // Advances while a later page exists, otherwise submits. With 3 pages, page 0 or 1 scrolls
    // forward and page 2 calls the email submit. With 2 pages, page 0 scrolls and page 1 calls the
    // uid submit.
    val onClickContinue: () -> Unit = {
        if (pagerState.currentPage < pageCount.value - 1) {
            formCoroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
        } else if (uid.isEmpty()) {
            onFinishRegisterEmailAccount(email, year, gender, password)
        } else {
            onFinishRegisterSnsAccount(uid, gender, year)
        }
    }

    // Restarts whenever the status changes; a null authEntity makes the block do nothing.
    LaunchedEffect(authEntity?.status) {
        authEntity?.onStatusChanged()
    }

    // Always enabled, so system back never leaves this screen directly: it scrolls to the previous
    // page or, on page 0, calls onCancelRegister. The top-bar arrow repeats the same logic.
    BackHandler(enabled = true) {
        if (pagerState.currentPage > 0) {
            formCoroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
        } else {
            onCancelRegister()
        }
    }

    // Keyed on the event value, so the effect reruns each time a new event arrives. Navigation
    // runs only inside the block handed to consume.
    LaunchedEffect(popBackStackEvent) {
        popBackStackEvent.consume { onPopBackStack() }
    }

    LaunchedEffect(finishRegisterEvent) {
        finishRegisterEvent.consume {
            // The Boolean from onRegistered, called with the current activity, is passed straight
            // to onFinishRegister.
            onFinishRegister(entryPoint.value.onRegistered(activity))
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(
                        onClick = {
                            if (pagerState.currentPage > 0) {
                                formCoroutineScope.launch {
                                    pagerState.animateScrollToPage(pagerState.currentPage - 1)
                                }
                            } else {
                                onCancelRegister()
                            }
                        }
                    ) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = "Back",
                        )
                    }
                }
            )
        }
    ) { innerPadding ->
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            userScrollEnabled = false,
        ) { page ->
            when {
                page == 0 -> ConsentScreen(
                    onClickContinue = onClickContinue,
                    onClickShowHtml = onClickShowHtml,
                )

                // Page 1 is the credentials form only in the 3-page flow. In the 2-page flow, page
                // 1 falls through to the birth-year page, as page 2 does in the 3-page flow.
                page == 1 && pageCount.value == 3 -> CredentialsForm(
                    email = email,
                    password = password,
                    errorMessage = errorMessage,
                    isEnabled = isEnabled,
                    onEmailChange = onEmailChange,
                    onPasswordChange = onPasswordChange,
                    onClickContinue = onClickContinue,
                )

                else -> BirthYearPicker(
                    year = year,
                    selected = gender,
                    onYearChange = onYearChange,
                    onGenderChange = onGenderChange,
                    onClickContinue = onClickContinue,
                )
            }
        }
    }
}

/**
 * Last page: gender cards and a birth-year dropdown. Selections go straight to the callbacks, and
 * the shown values come back in as parameters.
 */
@Composable
private fun BirthYearPicker(
    year: Int,
    selected: Gender,
    onYearChange: (Int) -> Unit,
    onGenderChange: (Gender) -> Unit,
    onClickContinue: () -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    // Inclusive range from 1900 to the current year, computed once per composition entry, so a
    // session that spans a new year keeps the old upper bound.
    val birthYearList = remember { (1900..Year.now().value).toList() }
    Scaffold(
        bottomBar = {
            Button(
                onClick = {
                    expanded.value = false
                    onClickContinue()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                Icon(imageVector = Icons.Default.ArrowForward, contentDescription = null)
            }
        },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(32.dp),
        ) {
            Row {
                GenderCards(selected = selected, onSelect = onGenderChange)
            }
            Box {
                TextButton(onClick = { expanded.value = true }) {
                    // Shows the year passed in, even if it lies outside the dropdown's range.
                    Text(year.toString())
                }
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false },
                ) {
                    // Each item reports its year and then closes the menu.
                    birthYearList.forEach { item ->
                        DropdownMenuItem(
                            text = { Text(item.toString()) },
                            onClick = {
                                onYearChange(item)
                                expanded.value = false
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * A RowScope extension, so each card can take weight in the caller's Row. One card is emitted per
 * Gender entry, in declaration order.
 */
@Composable
private fun RowScope.GenderCards(
    selected: Gender,
    onSelect: (Gender) -> Unit,
) {
    val genders = remember { Gender.entries.toTypedArray() }
    // Wider than Compact means a window at least 600dp wide.
    val widerThanCompact = LocalConfiguration.current.screenWidthDp >= 600
    for (gender in genders) {
        // Keying by name ties each card's remembered state to its gender rather than to its
        // position in the loop.
        key(gender.name) {
            // Recomputed only when selected changes; exactly the card equal to selected gets the
            // border and tinted text.
            val isSelected = remember(selected) { selected == gender }
            val selectedColor = Color(0xFF0AB2DF)
            Column(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .aspectRatio(
                        1f,
                        matchHeightConstraintsFirst = widerThanCompact,
                    ),
            ) {
                Card(
                    onClick = { onSelect(gender) },
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = if (isSystemInDarkTheme()) Color.DarkGray else Color.White
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                    border = if (isSelected) BorderStroke(1.dp, selectedColor) else null,
                ) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(
                            text = gender.name,
                            color = if (isSelected) selectedColor else Color.Unspecified,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Email and password page. Continue is disabled unless isEnabled is true, and field state lives in
 * the caller.
 */
@Composable
private fun CredentialsForm(
    email: String,
    password: String,
    errorMessage: String,
    isEnabled: Boolean,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onClickContinue: () -> Unit,
) {

    // Runs once each time the form enters composition, with the tracker instance used as the
    // effect block.
    LaunchedEffect(Unit, block = EmailInputPageTracker(2, null) as suspend CoroutineScope.() -> Unit)

    // Remembered across recompositions and handed to LoginFormContent with the email field's
    // arguments.
    val emailFocusRequester = remember { FocusRequester() }
    Scaffold(
        bottomBar = {
            Button(
                onClick = onClickContinue,
                enabled = isEnabled,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                Icon(imageVector = Icons.Default.ArrowForward, contentDescription = null)
            }
        }
    ) { innerPadding ->
        // An empty message leaves the email field out of its error state.
        LoginFormContent(
            errorMessage.ifEmpty { null }, email, onEmailChange, emailFocusRequester, password, onPasswordChange
        )(innerPadding)
    }
}
