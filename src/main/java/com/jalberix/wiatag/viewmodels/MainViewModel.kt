/*
 * Declares the main screen's Android view model and what it is given. It receives the application,
 * twelve use cases, an event subscriber and a logger, all from the factory that AppComponent
 * builds.
 */
package com.jalberix.wiatag.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jalberix.wiatag.domain.event.EventSubscriber
import com.jalberix.wiatag.domain.usecase.CheckSystemLocationServiceStateUseCase
import com.jalberix.wiatag.domain.usecase.DeleteTokenUseCase
import com.jalberix.wiatag.domain.usecase.GetCredentialsAndConfigUseCase
import com.jalberix.wiatag.domain.usecase.GetCurrentScreenUseCase
import com.jalberix.wiatag.domain.usecase.GetCurrentStatusUseCase
import com.jalberix.wiatag.domain.usecase.GetErrorAndMessagesCountUseCase
import com.jalberix.wiatag.domain.usecase.SendConfigUseCase
import com.jalberix.wiatag.domain.usecase.SendQueryPhotoDeclineParamUseCase
import com.jalberix.wiatag.domain.usecase.SetCurrentScreenUseCase
import com.jalberix.wiatag.domain.usecase.SetStatusUseCase
import com.jalberix.wiatag.domain.usecase.SetTrackingModeUseCase
import com.jalberix.wiatag.domain.usecase.UpdateWidgetModelUseCase
import com.jalberix.wiatag.utils.WiaTagLogger
import javax.inject.Inject

/**
 * Parameter order is the order in which AppComponent passes providers to
 * MainViewModel_Factory.create, so adding or moving a parameter means changing that call too. The
 * application goes straight to AndroidViewModel rather than into a field; getApplication() returns
 * it. eventSubscriber is typed by its subscribe/unsubscribe interface, so this class can listen
 * for Event values but not publish them.
 */
class MainViewModel @Inject constructor(
    application: Application,
    private val getCredsAndConfigUseCase: GetCredentialsAndConfigUseCase,
    private val deleteToken: DeleteTokenUseCase,
    private val setTrackingModeUseCase: SetTrackingModeUseCase,
    private val setCurrentScreenUseCase: SetCurrentScreenUseCase,
    private val getCurrentScreenUseCase: GetCurrentScreenUseCase,
    private val getCurrentStatusUseCase: GetCurrentStatusUseCase,
    private val getErrorAndMessagesCount: GetErrorAndMessagesCountUseCase,
    private val checkSystemLocationServiceStateUseCase: CheckSystemLocationServiceStateUseCase,
    private val sendConfigUseCase: SendConfigUseCase,
    private val sendQueryPhotoDeclineParamUseCase: SendQueryPhotoDeclineParamUseCase,
    private val updateWidgetModelUseCase: UpdateWidgetModelUseCase,
    private val setStatusUseCase: SetStatusUseCase,
    private val eventSubscriber: EventSubscriber,
    private val wiaTagLogger: WiaTagLogger
) : AndroidViewModel(application)
