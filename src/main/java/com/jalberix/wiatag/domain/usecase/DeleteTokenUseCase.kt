/*
 * Declares an injectable no-argument use case that AppComponent creates for MainViewModel.
 */
package com.jalberix.wiatag.domain.usecase

import javax.inject.Inject

class DeleteTokenUseCase @Inject constructor()
