/*
 * Plugs the VIP screen's layout, views and view model into AhzyVipFragment by overriding its
 * hooks. initView runs the base setup, makes the status bar translucent with dark text, binds the
 * view model, the fragment and the lifecycle owner into FragmentVipBinding, and clears the top bar
 * title. The view getters hand the base class the protocol text, the re-check text and the price
 * list, all read from the same binding.
 */
package com.pelletec.clouddiskhighspeed.module.mine.vip

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.util.LoginUtil
import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.databinding.FragmentVipBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtil

class VipFragment : AhzyVipFragment() {
    /**
     * Koin resolves this lazily on first access, and getViewModel returns the same instance that
     * is bound into the layout.
     */
    private val viewModel by viewModel<VipViewModel>()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Each cast of mViewBinding to FragmentVipBinding below throws if the binding has any
        // other type.
        super.initView(view, savedInstanceState)
        //设置此activity状态栏透明
        StatusBarUtil.setTranslucent(requireActivity())
        //深色模式字体可见
        StatusBarUtil.setLightMode(requireActivity())
//给这个布局类赋值
        (mViewBinding as FragmentVipBinding).viewModel = viewModel
        (mViewBinding as FragmentVipBinding).page = this
        (mViewBinding as FragmentVipBinding).lifecycleOwner = this

        // topBar may be null, and the safe call then skips this step.
        topBar?.setTitle("")
        // FLAG_SECURE applies to the whole activity window, not only this fragment, and nothing
        // here clears it again.
        if (LoginUtil.shouldPreventScreenshots()) requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getTitleResId(): Int? {
        return 13
    }
    override fun getLayoutResId(): Int? {
        return R.layout.fragment_vip
    }
    override fun getProtocolView(): TextView {
        return (mViewBinding as FragmentVipBinding).protocol
    }

    override fun getReCheckVipView(): TextView {
        return (mViewBinding as FragmentVipBinding).reCheckVip
    }

    override fun getPriceRecyclerView(): RecyclerView? = (mViewBinding as FragmentVipBinding).priceRecyclerView

}
