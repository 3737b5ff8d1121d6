/*
 * Switches a container between a sell-info and a buy-info child fragment. Both children are
 * created once with this fragment and reused. A child is added to flContainer only the first time
 * it is shown, and after that it is only hidden or shown, so its state is kept between switches.
 */
package com.cyravan.maiwo.ui.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyravan.maiwo.R

class MineFragment : Fragment() {

    private val sellInfoFragment = UserSellInfoFragment()
    private val buyInfoFragment =  UserBuyInfoFragment()

    /**
     * Hides the other child, adds the wanted one if it has not been added yet, then shows it, all
     * in one commit. Calls made before this fragment is added are ignored, because
     * childFragmentManager needs an attached host.
     */
    fun switchTab(isBuyPage: Boolean) {

        if (!isAdded) return

        val transaction = childFragmentManager.beginTransaction()

        if (isBuyPage) {
            transaction.hide(sellInfoFragment)
            // The add happens only once per child; a second add of the same instance would fail.
            if (!buyInfoFragment.isAdded) {
                transaction.add(R.id.flContainer, buyInfoFragment)
            }
            transaction.show(buyInfoFragment)
        } else {
            transaction.hide(buyInfoFragment)
            if (!sellInfoFragment.isAdded) {
                transaction.add(R.id.flContainer, sellInfoFragment)
            }
            transaction.show(sellInfoFragment)
        }

        transaction.commit()
    }

    /**
     * Hides only the children that have been added, leaving the container blank until switchTab
     * runs again.
     */
    fun hideAllFragments(){
        if (!isAdded) return

        val transaction = childFragmentManager.beginTransaction()
        if(buyInfoFragment.isAdded){
            transaction.hide(buyInfoFragment)
        }
        if(sellInfoFragment.isAdded){
            transaction.hide(sellInfoFragment)
        }

        transaction.commit()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_mine, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
