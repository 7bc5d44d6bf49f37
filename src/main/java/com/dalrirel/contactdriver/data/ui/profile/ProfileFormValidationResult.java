/*
 * Carries the per-field outcome of checking a profile form: true in a flag means that field (name,
 * surname or email) failed.
 */
package com.dalrirel.contactdriver.data.ui.profile;

public class ProfileFormValidationResult {
    private boolean nameError;
    private boolean surnameError;
    private boolean emailError;

    /**
     * All three flags are fixed here and there are no setters, so each check builds a new result.
     */
    public ProfileFormValidationResult(boolean nameError, boolean surnameError, boolean emailError) {
        this.nameError = nameError;
        this.surnameError = surnameError;
        this.emailError = emailError;
    }

    public boolean isNameError() {
        return nameError;
    }
    public boolean isSurnameError() {
        return surnameError;
    }
    public boolean isEmailError() {
        return emailError;
    }
}
