/*
 * Typed response for a user location call; it adds nothing to BaseResponse.
 */
package com.dalrirel.contactdriver.data.rest.response;

import com.dalrirel.android_framework.base.rest.BaseResponse;

public class UserLocationResponse extends BaseResponse {

    /**
     * This response is empty
     */

}
