/*
 * Callbacks through which PolicyFragment hands the user's accept or decline choice to its host.
 */
package com.dalrirel.contactdriver.ui.policy;

import com.dalrirel.contactdriver.base.BaseAppHandler;

public interface PolicyHandler extends BaseAppHandler {

    void onPolicyAccepted();

    void onPolicyDeclined();
}
