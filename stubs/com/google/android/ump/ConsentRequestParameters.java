// Stand-in for the consent SDK's request parameters (not rebuilt).
package com.google.android.ump;

public final class ConsentRequestParameters {

    /**
     * The stub exposes the flag as a public field, whereas the real class reads it through
     * isTagForUnderAgeOfConsent().
     */
    public final boolean tagForUnderAgeOfConsent;

    ConsentRequestParameters(boolean tagForUnderAgeOfConsent) {
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }

    public static final class Builder {

        private boolean tagForUnderAgeOfConsent;

        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            tagForUnderAgeOfConsent = tag;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(tagForUnderAgeOfConsent);
        }
    }
}
