/*
 * Shows the order timing screen by binding a form layout to a SessionViewModel and turning each of
 * its LiveData streams into a UI update. The hour picked in the spinner goes back to the view
 * model through setQuery. The spinner's TimeAdapter contents are replaced whenever a new list of
 * times arrives, and a separately emitted time is then matched against those items by value. Other
 * activities open the screen through Launcher.launch.
 */
package com.seltatix.apps.stock.views.order.timing

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import app.ui.binding.AbstractFormBinding
import ui.dialog.LoadingDialog
import ui.helpers.ActivityNavigator
import app.ui.SessionViewModel
import app.ui.TimeAdapter
import com.seltatix.apps.stock.R
import app.util3.AppHelper
import java.time.LocalDateTime

class OrderTimingActivity : OrderTimingBaseActivity() {

    private lateinit var binding: AbstractFormBinding
    lateinit var viewModel: SessionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AbstractFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding receives the view model before setUpViews starts observing.
        // setLifecycleOwner lets the layout's LiveData expressions follow this activity's
        // lifecycle.
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        setUpViews()
    }

    fun setUpViews() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_on_time_back_btn)

        viewModel.sessions.observe(this) {
            showProgress(it)
        }
        viewModel.error.observe(this) {
            showError(it)
        }
        viewModel.loading.observe(this) {
            updateHourOptions(it)
        }
        // A true value from searching closes the screen.
        viewModel.searching.observe(this) {
            if (it) {
                finish()
            }
        }
        viewModel.results.observe(this) {
            selectTime(it)
        }
        viewModel.status.observe(this) {
            showEstimate(it)
        }
        // Both ready and hasItems set the tint of firstRadio, so whichever emits last decides the
        // colour; only ready also changes the button text.
        viewModel.ready.observe(this) {
            updateConfirmButton(it)
        }
        viewModel.hasItems.observe(this) {
            updateButtonTint(it)
        }

        // Starts with an empty list. Rows come only from updateHourOptions, which casts the
        // spinner's adapter back to TimeAdapter.
        val adapter: TimeAdapter = TimeAdapter(
            this,
            R.layout.row_order_timing_two_line, ArrayList()
        )
        adapter.setDropDownViewResource(R.layout.row_order_timing_two_line)

        binding.spinner.setAdapter(adapter)
        binding.spinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // What reaches setQuery is the item's toString() text, not the LocalDateTime
                // itself.
                if (parent == binding.spinner) {
                    val item: String = parent.getItemAtPosition(position).toString()
                    viewModel.setQuery(item)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        })

        // start() is called only after every observer and the adapter are in place.
        viewModel.start()
    }

    private fun showError(error: Throwable) {
        AppHelper.showAlert(this, error.message)
    }

    private fun showProgress(show: Boolean) {
        if (show) {
            LoadingDialog.show(this)
        } else {
            LoadingDialog.dismiss()
        }
    }

    private fun updateConfirmButton(ready: Boolean) {
        if (ready) {
            binding.firstRadio.setText(getString(R.string.continueButton))
            binding.firstRadio.setButtonTintList(
                ContextCompat.getColorStateList(
                    this,
                    R.color.colorAccent
                )
            )
        } else {
            binding.firstRadio.setText(getString(R.string.cancel))
            binding.firstRadio.setButtonTintList(
                ContextCompat.getColorStateList(
                    this,
                    R.color.colorBlue
                )
            )
        }
    }

    private fun updateButtonTint(hasItems: Boolean) {
        if (hasItems) {
            binding.firstRadio.setButtonTintList(
                ContextCompat.getColorStateList(
                    this,
                    R.color.colorAccent
                )
            )
        } else {
            binding.firstRadio.setButtonTintList(
                ContextCompat.getColorStateList(
                    this,
                    R.color.colorBlue
                )
            )
        }
    }

    private fun updateHourOptions(hours: List<LocalDateTime>) {
        val hasResults = !hours.isEmpty()
        // With an empty list no selection is made; otherwise position 0 is selected before the
        // items are swapped.
        if (hasResults) {
            binding.spinner.setSelection(0)
        }
        val adapter: TimeAdapter = binding.spinner.getAdapter() as TimeAdapter
        adapter.clear()
        adapter.addAll(hours)
        adapter.notifyDataSetChanged()
    }

    private fun selectTime(date: LocalDateTime?) {
        if (date != null) {
            val count: Int = binding.spinner.getAdapter().getCount()
            // Compares with equals, so any adapter item equal in value matches. For items 10:00,
            // 10:15 and 10:30 with date 10:15, position 1 is selected. With duplicates the last
            // match wins, and a null date or a date not in the list leaves the selection
            // unchanged.
            for (i in 0 until count) {
                if (binding.spinner.getAdapter().getItem(i) == date) {
                    binding.spinner.setSelection(i)
                }
            }
        }
    }

    private fun showEstimate(estimate: String) {
        // The same estimate string fills both the footer template and the subtitle template.
        binding.footerText.setText(getString(R.string.askUsWhenReady, estimate))
        binding.subtitleText.setText(getString(R.string.howLongOrder, estimate))
    }

    fun onLaterClicked(view: View) {
        // Turns the view model's enabled flag off, then opens the time spinner as if it had been
        // tapped.
        viewModel.setEnabled(false)
        binding.spinner.performClick()
    }

    companion object Launcher {
        fun launch(context: Activity?) {
            // A null or finishing activity is skipped, so nothing is started from a closing
            // screen. The new screen receives an empty Bundle.
            if (context != null && !context.isFinishing()) {
                ActivityNavigator.start(
                    context, OrderTimingActivity::class.java, Bundle()
                )
            }
        }
    }
}
