package com.cyvavan.market.viewmodel

import android.app.Application

/** The watchlist view model of search screens: add, delete and the remote list, as OptionalOptViewModel. */
class OptionalViewModel(application: Application) : OptionalOptViewModel(application)
