/*
 * On application start, registers one shared MyApi client and the view model module with Koin,
 * then starts the analytics SDK at the settings' address, auto-tracking clicks on every network
 * type.
 */
package com.pelletec.clouddiskhighspeed

import android.app.Application
import com.pelletec.clouddiskhighspeed.data.net.MyApi
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * Starts Koin with the server API and the screens' view models, and the analytics SDK that the
 * click listeners report to.
 */
class CloudDiskApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // A new process starts with no Koin; a test's fresh Application replaces the last one.
        stopKoin()
        startKoin {
            androidContext(this@CloudDiskApp)
            modules(module {
                // A single definition builds one client on first request and hands it to every
                // view model that resolves get().
                single { MyApi.create() }
            }, viewModels)
        }
        // The analytics address is read once here, so a later port change does not reach the SDK.
        SensorsDataAPI.startWithConfigOptions(
            this, SAConfigOptions(AppSettings.analyticsUrl)
                .setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_CLICK)
                .setNetworkTypePolicy(SensorsDataAPI.NetworkType.TYPE_ALL)
        )
    }
}
