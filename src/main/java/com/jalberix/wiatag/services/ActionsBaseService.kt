package com.jalberix.wiatag.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.jalberix.wiatag.NotificationsHelper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject

/**
 * Base of the services that run one action in the foreground. Subclasses inject their fields in
 * inject(), from the application's component, before onCreate here uses them.
 */
abstract class ActionsBaseService : Service(), GeneratedComponentManagerHolder {

    @Inject
    lateinit var currentLocationGetter: CurrentLocationGetter

    @Inject
    lateinit var notificationsHelper: NotificationsHelper

    protected open fun inject() {
    }

    override fun onCreate() {
        super.onCreate()
        startForeground(
            NotificationsHelper.ACTION_NOTIFICATION_ID,
            notificationsHelper.createActionNotification()
        )
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun componentManager(): GeneratedComponentManager<*> =
        application as GeneratedComponentManager<*>

    override fun generatedComponent(): Any = componentManager().generatedComponent()!!
}
