/*
 * Builds a card header from a layout holding title, subtitle and button texts, a divider and an
 * error background. XML attributes are applied only when the two-argument constructor supplies
 * them; otherwise the inflated layout keeps its own contents. Later setters change the same child
 * views, found by id each time, and a button click is forwarded to whichever listener is stored
 * when the click happens.
 */
package lib.fenbetec.fieldservice.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import lib.fenbetec.fieldservice.R

class CardTitleView : LinearLayout {

    private var titleAttr: String? = null
    private var subTitleAttr: String? = null
    private var buttonTitleAttr: String? = null
    private var btnListener: ButtonListener? = null
    /**
     * Assigned before init runs, because init reads it to decide whether to apply attributes; the
     * one-argument constructor leaves it null.
     */
    private var attrs: AttributeSet? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.attrs = attrs
        init()
    }

    private fun init() {
        View.inflate(context, R.layout.layout_card_title, this)
        // Everything below runs only when attributes were given, including attaching the button's
        // click handler.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CardTitle, 0, 0)
            titleAttr = typedArray.getString(R.styleable.CardTitle_android_title)
            subTitleAttr = typedArray.getString(R.styleable.CardTitle_ct_subtitle)
            buttonTitleAttr = typedArray.getString(R.styleable.CardTitle_ct_button_title)

            // Absent attributes become empty strings, so an unset subtitle shows blank text rather
            // than whatever the layout defined.
            if (titleAttr == null) titleAttr = ""
            if (subTitleAttr == null) subTitleAttr = ""
            if (buttonTitleAttr == null) buttonTitleAttr = ""

            findViewById<TextView>(R.id.txt_card_title).text = titleAttr
            findViewById<TextView>(R.id.txt_card_subtitle).text = subTitleAttr
            findViewById<TextView>(R.id.txt_card_button).text = buttonTitleAttr

            // Divider and error background both default to off when their attributes are absent.
            findViewById<View>(R.id.view_divider_line).visibility = if (typedArray.getBoolean(R.styleable.CardTitle_ct_visible_divider, false)) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.layout_main).setBackgroundResource(
                    if (typedArray.getBoolean(R.styleable.CardTitle_ct_visible_error, false))
                        R.drawable.background_rectangle_red_white
                    else
                        R.color.white)
            typedArray.recycle()

            // Clicking before setOnButtonClickListener is called does nothing, because btnListener
            // is still null.
            findViewById<TextView>(R.id.txt_card_button).setOnClickListener {
                btnListener?.onButtonClick(this)
            }
        }

    }

    /**
     * Reads and writes the title TextView directly, so titleAttr is not updated by this setter.
     */
    var title: String
        get() = findViewById<TextView>(R.id.txt_card_title).text.toString()
        set(title) {
            findViewById<TextView>(R.id.txt_card_title).text = title
        }

    fun setButtonVisibility(visibility: Int) {
         findViewById<TextView>(R.id.txt_card_button).visibility = visibility
    }

    /**
     * Uses the same two backgrounds as the ct_visible_error attribute, so the error state can be
     * toggled after inflation.
     */
    fun setErrorVisible(isVisible: Boolean) {
        findViewById<LinearLayout>(R.id.layout_main).setBackgroundResource(if (isVisible)
            R.drawable.background_rectangle_red_white
        else
            R.color.white)

    }

    fun setOnButtonClickListener(btnListener: ButtonListener) {
        this.btnListener = btnListener
    }

    interface ButtonListener {
        fun onButtonClick(view: View)
    }

    fun setSubtitle(subTitle: String) {
        findViewById<TextView>(R.id.txt_card_subtitle).text = subTitle
    }

}
