package com.pelletec.clouddiskhighspeed.module.base

import androidx.fragment.app.Fragment

/** Base of this app's screens that are fragments. */
open class MYBaseFragment : Fragment()
