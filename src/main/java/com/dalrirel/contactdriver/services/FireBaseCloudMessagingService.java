/*
 * Receives Firebase Cloud Messaging pushes and the device's push token. onMessageReceived first
 * ensures the notification channel exists, then routes data messages by their "type" value. Chat
 * messages and stolen-car alerts each trigger a refresh broadcast and, if the matching preference
 * allows, a notification built from the JSON in the "message" field. A notification payload, if
 * present, is shown as a generic notification. New tokens are saved in the shared Config and
 * registered with the server once an access token exists. Every notification opens its screen
 * through a TaskStackBuilder back stack.
 */
package com.dalrirel.contactdriver.services;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dalrirel.android_framework.base.utils.SchedulerProvider;
import com.dalrirel.android_framework.config.SharedPreferencesConfig;
import com.dalrirel.android_framework.preferences.BooleanPreference;
import com.dalrirel.android_framework.utils.DeviceUtils;
import com.dalrirel.android_framework.utils.StringUtils;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.data.db.entity.CarEntity;
import com.dalrirel.contactdriver.data.db.entity.ConversationEntity;
import com.dalrirel.contactdriver.data.rest.request.RegisterNotificationsBody;
import com.dalrirel.contactdriver.data.rest.response.responsedata.CarData;
import com.dalrirel.contactdriver.data.socket.ChatMessage;
import com.dalrirel.contactdriver.manager.NotificationsManager;
import com.dalrirel.contactdriver.repository.AuthorizationRepository;
import com.dalrirel.contactdriver.ui.chat.ChatActivity;
import com.dalrirel.contactdriver.ui.main.MainActivity;
import com.dalrirel.contactdriver.utils.AppConstants;
import com.dalrirel.dewistshared.config.Config;
import com.dalrirel.dewistshared.utils.UiUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import dagger.android.AndroidInjection;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import timber.log.Timber;

public class FireBaseCloudMessagingService extends FirebaseMessagingService {

    @Inject
    SchedulerProvider schedulerProvider;

    @Inject
    AuthorizationRepository authorizationRepository;

    @Inject
    NotificationsManager notificationsManager;

    /**
     * Fixed ids mean a new stolen-car or other notification replaces the previous one of its kind,
     * while chat notifications are keyed by chat room id; being negative, the fixed ids never meet
     * a room id.
     */
    public static final int STOLEN_CAR_NOTIFICATION_ID = -1;
    public static final int OTHER_NOTIFICATION_ID = -2;
    /**
     * Every notification from this service is posted on this one channel, created in
     * createNotificationChannel.
     */
    private static final String CHANNEL_ID = "FireBaseCloudMessagingService";


    private CompositeDisposable compositeDisposable;
    private BooleanPreference mChatNotificationsPreference;
    private BooleanPreference mOtherNotificationsPreference;

    /**
     * Matched against the "type" key of a data message; data messages with any other type produce
     * no broadcast and no notification from the data part.
     */
    private static final String STOLEN_CAR = "stolen car notification";
    private static final String CHAT_MESSAGE = "chat message notification";

    @Override
    public void onCreate() {
        super.onCreate();

        AndroidInjection.inject(this);

        this.compositeDisposable = new CompositeDisposable();

        // Both preferences read the shared config preferences and default to true, so
        // notifications show until the user turns them off.
        this.mChatNotificationsPreference = new BooleanPreference(
                SharedPreferencesConfig.getConfigPreferences(),
                getApplicationContext().getString(R.string.preference_key_notifications_chat),
                true
        );

        this.mOtherNotificationsPreference = new BooleanPreference(
                SharedPreferencesConfig.getConfigPreferences(),
                getApplicationContext().getString(R.string.preference_key_notifications_other),
                true
        );
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The whole message and its data map are logged at error level.
        Timber.e(remoteMessage.toString());

        // Runs on every message; creating a channel whose id already exists only updates its name
        // and description.
        createNotificationChannel();

        // Data and notification payloads are handled independently, so one message carrying both
        // can produce two notifications.
        if (remoteMessage.getData().size() > 0) {
            Timber.e("Notification %s", remoteMessage.getData().toString());

            String type = remoteMessage.getData().get("type");
            // A data message without a type ends handling here, so any notification payload in the
            // same message is not shown either.
            if (type == null) {
                return;
            }

            switch (type) {
                case CHAT_MESSAGE:
                    // The refresh broadcast goes out whether or not the preference is on, so open
                    // screens update even when notifications are muted.
                    refreshConversations();
                    if (mChatNotificationsPreference.get()) {
                        showMessage(remoteMessage.getData().get("message"));
                    }
                    break;
                case STOLEN_CAR:
                    refreshStolenCars();
                    if (mOtherNotificationsPreference.get()) {
                        showStolenCar(remoteMessage.getData().get("message"));
                    }
                    break;
            }
        }

        if (remoteMessage.getNotification() != null) {
            // The generic notification payload is gated by the other-notifications preference,
            // never by the chat one.
            if (mOtherNotificationsPreference.get()) {
                showOtherNotification(remoteMessage.getNotification());
            }
        }
    }

