package com.dalrirel.android_framework.config;

/**
 * Config for report recipients.
 */
public abstract class ReportRecipientConfig extends SharedPreferencesConfig {

    // Variables

    private static String[] reportRecipients;

    // Constructors and Initializations

    ReportRecipientConfig() {
        // The field is static, so each constructed config overwrites the recipients for all
        // instances.
        reportRecipients = onGetReportRecipients();
    }

    // Implementations

    protected abstract String[] onGetReportRecipients();

    // Getters

    public String[] getReportRecipients() {
        return reportRecipients;
    }

}
