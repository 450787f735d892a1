/*
 * Posts system notifications for the messaging service and plays the app's own notification sound.
 * displayNotification chooses a tap target: a URL view, an activity looked up by name, or the
 * caller's Intent. It wraps that target in a PendingIntent and downloads an optional image to pick
 * between a big-picture and an inbox layout. It then ensures the channel exists on Android 8 and
 * later before posting. playNotificationSound is a separate call, which the messaging service
 * makes right after each displayNotification.
 */
package com.gardevio.quickhrmobileapp.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;

import androidx.core.app.NotificationCompat;

import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds and posts one notification per call. The NotificationVO's unique_id is used as an int for
 * both the PendingIntent and the notification id; a message without one (notification only) uses
 * NOTIFICATION_ID.
 */
public class NotificationUtils {
    private static final int NOTIFICATION_ID = 200;
    private static final String CHANNEL_ID = "myChannel";
    private static final String CHANNEL_NAME = "myChannelName";
    private static final String PUSH_NOTIFICATION = "pushNotification";
    private static final String ACTIVITY = "activity";
    private static final String URL = "url";

    /**
     * The map holds only "MainActivity", so action "activity" takes effect only with that
     * destination. Any other name falls through to the caller's Intent.
     */
    Map<String,Class> activityMap = new HashMap<>();


    private Context mContext;

    public NotificationUtils(Context context) {
        mContext = context;
        activityMap.put("MainActivity",MainActivity.class);
    }

    public void displayNotification(NotificationVO notificationVO, Intent appIntent){
        String message = notificationVO.getMessage();
        String title = notificationVO.getTitle();
        String iconUrl = notificationVO.getIconUrl();
        String action = notificationVO.getAction();
        String destination = notificationVO.getUnique_id();
        // Integer.valueOf throws NumberFormatException for an id such as "abc", so the method
        // stops before posting anything. For "42", the id is 42 for both the PendingIntent and the
        // notification.
        int id = destination == null ? NOTIFICATION_ID : Integer.valueOf(destination);
        String actionDestination = notificationVO.getActionDestination();

        Bitmap resource = null;
        // A failed download returns null here, and the inbox layout is used instead of the picture
        // layout.
        if (iconUrl!=null) resource = getBitmapFromURL(iconUrl);
        final PendingIntent resultPendingIntent;

        // Comparing with the constant first keeps a null action safe, and a null action falls to
        // the last branch.
        if (URL.equals(action)){
            final Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(actionDestination));
            // FLAG_CANCEL_CURRENT cancels any existing PendingIntent with the same request code
            // and Intent, so the new extras take effect instead of stale ones.
            resultPendingIntent = PendingIntent.getActivity(mContext, id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        else if (ACTIVITY.equals(action) && activityMap.containsKey(actionDestination)){
            final Intent intent = new Intent(mContext, activityMap.get(actionDestination));
            resultPendingIntent = PendingIntent.getActivity(mContext,id,intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }else {
            // setFlags replaces all flags already on appIntent, including FLAG_ACTIVITY_NEW_TASK
            // added by the caller, so only these two remain.
            appIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            resultPendingIntent = PendingIntent.getActivity(mContext,id,appIntent,PendingIntent.FLAG_CANCEL_CURRENT);
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext,CHANNEL_ID);
        Notification notification;

        if(resource == null) {
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            inboxStyle.addLine(message);

            notification = mBuilder
                    .setSmallIcon(R.mipmap.ic_stat_hr_tran_512).setTicker(title).setWhen(0)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentIntent(resultPendingIntent)
                    .setStyle(inboxStyle)
                    .setSmallIcon(R.mipmap.ic_stat_hr_tran_512)
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.quick))
                    .setContentText(message)
                    .build();
        }
        else{
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.setBigContentTitle(title);
            // Html.fromHtml strips markup from the message for the one-line summary under the
            // picture.
            bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());
            bigPictureStyle.bigPicture(resource);

            notification = mBuilder
                    .setSmallIcon(R.mipmap.ic_stat_hr_tran_512).setTicker(title).setWhen(0)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentIntent(resultPendingIntent)
                    .setStyle(bigPictureStyle)
                    .setSmallIcon(R.mipmap.ic_stat_hr_tran_512)
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.quick))
                    .setContentText(message)
                    .build();
        }

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. Creating a channel that already exists with the same
        // settings does nothing, so calling it on every post is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,CHANNEL_NAME,NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // Posting with an id that is already showing replaces that notification rather than adding
        // a second one.
        notificationManager.notify(id,notification);
    }

    /**
     * Returns null on any IOException. BitmapFactory.decodeStream also returns null when the bytes
     * are not an image, and the connection is closed in both cases.
     */
    private Bitmap getBitmapFromURL(String strURL){

        HttpURLConnection connection = null;
        try{
            URL url = new URL(strURL);
            connection = (HttpURLConnection)url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            return myBitmap;
        }catch (IOException e){
            e.printStackTrace();
            return null;
        }finally {
            if (connection != null) connection.disconnect();
        }
    }

    public void playNotificationSound() {
        try {
            // The sound is the app's own raw "notification" resource. Any failure, such as
            // getRingtone returning null, is caught and printed, so posting is never undone by a
            // sound error.
            Uri notification = Uri.parse("android.resource://" + mContext.getPackageName() + "/raw/notification");
            Ringtone r = RingtoneManager.getRingtone(mContext, notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
