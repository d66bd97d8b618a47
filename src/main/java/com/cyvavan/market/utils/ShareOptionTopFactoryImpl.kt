package com.cyvavan.market.utils

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.market.ui.fragment.WidgetCommonQuoteFragment
import java.lang.ref.WeakReference

/**
 * The top of the share option screen: the quote of the futures contract the options are written on.
 */
object ShareOptionTopFactoryImpl {
    private const val TAG = "ShareOptionTop"
    private var fragment: WeakReference<WidgetCommonQuoteFragment>? = null
    private var pending: ContractBean? = null

    /** Puts the quote fragment into containerId and shows contract there once the fragment is created. */
    @JvmStatic
    fun onCreateFragment(fragmentManager: FragmentManager, containerId: Int, contract: ContractBean) {
        val top = fragmentManager.findFragmentByTag(TAG) as? WidgetCommonQuoteFragment
            ?: WidgetCommonQuoteFragment(TAG).also {
                fragmentManager.beginTransaction().replace(containerId, it, TAG).commitNowAllowingStateLoss()
            }
        fragment = WeakReference(top)
        onBindFragment(contract)
    }

    /** Shows contract in the quote fragment; waits for the fragment's view to be set up when it is not yet. */
    @JvmStatic
    fun onBindFragment(contract: ContractBean) {
        val top = fragment?.get() ?: return
        if (top.view != null && top.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            top.setContractBean(contract)
        } else {
            pending = contract
            top.viewLifecycleOwnerLiveData.observeForever(object : androidx.lifecycle.Observer<androidx.lifecycle.LifecycleOwner?> {
                override fun onChanged(value: androidx.lifecycle.LifecycleOwner?) {
                    if (value != null) {
                        top.viewLifecycleOwnerLiveData.removeObserver(this)
                        // the view lifecycle is created once onViewCreated has set the fragment up
                        value.lifecycle.addObserver(object : LifecycleEventObserver {
                            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                                if (event == Lifecycle.Event.ON_CREATE) {
                                    source.lifecycle.removeObserver(this)
                                    pending?.let { top.setContractBean(it) }
                                    pending = null
                                }
                            }
                        })
                    }
                }
            })
        }
    }
}
