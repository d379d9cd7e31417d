/*
 * Shows a swipeable row of images, loaded from strings through Glide, with a row of dot indicators
 * at the bottom and optional timed auto-advance. setImageList creates the pager adapter and the
 * indicators, and must run before any page is selected. The pager reports a practically endless
 * count, and both the adapter and setPageSelected map a page number to an image with modulo over
 * the list size. Every page selection goes through setPageSelected, which updates the dots,
 * notifies the index listener and, once a delay is set, re-posts the timer runnable, so each
 * automatic step schedules the next.
 */
package lib.fenbetec.fieldservice.widget

import android.content.Context
import android.os.Handler
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList

import kotlin.jvm.JvmOverloads

class ImageGallerySlider : RelativeLayout, ViewPager.OnPageChangeListener {

    /**
     * Posts the auto-slide runnable on the thread that creates the view.
     */
    private var bannerHandler: Handler? = Handler()
    private var viewPager: ViewPager? = null
    private var imageAdapter: ImageAdapter? = null
    private var imageList: ArrayList<String>? = null
    private var linearLayout: LinearLayout? = null
    /**
     * Raw pager page number, not an image index; it can exceed the list size because the adapter
     * count is Int.MAX_VALUE.
     */
    private var position = 0
    private var bannerRunnable: Runnable? = null
    /**
     * Auto-slide interval in milliseconds; -1 means auto-slide is off, and any value from 0 up
     * turns it on in setPageSelected and onAttachedToWindow.
     */
    private var delay: Long = -1L
    private var indexChangedListener: OnImageIndexChangedListener? = null
    private var listener: OnImageClickListener? = null
    /**
     * Read once from XML in init and applied to every image view the adapter inflates.
     */
    private var scaleType: ScaleType? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    private fun createIndicators() {
        this.linearLayout?.let { removeView(it) }
        this.linearLayout = LinearLayout(context)
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(lib.fenbetec.fieldservice.R.dimen.space_x1_half))
                .also {
                    it.gravity = Gravity.CENTER
                }

