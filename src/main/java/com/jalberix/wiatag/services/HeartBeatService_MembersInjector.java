/*
 * Fills a HeartBeatService's injected fields from three providers. It holds one provider each for
 * the current-location getter, the notifications helper and the send-heart-beat use case, and
 * create is a static factory for it. injectMembers asks each provider for an instance at call
 * time: the first two are written through ActionsBaseService_MembersInjector, since they belong to
 * the base service class, and the use case is assigned directly by injectSendHeartBeatUseCase.
 */
package com.jalberix.wiatag.services;

import com.jalberix.wiatag.NotificationsHelper;
import com.jalberix.wiatag.domain.usecase.SendHeartBeatUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeartBeatService_MembersInjector implements MembersInjector<HeartBeatService> {
  private final Provider<CurrentLocationGetter> currentLocationGetterProvider;

  private final Provider<NotificationsHelper> notificationsHelperProvider;

  private final Provider<SendHeartBeatUseCase> sendHeartBeatUseCaseProvider;

  public HeartBeatService_MembersInjector(
      Provider<CurrentLocationGetter> currentLocationGetterProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<SendHeartBeatUseCase> sendHeartBeatUseCaseProvider) {
    this.currentLocationGetterProvider = currentLocationGetterProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
    this.sendHeartBeatUseCaseProvider = sendHeartBeatUseCaseProvider;
  }

  public static MembersInjector<HeartBeatService> create(
      Provider<CurrentLocationGetter> currentLocationGetterProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<SendHeartBeatUseCase> sendHeartBeatUseCaseProvider) {
    return new HeartBeatService_MembersInjector(currentLocationGetterProvider, notificationsHelperProvider, sendHeartBeatUseCaseProvider);
  }

  @Override
  public void injectMembers(HeartBeatService instance) {
    // Base-class fields are filled before the HeartBeatService field.
    ActionsBaseService_MembersInjector.injectCurrentLocationGetter(instance, currentLocationGetterProvider.get());
    ActionsBaseService_MembersInjector.injectNotificationsHelper(instance, notificationsHelperProvider.get());
    injectSendHeartBeatUseCase(instance, sendHeartBeatUseCaseProvider.get());
  }

  public static void injectSendHeartBeatUseCase(HeartBeatService instance,
      SendHeartBeatUseCase sendHeartBeatUseCase) {
    // Direct assignment needs sendHeartBeatUseCase to be visible within this package.
    instance.sendHeartBeatUseCase = sendHeartBeatUseCase;
  }
}
