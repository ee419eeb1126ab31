/*
 * Declares one callback that receives typed text and can be written as a lambda.
 */
package input

/** Takes the text that was typed in (app.consent.privacysettings.PrivacyActionHandler kind 2). */
fun interface TextInputHandler {
    fun onText(text: String)
}
