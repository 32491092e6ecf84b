package app.ui;

/**
 * Invoked from ConsentInfoCallback when the form cannot be shown, and also handed to the form
 * while it shows.
 */
public final class ConsentStatusChecker {


    public final ConsentInfoCallback consent;


    public ConsentStatusChecker(ConsentInfoCallback consent) {
        this.consent = consent;
    }

    /**
     * Reads the stored consent status, then calls back into the activity.
     */
    public final void checkConsent() {
        consent.activity.consentManager.consentInformation.b.getInt("consent_status", 0);
        // showConsentForm is called whatever value is stored.
        consent.activity.showConsentForm();
    }

}
