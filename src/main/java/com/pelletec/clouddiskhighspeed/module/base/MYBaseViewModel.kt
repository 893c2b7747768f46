package com.pelletec.clouddiskhighspeed.module.base

import android.app.Application
import com.welsalia.base.arch.BaseViewModel

/** Base of this app's screen view models. */
open class MYBaseViewModel(app: Application) : BaseViewModel(app)
