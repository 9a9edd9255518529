package com.jalberix.wiatag.data.models

/** The app's stored config. No operation mode means the default mode. */
data class Config(
    val operationMode: OperationMode? = null
)

data class OperationMode(
    val mode: Int = 0,
    val custom: Custom? = null
)

data class Custom(
    val filtration: Filtration? = null
)
