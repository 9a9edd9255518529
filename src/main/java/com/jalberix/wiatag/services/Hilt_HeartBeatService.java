/*
 * Base class of HeartBeatService that runs injection in onCreate before
 * ActionsBaseService.onCreate. The injected flag turns any later inject call into a no-op.
 */
package com.jalberix.wiatag.services;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HeartBeatService extends ActionsBaseService {
  private boolean injected = false;

  Hilt_HeartBeatService() {
  }

  @Override
  public void onCreate() {
    // Injection must come first so the fields are set before the parent onCreate runs.
    inject();
    super.onCreate();
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the component call, so a repeated inject does nothing even while
      // injection is still in progress.
      injected = true;
      ((HeartBeatService_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectHeartBeatService(UnsafeCasts.<HeartBeatService>unsafeCast(this));
    }
  }
}
