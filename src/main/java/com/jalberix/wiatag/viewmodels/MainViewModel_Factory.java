/*
 * Builds MainViewModel instances from fifteen dependency providers, one for each constructor
 * argument. The constructor and create only store the providers, and nothing is resolved until
 * get() is called. get() pulls one value from each provider in argument order and hands them to
 * newInstance, which calls the MainViewModel constructor. newInstance can also be called directly
 * with ready-made objects when no providers are involved. The providers are the only state, held
 * in final fields that are never reassigned, so one factory can serve any number of get() calls.
 */
package com.jalberix.wiatag.viewmodels;

import android.app.Application;

import com.jalberix.wiatag.domain.event.EventSubscriber;
import com.jalberix.wiatag.domain.usecase.CheckSystemLocationServiceStateUseCase;
import com.jalberix.wiatag.domain.usecase.DeleteTokenUseCase;
import com.jalberix.wiatag.domain.usecase.GetCredentialsAndConfigUseCase;
import com.jalberix.wiatag.domain.usecase.GetCurrentScreenUseCase;
import com.jalberix.wiatag.domain.usecase.GetCurrentStatusUseCase;
import com.jalberix.wiatag.domain.usecase.GetErrorAndMessagesCountUseCase;
import com.jalberix.wiatag.domain.usecase.SendConfigUseCase;
import com.jalberix.wiatag.domain.usecase.SendQueryPhotoDeclineParamUseCase;
import com.jalberix.wiatag.domain.usecase.SetCurrentScreenUseCase;
import com.jalberix.wiatag.domain.usecase.SetStatusUseCase;
import com.jalberix.wiatag.domain.usecase.SetTrackingModeUseCase;
import com.jalberix.wiatag.domain.usecase.UpdateWidgetModelUseCase;
import com.jalberix.wiatag.utils.WiaTagLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's Factory extends Provider, so an instance can be passed wherever a
 * Provider<MainViewModel> is expected, and each get() on it returns a new view model.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * There is one field per MainViewModel constructor parameter. All fifteen types differ, so
   * storing a provider in the wrong field, or passing it to the wrong slot, fails to compile
   * rather than silently swapping dependencies.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<GetCredentialsAndConfigUseCase> getCredsAndConfigUseCaseProvider;

  private final Provider<DeleteTokenUseCase> deleteTokenProvider;

  private final Provider<SetTrackingModeUseCase> setTrackingModeUseCaseProvider;

  private final Provider<SetCurrentScreenUseCase> setCurrentScreenUseCaseProvider;

  private final Provider<GetCurrentScreenUseCase> getCurrentScreenUseCaseProvider;

  private final Provider<GetCurrentStatusUseCase> getCurrentStatusUseCaseProvider;

  private final Provider<GetErrorAndMessagesCountUseCase> getErrorAndMessagesCountProvider;

  private final Provider<CheckSystemLocationServiceStateUseCase>
      checkSystemLocationServiceStateUseCaseProvider;

  private final Provider<SendConfigUseCase> sendConfigUseCaseProvider;

  private final Provider<SendQueryPhotoDeclineParamUseCase>
      sendQueryPhotoDeclineParamUseCaseProvider;

  private final Provider<UpdateWidgetModelUseCase> updateWidgetModelUseCaseProvider;

  private final Provider<SetStatusUseCase> setStatusUseCaseProvider;

  private final Provider<EventSubscriber> eventSubscriberProvider;

  private final Provider<WiaTagLogger> wiaTagLoggerProvider;

  public MainViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<GetCredentialsAndConfigUseCase> getCredsAndConfigUseCaseProvider,
      Provider<DeleteTokenUseCase> deleteTokenProvider,
      Provider<SetTrackingModeUseCase> setTrackingModeUseCaseProvider,
      Provider<SetCurrentScreenUseCase> setCurrentScreenUseCaseProvider,
      Provider<GetCurrentScreenUseCase> getCurrentScreenUseCaseProvider,
      Provider<GetCurrentStatusUseCase> getCurrentStatusUseCaseProvider,
      Provider<GetErrorAndMessagesCountUseCase> getErrorAndMessagesCountProvider,
      Provider<CheckSystemLocationServiceStateUseCase>
          checkSystemLocationServiceStateUseCaseProvider,
      Provider<SendConfigUseCase> sendConfigUseCaseProvider,
      Provider<SendQueryPhotoDeclineParamUseCase> sendQueryPhotoDeclineParamUseCaseProvider,
      Provider<UpdateWidgetModelUseCase> updateWidgetModelUseCaseProvider,
      Provider<SetStatusUseCase> setStatusUseCaseProvider,
      Provider<EventSubscriber> eventSubscriberProvider,
      Provider<WiaTagLogger> wiaTagLoggerProvider) {
    // Providers are stored without null checks and without being called. A null provider shows up
    // only later, as a NullPointerException when get() dereferences it.
    this.applicationProvider = applicationProvider;
    this.getCredsAndConfigUseCaseProvider = getCredsAndConfigUseCaseProvider;
    this.deleteTokenProvider = deleteTokenProvider;
    this.setTrackingModeUseCaseProvider = setTrackingModeUseCaseProvider;
    this.setCurrentScreenUseCaseProvider = setCurrentScreenUseCaseProvider;
    this.getCurrentScreenUseCaseProvider = getCurrentScreenUseCaseProvider;
    this.getCurrentStatusUseCaseProvider = getCurrentStatusUseCaseProvider;
    this.getErrorAndMessagesCountProvider = getErrorAndMessagesCountProvider;
    this.checkSystemLocationServiceStateUseCaseProvider = checkSystemLocationServiceStateUseCaseProvider;
    this.sendConfigUseCaseProvider = sendConfigUseCaseProvider;
    this.sendQueryPhotoDeclineParamUseCaseProvider = sendQueryPhotoDeclineParamUseCaseProvider;
    this.updateWidgetModelUseCaseProvider = updateWidgetModelUseCaseProvider;
    this.setStatusUseCaseProvider = setStatusUseCaseProvider;
    this.eventSubscriberProvider = eventSubscriberProvider;
    this.wiaTagLoggerProvider = wiaTagLoggerProvider;
  }

  /**
   * Every call asks all fifteen providers again. Whether the new view model shares its use cases,
   * subscriber or logger with other objects therefore depends on how each provider behaves, not on
   * this factory.
   */
  @Override
  public MainViewModel get() {
    // Java evaluates these arguments left to right, so the Application is requested first and the
    // logger last. If any provider throws, the providers after it are not called and no view model
    // is built.
    return newInstance(
        applicationProvider.get(),
        getCredsAndConfigUseCaseProvider.get(),
        deleteTokenProvider.get(),
        setTrackingModeUseCaseProvider.get(),
        setCurrentScreenUseCaseProvider.get(),
        getCurrentScreenUseCaseProvider.get(),
        getCurrentStatusUseCaseProvider.get(),
        getErrorAndMessagesCountProvider.get(),
        checkSystemLocationServiceStateUseCaseProvider.get(),
        sendConfigUseCaseProvider.get(),
        sendQueryPhotoDeclineParamUseCaseProvider.get(),
        updateWidgetModelUseCaseProvider.get(),
        setStatusUseCaseProvider.get(),
        eventSubscriberProvider.get(),
        wiaTagLoggerProvider.get());
  }

  /**
   * This static entry point is equivalent to the constructor. It takes the same fifteen providers
   * in the same order and only wraps them, so it also resolves nothing up front.
   */
  public static MainViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<GetCredentialsAndConfigUseCase> getCredsAndConfigUseCaseProvider,
      Provider<DeleteTokenUseCase> deleteTokenProvider,
      Provider<SetTrackingModeUseCase> setTrackingModeUseCaseProvider,
      Provider<SetCurrentScreenUseCase> setCurrentScreenUseCaseProvider,
      Provider<GetCurrentScreenUseCase> getCurrentScreenUseCaseProvider,
      Provider<GetCurrentStatusUseCase> getCurrentStatusUseCaseProvider,
      Provider<GetErrorAndMessagesCountUseCase> getErrorAndMessagesCountProvider,
      Provider<CheckSystemLocationServiceStateUseCase>
          checkSystemLocationServiceStateUseCaseProvider,
      Provider<SendConfigUseCase> sendConfigUseCaseProvider,
      Provider<SendQueryPhotoDeclineParamUseCase> sendQueryPhotoDeclineParamUseCaseProvider,
      Provider<UpdateWidgetModelUseCase> updateWidgetModelUseCaseProvider,
      Provider<SetStatusUseCase> setStatusUseCaseProvider,
      Provider<EventSubscriber> eventSubscriberProvider,
      Provider<WiaTagLogger> wiaTagLoggerProvider) {
    // The returned factory keeps these exact provider references, so later changes in what a
    // provider returns are seen by every following get().
    return new MainViewModel_Factory(
        applicationProvider,
        getCredsAndConfigUseCaseProvider,
        deleteTokenProvider,
        setTrackingModeUseCaseProvider,
        setCurrentScreenUseCaseProvider,
        getCurrentScreenUseCaseProvider,
        getCurrentStatusUseCaseProvider,
        getErrorAndMessagesCountProvider,
        checkSystemLocationServiceStateUseCaseProvider,
        sendConfigUseCaseProvider,
        sendQueryPhotoDeclineParamUseCaseProvider,
        updateWidgetModelUseCaseProvider,
        setStatusUseCaseProvider,
        eventSubscriberProvider,
        wiaTagLoggerProvider);
  }

  /**
   * Builds a view model from dependencies that are already resolved, bypassing providers entirely.
   * get() delegates here, so the constructor call exists in one place, and code outside the
   * dependency graph can use it directly.
   */
  public static MainViewModel newInstance(Application application,
      GetCredentialsAndConfigUseCase getCredsAndConfigUseCase, DeleteTokenUseCase deleteToken,
      SetTrackingModeUseCase setTrackingModeUseCase,
      SetCurrentScreenUseCase setCurrentScreenUseCase,
      GetCurrentScreenUseCase getCurrentScreenUseCase,
      GetCurrentStatusUseCase getCurrentStatusUseCase,
      GetErrorAndMessagesCountUseCase getErrorAndMessagesCount,
      CheckSystemLocationServiceStateUseCase checkSystemLocationServiceStateUseCase,
      SendConfigUseCase sendConfigUseCase,
      SendQueryPhotoDeclineParamUseCase sendQueryPhotoDeclineParamUseCase,
      UpdateWidgetModelUseCase updateWidgetModelUseCase, SetStatusUseCase setStatusUseCase,
      EventSubscriber eventSubscriber, WiaTagLogger wiaTagLogger) {
    // A new MainViewModel is created on every call and nothing is cached here. Keeping a single
    // instance alive, for example across configuration changes, is left to whoever calls get() or
    // newInstance.
    return new MainViewModel(application, getCredsAndConfigUseCase, deleteToken,
        setTrackingModeUseCase, setCurrentScreenUseCase, getCurrentScreenUseCase,
        getCurrentStatusUseCase, getErrorAndMessagesCount, checkSystemLocationServiceStateUseCase,
        sendConfigUseCase, sendQueryPhotoDeclineParamUseCase, updateWidgetModelUseCase,
        setStatusUseCase, eventSubscriber, wiaTagLogger);
  }
}
