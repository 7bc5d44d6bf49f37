/*
 * Typed response for the password change call; it adds no fields to BaseResponse.
 */
package com.dalrirel.contactdriver.data.rest.response;

import com.dalrirel.android_framework.base.rest.BaseResponse;

public class ChangePasswordResponse extends BaseResponse {

    /**
     * This response is empty
     */

}
