/*
 * Composable content lambda that renders one of two composables with captured arguments. Kind 0
 * calls ExpandableMissionTypes, and any other kind calls TermsAndPolicyItems. Both receive the
 * same order of arguments: flags, composer, modifier, then the two stored lambdas.
 */
package app.missions.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.settings.ui.TermsAndPolicyItems

class ContentLambda : (Composer, Int) -> Unit {
    val kind: Int
    /**
     * Under kind 1 this field holds the terms-of-service click handler, and permittedApps holds
     * the privacy-policy click handler.
     */
    val onClickSelectApp: () -> Any?
    val permittedApps: () -> Any?
    val template: Modifier
    /**
     * Changed-flag bits captured from the creating call; invoke ORs in 1 before passing them on.
     */
    val condition: Int

    constructor(
        valuePerType: () -> Any?,
        selectedMissionType: () -> Any?,
        modifier: Modifier,
        condition: Int
    ) {
        this.kind = 0
        this.onClickSelectApp = valuePerType
        this.permittedApps = selectedMissionType
        this.template = modifier
        this.condition = condition
    }

    constructor(
        onClickTermsOfService: () -> Any?,
        modifier: Modifier,
        onClickPrivacyPolicy: () -> Any?,
        condition: Int
    ) {
        this.kind = 1
        this.onClickSelectApp = onClickTermsOfService
        this.template = modifier
        this.permittedApps = onClickPrivacyPolicy
        this.condition = condition
    }

    // Recomposition runs the content again with the flags captured at creation.
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; only the captured condition, with its lowest bit
        // set, reaches the callee.
        when (kind) {
            0 -> ExpandableMissionTypes(
                updateChangedFlags(condition or 1),
                composer,
                template,
                onClickSelectApp,
                permittedApps
            )
            else -> TermsAndPolicyItems(
                updateChangedFlags(condition or 1),
                composer,
                template,
                onClickSelectApp,
                permittedApps
            )
        }
    }
}
