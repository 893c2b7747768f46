/*
 * A concrete AhzyVipViewModel subtype for VipFragment, with no behaviour of its own.
 */
package com.pelletec.clouddiskhighspeed.module.mine.vip

import android.app.Application
import com.welsalia.common.module.mine.vip.AhzyVipViewModel

class VipViewModel(app: Application) : AhzyVipViewModel(app) {
}
