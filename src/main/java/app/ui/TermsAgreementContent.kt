/*
 * Lays out a terms-agreement screen as one full-height column of rows: logo, title, description, a
 * spacer, an article between two dividers, and a policy sentence whose terms-of-use and
 * privacy-policy phrases are colored and tappable. A tap on either phrase passes the URL attached
 * there to onLinkClick, and the caller decides what to open. The phrase positions are found by
 * searching the formatted sentence for each phrase's own string resource, so the spans rely on
 * both phrases appearing verbatim in that sentence.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.foundation.layout.PaddingValues
import app.components.AppIconView

/**
 * onLinkClick receives the URL string of whichever link annotation lies under the tap.
 */
class TermsAgreementContent(
    // TODO: 타입 정의 파일로 분리 or String 이외로 변경 가능?
    private val onLinkClick: (String) -> Unit
) {
    @OptIn(ExperimentalTextApi::class)
    @Composable
    fun invoke(innerPadding: PaddingValues) {
        // The scaffold's innerPadding is applied first and the 16dp side margin is added inside
        // it; SpaceAround spreads the rows over the full height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 16.dp), // 좌우 여백 설정
            verticalArrangement = Arrangement.SpaceAround
        ) {
            // 1. Logo
            Row(modifier = Modifier) {
                AppIconView(
                    modifier = Modifier.fillMaxWidth(),
                    iconResId = R.drawable.white_romune_app_logo,
                    contentDescription = ""
                )
            }

            // 2. Title and description
            Row(modifier = Modifier) {
                Text(
                    text = stringResource(R.string.login_screen_terms_agreement_title),
                    modifier = Modifier.fillMaxWidth(),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineLarge
                )
            }
            Row(modifier = Modifier) {
                Text(
                    text = stringResource(R.string.login_screen_terms_agreement_description_1),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )
            }

            Row(modifier = Modifier) {
                Spacer(modifier = Modifier)
            }

            Row(modifier = Modifier) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Divider(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp))
                    val article = stringResource(id = R.string.login_screen_terms_agreement_description_3)
                    val annotatedParagraph = buildAnnotatedString {
                        append(article)
                        // Bold starts at the first "4." in the article and runs to lastIndex;
                        // since end is exclusive, the final character keeps the normal weight.
                        addStyle(
                            style = SpanStyle(fontWeight = FontWeight.Bold),
                            start = article.indexOf("4."),
                            end = article.lastIndex
                        )
                    }
                    Text(
                        text = annotatedParagraph,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        style = MaterialTheme.typography.bodySmall
                    )
                    Divider(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp))
                }
            }

            Row(modifier = Modifier) {
                // The app name is inserted into the sentence's format placeholder before any
                // phrase is searched for.
                val policyLinkText = stringResource(
                    id = R.string.login_screen_terms_agreement_description_2,
                    stringResource(id = R.string.app_name)
                )
                val urlOfTermsOfUse = stringResource(R.string.url_terms_of_use)
                val SUFFIX_TAG_TERMS_OF_USE = stringResource(R.string.login_screen_terms_of_use)
                // Half-open range from the phrase's start index; for a phrase found at 10 with
                // length 4 this is 10..13. Keyed on the index, so it is recomputed only when the
                // phrase moves.
                val termsOfUseRegion = remember(policyLinkText.indexOf(SUFFIX_TAG_TERMS_OF_USE)) {
                    val startIdx = policyLinkText.indexOf(SUFFIX_TAG_TERMS_OF_USE)
                    startIdx..<(startIdx + SUFFIX_TAG_TERMS_OF_USE.length)
                }

                val urlOfPrivacyPolicy = stringResource(R.string.url_privacy_policy)
                val SUFFIX_PRIVACY_POLICY = stringResource(R.string.login_screen_privacy_policy)
                // Same region rule as for the terms-of-use phrase, applied to the privacy-policy
                // phrase.
                val privacyPolicyRegion = remember(policyLinkText.indexOf(SUFFIX_PRIVACY_POLICY)) {
                    val startIdx = policyLinkText.indexOf(SUFFIX_PRIVACY_POLICY)
                    startIdx..<(startIdx + SUFFIX_PRIVACY_POLICY.length)
                }

                val annotatedTermsText = buildAnnotatedString {
                    append(policyLinkText)
                    // last + 1 turns the inclusive last index back into the exclusive end the
                    // builder expects; with the example above, end is 14 and offsets 10 to 13 are
                    // covered.
                    addUrlAnnotation(
                        urlAnnotation = UrlAnnotation(urlOfTermsOfUse),
                        start = termsOfUseRegion.first,
                        end = termsOfUseRegion.last + 1
                    )
                    // The link color covers exactly the annotated region, so the colored text
                    // matches the tappable area.
                    addStyle(
                        style = SpanStyle(color = Color(0xFF0AB2DF)),
                        start = termsOfUseRegion.first,
                        end = termsOfUseRegion.last + 1
                    )
                    addUrlAnnotation(
                        urlAnnotation = UrlAnnotation(urlOfPrivacyPolicy),
                        start = privacyPolicyRegion.first,
                        end = privacyPolicyRegion.last + 1
                    )
                    addStyle(
                        style = SpanStyle(color = Color(0xFF0AB2DF)),
                        start = privacyPolicyRegion.first,
                        end = privacyPolicyRegion.last + 1
                    )
                }

                // ClickableText reports the character offset of a tap; getUrlAnnotations(offset,
                // offset) returns the annotations covering it, and the first one's URL is passed
                // on, while taps outside both phrases find nothing and do nothing. remember keeps
                // the same lambda across recompositions until a key changes.
                val onTextClick = remember(annotatedTermsText, urlOfTermsOfUse, onLinkClick) {
                    { offset: Int ->
                        annotatedTermsText.getUrlAnnotations(offset, offset)
                            .firstOrNull()
                            ?.let { onLinkClick(it.item.url) }
                        // Returning Unit explicitly gives the lambda the type (Int) -> Unit that
                        // onClick expects, instead of the nullable result of ?.let.
                        Unit
                    }
                }

                // labelLarge with the onSurface color is the base style; the color spans override
                // it only on the two phrases.
                ClickableText(
                    text = annotatedTermsText,
                    onClick = onTextClick,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    style = MaterialTheme.typography.labelLarge.copy(color = MaterialTheme.colorScheme.onSurface)
                )
            }
        }
    }
}
