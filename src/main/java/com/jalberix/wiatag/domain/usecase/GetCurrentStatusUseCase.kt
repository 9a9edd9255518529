/*
 * Declares a use case that AppComponent's view-model factory creates without arguments.
 */
package com.jalberix.wiatag.domain.usecase

import javax.inject.Inject

class GetCurrentStatusUseCase @Inject constructor()
