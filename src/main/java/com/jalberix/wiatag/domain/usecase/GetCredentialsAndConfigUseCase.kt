/*
 * Declares a use case built without arguments, supplied to MainViewModel by AppComponent.
 */
package com.jalberix.wiatag.domain.usecase

import javax.inject.Inject

class GetCredentialsAndConfigUseCase @Inject constructor()
