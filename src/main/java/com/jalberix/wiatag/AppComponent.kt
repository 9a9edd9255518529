/*
 * Creates the app's shared objects once, when App first asks for its component, and wires them
 * into the entry points. The database and its DAO, the event manager and the logger are built in
 * the constructor and then shared. The injection methods instead pass lambdas that build a new
 * object each time they are called. HeartBeatService gets its fields through its members injector,
 * and each MainViewModel factory gets one provider per constructor parameter.
 */
package com.jalberix.wiatag

import android.app.Application
import androidx.room.Room
import com.jalberix.wiatag.data.db.AppDatabase
import com.jalberix.wiatag.data.db.LocationsDao
import com.jalberix.wiatag.data.prefs.Preferences
import com.jalberix.wiatag.domain.event.EventManager
import com.jalberix.wiatag.domain.usecase.CheckSystemLocationServiceStateUseCase
import com.jalberix.wiatag.domain.usecase.DeleteTokenUseCase
import com.jalberix.wiatag.domain.usecase.GetCredentialsAndConfigUseCase
import com.jalberix.wiatag.domain.usecase.GetCurrentScreenUseCase
import com.jalberix.wiatag.domain.usecase.GetCurrentStatusUseCase
import com.jalberix.wiatag.domain.usecase.GetErrorAndMessagesCountUseCase
import com.jalberix.wiatag.domain.usecase.SendConfigUseCase
import com.jalberix.wiatag.domain.usecase.SendHeartBeatUseCase
import com.jalberix.wiatag.domain.usecase.SendQueryPhotoDeclineParamUseCase
import com.jalberix.wiatag.domain.usecase.SetCurrentScreenUseCase
import com.jalberix.wiatag.domain.usecase.SetStatusUseCase
import com.jalberix.wiatag.domain.usecase.SetTrackingModeUseCase
import com.jalberix.wiatag.domain.usecase.UpdateWidgetModelUseCase
import com.jalberix.wiatag.services.CurrentLocationGetter
import com.jalberix.wiatag.services.HeartBeatService
import com.jalberix.wiatag.services.HeartBeatService_GeneratedInjector
import com.jalberix.wiatag.services.HeartBeatService_MembersInjector
import com.jalberix.wiatag.utils.WiaTagLogger
import com.jalberix.wiatag.viewmodels.MainViewModel_Factory

/**
 * The application's singleton component, written by hand where Hilt would generate one: it holds
 * the singletons and injects the entry points through the generated injectors and factories.
 */
class AppComponent(private val application: Application) : HeartBeatService_GeneratedInjector {

    /**
     * One shared instance: the view-model factory below hands this same object to every view model
     * it creates.
     */
    val eventManager = EventManager()

    val preferences = Preferences()

    val wiaTagLogger = WiaTagLogger()

    /**
     * Building does not open the file; Room opens wiatag.db on first access. That access must
     * happen off the main thread, since the builder does not allow main-thread queries.
     */
    val appDatabase: AppDatabase =
        Room.databaseBuilder(application, AppDatabase::class.java, DATABASE_NAME).build()

    /**
     * AppDatabase_Impl caches its DAO, so this is the same instance later calls to locationsDao()
     * return.
     */
    val locationsDao: LocationsDao = appDatabase.locationsDao()

    override fun injectHeartBeatService(heartBeatService: HeartBeatService) {
        // Each lambda builds a new object every time the injector calls it; only locationsDao,
        // captured from this component, is shared between the use cases it creates.
        HeartBeatService_MembersInjector.create(
            { CurrentLocationGetter(application) },
            { NotificationsHelper(application) },
            { SendHeartBeatUseCase(locationsDao) }
        ).injectMembers(heartBeatService)
    }

    /**
     * Returns a new factory on each call. Its providers follow the order of MainViewModel's
     * constructor parameters; use cases are created anew per call, while eventManager and
     * wiaTagLogger stay shared.
     */
    fun mainViewModelFactory(): MainViewModel_Factory = MainViewModel_Factory.create(
        { application },
        { GetCredentialsAndConfigUseCase() },
        { DeleteTokenUseCase() },
        { SetTrackingModeUseCase() },
        { SetCurrentScreenUseCase() },
        { GetCurrentScreenUseCase() },
        { GetCurrentStatusUseCase() },
        { GetErrorAndMessagesCountUseCase() },
        { CheckSystemLocationServiceStateUseCase() },
        { SendConfigUseCase() },
        { SendQueryPhotoDeclineParamUseCase() },
        { UpdateWidgetModelUseCase() },
        { SetStatusUseCase() },
        { eventManager },
        { wiaTagLogger }
    )

    companion object {
        // Room uses this file name in the app's database directory; changing it opens a different,
        // empty queue and leaves the old file in place.
        const val DATABASE_NAME = "wiatag.db"
    }
}
