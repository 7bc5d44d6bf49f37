/*
 * Carries the result of checking a login form as email and password error flags, which the
 * constructor sets once and which are then only read.
 */
package com.dalrirel.contactdriver.data.ui.login;

public class LoginFormValidationResult {
    private boolean emailError;
    private boolean passwordError;

    public LoginFormValidationResult(boolean emailError, boolean passwordError) {
        this.emailError = emailError;
        this.passwordError = passwordError;
    }

    public boolean isEmailError() {
        return emailError;
    }

    public boolean isPasswordError() {
        return passwordError;
    }
}
