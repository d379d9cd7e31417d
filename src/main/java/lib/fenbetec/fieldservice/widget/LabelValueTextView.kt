/*
 * Shows a label and a value as one compound view configured from XML. The constructor reads the
 * label text, the android:text value and a flag that picks one of two layouts, inflates that
 * layout into itself, and fills both TextViews. The getters and setters then look up the same
 * txt_label and txt_value views by id, so both layouts must contain those ids.
 */
package lib.fenbetec.fieldservice.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import lib.fenbetec.fieldservice.R

/**
 * Sample xml usage
 * <lib.fenbetec.fieldservice.widget.LabelValueTextView
 * android:id="@+id/KodePelanggan"
 * android:layout_width="match_parent"
 * android:layout_height="wrap_content"
 * android:text="000000000"
 * app:lvt_label="Kode Pelanggan"
 * app:lvt_isMatchParent="false"/>
 */
class LabelValueTextView(context: Context, attrs: AttributeSet)
    : LinearLayout(context, attrs) {

    /**
     * Because inflate attaches to this view, the returned root is this view itself, not a child
     * layout.
     */
    internal var mLayout: LinearLayout? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.label_value_textview)

        // A missing attribute becomes empty text rather than null.
        val labelText = a.getString(R.styleable.label_value_textview_lvt_label) ?: ""
        val valueText = a.getString(R.styleable.label_value_textview_android_text) ?: ""
        val isMatchParent = a.getBoolean(R.styleable.label_value_textview_lvt_isMatchParent, false)

        // lvt_isMatchParent true selects the horizontal_edge layout; the default false selects the
        // plain one.
        val layout = if (isMatchParent) {
            R.layout.view_label_value_textview_horizontal_edge
        } else {
            R.layout.view_label_value_textview
        }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mLayout = inflater.inflate(layout, this, true) as LinearLayout
        findViewById<TextView>(R.id.txt_label).text = labelText
        findViewById<TextView>(R.id.txt_value).text = valueText
        // Recycled only after every attribute read; reading from the TypedArray after this is not
        // allowed.
        a.recycle()
    }

    fun getLabelText(): String? {
        return findViewById<TextView>(R.id.txt_label).text.toString()
    }

    fun getValueText(): String? {
        return findViewById<TextView>(R.id.txt_value).text.toString()
    }

    /**
     * A null argument clears the label instead of storing null.
     */
    fun setLabelText(text: String?) {
        findViewById<TextView>(R.id.txt_label).text = text ?: ""
    }

    fun setValueText(text: String?) {
        findViewById<TextView>(R.id.txt_value).text = text ?: ""
    }
}
