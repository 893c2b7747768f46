package com.pelletec.clouddiskhighspeed.module.base

import androidx.fragment.app.FragmentActivity

/** Base of this app's screens that are activities. */
open class MYBaseActivity : FragmentActivity()
