/*
 * Shows the screen that follows a password change. It inflates a fixed layout, then onViewCreated
 * sets up the toolbar title, back arrow and next button. The back arrow and the next button both
 * go through companion helpers that call navigateBack, so either control leaves the screen the
 * same way. Setup has to wait for onViewCreated because every lookup goes through requireView,
 * which throws while no view exists.
 */
package hu.renvolio.android.ui.profile.password.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import base.ToolbarActivity
import extensions.navigatorFor
import hu.renvolio.android.R
import app.login.flow.BackPressable

class ProfilePasswordResultFragment : Fragment(), BackPressable {

    private fun initNextButton() {
        this.requireView().findViewById<Button>(R.id.button_next).setOnClickListener(
            View.OnClickListener {
                handleNextButton(this, it)
            }
        )
    }

    private fun initToolbar() {
        // The title is set for any host activity, but the toolbar and its buttons below are set up
        // only when the host is a ToolbarActivity.
        this.requireView().findViewById<TextView>(R.id.toolbar_title).setText(R.string.all_password_change)
        (this.activity as? ToolbarActivity)?.let { toolbarActivity ->
            toolbarActivity.setToolbar(this.requireView().findViewById(R.id.toolbar))

            this.requireView().findViewById<AppCompatImageView>(R.id.toolbar_left_button).apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_arrow_white)
            }.setOnClickListener(
                View.OnClickListener {
                    handleToolbarBack(this, it)
                }
            )

            this.requireView().findViewById<AppCompatImageView>(R.id.toolbar_right_button).apply {
                // This screen offers no toolbar action, so the shared right button is hidden.
                visibility = View.GONE
            }

            this.requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundResource(R.drawable.toolbar_bg)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_profile_password_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initNextButton()
    }

    companion object {
        @JvmStatic
        private fun handleToolbarBack(thisFragment: ProfilePasswordResultFragment, view: View) {
            // When navigatorFor yields null, the safe call makes the tap do nothing.
            thisFragment.navigatorFor()?.navigateBack()
        }

        @JvmStatic
        private fun handleNextButton(thisFragment: ProfilePasswordResultFragment, view: View) {
            // Next does the same as the toolbar back arrow: it returns to the previous screen.
            thisFragment.navigatorFor()?.navigateBack()
        }
    }
}
