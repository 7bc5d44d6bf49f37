package com.dalrirel.contactdriver.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrirel.android_framework.base.adapter.BaseAdapter;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.base.activity.BaseAppActivity;
import com.dalrirel.contactdriver.data.db.entity.CarEntity;
import com.dalrirel.contactdriver.data.ui.drawer.DrawerItem;
import com.dalrirel.contactdriver.data.ui.drawer.DrawerMenuItem;
import com.dalrirel.contactdriver.data.ui.drawer.DrawerMenuSpace;
import com.dalrirel.contactdriver.ui.chat.ChatActivity;
import com.dalrirel.contactdriver.ui.main.conversations.ConversationsFragment;
import com.dalrirel.contactdriver.ui.main.myprofile.MyProfileFragment;
import com.dalrirel.contactdriver.ui.main.myprofile.cardetail.CarDetailActivity;
import com.dalrirel.contactdriver.ui.main.myprofile.carregistration.CarRegistrationActivity;
import com.dalrirel.contactdriver.ui.main.myprofile.edit.MyProfileEditActivity;
import com.dalrirel.contactdriver.ui.main.settings.SettingsFragment;
import com.dalrirel.contactdriver.ui.main.settings.libraries.LibrariesActivity;
import com.dalrirel.contactdriver.ui.main.stolencars.StolenCarsFragment;
import com.dalrirel.contactdriver.ui.tutorial.TutorialActivity;
import com.dalrirel.contactdriver.ui.webview.WebViewActivity;
import com.dalrirel.contactdriver.utils.AppConstants;
import com.dalrirel.contactdriver.utils.AppUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Main screen: a navigation drawer swaps messages, my profile, stolen cars and settings in the
 * container, and the toolbar shows the selected item's title. While it runs, push refreshes reach
 * it as broadcasts.
 */
public class MainActivity extends BaseAppActivity implements MainHandler {

    /**
     * The same key serves the launch extra and the saved state, so a recreated activity reopens
     * the item last shown, not the one it was launched with.
     */
    private static final String EXTRA_MENU_ITEM = "menu_item";
    private static final String EXTRA_CAR = "car";
    /**
     * Car registration, car detail and profile edit all refresh the profile on RESULT_OK.
     */
    private static final int REQUEST_CODE_PROFILE_CHANGE = 3000;

    @Inject
    MainActivityViewModel viewModel;

    private int mMenuItem;
    @Nullable
    private CarEntity mCar;

    private DrawerLayout mDrawerLayout;
    private DrawerAdapter mDrawerAdapter;
    private List<DrawerItem> mDrawerItems;
    private DrawerMenuItem mMessagesItem;

    /**
     * Listens only to the two refresh actions registered in onResume. A conversations refresh
     * updates the drawer badge and the list if it is showing. Anything else rebuilds the stolen
     * cars fragment without a car, but only while that fragment is shown.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AppConstants.ACTION_REFRESH_CONVERSATIONS.equals(intent.getAction())) {
                viewModel.refresh();
                if (fragment instanceof ConversationsFragment) {
                    ((ConversationsFragment) fragment).refresh();
                }
            } else if (fragment instanceof StolenCarsFragment) {
                setFragment(StolenCarsFragment.newInstance());
            }
        }
    };

    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * Opens on the given menu item; for stolen cars, the car is shown on the map.
     */
    public static Intent createIntent(Context context, int menuItem, CarEntity car) {
        // The car may be null, and loadParameters then leaves mCar null.
        return createIntent(context).putExtra(EXTRA_MENU_ITEM, menuItem).putExtra(EXTRA_CAR, car);
    }

    @Override
    protected void loadParameters(Bundle savedInstanceState) {
        // A saved state wins over the intent. With neither, messages opens.
        mMenuItem = savedInstanceState != null
                ? savedInstanceState.getInt(EXTRA_MENU_ITEM)
                : getIntent().getIntExtra(EXTRA_MENU_ITEM, AppConstants.MENU_ITEM_MESSAGES);
        // The car always comes from the intent, even after a restore.
        mCar = getIntent().getParcelableExtra(EXTRA_CAR);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar,
                R.string.general_navigation_drawer_Open, R.string.general_navigation_drawer_Close);
        mDrawerLayout.addDrawerListener(toggle);
        // Runs after the listener is added so the toolbar icon matches the drawer's current open
        // or closed state.
        toggle.syncState();

