/*
 * Checks the libraries screen reached from settings. The first test signs in, opens settings and
 * taps the libraries row. It checks two rows by position, then checks that tapping one starts the
 * web view with the library's name and page. The second test builds the list view model directly
 * from Libs made from the app's string resource names. It waits for the LiveData value and checks
 * that every entry exists, has an author and a link, and comes in a fixed order. row scrolls a
 * position into view and waits for its holder; assertRow compares the text fields.
 */
package com.dalrirel.contactdriver.ui.main.settings.libraries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrirel.android_framework.base.utils.AppSchedulerProvider;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.ui.main.MainScreenTestCase;
import com.dalrirel.contactdriver.ui.webview.WebViewActivity;
import com.dalrirel.contactdriver.utils.AppConstants;
import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.entity.Library;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The used libraries: AboutLibraries' definitions and the hand-made entries, each opening its page.
 */
public class LibrariesTest extends MainScreenTestCase {

    @Test
    public void listShowsTheLibrariesAndATapOpensThePage() throws Exception {
        signedIn("libraries@mail.example", "Jana", "Novak");
        openFromDrawer(AppConstants.MENU_ITEM_SETTINGS).getView().findViewById(R.id.btn_libraries).performClick();
        // next takes the activity the main activity started, and get returns the created instance.
        LibrariesActivity libraries = next(main, LibrariesActivity.class).get();
        RecyclerView list = libraries.findViewById(R.id.list);
        // Positions are 0-based and follow the order asserted in the second test: index 7 is the
        // eighth entry and index 2 the third.
        assertRow(row(list, 7), "SlidingRootNav", "Alex Morgan", "The library is a DrawerLayout-like ViewGroup");
        View dagger = row(list, 2);
        assertRow(dagger, "Dagger 2", "Google", "A fast dependency injector for Android and Java.");

        dagger.performClick();
        Intent page = shadowOf(libraries).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Dagger 2", page.getStringExtra("title"));
        assertEquals("https://google.github.io/dagger/", page.getStringExtra("url"));
    }

    @Test
    public void everyLibraryLookedUpFindsItsDefinition() {
        LibrariesFragmentViewModel viewModel = new LibrariesFragmentViewModel(new AppSchedulerProvider());
        // The names of all fields of R.string are passed to AboutLibraries, which finds the
        // library definitions among those resources.
        viewModel.setLibs(new Libs(RuntimeEnvironment.getApplication(), Libs.toStringArray(R.string.class.getFields())));
        // The view model loads on its scheduler provider's threads, so the test waits until a
        // value is posted.
        waitUntil(() -> viewModel.getData().getValue() != null);
        List<String> names = new ArrayList<>();
        for (Library library : viewModel.getData().getValue()) {
            // A null entry means a library was looked up without a definition; the message lists
            // the names before it so the gap can be found.
            assertNotNull("a library without definition after " + names, library);
            assertFalse(library.getLibraryName(), TextUtils.isEmpty(library.getAuthor()));
            // An entry passes with a website or a repository link and fails only when both are
            // empty.
            assertFalse(library.getLibraryName(), TextUtils.isEmpty(library.getLibraryWebsite())
                    && TextUtils.isEmpty(library.getRepositoryLink()));
            names.add(library.getLibraryName());
        }
        assertEquals(Arrays.asList("RxJava", "Dagger 2", "Retrofit", "OkHttp", "Gson", "Glide", "SlidingRootNav",
                "ExpendableLayout", "RoundedImageView", "PageIndicatorView", "AboutLibraries"), names);
    }

    /** The row at the adapter position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // The adapter must hold the position before scrolling to it.
        waitUntil(() -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        // A holder exists only for a laid-out row, so after scrolling the test waits until layout
        // has created it.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertRow(View row, String name, String author, String description) {
        assertEquals(name, ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        assertEquals(author, ((TextView) row.findViewById(R.id.txt_author)).getText().toString());
        // Only the description's first characters are compared, as many as the expected text has,
        // so longer shown text passes; shorter shown text makes substring throw.
        assertEquals(description, ((TextView) row.findViewById(R.id.txt_description)).getText().toString()
                .substring(0, description.length()));
    }
}
