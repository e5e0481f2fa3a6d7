// Stand-in for the reCAPTCHA client's action type (recaptcha is not served here): the app only
// passes it through.
package com.google.android.recaptcha;

public final class RecaptchaAction {
}