        // Kept in a field so the unread count observer can update its badge.
        mMessagesItem = createMenuItem(AppConstants.MENU_ITEM_MESSAGES, R.drawable.ic_menu_messages);
        // The list order is the drawer order. Logout is matched by id on click before any
        // selectable check.
        mDrawerItems = Arrays.asList(mMessagesItem,
                createMenuItem(AppConstants.MENU_ITEM_MY_PROFILE, R.drawable.ic_menu_my_profile),
                createMenuItem(AppConstants.MENU_ITEM_STOLEN_CARS, R.drawable.ic_menu_stolen_cars),
                createMenuItem(AppConstants.MENU_ITEM_SETTINGS, R.drawable.ic_menu_settings),
                new DrawerMenuSpace(),
                new DrawerMenuItem(AppConstants.MENU_ITEM_LOGOUT, R.drawable.ic_menu_logout,
                        AppUtils.getNavigationMenuTitle(this, AppConstants.MENU_ITEM_LOGOUT), false));
        mDrawerAdapter = new DrawerAdapter(this);
        mDrawerAdapter.setData(mDrawerItems);
        mDrawerAdapter.setOnClickCallback((holder, item) -> onDrawerItemClicked(item));
        RecyclerView drawerList = findViewById(R.id.drawer_list);
        drawerList.setAdapter(mDrawerAdapter);
        // Needs the adapter and the action bar set above, so it must run last.
        selectMenuItem(mMenuItem);
    }

    @Override
    protected void setObservers() {
        viewModel.getData().observe(this, count -> {
            // Every count change rebinds the whole drawer.
            mMessagesItem.setNotificationCount(count);
            mDrawerAdapter.notifyDataSetChanged();
        });
        viewModel.getError().observe(this, Timber::e);
    }

    @Override
    protected Fragment createMainFragment() {
        // Uses the item and car read in loadParameters.
        return createFragment(mMenuItem, mCar);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_MENU_ITEM, mMenuItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so refreshes sent while the screen is in
        // the background are not received.
        IntentFilter filter = new IntentFilter(AppConstants.ACTION_REFRESH_CONVERSATIONS);
        filter.addAction(AppConstants.ACTION_REFRESH_STOLEN_CARS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 the export flag can be given. RECEIVER_NOT_EXPORTED keeps other apps
            // from delivering these actions.
            registerReceiver(refreshReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(refreshReceiver, filter);
        }
    }

    @Override
    protected void onPause() {
        // Must pair with the registration in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(refreshReceiver);
        super.onPause();
    }

    /**
     * Edit is offered only while my profile shows.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // selectMenuItem calls invalidateOptionsMenu, so this runs again on every item change.
        if (mMenuItem == AppConstants.MENU_ITEM_MY_PROFILE) {
            getMenuInflater().inflate(R.menu.menu_main, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            startActivityForResult(MyProfileEditActivity.createIntent(this), REQUEST_CODE_PROFILE_CHANGE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The profile is refreshed only if it is still the shown fragment when the result arrives.
        if (requestCode == REQUEST_CODE_PROFILE_CHANGE && resultCode == RESULT_OK
                && fragment instanceof MyProfileFragment) {
            ((MyProfileFragment) fragment).refresh();
        }
    }

    @Override
    public void openCarRegistration() {
        startActivityForResult(CarRegistrationActivity.createIntent(this), REQUEST_CODE_PROFILE_CHANGE);
    }

    @Override
    public void openCarDetail(CarEntity car) {
        startActivityForResult(CarDetailActivity.createIntent(this, car), REQUEST_CODE_PROFILE_CHANGE);
    }

    @Override
    public void openWebView(String title, String url) {
        startActivity(WebViewActivity.createIntent(this, title, url));
    }

    @Override
    public void openTutorial() {
        startActivity(TutorialActivity.createIntent(this, true));
    }

    @Override
    public void openUsedLibraries() {
        startActivity(LibrariesActivity.createIntent(this));
    }

    @Override
    public void openChat(String license, boolean anonymous) {
        startActivity(ChatActivity.createIntent(this, license, anonymous));
    }

    private DrawerMenuItem createMenuItem(int menuItem, int iconRes) {
        return new DrawerMenuItem(menuItem, iconRes, AppUtils.getNavigationMenuTitle(this, menuItem));
    }

    /**
     * Log out ends the session; a selectable item other than the shown one swaps the fragment.
     */
    private void onDrawerItemClicked(DrawerItem item) {
        // The drawer closes on every click, even one that changes nothing.
        mDrawerLayout.closeDrawers();
        if (item.getId() == AppConstants.MENU_ITEM_LOGOUT) {
            logout();
        } else if (item.isSelectable() && !item.isChecked()) {
            selectMenuItem(item.getId());
            // Drawer navigation never passes a car, so stolen cars opens without one.
            setFragmentAnimated(createFragment(item.getId(), null));
        }
    }

    private void selectMenuItem(int menuItem) {
        mMenuItem = menuItem;
        for (DrawerItem item : mDrawerItems) {
            // At most one item ends up checked. An id that matches no item leaves all of them
            // unchecked.
            item.setChecked(item.getId() == menuItem);
        }
        mDrawerAdapter.notifyDataSetChanged();
        // Not null, because onContentViewSet sets the toolbar as action bar before the first call.
        getSupportActionBar().setTitle(AppUtils.getNavigationMenuTitle(this, menuItem));
        invalidateOptionsMenu();
    }

    private Fragment createFragment(int menuItem, @Nullable CarEntity car) {
        switch (menuItem) {
            case AppConstants.MENU_ITEM_MY_PROFILE:
                return MyProfileFragment.newInstance();
            case AppConstants.MENU_ITEM_STOLEN_CARS:
                return StolenCarsFragment.newInstance(car);
            case AppConstants.MENU_ITEM_SETTINGS:
                return SettingsFragment.newInstance();
            // Messages and any unknown id both open conversations.
            default:
                return ConversationsFragment.newInstance();
        }
    }

    /**
     * Menu items get an icon, a title, an unread badge and the checked state; a space is an empty
     * row.
     */
    private static class DrawerAdapter extends BaseAdapter<DrawerItem, RecyclerView.ViewHolder> {

        private static final int TYPE_ITEM = 0;
        private static final int TYPE_SPACE = 1;

        private DrawerAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemViewType(int position) {
            // Any item that is not a DrawerMenuItem is drawn as a space row.
            return getItem(position) instanceof DrawerMenuItem ? TYPE_ITEM : TYPE_SPACE;
        }

        @Override
        protected int getLayoutXml(int viewType) {
            return viewType == TYPE_ITEM ? R.layout.list_item_drawer_menu : R.layout.list_item_drawer_space;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            // RecyclerView.ViewHolder is abstract, so space rows use an empty anonymous subclass.
            return viewType == TYPE_ITEM ? new MenuItemViewHolder(view) : new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        protected void onBindViewHolder(RecyclerView.ViewHolder holder, DrawerItem item) {
            if (holder instanceof MenuItemViewHolder) {
                MenuItemViewHolder viewHolder = (MenuItemViewHolder) holder;
                DrawerMenuItem menuItem = (DrawerMenuItem) item;
                viewHolder.itemView.setActivated(menuItem.isChecked());
                viewHolder.iconView.setImageResource(menuItem.getIconRes());
                viewHolder.titleView.setText(menuItem.getTitle());
                viewHolder.countView.setText(String.valueOf(menuItem.getNotificationCount()));
                // A count of zero or less hides the badge, even though its text is still set.
                viewHolder.countView.setVisibility(menuItem.getNotificationCount() > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    private static class MenuItemViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final TextView titleView;
        private final TextView countView;

        private MenuItemViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_icon);
            titleView = itemView.findViewById(R.id.txt_title);
            countView = itemView.findViewById(R.id.txt_count);
        }
    }
}
