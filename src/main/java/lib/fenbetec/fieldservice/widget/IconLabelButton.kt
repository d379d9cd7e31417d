/*
 * Builds a clickable icon-and-label row from a layout, reading icon text, label and enabled state
 * from XML attributes when given. The enabled state lives in isEnable and is pushed by
 * applyEnability to the container and both text views. setOnClickListener is overridden to only
 * store the listener, which the container's own click handler calls with this button as the view.
 */
package lib.fenbetec.fieldservice.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import lib.fenbetec.fieldservice.R

class IconLabelButton : LinearLayout {

    private var icon: String? = null
    private var label: String? = null
    private var listener: View.OnClickListener? = null
    /**
     * The XML path defaults this to true; the one-argument constructor leaves it false without
     * calling applyEnability, so the views keep their layout state until setEnabled is called.
     */
    private var isEnable: Boolean = false
    private var attrs: AttributeSet? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.attrs = attrs
        init()
    }

    private fun applyEnability() {
        // The container and both text views all follow the flag, so their enabled-state appearance
        // stays in step.
        findViewById<LinearLayout>(R.id.layout_main).isClickable = isEnable
        findViewById<LinearLayout>(R.id.layout_main).isEnabled = isEnable
        findViewById<TextView>(R.id.txt_icon).isEnabled = isEnable
        findViewById<TextView>(R.id.txt_label).isEnabled = isEnable
    }

    private fun init() {
        // Inflate the layout from XML
        View.inflate(context, R.layout.view_icon_label_button, this)
        // Attribute reading, the initial applyEnability call and the container's click handler all
        // happen only in this branch.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconLabelButton, 0, 0)
            isEnable = typedArray.getBoolean(R.styleable.IconLabelButton_android_enabled, true)

            icon = typedArray.getString(R.styleable.IconLabelButton_ilb_icon)
            label = typedArray.getString(R.styleable.IconLabelButton_ilb_label)
            typedArray.recycle()

            if (icon == null)
                icon = ""
            if (label == null)
                label = ""

            findViewById<TextView>(R.id.txt_icon).text = icon
            findViewById<TextView>(R.id.txt_label).text = label

            applyEnability()

            // The stored listener is read at click time, so it can be set later; clicking with
            // none set does nothing.
            findViewById<LinearLayout>(R.id.layout_main).setOnClickListener { listener?.onClick(this) }
        }
    }

    /**
     * Updates the inner views instead of calling super, so this outer view's own enabled flag is
     * left as it was.
     */
    override fun setEnabled(enabled: Boolean) {
        isEnable = enabled
        applyEnability()
    }

    fun setIcon(strIcon: String) {
        icon = strIcon
        findViewById<TextView>(R.id.txt_icon).text = icon
    }

    fun setLabel(strLabel: String) {
        label = strLabel
        findViewById<TextView>(R.id.txt_label).text = label
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        this.listener = listener
    }
}
