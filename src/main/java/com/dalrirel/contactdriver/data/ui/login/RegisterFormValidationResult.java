/*
 * Carries the result of checking a registration form as four error flags, which the constructor
 * sets once and which are then only read.
 */
package com.dalrirel.contactdriver.data.ui.login;

public class RegisterFormValidationResult {
    private boolean emailError;
    private boolean nameError;
    private boolean surnameError;
    private boolean passwordError;

    /**
     * The argument order is email, name, surname, password, and all are booleans, so a swapped
     * pair still compiles.
     */
    public RegisterFormValidationResult(boolean emailError, boolean nameError, boolean surnameError, boolean passwordError) {
        this.emailError = emailError;
        this.nameError = nameError;
        this.surnameError = surnameError;
        this.passwordError = passwordError;
    }

    public boolean isEmailError() {
        return emailError;
    }

    public boolean isNameError() {
        return nameError;
    }

    public boolean isSurnameError() {
        return surnameError;
    }

    public boolean isPasswordError() {
        return passwordError;
    }
}