    @SuppressLint({"StaticFieldLeak", "WrongThread", "ApplySharedPref"})
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        registerNotifications(token);
    }

    private void registerNotifications(String token) {
        // The token is saved before the login check so it is available later. With no access
        // token, the server registration is skipped here.
        Config.get().setNotificationsToken(token);

        if (TextUtils.isEmpty(Config.get().getAccessToken())) {
            return;
        }

        // Sends the device id and token; success needs no handling and failures are only logged.
        compositeDisposable.add(
                authorizationRepository.registerNotifications(new RegisterNotificationsBody(DeviceUtils.getDeviceId(), token))
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                                this::onRegisterNotificationsSuccess,
                                this::onRegisterNotificationsError
                        )
        );
    }

    private void onRegisterNotificationsSuccess(Boolean result) {
    }

    private void onRegisterNotificationsError(Throwable error) {
        Timber.e(error);
    }

    private void createNotificationChannel() {
        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.notification_channel_name);
            String description = getString(R.string.notification_channel_description);
            int importance = NotificationManager.IMPORTANCE_MAX;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    private void showMessage(String data) {
        Gson gson = new Gson();
        // The "message" value is a JSON string describing the chat message, parsed with a fresh
        // Gson instance.
        ChatMessage chatMessage = gson.fromJson(data, ChatMessage.class);

        // No notification is shown for the chat room that NotificationsManager reports as open.
        // Because equals is called on the message's room id, that id must be non-null.
        if (!chatMessage.getChatRoomId().equals(notificationsManager.getOpenedChatId())) {
            showMessageNotification(chatMessage);
        }
    }

    private void showStolenCar(String data) {
        Gson gson = new Gson();
        CarData carData = gson.fromJson(data, CarData.class);

        showStolenCarNotification(carData);
    }

    private void showMessageNotification(ChatMessage chatMessage) {
        // The conversation to open is built from the incoming message itself, so no database
        // lookup is needed before posting.
        Intent resultIntent =
                ChatActivity.createIntent(getApplicationContext(), new ConversationEntity(chatMessage));

        // Create stack builder
        TaskStackBuilder taskBuilder = TaskStackBuilder.create(this);

        // Add parent stack
        taskBuilder.addNextIntentWithParentStack(resultIntent);

        // The cast keeps the low 32 bits of the time and the mask clears the top four, giving a
        // non-negative request code that differs between notifications. For example, time
        // 0x18F23456789 casts to 0x23456789 and masks to 0x03456789. Distinct codes keep each
        // PendingIntent's extras separate instead of FLAG_UPDATE_CURRENT overwriting an earlier
        // notification's.
        PendingIntent pendingIntent = taskBuilder.getPendingIntent((int) System.currentTimeMillis() & 0xFFFFFFF, PendingIntent.FLAG_UPDATE_CURRENT);


        // The visible text is looked up by StringUtils.getStringByName from the
        // "chat.message.predefined." prefix and the message content, rather than showing the raw
        // content.
        String message = StringUtils.getStringByName("chat.message.predefined.", chatMessage.getContent());

        // The sender photo is loaded from its URL and cropped to a circle, with the small profile
        // placeholder passed as the fallback.
        Bitmap bitmap = UiUtils.getCircleBitmapFromUrl(getApplicationContext(), chatMessage.getFromUserPhotoUrl(), R.drawable.profile_placeholder_small);

        showTextNotification(
                chatMessage.getFromUserName(),
                message,
                pendingIntent,
                bitmap,
                chatMessage.getChatRoomId()
        );
    }

    private void showStolenCarNotification(CarData carData) {
        // The REST-shaped CarData is converted to a CarEntity because MainActivity takes the
        // entity as its argument.
        CarEntity car = new CarEntity(carData);

        // Opens MainActivity on the stolen cars item with the car entity as argument.
        Intent resultIntent = MainActivity.createIntent(getApplicationContext(), AppConstants.MENU_ITEM_STOLEN_CARS, car);

        // Create stack builder
        TaskStackBuilder taskBuilder = TaskStackBuilder.create(this);

        // Add parent stack
        taskBuilder.addNextIntentWithParentStack(resultIntent);

        PendingIntent pendingIntent = taskBuilder.getPendingIntent((int) System.currentTimeMillis() & 0xFFFFFFF, PendingIntent.FLAG_UPDATE_CURRENT);

        // The title is the localized stolen-car label followed by the license plate, and the body
        // lists brand, model, color and year separated by commas.
        showImageNotification(
                String.format("%s %s", getString(R.string.stolenCars_notification_title_Stolen_car), car.getLicense()),
                String.format("%s %s, %s, %s", car.getBrand(), car.getModel(), car.getColor(), car.getYear()),
                pendingIntent,
                UiUtils.getBitmapFromUrl(car.getPhotoUrl()),
                STOLEN_CAR_NOTIFICATION_ID
        );
    }

    private void showOtherNotification(RemoteMessage.Notification notification) {
        // Generic notifications just open the main screen with no extra arguments.
        Intent resultIntent = MainActivity.createIntent(getApplicationContext());

        // Create stack builder
        TaskStackBuilder taskBuilder = TaskStackBuilder.create(this);

        // Add parent stack
        taskBuilder.addNextIntentWithParentStack(resultIntent);

        PendingIntent pendingIntent = taskBuilder.getPendingIntent((int) System.currentTimeMillis() & 0xFFFFFFF, PendingIntent.FLAG_UPDATE_CURRENT);

        // Title and body come straight from the FCM notification payload; with no bitmap,
        // showTextNotification falls back to the launcher icon.
        showTextNotification(
                notification.getTitle(),
                notification.getBody(),
                pendingIntent,
                null,
                OTHER_NOTIFICATION_ID
        );
    }

    private void showTextNotification(String title, String text, PendingIntent pendingIntent, Bitmap bitmap, int notificationId) {

        // BigTextStyle lets long chat text expand in full instead of being cut to one line;
        // auto-cancel removes the notification when it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_contact_driver)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true);

        // The large icon is the sender photo when one was loaded, otherwise the app launcher icon.
        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
        } else {
            builder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                    R.mipmap.ic_launcher));
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

        // Posting with an id that is already showing replaces that notification in place.
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * Differs from showTextNotification only in its style: the bitmap becomes the expanded
     * picture, and no large icon is set.
     */
    private void showImageNotification(String title, String text, PendingIntent pendingIntent, Bitmap bitmap, int notificationId) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_contact_driver)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap))
                .setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

        notificationManager.notify(notificationId, builder.build());
    }

    private void refreshConversations() {
        Intent intent = new Intent();
        // Sent as an implicit broadcast with this plain action string and no package restriction,
        // so any receiver registered for the string gets it.
        intent.setAction("ACTION_REFRESH_CONVERSATIONS");
        sendBroadcast(intent);
    }

    private void refreshStolenCars() {
        Intent intent = new Intent();
        // Same pattern as refreshConversations; listeners reload the stolen-car list whether or
        // not a notification is shown.
        intent.setAction("ACTION_REFRESH_STOLEN_CARS");
        sendBroadcast(intent);
    }
}
