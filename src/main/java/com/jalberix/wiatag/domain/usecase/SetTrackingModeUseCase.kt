/*
 * Declares a use case that AppComponent builds with no arguments for MainViewModel.
 */
package com.jalberix.wiatag.domain.usecase

import javax.inject.Inject

class SetTrackingModeUseCase @Inject constructor()
