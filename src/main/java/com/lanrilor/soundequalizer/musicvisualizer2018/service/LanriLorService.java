/*
 * Keeps an ongoing notification with a row of shortcuts: one opens SplashActivity asking for the
 * main screen, five open MainActivity's profiles page with a chosen profile, and one sends
 * action_stop back to this service. The notification is built once when the service is created and
 * rebuilt whenever a SettingNotifChangedEvent or ProfileChangedEvent arrives on the default
 * EventBus. Each rebuild reads the on/off setting and the active profile from Hawk, so those
 * stored values, not the events' contents, decide what is shown.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.orhanobut.hawk.Hawk;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.ProfileChangedEvent;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.SettingNotifChangedEvent;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.VolumeUtils;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Profile;
import com.lanrilor.soundequalizer.musicvisualizer2018.ui.MainActivity;
import com.lanrilor.soundequalizer.musicvisualizer2018.ui.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LanriLorService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lasts until onDestroy. onCreate runs once per service instance, so repeated
        // startService calls from MainActivity reach only onStartCommand and don't rebuild the
        // notification.
        EventBus.getDefault().register(this);
        updateNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // action_stop comes from the close button (createStopIntent). It removes the notification
        // but does not stop the service, so a later settings or profile event shows it again when
        // the setting is on.
        if (intent != null && TextUtils.equals("action_stop", intent.getAction())) {
            stopForeground(true);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Start-only service: binding is not offered.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Both subscribers run on the posting thread, EventBus's default mode, and ignore the event's
     * contents; they just rebuild from Hawk.
     */
    @Subscribe
    public void onEventSettingNotifChanged(SettingNotifChangedEvent event) {
        updateNotification();
    }

    @Subscribe
    public void onEventProfileChanged(ProfileChangedEvent event) {
        updateNotification();
    }

    void updateNotification() {
        Log.e("LanriLorService", "updateNotification");
        // Unset means off, so nothing is shown until the setting is saved as true;
        // stopForeground(true) also removes a notification shown earlier.
        boolean showNotification = Hawk.get("pref_notification_enabled", false);
        if (!showNotification) {
            stopForeground(true);
            return;
        }
        Intent openBoosterIntent = new Intent(this, SplashActivity.class);
        openBoosterIntent.putExtra("EXTRA_NAVIGATE_TO", "SCREEN_MAIN");
        // The request code is the current time truncated to int, so it usually differs per
        // rebuild. This PendingIntent serves both the booster button and a tap on the whole
        // notification (setContentIntent below).
        PendingIntent openBoosterPendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), openBoosterIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.layout_notif_volume);
        views.setOnClickPendingIntent(R.id.layout_booster, openBoosterPendingIntent);
        views.setOnClickPendingIntent(R.id.layout_normal, createProfileIntent(Profile.ProfileType.PROFILE_NORMAL));
        views.setOnClickPendingIntent(R.id.layout_music, createProfileIntent(Profile.ProfileType.PROFILE_MUSIC));
        views.setOnClickPendingIntent(R.id.layout_game, createProfileIntent(Profile.ProfileType.PROFILE_GAME));
        views.setOnClickPendingIntent(R.id.layout_meeting, createProfileIntent(Profile.ProfileType.PROFILE_MEETING));
        views.setOnClickPendingIntent(R.id.layout_sleep, createProfileIntent(Profile.ProfileType.PROFILE_SLEEP));
        views.setOnClickPendingIntent(R.id.layout_close, createStopIntent());

        // Null when no profile has been saved; updateProfileIcon then hides all five lights.
        Profile savedProfile = Hawk.get("pref_activated_profile__");
        // ẩn hoặc hiện icons
        updateProfileIcon(views, R.id.iv_light_normal, Profile.ProfileType.PROFILE_NORMAL, savedProfile);
        updateProfileIcon(views, R.id.iv_light_music, Profile.ProfileType.PROFILE_MUSIC, savedProfile);
        updateProfileIcon(views, R.id.iv_light_game, Profile.ProfileType.PROFILE_GAME, savedProfile);
        updateProfileIcon(views, R.id.iv_light_meeting, Profile.ProfileType.PROFILE_MEETING, savedProfile);
        updateProfileIcon(views, R.id.iv_light_sleep, Profile.ProfileType.PROFILE_SLEEP, savedProfile);

        // Channels exist only on Android O and later. Creating a channel with an existing id does
        // not reset it, so calling this on every update is harmless. IMPORTANCE_LOW (shown in the
        // shade, without sound) applies only the first time the channel is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = getString(R.string.app_name);
            NotificationChannel mChannel = new NotificationChannel("CH_Volume", channelName, NotificationManager.IMPORTANCE_LOW);
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        //show notification
        Notification notification = new NotificationCompat.Builder(this, "CH_Volume")
                .setContentTitle(getText(R.string.app_name))
                .setContentText(getText(R.string.tap_to_boost))
                .setContentIntent(openBoosterPendingIntent)
                .setSmallIcon(R.drawable.ic_notif_volume)
                .setCustomContentView(views)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setDefaults(0).build();
        // A fixed id makes every rebuild replace the same notification instead of adding another,
        // and keeps the service in the foreground.
        startForeground(118899, notification);
    }

    /**
     * Shows a light only for the saved profile's type, and only while VolumeUtils reports that
     * type's config from PROFILES_CONFIGS_MAP as applied. Example: a saved MUSIC profile leaves at
     * most iv_light_music visible; the other four stay hidden whatever the volumes are.
     */
    void updateProfileIcon(RemoteViews views, int iconId, Profile.ProfileType profileType, Profile savedProfile) {
        boolean isIconVisible = false;
        if (savedProfile != null && profileType == savedProfile.getType()) {
            isIconVisible = VolumeUtils.isProfileApplied(this, Profile.PROFILES_CONFIGS_MAP.get(profileType));
        }
        // INVISIBLE keeps the icon's space, so the row layout doesn't shift as lights change.
        final int viewVisibility = isIconVisible ? View.VISIBLE : View.INVISIBLE;
        views.setViewVisibility(iconId, viewVisibility);
    }

    /**
     * MainActivity.navigateFromIntent reads both extras: it moves to page 3 and hands the new
     * Profile to ProfileFragment.openProfileBoost.
     */
    PendingIntent createProfileIntent(Profile.ProfileType profileType) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("EXTRA_NAVIGATE_TO", "SCREEN_PROFILES");
        intent.putExtra("EXTRA_BOOST_PROFILE", new Profile(profileType));

        // One request code per profile: the five intents differ only in extras, so a shared code
        // (the five calls often fall in one millisecond) made FLAG_UPDATE_CURRENT give every
        // button the last profile.
        return PendingIntent.getActivity(this, profileType.ordinal(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Points back at this service; the action is what onStartCommand checks before leaving the
     * foreground.
     */
    private PendingIntent createStopIntent() {
        Intent intent = new Intent(this, LanriLorService.class);
        intent.setAction("action_stop");

        return PendingIntent.getService(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
