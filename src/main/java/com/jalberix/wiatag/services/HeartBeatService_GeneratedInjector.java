/*
 * Declares the hook through which the component fills a HeartBeatService's injected fields.
 */
package com.jalberix.wiatag.services;

public interface HeartBeatService_GeneratedInjector {
  void injectHeartBeatService(HeartBeatService heartBeatService);
}
