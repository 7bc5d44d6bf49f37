/*
 * Static helpers that turn app constants and resources into values ready for the UI: navigation
 * titles for menu codes, LinearLayout parameters that make adjacent list rows overlap, a prefilled
 * support email, the localized predefined chat messages and a sorted country picker list. The
 * helpers share no state. Each call reads strings, dimensions and drawables from the Context
 * passed in, so results follow the current locale and screen density. The email path runs
 * sendEmailToInfoLine, then getInfoBody, which calls getDeviceName and capitalize to describe the
 * device.
 */
package com.dalrirel.contactdriver.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.LinearLayout;

import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.data.ui.chat.PredefinedMessage;
import com.dalrirel.dewistshared.data.SingleChoiceItem;
import com.dalrirel.dewistshared.utils.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppUtils {

    /**
     * Looks up the title string resource for a menu code from AppConstants. The title starts as an
     * empty string and stays that way when no case matches, so an unknown code such as 4 returns
     * "" instead of throwing.
     */
    public static String getNavigationMenuTitle(Context context, int menuItem){
        String title = "";

        switch (menuItem){
            case AppConstants.MENU_ITEM_MESSAGES:
                title = context.getString(R.string.general_navigation_messages_title_Messages);
                break;
            case AppConstants.MENU_ITEM_LOGOUT:
                title = context.getString(R.string.general_navigation_logOut_title_Log_out);
                break;
            case AppConstants.MENU_ITEM_MY_PROFILE:
                title = context.getString(R.string.general_navigation_myAccount_title_My_Account);
                break;
            case AppConstants.MENU_ITEM_SETTINGS:
                title = context.getString(R.string.general_navigation_setting_title_Settings);
                break;
            case AppConstants.MENU_ITEM_STOLEN_CARS:
                title = context.getString(R.string.general_navigation_stolenCars_title_Stolen_cars);
                break;
        }

        return title;
    }

    /**
     * Chooses row layout parameters from the row's place in the list, so the first and last rows
     * get an 8 dp outer gap and inner rows overlap. For listSize 3, position 0 gets the top
     * parameters, 1 the middle and 2 the bottom. A one-item list always gets the single
     * parameters, whatever the position. With listSize 0, the position 0 check still picks the top
     * parameters.
     */
    public static LinearLayout.LayoutParams getLayoutMargins(Context context, int listSize, int position) {
        if (listSize == 1) return getSingleLayoutMargins(context);
        else if (position == 0) return getTopLayoutMargins(context);
        else if (position == listSize - 1) return getBottomLayoutMargins(context);
        else return getMiddleLayoutMargins(context);
    }

    /**
     * Every variant fills the parent's width and takes its height from the
     * messages_list_item_height dimension. getDimension returns that height in pixels as a float,
     * and the int cast drops the fraction. A lone row gets an 8 dp top margin and no bottom
     * margin.
     */
    private static LinearLayout.LayoutParams getSingleLayoutMargins(Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.messages_list_item_height));
        layoutParams.setMargins(0, UiUtils.dpToPx(8), 0, 0);
        return layoutParams;
    }

    /**
     * The top row gets 8 dp above it and a -8 dp bottom margin that pulls the next row up.
     * Together with the next row's -8 dp top margin, neighbouring rows overlap by 16 dp.
     */
    private static LinearLayout.LayoutParams getTopLayoutMargins(Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.messages_list_item_height));
        layoutParams.setMargins(0, UiUtils.dpToPx(8), 0, UiUtils.dpToPx(-8));
        return layoutParams;
    }

    /**
     * Inner rows use -8 dp at both top and bottom, so each one overlaps both of its neighbours.
     */
    private static LinearLayout.LayoutParams getMiddleLayoutMargins(Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.messages_list_item_height));
        layoutParams.setMargins(0, UiUtils.dpToPx(-8), 0, UiUtils.dpToPx(-8));
        return layoutParams;
    }

    /**
     * The last row gets -8 dp on top to overlap the row before it, and 8 dp below to close the
     * list with the same gap the top row has above.
     */
    private static LinearLayout.LayoutParams getBottomLayoutMargins(Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.messages_list_item_height));
        layoutParams.setMargins(0, UiUtils.dpToPx(-8), 0, UiUtils.dpToPx(8));
        return layoutParams;
    }

    /**
     * Opens an email chooser addressed to the support address, with the app name as the subject
     * and a body that includes device details. A null context returns without doing anything.
     */
    public static void sendEmailToInfoLine(Context context) {
        if (context == null) return;

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // With ACTION_SENDTO, a bare mailto: URI carries no recipient, so the address is supplied
        // through EXTRA_EMAIL instead.
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this

        // EXTRA_EMAIL expects a String array, even for a single recipient.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{AppConstants.CONTACT_DRIVER_EMAIL});
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, getInfoBody(context));

        // Wrapping the intent in createChooser, here with an empty title, shows the app picker
        // each time instead of going straight to a saved default app.
        context.startActivity(Intent.createChooser(intent, ""));
    }

    /**
     * Builds the body in this order: the localized comments header, a separator line, an info
     * heading, then device model, Android release and application version lines, each formatted as
     * label, space, value. The application version line always prints the fixed text 0.4.
     */
    private static String getInfoBody(Context context) {
        String body = context.getString(R.string.reportProblem_email_body_header_Comments);
        body += "\n\n-------------------------------------------------------------";
        body += "\n" + context.getString(R.string.reportProblem_email_body_footer_Device_app_information);
        body += "\n" + String.format("%s %s", context.getString(R.string.reportProblem_email_body_footer_Device_model), getDeviceName());
        body += "\n" + String.format("%s %s", context.getString(R.string.reportProblem_email_body_footer_Android_version), android.os.Build.VERSION.RELEASE);
        body += "\n" + String.format("%s %s", context.getString(R.string.reportProblem_email_body_footer_Application_version), "0.4");
        body += "\n";

        return body;
    }

    /**
     * Builds a readable device name from Build.MANUFACTURER and Build.MODEL without repeating the
     * maker. The prefix test is case-insensitive. For example, manufacturer "acme" with model
     * "Acme X1" returns "Acme X1" as is, while model "X1" also gives "Acme X1", by putting the
     * capitalized manufacturer in front.
     */
    private static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Uppercases only the first character and leaves the rest as it is. "acme" becomes "Acme",
     * while "ACME" and "1acme" come back with the same text. Null or empty input yields an empty
     * string.
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }

        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            // A char plus a String concatenates, so no numeric addition happens here.
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Returns a new list of ten predefined chat messages in fixed order, 1 to 10. Each pairs the
     * localized text from a string resource with a literal key that is the same in every locale,
     * so the key stays stable across languages while the text changes.
     */
    public static List<PredefinedMessage> getPredefinedMessages(Context context) {
        List<PredefinedMessage> predefinedMessages = new ArrayList<>();
        predefinedMessages.add(new PredefinedMessage(context.getString(R.string.chat_message_predefined_ContactDriver_PredefinedMessage_1), "ContactDriver_PredefinedMessage_1"));
        predefinedMessages.add(new PredefinedMessage(context.getString(R.string.chat_message_predefined_ContactDriver_PredefinedMessage_2), "ContactDriver_PredefinedMessage_2"));
        predefinedMessages.add(new PredefinedMessage(context.getString(R.string.chat_message_predefined_ContactDriver_PredefinedMessage_3), "ContactDriver_PredefinedMessage_3"));
        predefinedMessages.add(new PredefinedMessage(context.getString(R.string.chat_message_predefined_ContactDriver_PredefinedMessage_4), "ContactDriver_PredefinedMessage_4"));
        predefinedMessages.add(new PredefinedMessage(context.getString(R.string.chat_message_predefined_ContactDriver_PredefinedMessage_5), "ContactDriver_PredefinedMessage_5"));
        predefinedMessages.add(new PredefinedMessage(context.getString(R.string.chat_message_predefined_ContactDriver_PredefinedMessage_6), "ContactDriver_PredefinedMessage_6"));
        predefinedMessages.add(new PredefinedMessage(context.getString(R.string.chat_message_predefined_ContactDriver_PredefinedMessage_7), "ContactDriver_PredefinedMessage_7"));
        predefinedMessages.add(new PredefinedMessage(context.getString(R.string.chat_message_predefined_ContactDriver_PredefinedMessage_8), "ContactDriver_PredefinedMessage_8"));
        predefinedMessages.add(new PredefinedMessage(context.getString(R.string.chat_message_predefined_ContactDriver_PredefinedMessage_9), "ContactDriver_PredefinedMessage_9"));
        predefinedMessages.add(new PredefinedMessage(context.getString(R.string.chat_message_predefined_ContactDriver_PredefinedMessage_10), "ContactDriver_PredefinedMessage_10"));

        return predefinedMessages;
    }

    /**
     * Builds the country picker items. Each holds a flag drawable, the localized country name and
     * a fixed three-letter code. Because sorting uses the localized name, the order changes with
     * the device language while the codes stay the same.
     */
    public static ArrayList<SingleChoiceItem> getCountries(Context context){
        List<SingleChoiceItem> countries = new ArrayList<>();

        countries.add(new SingleChoiceItem(R.drawable.flag_svk, context.getString(R.string.country_SVK), "SVK"));
        countries.add(new SingleChoiceItem(R.drawable.flag_ger, context.getString(R.string.country_GER), "GER"));
        countries.add(new SingleChoiceItem(R.drawable.flag_aut, context.getString(R.string.country_AUT), "AUT"));
        countries.add(new SingleChoiceItem(R.drawable.flag_blr, context.getString(R.string.country_BLR), "BLR"));
        countries.add(new SingleChoiceItem(R.drawable.flag_can, context.getString(R.string.country_CAN), "CAN"));
        countries.add(new SingleChoiceItem(R.drawable.flag_cze, context.getString(R.string.country_CZE), "CZE"));
        countries.add(new SingleChoiceItem(R.drawable.flag_den, context.getString(R.string.country_DEN), "DEN"));
        countries.add(new SingleChoiceItem(R.drawable.flag_fin, context.getString(R.string.country_FIN), "FIN"));
        countries.add(new SingleChoiceItem(R.drawable.flag_fra, context.getString(R.string.country_FRA), "FRA"));
        countries.add(new SingleChoiceItem(R.drawable.flag_lat, context.getString(R.string.country_LAT), "LAT"));
        countries.add(new SingleChoiceItem(R.drawable.flag_nor, context.getString(R.string.country_NOR), "NOR"));
        countries.add(new SingleChoiceItem(R.drawable.flag_rus, context.getString(R.string.country_RUS), "RUS"));
        countries.add(new SingleChoiceItem(R.drawable.flag_slo, context.getString(R.string.country_SLO), "SLO"));
        countries.add(new SingleChoiceItem(R.drawable.flag_sui, context.getString(R.string.country_SUI), "SUI"));
        countries.add(new SingleChoiceItem(R.drawable.flag_swe, context.getString(R.string.country_SWE), "SWE"));
        countries.add(new SingleChoiceItem(R.drawable.flag_usa, context.getString(R.string.country_USA), "USA"));

        countries.add(new SingleChoiceItem(R.drawable.flag_aus, context.getString(R.string.country_AUS), "AUS"));
        countries.add(new SingleChoiceItem(R.drawable.flag_aze, context.getString(R.string.country_AZE), "AZE"));
        countries.add(new SingleChoiceItem(R.drawable.flag_bel, context.getString(R.string.country_BEL), "BEL"));
        countries.add(new SingleChoiceItem(R.drawable.flag_bih, context.getString(R.string.country_BIH), "BIH"));
        countries.add(new SingleChoiceItem(R.drawable.flag_bul, context.getString(R.string.country_BUL), "BUL"));
        countries.add(new SingleChoiceItem(R.drawable.flag_chn, context.getString(R.string.country_CHN), "CHN"));
        countries.add(new SingleChoiceItem(R.drawable.flag_tpe, context.getString(R.string.country_TPE), "TPE"));
        countries.add(new SingleChoiceItem(R.drawable.flag_cro, context.getString(R.string.country_CRO), "CRO"));
        countries.add(new SingleChoiceItem(R.drawable.flag_prk, context.getString(R.string.country_PRK), "PRK"));
        countries.add(new SingleChoiceItem(R.drawable.flag_est, context.getString(R.string.country_EST), "EST"));
        countries.add(new SingleChoiceItem(R.drawable.flag_gbr, context.getString(R.string.country_GBR), "GBR"));
        countries.add(new SingleChoiceItem(R.drawable.flag_hkg, context.getString(R.string.country_HKG), "HKG"));
        countries.add(new SingleChoiceItem(R.drawable.flag_hun, context.getString(R.string.country_HUN), "HUN"));
        countries.add(new SingleChoiceItem(R.drawable.flag_isl, context.getString(R.string.country_ISL), "ISL"));
        countries.add(new SingleChoiceItem(R.drawable.flag_ind, context.getString(R.string.country_IND), "IND"));
        countries.add(new SingleChoiceItem(R.drawable.flag_irl, context.getString(R.string.country_IRL), "IRL"));
        countries.add(new SingleChoiceItem(R.drawable.flag_isr, context.getString(R.string.country_ISR), "ISR"));
        countries.add(new SingleChoiceItem(R.drawable.flag_ita, context.getString(R.string.country_ITA), "ITA"));
        countries.add(new SingleChoiceItem(R.drawable.flag_jpn, context.getString(R.string.country_JPN), "JPN"));
        countries.add(new SingleChoiceItem(R.drawable.flag_kaz, context.getString(R.string.country_KAZ), "KAZ"));
        countries.add(new SingleChoiceItem(R.drawable.flag_kor, context.getString(R.string.country_KOR), "KOR"));
        countries.add(new SingleChoiceItem(R.drawable.flag_ltu, context.getString(R.string.country_LTU), "LTU"));
        countries.add(new SingleChoiceItem(R.drawable.flag_lux, context.getString(R.string.country_LUX), "LUX"));
        countries.add(new SingleChoiceItem(R.drawable.flag_mex, context.getString(R.string.country_MEX), "MEX"));
        countries.add(new SingleChoiceItem(R.drawable.flag_mgl, context.getString(R.string.country_MGL), "MGL"));
        countries.add(new SingleChoiceItem(R.drawable.flag_ned, context.getString(R.string.country_NED), "NED"));
        countries.add(new SingleChoiceItem(R.drawable.flag_nzl, context.getString(R.string.country_NZL), "NZL"));
        countries.add(new SingleChoiceItem(R.drawable.flag_pol, context.getString(R.string.country_POL), "POL"));
        countries.add(new SingleChoiceItem(R.drawable.flag_rou, context.getString(R.string.country_ROU), "ROU"));
        countries.add(new SingleChoiceItem(R.drawable.flag_srb, context.getString(R.string.country_SRB), "SRB"));
        countries.add(new SingleChoiceItem(R.drawable.flag_rsa, context.getString(R.string.country_RSA), "RSA"));
        countries.add(new SingleChoiceItem(R.drawable.flag_esp, context.getString(R.string.country_ESP), "ESP"));
        countries.add(new SingleChoiceItem(R.drawable.flag_tha, context.getString(R.string.country_THA), "THA"));
        countries.add(new SingleChoiceItem(R.drawable.flag_tur, context.getString(R.string.country_TUR), "TUR"));
        countries.add(new SingleChoiceItem(R.drawable.flag_ukr, context.getString(R.string.country_UKR), "UKR"));
        countries.add(new SingleChoiceItem(R.drawable.flag_and, context.getString(R.string.country_AND), "AND"));
        countries.add(new SingleChoiceItem(R.drawable.flag_arg, context.getString(R.string.country_ARG), "ARG"));
        countries.add(new SingleChoiceItem(R.drawable.flag_arm, context.getString(R.string.country_ARM), "ARM"));
        countries.add(new SingleChoiceItem(R.drawable.flag_bra, context.getString(R.string.country_BRA), "BRA"));
        countries.add(new SingleChoiceItem(R.drawable.flag_mkd, context.getString(R.string.country_MKD), "MKD"));
        countries.add(new SingleChoiceItem(R.drawable.flag_geo, context.getString(R.string.country_GEO), "GEO"));
        countries.add(new SingleChoiceItem(R.drawable.flag_gre, context.getString(R.string.country_GRE), "GRE"));
        countries.add(new SingleChoiceItem(R.drawable.flag_kuw, context.getString(R.string.country_KUW), "KUW"));
        countries.add(new SingleChoiceItem(R.drawable.flag_kgz, context.getString(R.string.country_KGZ), "KGZ"));
        countries.add(new SingleChoiceItem(R.drawable.flag_lie, context.getString(R.string.country_LIE), "LIE"));
        countries.add(new SingleChoiceItem(R.drawable.flag_mac, context.getString(R.string.country_MAC), "MAC"));
        countries.add(new SingleChoiceItem(R.drawable.flag_mas, context.getString(R.string.country_MAS), "MAS"));
        countries.add(new SingleChoiceItem(R.drawable.flag_mda, context.getString(R.string.country_MDA), "MDA"));
        countries.add(new SingleChoiceItem(R.drawable.flag_mar, context.getString(R.string.country_MAR), "MAR"));
        countries.add(new SingleChoiceItem(R.drawable.flag_por, context.getString(R.string.country_POR), "POR"));
        countries.add(new SingleChoiceItem(R.drawable.flag_sin, context.getString(R.string.country_SIN), "SIN"));
        countries.add(new SingleChoiceItem(R.drawable.flag_uae, context.getString(R.string.country_UAE), "UAE"));
        countries.add(new SingleChoiceItem(R.drawable.flag_chi, context.getString(R.string.country_CHI), "CHI"));
        countries.add(new SingleChoiceItem(R.drawable.flag_nam, context.getString(R.string.country_NAM), "NAM"));
        countries.add(new SingleChoiceItem(R.drawable.flag_tkm, context.getString(R.string.country_TKM), "TKM"));

        // String.compareTo orders by UTF-16 char values, not by locale rules. A name that starts
        // with an accented letter such as Ö therefore sorts after every name that starts with a
        // plain A to Z.
        Collections.sort(countries, (o1, o2) -> o1.getDisplayName().compareTo(o2.getDisplayName()));

        // The local is typed as List, so it is copied into a new ArrayList to match the return
        // type. Callers get a list they can change freely.
        return new ArrayList<>(countries);
    }

}
