/*
 * Shows a clickable title row above a content area and animates this view's own height between the
 * title alone and title plus content. The constructor inflates the shell layout, reads the panel
 * attributes and inflates the chosen title and content layouts into their containers. It learns
 * titleHeight from a one-shot global layout pass and contentHeight from a posted measure. Until
 * both heights are known, setExpandedWithoutAnimation only records pendingExpanded, and the
 * measuring callbacks later apply it. setExpanded drives one of two animators whose fraction
 * scales contentHeight, rotates the chevron and toggles a collapsed value in the list item held by
 * the listener.
 */
package hu.renvolio.android.ui.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.TextView
import kotlin.math.roundToInt
import androidx.constraintlayout.widget.ConstraintLayout
import hu.renvolio.android.R
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder as OpeningHoursViewHolder
import delegates.ListItemHolder
import res.attrs.ThemeAttrs

/**
 * Title clicks reach onClick because the constructor registers this view as the title container's
 * click listener.
 */
class ExpandableView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), View.OnClickListener {

    /**
     * Read only in setExpanded, where its holder is cast to an adapter-delegate view holder whose
     * item view must contain openingHoursCollapsedValue.
     */
    private var listener: ListItemHolder? = null

    /**
     * An expand requested before both heights were measured; the global layout listener and the
     * posted content measure replay it with setExpandedWithoutAnimation(true).
     */
    @JvmField var pendingExpanded = false

    @JvmField var expanded = false
    /**
     * The two animators run the same fraction in opposite directions, so collapse starts from full
     * height and ends at titleHeight alone.
     */
    private val expandAnimator = ValueAnimator.ofFloat(0f, 1.0f)
    private val collapseAnimator = ValueAnimator.ofFloat(1.0f, 0f)

    /**
     * -1 means not measured yet; every path that writes a height from these values first checks
     * both against -1.
     */
    @JvmField var titleHeight = -1
    @JvmField var contentHeight = -1

    private var animationDuration = 0
    private var expandable = false

    lateinit var titleLayout: ConstraintLayout
    lateinit var contentLayout: ConstraintLayout

    /**
     * Base chevron angle in degrees from the attributes; 180 is added while expanded.
     */
    private var chevronRotation = 0

    private lateinit var animationInterpolator: Interpolator

    private var chevronView: View? = null

    init {
        // Defaults for when an attribute is absent; the animators themselves are configured only
        // inside the attrs block.
        animationDuration = 300
        expandable = true

        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater)?.let { inflater ->
            inflater.inflate(R.layout.expandable_view, this, true)

            titleLayout = findViewById(R.id.titleLayout)
            contentLayout = findViewById(R.id.contentLayout)

            attrs?.let {
                // Attributes are read by index in ThemeAttrs.panelAttrs, and -1 marks a resource
                // id that was not given.
                val typedArray = context.obtainStyledAttributes(it, ThemeAttrs.panelAttrs)
                try {
                    val titleLayoutId =
                        typedArray.getResourceId(
                            5,
                            -1
                        )
                    val contentLayoutId =
                        typedArray.getResourceId(
                            3,
                            -1
                        )
                    val chevronViewId =
                        typedArray.getResourceId(
                            2,
                            -1
                        )
                    chevronRotation =
                        typedArray.getInteger(
                            4,
                            chevronRotation
                        )
                    animationDuration =
                        typedArray.getInteger(
                            0,
                            animationDuration
                        )
                    // Falls back to the platform decelerate interpolator when no interpolator
                    // resource is given.
                    animationInterpolator = AnimationUtils.loadInterpolator(
                        context,
                        typedArray.getResourceId(
                            1,
                            android.R.anim.decelerate_interpolator
                        )
                    )

                    // Both animators share the duration and curve, so expanding and collapsing
                    // take the same time.
                    expandAnimator.duration = animationDuration.toLong()
                    collapseAnimator.duration = animationDuration.toLong()
                    expandAnimator.interpolator = animationInterpolator
                    collapseAnimator.interpolator = animationInterpolator

                    // Without a title layout no layout listener is added, so titleHeight stays -1
                    // unless setTitleHeight supplies it.
                    if (titleLayoutId != -1) {
                        inflater.inflate(titleLayoutId, titleLayout, true)
                        // The layout and measure bodies that R8 merged into LayoutReadyListener (kind 1)
                        // and ActionRunner (kind 11) stand here.
                        titleLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                // One-shot: the title's measured height becomes the collapsed height.
                                titleLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                val layoutParams = this@ExpandableView.layoutParams
                                // A height already given through setTitleHeight is kept instead of
                                // the measured one.
                                if (titleHeight == -1) titleHeight = titleLayout.measuredHeight
                                // If the content is already measured and an expand is pending, the
                                // view jumps straight to expanded; otherwise it is clamped to the
                                // title height, its collapsed size.
                                if (pendingExpanded && contentHeight != -1 && titleHeight != -1) {
                                    setExpandedWithoutAnimation(true)
                                } else {
                                    layoutParams.height = titleHeight
                                    this@ExpandableView.layoutParams = layoutParams
                                }
                                // The content is made visible only after the first height has been
                                // applied.
                                if (contentLayout.visibility != View.VISIBLE) contentLayout.visibility = View.VISIBLE
                            }
                        })
                        chevronView = titleLayout.findViewById(chevronViewId)
                        chevronView?.bringToFront()
                    }

