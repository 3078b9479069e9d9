/*
 * Builds the foreground notification for a WorkManager worker and returns it wrapped in
 * ForegroundInfo. Callers pass the tag, channel, title, worker UUID and notification id to setup
 * first; until then the placeholder field values are used. The setupPush and showProgress methods
 * each build a fresh notification, which opens the splash screen when tapped and has a Cancel
 * action that stops the worker with the stored UUID.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.download

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import java.util.UUID
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.features.ui.common.SplashActivity
import vn.talrolor.common_lib.google.SingletonHolder

class AMCNotificationManager private constructor(private val context: Context) {
    /**
     * Instances come from the companion's SingletonHolder, which is built from a Context.
     */
    companion object : SingletonHolder<AMCNotificationManager, Context>(::AMCNotificationManager)

    private var tag: String = "TAG"
    private var channelId: String = "channelId"
    private var title: String = "title"
    private var uuid: UUID = UUID.randomUUID()
    private var notificationId: Int = 123

    /**
     * Call this before setupPush or showProgress, because the builder reads these fields each time
     * it is created. The uuid decides which worker the Cancel action stops.
     */
    fun setup(tag: String, channelId: String, title: String, uuid: UUID, notificationId: Int) {
        this.tag = tag
        this.channelId = channelId
        this.title = title
        this.uuid = uuid
        this.notificationId = notificationId
    }

    /**
     * This is a getter, not a stored builder. Each access creates a new builder and checks the
     * channel, so progress set by an earlier call does not carry over.
     */
    private val notificationBuilder: NotificationCompat.Builder get() = createNotificationBuilder()

    private val notificationManager =
        context.applicationContext.getSystemService(NotificationManager::class.java) as NotificationManager

    fun setupPush(): ForegroundInfo {
        val notification = notificationBuilder.build()
        return ForegroundInfo(notificationId, notification)
    }

    fun showProgress(progress: Int): ForegroundInfo {
        val strProgress = "${progress}%"
        // The bar's maximum is fixed at 100, so progress 42 draws the bar at 42 of 100 with the
        // text "42%".
        val notification = this.notificationBuilder.setProgress(100, progress, false)
            .setContentText(strProgress).build()
        return ForegroundInfo(notificationId, notification)
    }

    private fun createNotificationBuilder(): NotificationCompat.Builder {
        val context = context.applicationContext
        val intent = SplashActivity.createIntent(context)
        val pendingIntent = PendingIntent.getActivity(
            context, notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // This PendingIntent can be used to cancel the worker
        val intentCancel = WorkManager.getInstance(context).createCancelPendingIntent(uuid)
        if (SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(tag, channelId)
        }
        return NotificationCompat.Builder(context, channelId)
            .setContentTitle(title)
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setColor(ContextCompat.getColor(context, R.color.colorBgRecent))
            .setContentIntent(pendingIntent)
            .setOngoing(false)
            .addAction(android.R.drawable.ic_delete, "Cancel", intentCancel)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(tag: String, channelId: String) {
        if (SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = notificationManager.getNotificationChannel(channelId)

            // The channel is created only the first time a channelId is seen; later calls find it
            // and skip this. The tag becomes the channel's visible name, with low importance.
            if (notificationChannel == null) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        channelId,
                        tag,
                        NotificationManager.IMPORTANCE_LOW
                    )
                )
            }
        }
    }
}
