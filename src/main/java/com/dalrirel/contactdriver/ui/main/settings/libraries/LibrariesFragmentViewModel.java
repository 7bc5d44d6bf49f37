/*
 * Produces the fixed list of libraries shown on the libraries screen. The fragment must call
 * setLibs before loading, because getLibraries looks up most entries by name in that Libs
 * instance; the rest are built by hand. getLoadFunction wraps the finished list in an Observable
 * for the base view model.
 */
package com.dalrirel.contactdriver.ui.main.settings.libraries;

import androidx.annotation.Nullable;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.contactdriver.base.viewmodel.BaseAppViewModel;
import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.entity.Library;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class LibrariesFragmentViewModel extends BaseAppViewModel<List<Library>> {

    /**
     * Null until setLibs is called; getLibraries dereferences it without a check.
     */
    private Libs libs;

    LibrariesFragmentViewModel(SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
    }

    /**
     * Observable.just takes a ready value, so the list is built when this method is called, not
     * when the Observable is subscribed to; a missing Libs therefore fails here.
     */
    @Nullable
    @Override
    protected Observable<List<Library>> getLoadFunction() {
        return Observable.just(getLibraries());
    }

    void setLibs(Libs libs) {
        this.libs = libs;
    }

    /**
     * Returns 11 entries in display order: eight looked up in Libs by name, and three built here
     * with author, name, description and website but no repository link, so a tap on one of those
     * three always opens its website.
     */
    private List<Library> getLibraries() {
        List<Library> libraries = new ArrayList<>();
        Library libSlidingRootNav = new Library();
        libSlidingRootNav.setAuthor("Alex Morgan");
        libSlidingRootNav.setLibraryName("SlidingRootNav");
        libSlidingRootNav.setLibraryDescription("The library is a DrawerLayout-like ViewGroup, where a drawer is hidden under the content view, which can be shifted to make the drawer visible. It doesn't provide you with a drawer builder.");
        libSlidingRootNav.setLibraryWebsite("https://github.com/alexmorgan/SlidingRootNav");
        Library libExpendableLayout = new Library();
        libExpendableLayout.setAuthor("Kenji Sato");
        libExpendableLayout.setLibraryName("ExpendableLayout");
        libExpendableLayout.setLibraryDescription("An android library that brings the expandable layout with various animation. You can include optional contents and use everywhere.");
        libExpendableLayout.setLibraryWebsite("https://github.com/kenjisato/ExpandableLayout");
        Library libPageIndicatorView = new Library();
        libPageIndicatorView.setAuthor("Jordan Lee");
        libPageIndicatorView.setLibraryName("PageIndicatorView");
        libPageIndicatorView.setLibraryDescription("PageIndicatorView is light library to indicate ViewPager's selected page with different animations and ability to customize it as you need.");
        libPageIndicatorView.setLibraryWebsite("https://github.com/jordanlee/PageIndicatorView");
        libraries.add(libs.getLibrary("RxJava"));
        libraries.add(libs.getLibrary("Dagger 2"));
        libraries.add(libs.getLibrary("Retrofit"));
        libraries.add(libs.getLibrary("OkHttp"));
        libraries.add(libs.getLibrary("Gson"));
        libraries.add(libs.getLibrary("Glide"));
        libraries.add(libSlidingRootNav);
        libraries.add(libExpendableLayout);
        libraries.add(libs.getLibrary("RoundedImageView"));
        libraries.add(libPageIndicatorView);
        libraries.add(libs.getLibrary("AboutLibraries"));
        return libraries;
    }
}
