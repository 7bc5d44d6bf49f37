/*
 * Signs in, opens settings from the drawer and checks that its view model's data has observers.
 * Then it detaches the fragment and checks that neither data nor error has any left.
 */
package com.dalrirel.android_framework.base.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalrirel.contactdriver.ui.main.MainScreenTestCase;
import com.dalrirel.contactdriver.utils.AppConstants;

import org.junit.Test;

/** A fragment whose view is destroyed while the fragment stays drops the view's observers. */
public class BaseFragmentTest extends MainScreenTestCase {

    @Test
    public void observersLiveAsLongAsTheView() throws Exception {
        // Fixture values that only serve to reach the signed-in state.
        signedIn("views@mail.example", "Jana", "Novak");
        BaseFragment<?, ?, ?> settings = (BaseFragment<?, ?, ?>) openFromDrawer(AppConstants.MENU_ITEM_SETTINGS);
        assertTrue(settings.getViewModel().getData().hasObservers());

        // detach destroys the view but keeps the fragment, and commitNow applies it synchronously
        // so the assertions see the result.
        main.getSupportFragmentManager().beginTransaction().detach(settings).commitNow();
        assertFalse(settings.getViewModel().getData().hasObservers());
        assertFalse(settings.getViewModel().getError().hasObservers());
    }
}
