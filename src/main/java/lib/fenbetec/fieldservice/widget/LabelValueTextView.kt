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

    internal var mLayout: LinearLayout? = null

    init {
        // Reads lvt_label, android:text and lvt_isMatchParent; the TypedArray stays open until the
        // recycle call below.
        val a = context.obtainStyledAttributes(attrs, R.styleable.label_value_textview)

        // A missing attribute becomes an empty string, so neither TextView is ever given null.
        val labelText = a.getString(R.styleable.label_value_textview_lvt_label) ?: ""
        val valueText = a.getString(R.styleable.label_value_textview_android_text) ?: ""
        val isMatchParent = a.getBoolean(R.styleable.label_value_textview_lvt_isMatchParent, false)

        // true selects the horizontal edge layout; the default false selects the compact layout.
        val layout = if (isMatchParent) {
            R.layout.view_label_value_textview_horizontal_edge
        } else {
            R.layout.view_label_value_textview
        }

        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true the inflated children go into this LinearLayout and inflate
        // returns the root, so mLayout refers to this view itself.
        val view = mInflater.inflate(layout, this, true)
        mLayout = view as LinearLayout
        (findViewById(R.id.txt_label) as TextView).text = labelText
        (findViewById(R.id.txt_value) as TextView).text = valueText
        // Recycle only after every attribute has been read; the TypedArray must not be used
        // afterwards.
        a.recycle()
    }

    fun getLabelText(): String? {
        val tv: TextView = findViewById(R.id.txt_label) as TextView
        return tv.text.toString()
    }

    fun getValueText(): String? {
        val tv: TextView = findViewById(R.id.txt_value) as TextView
        return tv.text.toString()
    }

    fun setLabelText(text: String?) {
        val tv: TextView = findViewById(R.id.txt_label) as TextView
        tv.text = text ?: ""
    }

    fun setValueText(text: String?) {
        val tv: TextView = findViewById(R.id.txt_value) as TextView
        tv.text = text ?: ""
    }
}
