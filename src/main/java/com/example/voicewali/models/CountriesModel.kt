package com.example.voicewali.models

/**
 * One language the app offers: display name, flag drawable id and language code.
 */
data class CountriesModel(val name: String?, val flagInt: Int, val languageCode: String)