        // This requires imageList to be set already, so only setImageList calls it. Each call
        // replaces the previous indicator row with a new one.
        val countDrawable = this.imageList!!.size
        val resources = context.resources
        for (position in 0 until countDrawable) {
            val indicatorSize = resources.getDimensionPixelSize(lib.fenbetec.fieldservice.R.dimen.viewpager_indicator)
            val layoutParams = LinearLayout.LayoutParams(indicatorSize, indicatorSize)
            // Only dots after the first get a left margin, so spacing sits between dots and not
            // before the row.
            val indicatorMargin = if (position == 0) 0 else resources.getDimensionPixelSize(lib.fenbetec.fieldservice.R.dimen.viewpager_indicator_spacing)
            layoutParams.setMargins(indicatorMargin, 0, 0, 0)
            this.linearLayout?.addView(View(context).apply {
                this.layoutParams = layoutParams
                setBackgroundResource(lib.fenbetec.fieldservice.R.drawable.background_pager_indicator)
                // The first dot starts selected to match page 0; setIndicatorAsSelected moves the
                // selection later.
                isSelected = position == 0
            })
        }
        // The row is anchored bottom-centre and added after the pager, so it draws on top of the
        // images.
        RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).also {
            val margin = context.resources.getDimensionPixelSize(lib.fenbetec.fieldservice.R.dimen.space_x2_half)
            it.setMargins(0, margin, 0, margin)
            it.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            this.addView(this.linearLayout, it)
        }
    }

    private fun init(attrs: AttributeSet?) {
        // The scaleType attribute defaults to 7, which fromInteger maps to MATRIX.
        val array = context.obtainStyledAttributes(attrs, lib.fenbetec.fieldservice.R.styleable.ImageGallerySlider, 0, 0)
        scaleType = fromInteger(array.getInt(lib.fenbetec.fieldservice.R.styleable.ImageGallerySlider_scaleType, 7))
        array.recycle()
        viewPager = ViewPager(context)

        // The pager fills this layout, and registering this class as its page listener is what
        // routes every page change into setPageSelected.
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .also {
                    viewPager?.layoutParams = it
                }

        viewPager?.addOnPageChangeListener(this)
        this.addView(viewPager)
    }

    private fun setIndicatorAsSelected(linearLayout: LinearLayout?, position: Int) {
        linearLayout?.let { linearLayout ->
            for (index in 0 until linearLayout.childCount) {
                // Exactly one dot ends up selected, or none when the position is outside the row.
                linearLayout.getChildAt(index).isSelected = index == position
            }
        }
    }

    private fun setPageSelected(position: Int) {
        this.position = position
        // Needs setImageList to have run, since the adapter is dereferenced with !!. Example: with
        // 3 images and page 7, the dot at index 1 is selected, while the index listener still
        // receives the raw value 7; the zero check keeps the modulo from dividing by zero on an
        // empty list.
        if (imageAdapter!!.getCountDrawable() > 0)
            setIndicatorAsSelected(this.linearLayout, position % imageAdapter!!.getCountDrawable())
        indexChangedListener?.onImageIndexChanged(position)
        // Restarting here rather than in the runnable means a manual swipe also resets the
        // countdown, and each automatic step schedules the next one.
        if (delay > -1) {
            stopBannerTimer()
            startBannerTimer(delay)
        }
    }

    private fun startBannerTimer(delay: Long) {
        // Moves one page forward, or back to page 0 at the adapter's last page; the new selection
        // triggers onPageSelected, which posts the next run.
        bannerRunnable = Runnable {
            if (viewPager?.currentItem!! < imageAdapter?.count as Int - 1) {
                viewPager?.currentItem = viewPager?.currentItem!! + 1
            } else
                viewPager?.currentItem = 0
        }
        if (bannerHandler == null)
            bannerHandler = Handler()
        bannerHandler?.postDelayed(bannerRunnable, delay)
    }

    private fun stopBannerTimer() {
        // Removes only the runnable currently held in bannerRunnable.
        bannerHandler?.removeCallbacks(bannerRunnable)
    }

    /**
     * Any value not listed, including 6, gives FIT_XY.
     */
    fun fromInteger(x: Int): ImageView.ScaleType {
        when (x) {
            0 -> return ScaleType.CENTER
            1 -> return ScaleType.CENTER_CROP
            2 -> return ScaleType.CENTER_INSIDE
            3 -> return ScaleType.FIT_CENTER
            4 -> return ScaleType.FIT_END
            5 -> return ScaleType.FIT_START
            7 -> return ScaleType.MATRIX
            else -> return ScaleType.FIT_XY
        }
    }

    fun getPosition() = position

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        setPageSelected(position)
    }

    fun setImageList(imageList: ArrayList<String>) {
        this.imageList = imageList
        this.imageAdapter = ImageAdapter(context)
        this.viewPager?.adapter = imageAdapter
        createIndicators()
    }

    fun setIndexChangedListener(indexChangedListener: OnImageIndexChangedListener) {
        this.indexChangedListener = indexChangedListener
    }

    fun setListener(listener: OnImageClickListener) {
        this.listener = listener
    }

    /**
     * Updates the dots, the listener and the timer without changing the pager's current item;
     * setImageList must have run first.
     */
    fun setPosition(position: Int) {
        this.position = position
        setPageSelected(this.position)
    }

    fun setSize(width: Int, height: Int) {
        this.layoutParams = LinearLayout.LayoutParams(width, height)
    }

    @JvmOverloads
    fun startAutoSlide(delay: Long) {
        this.delay = delay
        startBannerTimer(delay)
    }

    // Auto slide stops while the view is off the window and starts again when it is back.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (delay > -1) {
            stopBannerTimer()
            startBannerTimer(delay)
        }
    }

    override fun onDetachedFromWindow() {
        stopBannerTimer()
        super.onDetachedFromWindow()
    }

    inner class ImageAdapter(mContext: Context) : PagerAdapter() {

        private val mLayoutInflater: LayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        private var imageView: ImageView? = null

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The inflated item root must be a RelativeLayout, since both this cast and
            // isViewFromObject rely on it.
            container.removeView(`object` as RelativeLayout)
        }

        // Practically endless paging; the image index wraps around via modulo
        override fun getCount(): Int {
            return Int.MAX_VALUE
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object` as RelativeLayout
        }

        /**
         * Real number of images, used for the modulo; 0 when no list is set.
         */
        fun getCountDrawable() = imageList?.size ?: 0

        /**
         * Example: with 4 images, page 9 shows image 1, while the click listener is given the raw
         * page 9. Pending or failed loads show the default thumbnail, and with an empty list the
         * image is left unloaded.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = mLayoutInflater.inflate(lib.fenbetec.fieldservice.R.layout.adapter_banner_warehouse, container, false)

            imageView = view.findViewById(lib.fenbetec.fieldservice.R.id.img_picture)
            imageView!!.setOnClickListener {
                listener?.onImageClick(position)
            }
            imageView!!.scaleType = scaleType
            if (imageList != null && imageList!!.size > 0)
                Glide.with(container.context).load(imageList!![position % imageList!!.size]).apply(RequestOptions().placeholder(lib.fenbetec.fieldservice.R.drawable.ic_image_default_thumbnail).error(lib.fenbetec.fieldservice.R.drawable.ic_image_default_thumbnail)).into(imageView)
            container.addView(view)
            return view
        }
    }

    interface OnImageClickListener {
        fun onImageClick(position: Int)
    }

    interface OnImageIndexChangedListener {
        fun onImageIndexChanged(position: Int)
    }

}
