/*
 * Hosts one fragment container that the two tabs and the VIP entry swap through show, while the
 * recent, collect, search and recycle entries start separate activities. A tab switch replaces the
 * current fragment without a back-stack entry, so Back from a tab leaves the activity. Only the
 * VIP page is added to the back stack, so Back from it returns to the tab underneath. Each tap
 * builds a new fragment instance rather than reusing the shown one.
 */
package com.pelletec.clouddiskhighspeed

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.pelletec.clouddiskhighspeed.module.collect.CollectFileListActivity
import com.pelletec.clouddiskhighspeed.module.filelist.DiskFileListActivity
import com.pelletec.clouddiskhighspeed.module.home_page.HomePageFragment
import com.pelletec.clouddiskhighspeed.module.middle_page.MiddlePageFragment
import com.pelletec.clouddiskhighspeed.module.mine.vip.VipFragment
import com.pelletec.clouddiskhighspeed.module.recycle.RecycleListActivity
import com.pelletec.clouddiskhighspeed.module.search.SearchFileActivity

/**
 * The launcher: the home and files tabs, and entries to the recently viewed files, collections, search,
 * recycle bin and VIP page.
 */
class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // On restore the fragment manager brings back the last fragment itself; showing home again
        // would replace it with a fresh home page.
        if (savedInstanceState == null) show(HomePageFragment())
        findViewById<android.view.View>(R.id.tab_home).setOnClickListener { show(HomePageFragment()) }
        findViewById<android.view.View>(R.id.tab_files).setOnClickListener { show(MiddlePageFragment()) }
        findViewById<android.view.View>(R.id.entry_vip).setOnClickListener { show(VipFragment(), true) }
        findViewById<android.view.View>(R.id.entry_recent).setOnClickListener { DiskFileListActivity.start(this, true) }
        open(R.id.entry_collect, CollectFileListActivity::class.java)
        open(R.id.entry_search, SearchFileActivity::class.java)
        open(R.id.entry_recycle, RecycleListActivity::class.java)
    }

    /**
     * Shared wiring for entries that only start an activity with no extras.
     */
    private fun open(entryId: Int, screen: Class<*>) =
        findViewById<android.view.View>(entryId).setOnClickListener { startActivity(Intent(this, screen)) }

    private fun show(fragment: Fragment, keepBack: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.main_container, fragment)
        // Pushed with a null name, so a plain Back pops this one transaction.
        if (keepBack) transaction.addToBackStack(null)
        transaction.commit()
    }
}
