/*
 * Carries the outcome of checking a car form as one boolean per form field, true when that field
 * has an error. The constructor fixes the values, and after that they are only read.
 */
package com.dalrirel.contactdriver.data.ui.car;

public class CarFormValidationResult {
    private boolean countryError;
    private boolean licenseError;
    private boolean brandError;
    private boolean modelError;
    private boolean yearError;
    private boolean colorError;

    /**
     * All six flags are positional booleans in the order country, license, brand, model, year,
     * color, so swapped arguments still compile.
     */
    public CarFormValidationResult(boolean countryError, boolean licenseError, boolean brandError, boolean modelError, boolean yearError, boolean colorError) {
        this.countryError = countryError;
        this.licenseError = licenseError;
        this.brandError = brandError;
        this.modelError = modelError;
        this.yearError = yearError;
        this.colorError = colorError;
    }

    public boolean isCountryError() {
        return countryError;
    }

    public boolean isLicenseError() {
        return licenseError;
    }

    public boolean isBrandError() {
        return brandError;
    }

    public boolean isModelError() {
        return modelError;
    }

    public boolean isYearError() {
        return yearError;
    }

    public boolean isColorError() {
        return colorError;
    }
}
