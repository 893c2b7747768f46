// Stand-in for the billing service's VIP purchase page (com.welsalia common module, not served):
// title bar, the page's own layout, the price list, a pay button and the re-check / protocol
// links. Billing answers unpaid: purchases fail with a toast.
package com.welsalia.common.module.mine.vip

import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelletec.clouddiskhighspeed.R
import com.welsalia.base.arch.BaseViewModel
import toast.ToastHelper

abstract class AhzyVipFragment : Fragment() {
    /** The binding of [getLayoutResId]'s layout. */
    lateinit var mViewBinding: ViewDataBinding
    var topBar: TopBar? = null

    /** The pay button under the page's layout. */
    lateinit var payView: TextView

    /** The page's title bar; an empty title hides it. */
    class TopBar(val titleView: TextView) {
        fun setTitle(title: CharSequence) {
            titleView.text = title
            titleView.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    abstract fun getViewModel(): BaseViewModel

    /** The title's string resource; an id that names none leaves the default title. */
    open fun getTitleResId(): Int? = null
    abstract fun getLayoutResId(): Int?
    abstract fun getProtocolView(): TextView
    abstract fun getReCheckVipView(): TextView
    open fun getPriceRecyclerView(): RecyclerView? = null

    /** Whether a swipe may close the page (the stand-in has no swipe-back host). */
    open fun isSwipeBackEnabled(): Boolean = true

    /** Called once the page's views exist. */
    open fun initView(view: View, savedInstanceState: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val page = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
        val title = TextView(ctx).apply { textSize = 18f; gravity = Gravity.CENTER; setPadding(0, 24, 0, 24) }
        page.addView(title)
        topBar = TopBar(title).apply {
            val id = getTitleResId()
            setTitle(id?.let { runCatching { getString(it) }.getOrNull() } ?: "会员中心")
        }
        mViewBinding = DataBindingUtil.inflate(inflater, getLayoutResId()!!, page, false)
        page.addView(mViewBinding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        payView = TextView(ctx).apply {
            text = "立即开通"
            gravity = Gravity.CENTER
            setPadding(0, 32, 0, 32)
            setOnClickListener { pay() }
        }
        page.addView(payView)
        return page
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
        getPriceRecyclerView()?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = GoodsAdapter()
        }
        getReCheckVipView().setOnClickListener {
            ToastHelper.show(this, if (vipModel().isVip()) "您已是会员" else "未查询到会员权益")
        }
        getProtocolView().setOnClickListener {
            AlertDialog.Builder(requireContext()).setTitle("会员服务协议")
                .setMessage("会员权益自开通之日起生效，按所选套餐时长计算。").setPositiveButton("知道了", null).show()
        }
    }

    private fun vipModel() = getViewModel() as AhzyVipViewModel

    private fun pay() {
        val model = vipModel()
        when {
            model.isVip() -> ToastHelper.show(this, "您已是会员")
            model.purchase(model.goods[model.selected]) -> ToastHelper.show(this, "开通成功")
            else -> ToastHelper.show(this, "暂不支持支付，开通失败")
        }
    }

    private inner class GoodsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = vipModel().goods.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.item_good, parent, false).root
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val model = vipModel()
            val good = model.goods[position]
            val row = holder.itemView
            row.findViewById<TextView>(R.id.good_name).text = good.name
            row.findViewById<TextView>(R.id.good_price).text = good.price
            row.setBackgroundColor(if (position == model.selected) 0xFFE3EEFF.toInt() else 0)
            row.setOnClickListener {
                model.selected = holder.bindingAdapterPosition
                notifyDataSetChanged()
            }
        }
    }
}
