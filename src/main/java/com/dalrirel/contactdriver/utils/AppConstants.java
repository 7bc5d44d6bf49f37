/*
 * Holds the shared literal values that the app's other classes read: server and web addresses,
 * numeric codes for chat anonymity, car status and navigation items, broadcast action names, file
 * and key names, and the name, author, description and web fields for listed libraries. Nothing
 * here is computed. Each value is a compile-time constant, so Java inlines it into the classes
 * that use it.
 */
package com.dalrirel.contactdriver.utils;

public class AppConstants {
    public static final String CHAT_SERVER_URL = "https://chat-server.example";
    /**
     * Chat anonymity is a two-value int code, 0 for named and 1 for anonymous, rather than a
     * boolean.
     */
    public static final int CHAT_NOT_ANONYMOUS = 0;
    public static final int CHAT_ANONYMOUS = 1;
    public static final String USER_NAME_ANONYM = "Anonym";
    public static final String PRODUCT_PREMIUM_ACCOUNT = "premium_account";

    public static final String DB_NAME = "contact_driver.db";
    public static final String NO_PHOTO_URL = "https://";
    /**
     * Data URI prefix. Prepending it to Base64-encoded JPEG bytes gives a string of the form
     * data:image/jpeg;base64,<data>, which image loaders and browsers accept as inline image
     * content.
     */
    public static final String BASE_64_PREFIX = "data:image/jpeg;base64,";

    /**
     * Car status codes run from 0 to 2. Code that switches on a status has to handle all three,
     * since found (2) is a separate state from not stolen (0).
     */
    public static final int CAR_STATUS_NOT_STOLEN = 0;
    public static final int CAR_STATUS_STOLEN = 1;
    public static final int CAR_STATUS_FOUND = 2;

    public static final int CONNECTION_TIMEOUT = 60;

    //MESSAGES
    public static final String PREDEFINED_MESSAGE_PREFIX = "chat.message.predefined.";

    //ACTION
    public static final String ACTION_REFRESH_CONVERSATIONS = "ACTION_REFRESH_CONVERSATIONS";
    /**
     * This value lacks the ACTION_ prefix that its two neighbours carry, so a receiver filtering
     * for this action must match the literal LOAD_GPS_LOCATION, not the constant's name.
     */
    public static final String ACTION_LOAD_GPS_LOCATION = "LOAD_GPS_LOCATION";
    public static final String ACTION_REFRESH_STOLEN_CARS = "ACTION_REFRESH_STOLEN_CARS";

    //MENU ITEMS
    public static final int MENU_ITEM_MESSAGES = 0;
    /**
     * AppUtils.getNavigationMenuTitle reads these menu codes and maps 0, 1, 2, 3 and 5 to titles.
     * Any other int, such as 4, gets an empty title.
     */
    public static final int MENU_ITEM_MY_PROFILE = 1;
    public static final int MENU_ITEM_STOLEN_CARS = 2;
    public static final int MENU_ITEM_SETTINGS = 3;
    public static final int MENU_ITEM_LOGOUT = 5;

    //PRIVACY POLICY
    public static final String WEB_PRIVACY_POLICY = "https://app-site.example/privacy_policy_en_plain/";

    //CONTACT DRIVER
    public static final String WEB_CONTACT_DRIVER = "https://app-site.example";

    //ABOUT
    public static final String ABOUT_LIBRARIES = "AboutLibraries";

    //FACEBOOK
    public static final String FACEBOOK_LOGIN_PERMISSION_PUBLIC_PROFILE = "public_profile";
    public static final String FACEBOOK_LOGIN_PERMISSION_EMAIL = "email";

    //CONTACT
    public static final String CONTACT_DRIVER_EMAIL = "info@mail.example";

    //PASSWORD
    public static final String PASSWORD_FILE = "password_file.crp";
    /**
     * These are bare file names with no directory, so where the files live is decided by whoever
     * opens them.
     */
    public static final String SECRET_KEY_FILE = "key-salt.key";
    /**
     * AES is the standard Java cryptography algorithm name, accepted by classes such as
     * KeyGenerator and SecretKeySpec.
     */
    public static final String KEY_ALGORITHM_AES = "AES";
    public static final String KEY_ALIAS = "sec_key";
    public static final String KEY_PASSWORD = "KEY_PASSWORD_PLACEHOLDER";

    //MESSAGES
    public static final int MAX_CHAT_HISTORY_MESSAGES_COUNT = 30;

    //NOTIFICATIONS
    public static final String NOTIFICATION_RADIUS_PREFERENCE_KEY = "notifications_stolen_cars";
    /**
     * Default for the stolen-car notification radius under the preference key above. It is a
     * String, so a reader must parse it to get the number 10.
     */
    public static final String NOTIFICATION_RADIUS_DEFAULT_VALUE = "10";

    //FILE PROVIDER
    public static final String FILE_PROVIDER = "com.dalrirel.contactdriver.provider";

    //LIBRARIES
    public static final String RETROFIT = "Retrofit";
    /**
     * Each library has a name constant, and three of them also have author, description and web
     * constants grouped under a shared name prefix.
     */
    public static final String SLIDING_NAVIGATION_DRAWER = "SlidingRootNav";
    public static final String ROUNDED_IMAGE_VIEW = "RoundedImageView";
    public static final String RXJAVA = "RxJava";
    public static final String GSON = "Gson";
    public static final String EXPENDABLE_LAYOUT = "ExpendableLayout";
    public static final String DAGGER_2 = "Dagger 2";
    public static final String GLIDE = "Glide";
    public static final String OKHTTP = "OkHttp";
    public static final String PAGER_INDICATOR = "PageIndicatorView";
    public static final String SLIDING_NAVIGATION_DRAWER_AUTHOR = "Alex Example";
    public static final String SLIDING_NAVIGATION_DRAWER_DESCRIPTION = "The library is a DrawerLayout-like ViewGroup, where a drawer is hidden under the content view, which can be shifted to make the drawer visible. It doesn't provide you with a drawer builder.";
    public static final String SLIDING_NAVIGATION_DRAWER_WEB = "https://libraries.example/SlidingRootNav";
    public static final String EXPENDABLE_LAYOUT_AUTHOR = "Sam Sample";
    public static final String EXPENDABLE_LAYOUT_DESCRIPTION = "An android library that brings the expandable layout with various animation. You can include optional contents and use everywhere.";
    public static final String EXPENDABLE_LAYOUT_WEB = "https://libraries.example/ExpandableLayout";
    public static final String PAGER_INDICATOR_AUTHOR = "Chris Placeholder";
    public static final String PAGER_INDICATOR_DESCRIPTION = "PageIndicatorView is light library to indicate ViewPager's selected page with different animations and ability to customize it as you need.";
    public static final String PAGER_INDICATOR_WEB = "https://libraries.example/PageIndicatorView";

}
