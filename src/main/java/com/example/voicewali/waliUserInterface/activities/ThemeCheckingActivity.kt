package com.example.voicewali.waliUserInterface.activities

import app.inject.ThemeCheckingActivityBase

/**
 * Its screen is not built yet; the class stands so the graph's injector can tell it by type.
 */
class ThemeCheckingActivity : ThemeCheckingActivityBase()
