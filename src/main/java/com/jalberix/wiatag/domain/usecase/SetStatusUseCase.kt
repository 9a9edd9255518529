/*
 * Declares an injectable use case with an empty constructor for MainViewModel.
 */
package com.jalberix.wiatag.domain.usecase

import javax.inject.Inject

class SetStatusUseCase @Inject constructor()
