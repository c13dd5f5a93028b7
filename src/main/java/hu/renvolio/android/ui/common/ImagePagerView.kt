/*
 * Shows a horizontally paged image slider: a RecyclerView fed by ImageSliderAdapter, laid out by
 * CenterZoomLayoutManager and snapped one item at a time by PagerSnapHelper. Image clicks go to
 * the listener set on this view, which passes it on to the adapter.
 */
package hu.renvolio.android.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ListSpacingDecoration
import hu.renvolio.android.R

class ImagePagerView(context: Context,
	attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
	
	/**
	 * listener is declared below and is still null when this line runs. The adapter therefore
	 * starts with no listener, and only the listener setter gives it a real one.
	 */
	private val adapter = ImageSliderAdapter(StringDiffCallback.INSTANCE).apply { listener = this@ImagePagerView.listener }
	
	var listener: ImageClickListener? = null
		set(value) {
			field = value
			adapter.listener = value
		}
	
	init {
		inflate(context, R.layout.view_slider, this)
		findViewById<RecyclerView>(R.id.slider).adapter = adapter
		findViewById<RecyclerView>(R.id.slider).layoutManager = CenterZoomLayoutManager(context)
		// No item animations, a fixed size and a cache of 10 offscreen views, so paging back and
		// forth reuses bound views instead of rebinding them.
		findViewById<RecyclerView>(R.id.slider).itemAnimator = null
		findViewById<RecyclerView>(R.id.slider).setHasFixedSize(true)
		findViewById<RecyclerView>(R.id.slider).setItemViewCacheSize(10)
		findViewById<RecyclerView>(R.id.slider).addItemDecoration(
			ListSpacingDecoration(context.resources.getDimensionPixelSize(R.dimen.m), 0))
		findViewById<RecyclerView>(R.id.slider).setOnScrollChangeListener(ImagePagerScrollListener(this))
		// The snap helper settles each fling on a single item, which gives page-by-page movement.
		PagerSnapHelper().attachToRecyclerView(findViewById<RecyclerView>(R.id.slider))
	}
}
