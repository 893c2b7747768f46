/*
 * Koin module that builds each screen's view model from the application and, for every screen
 * except VIP, the shared MyApi that get() resolves from the single CloudDiskApp registers. Because
 * these are viewModel definitions, Koin keeps one instance per owning screen across configuration
 * changes. A new view model needs an entry here, or by viewModel() fails to resolve it.
 */
package com.pelletec.clouddiskhighspeed

import com.pelletec.clouddiskhighspeed.module.collect.CollectFileListViewModel
import com.pelletec.clouddiskhighspeed.module.filelist.DiskFileListViewModel
import com.pelletec.clouddiskhighspeed.module.home_page.HomePageViewModel
import com.pelletec.clouddiskhighspeed.module.middle_page.MiddlePageViewModel
import com.pelletec.clouddiskhighspeed.module.mine.vip.VipViewModel
import com.pelletec.clouddiskhighspeed.module.operate.MoveCopyFileViewModel
import com.pelletec.clouddiskhighspeed.module.recycle.RecycleListViewModel
import com.pelletec.clouddiskhighspeed.module.search.SearchFileViewModel
import com.pelletec.clouddiskhighspeed.module.search.SearchResultViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The view models the screens get with `by viewModel()`. */
val viewModels = module {
    viewModel { HomePageViewModel(androidApplication(), get()) }
    viewModel { MiddlePageViewModel(androidApplication(), get()) }
    viewModel { DiskFileListViewModel(androidApplication(), get()) }
    viewModel { CollectFileListViewModel(androidApplication(), get()) }
    viewModel { MoveCopyFileViewModel(androidApplication(), get()) }
    viewModel { RecycleListViewModel(androidApplication(), get()) }
    viewModel { SearchFileViewModel(androidApplication(), get()) }
    viewModel { SearchResultViewModel(androidApplication(), get()) }
    // Takes only the application and resolves no API client.
    viewModel { VipViewModel(androidApplication()) }
}
