package com.dalrirel.android_framework.base.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalrirel.android_framework.R;
import com.dalrirel.android_framework.base.BaseHandler;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Base class for activities which will have a parent activity class.
 */

public abstract class BaseFragmentActivity<FRAGMENT extends Fragment>
        extends AppCompatActivity
        implements BaseHandler, HasSupportFragmentInjector {

    private final String TAG = getClass().getName();
    protected FRAGMENT fragment;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that fragments restored by the framework during
        // super.onCreate can already reach supportFragmentInjector.
        performDependencyInjection();
        super.onCreate(savedInstanceState);
        loadParameters(savedInstanceState);
        // Every hook after this line may rely on the layout being set, which includes
        // R.id.container for the fragment.
        setContentView(getLayoutRes());
        onContentViewSet(savedInstanceState);
        setObservers();
        inflateView();
        alterView();
        // On a fresh start the main fragment is created and added. After recreation the fragment
        // manager has already restored it, so it is only looked up by tag, and adding again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            // Create the fragment
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            fragment = createMainFragment();
            transaction.replace(R.id.container, fragment, TAG);
            transaction.commit();
        } else {
            // Unchecked cast. It returns null if nothing under TAG was restored, and the result
            // has to be of the type that createMainFragment produced.
            fragment = (FRAGMENT) getSupportFragmentManager().findFragmentByTag(TAG);
        }
    }

    /**
     * Override startActivity from the parent class to provide a transition animation.
     * @param intent intent for new activity.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Custom animation transition
        overridePendingTransition(getOpenEnterAnimation(), getOpenExitAnimation());
    }

    /**
     * Override startActivityForResult from the parent class to provide a transition animation.
     * @param intent intent for new activity.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // Custom animation transition
        overridePendingTransition(getOpenEnterAnimation(), getOpenExitAnimation());
    }

    /**
     * Override onBackPressed from the parent class to provide a different transition animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Custom animation transition
        overridePendingTransition(getCloseEnterAnimation(), getCloseExitAnimation());
    }

    /**
     * Perform any parameter loading that is needed in the activity.
     * @param savedInstanceState Any saved parameters.
     */
    protected void loadParameters(Bundle savedInstanceState) {}

    /**
     * This method is called once the content view has been set. Use this to initialize views and events.
     * @param savedInstanceState Any saved parameters.
     */
    protected void onContentViewSet(Bundle savedInstanceState) {}

    /**
     * Set up any LiveData observers to monitor data that is being changed.
     */
    protected void setObservers() {}

    /**
     * Set up any injected views.
     */
    protected void inflateView() {}

    /**
     * Alter any views configuration once it is inflated like image visibility.
     */
    protected void alterView() {}

    /**
     * Override method to provide a specific layout for activities.
     * @return General layout (may be overridden by other classes).
     */
    @LayoutRes
    protected int getLayoutRes() {
        return R.layout.base_activity_layout;
    }

    /**
     * Each Activity based class should override this to create the initial fragment when
     * the activity is first created.
     * @return Main fragment to be started.
     */
    protected abstract FRAGMENT createMainFragment();

    /**
     * @return Animator resource reference for when activity opens.
     */
    protected int getOpenEnterAnimation() {
        return R.anim.slide_in_right;
    }

    /**
     * @return Animator resource reference for when activity closes.
     */
    protected int getOpenExitAnimation() {
        return R.anim.slide_out_left;
    }

    /**
     * @return Animator resource reference for when main activity restarts.
     */
    protected int getCloseEnterAnimation() {
        return R.anim.slide_in_left;
    }

    /**
     * @return Animator resource reference for when main activity ends.
     */
    protected int getCloseExitAnimation() {
        return R.anim.slide_out_right;
    }

    /**
     * @return The fragment injector instance.
     */
    @Override
    public final AndroidInjector<Fragment> supportFragmentInjector() {
        // Dagger fills this field during performDependencyInjection, so it stays null until
        // onCreate has begun.
        return fragmentDispatchingAndroidInjector;
    }

    /**
     * Call the AndroidInjection class to actually start the injector.
     */
    private void performDependencyInjection() {
        AndroidInjection.inject(this);
    }
}
