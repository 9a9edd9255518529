/*
 * Declares an injectable no-argument use case that MainViewModel receives through AppComponent.
 */
package com.jalberix.wiatag.domain.usecase

import javax.inject.Inject

class UpdateWidgetModelUseCase @Inject constructor()