                    chevronView = titleLayout.findViewById(chevronViewId)
                    if (contentLayoutId != -1) {
                        inflater.inflate(contentLayoutId, contentLayout, true)
                        // Posting defers the measure until this view has a width; EXACTLY at that
                        // width with an UNSPECIFIED height yields the content's full natural
                        // height, e.g. width 1080 gives the height the content needs when 1080 px
                        // wide.
                        contentLayout.post {
                            // The content takes its natural height at this view's width.
                            contentLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED)
                            contentHeight = contentLayout.measuredHeight
                            if (pendingExpanded && contentHeight != -1 && titleHeight != -1) setExpandedWithoutAnimation(true)
                        }
                    } else {
                        chevronView?.visibility = View.GONE
                    }
                } finally {
                    typedArray.recycle()
                }
            }
            titleLayout.setOnClickListener(this)
        }
    }

    override fun onClick(view: View) {
        // Ignored after setExpandable(false).
        if (expandable) setExpanded(!expanded)
    }

    /**
     * Applied at once only while expanded, e.g. titleHeight 48 and height 300 give 348; while
     * collapsed it only affects the next expand.
     */
    fun setContentHeight(height: Int) {
        contentHeight = height

        if (expanded) {
            val layoutParams = layoutParams
            layoutParams.height = contentHeight + titleHeight
            this.layoutParams = layoutParams
        }
    }

    /**
     * Sets only whether title clicks toggle; it does not change the expanded state.
     */
    fun setExpandable(expanded: Boolean) {
        expandable = expanded
    }

    fun setExpanded(expanded: Boolean) {
        // Repeating the current state does nothing and restarts no animation.
        if (this.expanded == expanded) return

        this.expanded = expanded
        // Title clicks stay off until the animation ends, so a second tap cannot start the
        // opposite animator mid-run.
        titleLayout.isClickable = false
        val animator = if (expanded) expandAnimator else collapseAnimator

        val layoutParams = layoutParams
        // The height body that R8 merged into AnimatedLayoutListener (variant 0).
        animator.removeAllUpdateListeners()
        animator.addUpdateListener { valueAnimator ->
            layoutParams.height = titleHeight + (contentHeight * (valueAnimator.animatedValue as Float)).roundToInt()
            this.layoutParams = layoutParams
        }
        animator.start()

        // The end listener removes itself, so it runs once per call.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The title takes clicks again once the height has settled.
                animation.removeListener(this)
                titleLayout.isClickable = true
            }
        })

        // With chevronRotation 0 the chevron turns to 180 when expanded and back to 0 when
        // collapsed, always over 300 ms regardless of animationDuration.
        val rotation = chevronRotation + if (expanded) 180f else 0f
        chevronView?.animate()?.rotation(rotation)?.setDuration(300)?.setInterpolator(DecelerateInterpolator())?.start()
        listener?.let { currentListener ->
            // The collapsed opening hours value is only shown while collapsed
            val holder = (currentListener as ListItemHolder).holder as OpeningHoursViewHolder<*>
            holder.itemView.findViewById<TextView>(R.id.openingHoursCollapsedValue).visibility =
                if (expanded) View.GONE else View.VISIBLE
        }
    }

    /**
     * Goes through setExpanded for the state, listener and chevron target, then cancels the
     * animations and writes the final height directly; cancelling still reports the animation end,
     * which makes the title clickable again.
     */
    fun setExpandedWithoutAnimation(expanded: Boolean) {
        if (this.expanded == expanded) return

        // Before both heights are known only the request is stored for the measuring callbacks to
        // replay.
        if (titleHeight != -1 && contentHeight != -1) {
            setExpanded(expanded)
            expandAnimator.cancel()
            collapseAnimator.cancel()
            chevronView?.animate()?.cancel()

            val layoutParams = layoutParams
            if (expanded) {
                layoutParams.height = contentHeight + titleHeight
            } else {
                layoutParams.height = titleHeight
            }

            this.layoutParams = layoutParams

            // Set directly because the chevron's rotation animation was cancelled above.
            chevronView?.rotation = chevronRotation + if (expanded) 180f else 0f
        } else {
            pendingExpanded = expanded
        }
    }

    fun setListener(listener: ListItemHolder) {
        this.listener = listener
    }

    /**
     * A height set before the first global layout is kept, since the layout listener measures only
     * while titleHeight is -1; this call itself does not resize the view.
     */
    fun setTitleHeight(height: Int) {
        titleHeight = height
    }

    companion object {

        const val DEFAULT_INT = 0
    }
}
