/*
 * Hosts the contact card pager as its single fragment and supplies the dots TabLayout to it. start
 * puts the chosen position into the intent extras. getFragment hands that whole extras bundle to
 * the pager, which reads ARG_POSITION from its arguments.
 */
package com.ixbetro.xproject.ui.more

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.ixbetro.xproject.R
import com.ixbetro.xproject.utils.activity.SingleFragmentActivity
import com.ixbetro.xproject.utils.fragment.CardPagerFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.ac_chooser_cards_container.*

class MarketingContactsActivity : SingleFragmentActivity(), CardPagerFragment.DotsOwner {

    override fun getFragment(): Fragment {
        // The !! assumes extras exist, which start guarantees. Launching this activity without
        // extras throws here.
        return MarketingContactsPagerFragment.newInstance(intent.extras!!)
    }

    override fun provideDotsLayout(): TabLayout = card_dots

    override fun getLayout(): Int = R.layout.ac_chooser_cards_container

    companion object {

        const val ARG_POSITION = "ARG_POSITION"

        fun start(context: Context?, position: Int) {
            // A null context means nothing is launched and no error is raised.
            context?.let {
                val intent = Intent(context, MarketingContactsActivity::class.java)
                intent.putExtra(ARG_POSITION, position)
                context.startActivity(intent)
            }
        }
    }
}
