package com.jalberix.wiatag.services;

import com.jalberix.wiatag.NotificationsHelper;

/**
 * Sets ActionsBaseService's injected fields; subclasses' MembersInjectors call these first. Written
 * by hand in the generated style, since no Dagger compiler runs.
 */
public final class ActionsBaseService_MembersInjector {
  private ActionsBaseService_MembersInjector() {
  }

  public static void injectCurrentLocationGetter(ActionsBaseService instance,
      CurrentLocationGetter currentLocationGetter) {
    instance.currentLocationGetter = currentLocationGetter;
  }

  public static void injectNotificationsHelper(ActionsBaseService instance,
      NotificationsHelper notificationsHelper) {
    instance.notificationsHelper = notificationsHelper;
  }
}
