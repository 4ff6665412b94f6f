/*
 * Shows the splash layout and mirrors the view model's LiveData onto it: a spinner while loading,
 * a reload button after a failure, and a privacy notice with a continue button while the policy is
 * unaccepted. When the view model reports ready, it opens the main screen and finishes this
 * activity.
 */
package com.ixbetro.xproject.ui.splash

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ixbetro.xproject.R
import com.ixbetro.xproject.ui.main.MainActivity
import kotlinx.android.synthetic.main.fr_splash.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : Fragment() {

    private val viewModel: SplashViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fr_splash, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // loadState starts false and turns true only once both the policy and the initial load are
        // done, so the first delivery never navigates.
        viewModel.loadState.observe(this, Observer {
            if (it!!) startMainScreen()
        })
        viewModel.livePrivacy.observe(this, Observer {
            // Only a false value changes the views, so the notice and button stay hidden once the
            // policy is accepted; tapping continue records acceptance.
            if (!it) {
                btn_continue.visibility = View.VISIBLE
                tv_privacy.movementMethod = LinkMovementMethod.getInstance()
                tv_privacy.visibility = View.VISIBLE
                btn_continue.setOnClickListener { viewModel.onPolicyAccepted() }
            }
        })
        viewModel.progressVisible.observe(this, Observer {
            progressBar.visibility = if (it) View.VISIBLE else View.INVISIBLE }
        )
        viewModel.errorVisible.observe(this, Observer {
            btn_reload.visibility = if (it) View.VISIBLE else View.INVISIBLE }
        )
        btn_reload.setOnClickListener { viewModel.reload() }
    }

    private fun startMainScreen() {
        MainActivity.start(activity as Context)
        // Finishing removes the splash, so pressing back from the main screen does not return
        // here.
        activity?.finish()
    }

    companion object {
        fun newInstance(): SplashFragment {
            return SplashFragment()
        }
    }
}
