/*
 * Lists the about pages; each constant carries a relative path string given in its declaration.
 */
package app.settings;

public enum AboutPage {
    None(""),
    PrivacyPolicy("legal/privacy_policy"),
    TermsAndConditions("legal/terms_and_conditions"),
    AcknowledgePatrons("acknowledge_patrons"),
    Changelog("changelog");
    public final String path;
    AboutPage(String path) {
        this.path = path;
    }
}
