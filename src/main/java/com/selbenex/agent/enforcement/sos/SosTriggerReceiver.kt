package com.selbenex.agent.enforcement.sos

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.selbenex.agent.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The SOS home-screen widget: one button whose tap comes back here as [ACTION_TRIGGER] and raises
 * an SOS through [SosManager].
 */
class SosTriggerReceiver : AppWidgetProvider(), KoinComponent {
    private val sosManager: SosManager by inject()

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_TRIGGER) {
            sosManager.trigger(SosTrigger.WIDGET)
            return
        }
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetManager.updateAppWidget(appWidgetIds, views(context))
    }

    companion object {
        const val ACTION_TRIGGER = "com.selbenex.agent.action.SOS_WIDGET_TRIGGER"

        /** Re-binds every placed widget, e.g. after boot or an app update. */
        fun refreshWidgets(context: Context) {
            val manager = AppWidgetManager.getInstance(context) ?: return
            val ids = manager.getAppWidgetIds(ComponentName(context, SosTriggerReceiver::class.java))
            if (ids.isNotEmpty()) manager.updateAppWidget(ids, views(context))
        }

        private fun views(context: Context): RemoteViews {
            val tap = PendingIntent.getBroadcast(
                context,
                0,
                Intent(context, SosTriggerReceiver::class.java).setAction(ACTION_TRIGGER),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
            return RemoteViews(context.packageName, R.layout.sos_widget).apply {
                setOnClickPendingIntent(R.id.sos_widget_button, tap)
            }
        }
    }
}
