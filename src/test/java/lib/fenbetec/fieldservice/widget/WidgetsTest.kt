package lib.fenbetec.fieldservice.widget

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.support.v4.view.PagerAdapter
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import lib.fenbetec.fieldservice.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The library widgets built as a layout builds them: through (Context, AttributeSet) with their attributes. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * Wrapped in the library's AppTheme so that the theme attributes the widget layouts use can
     * resolve.
     */
    private val context = android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Values are given as layout XML text ("true", "number", "centerCrop"). attrs() with no pairs
     * gives the widget defaults.
     */
    private fun attrs(vararg pairs: Pair<Int, String>) =
            Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    /** Puts the view on screen in an activity (a pager builds its pages only once attached and laid out). */
    private fun <T : View> show(build: (Activity) -> T): T {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Idles after setContentView so that layout and any posted work are done before the test
        // reads the view.
        return build(activity).also { activity.setContentView(it); shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun cardTitleShowsItsTextsDividerAndErrorAndCallsTheButtonListener() {
        val card = CardTitleView(context, attrs(android.R.attr.title to "Gardu", R.attr.ct_subtitle to "Venue A",
                R.attr.ct_button_title to "Ubah", R.attr.ct_visible_divider to "true", R.attr.ct_visible_error to "true"))
        assertEquals("Gardu", card.title)
        assertEquals("Venue A", card.findViewById<TextView>(R.id.txt_card_subtitle).text.toString())
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.view_divider_line).visibility)
        // While the error shows, the main layout has another background; hiding the error sets a
        // plain color.
        assertFalse(card.findViewById<View>(R.id.layout_main).background is ColorDrawable)
        card.setErrorVisible(false)
        assertTrue(card.findViewById<View>(R.id.layout_main).background is ColorDrawable)

        var clicked: View? = null
        card.setOnButtonClickListener(object : CardTitleView.ButtonListener {
            override fun onButtonClick(view: View) { clicked = view }
        })
        val button = card.findViewById<TextView>(R.id.txt_card_button)
        assertEquals("Ubah", button.text.toString())
        button.performClick()
        // The listener gets the card itself, not the inner button text view.
        assertSame(card, clicked)
    }

    @Test
    fun iconLabelButtonShowsIconLabelAndEnabledStateAndCallsItsListener() {
        val button = IconLabelButton(context, attrs(R.attr.ilb_icon to "+", R.attr.ilb_label to "Tambah", android.R.attr.enabled to "false"))
        assertEquals("+", button.findViewById<TextView>(R.id.txt_icon).text.toString())
        assertEquals("Tambah", button.findViewById<TextView>(R.id.txt_label).text.toString())
        val main = button.findViewById<View>(R.id.layout_main)
        // enabled=false from the attributes reaches the inner layout and label, and setting it
        // later reaches them too.
        assertFalse(main.isEnabled || button.findViewById<TextView>(R.id.txt_label).isEnabled)
        button.isEnabled = true
        assertTrue(main.isEnabled && button.findViewById<TextView>(R.id.txt_label).isEnabled)
        var clicked: View? = null
        button.setOnClickListener(View.OnClickListener { clicked = it })
        main.performClick()
        // A click on the inner layout is reported with the outer button as its view.
        assertSame(button, clicked)
    }

    @Test
    fun labelValueTextViewShowsLabelAndValueInTheChosenLayout() {
        val view = LabelValueTextView(context, attrs(R.attr.lvt_label to "Penyulang", android.R.attr.text to "PY-01", R.attr.lvt_isMatchParent to "true"))
        assertEquals("Penyulang", view.getLabelText())
        assertEquals("PY-01", view.getValueText())
        // lvt_isMatchParent=true puts label and value side by side; without it they stack.
        assertEquals(LinearLayout.HORIZONTAL, (view.getChildAt(0) as LinearLayout).orientation)
        // Null shows as an empty value.
        view.setValueText(null)
        assertEquals("", view.getValueText())
        assertEquals(LinearLayout.VERTICAL, (LabelValueTextView(context, attrs()).getChildAt(0) as LinearLayout).orientation)
    }

    @Test
    fun labelValueEditTextAppliesTextHintErrorLimitsAndEditability() {
        val edit = LabelValueEditText(context, attrs(android.R.attr.text to "12", android.R.attr.hint to "Beban",
                R.attr.lvt_error to "Wajib diisi", android.R.attr.inputType to "number", android.R.attr.maxLength to "3",
                android.R.attr.editable to "false"))
        assertEquals("12", edit.getValueText())
        assertEquals("Beban", edit.hint.toString())
        assertEquals("Wajib diisi", edit.error.toString())
        assertTrue(edit.isError())
        assertEquals(InputType.TYPE_CLASS_NUMBER, edit.txtValue!!.inputType)
        // editable=false leaves the field unfocusable.
        assertFalse(edit.txtValue!!.isFocusable)
        edit.setValueText("123456")
        // maxLength 3 cuts "123456" to "123".
        assertEquals("123", edit.getValueText())
        // An empty error text counts as no error.
        edit.setErrorText("")
        assertFalse(edit.isError())
    }

    @Test
    fun nonSwipeablePagerIgnoresSwipes() {
        val pager = show { NonSwipeableViewPager(it, attrs()) }
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 2
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            // Each page is a bare view added to the container and serves as its own key, matching
            // isViewFromObject.
            override fun instantiateItem(container: ViewGroup, position: Int) = View(container.context).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val t = SystemClock.uptimeMillis()
        // A drag from x=350 to x=10 would turn an ordinary pager to page 1; this one stays on page
        // 0.
        listOf(MotionEvent.ACTION_DOWN to 350f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_MOVE to 20f, MotionEvent.ACTION_UP to 10f)
                .forEach { (action, x) -> pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, action, x, 100f, 0)) }
        assertEquals(0, pager.currentItem)
        // Code can still change pages.
        pager.setCurrentItem(1, false)
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun imageGallerySliderShowsPagesWithItsScaleTypeAndMarksTheCurrentIndicator() {
        val slider = show { ImageGallerySlider(it, attrs(R.attr.scaleType to "centerCrop")) }
        // These paths name no file, yet the page must still get a drawable.
        slider.setImageList(arrayListOf("/tidak/ada/a.jpg", "/tidak/ada/b.jpg", "/tidak/ada/c.jpg"))
        shadowOf(Looper.getMainLooper()).idle()
        // Child 0 holds the pages and child 1 the indicator dots.
        val page = (slider.getChildAt(0) as ViewGroup).getChildAt(0).findViewById<ImageView>(R.id.img_picture)
        assertEquals(ImageView.ScaleType.CENTER_CROP, page.scaleType)
        assertNotNull(page.drawable)
        var index = -1
        slider.setIndexChangedListener(object : ImageGallerySlider.OnImageIndexChangedListener {
            override fun onImageIndexChanged(position: Int) { index = position }
        })
        // This is past the last of three images: the listener gets 4 unchanged, while the dots
        // mark 4 % 3 = 1.
        slider.setPosition(4)
        assertEquals(4, index)
        val dots = slider.getChildAt(1) as LinearLayout
        assertEquals(listOf(false, true, false), (0 until dots.childCount).map { dots.getChildAt(it).isSelected })
    }
}
