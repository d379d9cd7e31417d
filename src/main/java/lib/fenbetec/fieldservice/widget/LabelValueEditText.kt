/*
 * Wraps an EditText from an inflated layout inside a TextInputLayout and configures it from XML
 * attributes: initial text, floating hint, input type, line count, a length limit, an error
 * message and whether the field can be edited. Every constructor runs bindView, which inflates the
 * layout, finds the field and then applies the attributes, so txtValue and mTxtInputLayout are set
 * before any public method dereferences them with !!. Text watchers and validators are attached
 * straight to the inner field, and the error state is read back from the layout.
 */
package lib.fenbetec.fieldservice.widget

import android.content.Context
import android.support.design.widget.TextInputLayout
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.EditText

import lib.fenbetec.fieldservice.validator.BaseWatcher

class LabelValueEditText : TextInputLayout {

    /**
     * Always points to this view itself once bindView has run.
     */
    internal var mTxtInputLayout: TextInputLayout? = null
    var txtValue: EditText? = null
        internal set

    fun getValueText() = txtValue!!.text.toString()
    fun setValueText(text: String) {
        txtValue!!.setText(text)
    }

    constructor(context: Context) : super(context) {
        bindView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        bindView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        bindView(context, attrs)
    }

    private fun applyAttributeSet(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, lib.fenbetec.fieldservice.R.styleable.label_value_textview)
        val value = array.getString(lib.fenbetec.fieldservice.R.styleable.label_value_textview_android_text)
        val hint = array.getString(lib.fenbetec.fieldservice.R.styleable.label_value_textview_android_hint)
        val error = array.getString(lib.fenbetec.fieldservice.R.styleable.label_value_textview_lvt_error)
        // When no inputType is given, this uses multi-line text, combined with a single-line
        // maxLines default.
        val inputType = array.getInt(lib.fenbetec.fieldservice.R.styleable.label_value_textview_android_inputType, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        val maxLines = array.getInt(lib.fenbetec.fieldservice.R.styleable.label_value_textview_android_maxLines, 1)
        // The length limit falls back to an integer resource when the XML omits maxLength.
        val maxLength = array.getInt(lib.fenbetec.fieldservice.R.styleable.label_value_textview_android_maxLength, context.resources.getInteger(lib.fenbetec.fieldservice.R.integer.max_char_default))
        val editable = array.getBoolean(lib.fenbetec.fieldservice.R.styleable.label_value_textview_android_editable, true)
        txtValue!!.setText(value ?: "")
        mTxtInputLayout!!.hint = hint ?: ""
        txtValue!!.inputType = inputType
        txtValue!!.maxLines = maxLines
        // Replaces any filters set on the inflated field with a single length filter.
        txtValue!!.filters = arrayListOf<InputFilter>().apply {
            add(InputFilter.LengthFilter(maxLength))
        }.toTypedArray()
        // An empty error string counts as no error in isError.
        setErrorText(error ?: "")
        setEditable(editable)
        // Recycled only after every attribute has been read.
        array.recycle()
    }

    private fun bindView(context: Context, attrs: AttributeSet?) {
        // Inflation must come first so findViewById can find the field, and mTxtInputLayout must
        // be set before applyAttributeSet dereferences it.
        View.inflate(context, lib.fenbetec.fieldservice.R.layout.view_label_value_edit_text, this)
        txtValue = findViewById(lib.fenbetec.fieldservice.R.id.txt_value)
        mTxtInputLayout = this
        applyAttributeSet(context, attrs)
    }

    fun addTextWatcher(changeListener: TextChangeListener) {
        // BaseWatcher's own afterTextChanged runs before the listener is told, and the listener
        // receives this whole view rather than the inner EditText.
        txtValue!!.addTextChangedListener(object : BaseWatcher(this, null) {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                changeListener.onTextChanged(this@LabelValueEditText, editable)
            }
        })
    }

    fun addValidator(listener: BaseWatcher) {
        // Watchers accumulate: each call adds one more, and none are removed here.
        txtValue!!.addTextChangedListener(listener)
    }

    fun isError() = !TextUtils.isEmpty(mTxtInputLayout!!.error)

    fun removeHintTextInputLayout() {
        mTxtInputLayout!!.isHintEnabled = false
    }

    /**
     * Turns off click, focus and cursor together, so the field still shows its text but cannot
     * take focus; it stays enabled.
     */
    fun setEditable(isEditable: Boolean) {
        txtValue!!.isClickable = isEditable
        txtValue!!.isFocusable = isEditable
        txtValue!!.isFocusableInTouchMode = isEditable
        txtValue!!.isCursorVisible = isEditable
    }

    fun setErrorText(text: String) {
        mTxtInputLayout!!.error = text
    }

    fun setHintText(text: String) {
        // Sets the hint on the inner EditText, not the floating label that applyAttributeSet sets
        // on the layout.
        txtValue!!.hint = text
    }

    interface TextChangeListener {
        fun onTextChanged(view: View, value: Editable)
    }

}
