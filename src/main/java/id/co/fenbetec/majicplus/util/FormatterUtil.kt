/*
 * Converts between GangguanDto.StatusGangguan names and the localized labels in string resources,
 * in both directions, and records a TextInputLayout's error state. problemStatusToString turns a
 * name into its label and stringToProblemStatus turns a label back into a name. The two are
 * inverses only while the three label strings differ from one another, because the when blocks
 * take the first match.
 */
package id.co.fenbetec.majicplus.util

import android.content.Context
import android.support.design.widget.TextInputLayout

import fenbetec.magic.squash.model.response.gangguan.GangguanDto

import id.co.fenbetec.majicplus.R

import org.apache.commons.lang3.StringUtils

class FormatterUtil {
    companion object {
        /**
         * A null or blank status gives an empty string, a known name gives its resource text, and
         * any other value is returned unchanged.
         */
        fun problemStatusToString(context: Context, status: String?): String {
            if(StringUtils.isNotBlank(status)) {
                val resourceId : Int =
                    when(status){
                        GangguanDto.StatusGangguan.OPEN.name -> {
                            R.string.msg_status_open
                        }
                        GangguanDto.StatusGangguan.TEMPORARY.name -> {
                            R.string.msg_status_temporary
                        }
                        GangguanDto.StatusGangguan.CLOSED.name -> {
                            R.string.msg_status_close
                        }
                        else -> {
                            // The isNotBlank check above guarantees status is not null here, so
                            // the !! cannot throw.
                            return status!!
                        }
                    }
                return context.getString(resourceId)
            }
            return ""
        }

        /**
         * Labels are read through getString on each call, so they follow the current locale; input
         * that matches no label is returned unchanged.
         */
        fun stringToProblemStatus(context: Context, status: String): String {
            return when(status){
                context.getString(R.string.msg_status_open)->{
                    GangguanDto.StatusGangguan.OPEN.name
                }
                context.getString(R.string.msg_status_temporary)->{
                    GangguanDto.StatusGangguan.TEMPORARY.name
                }
                context.getString(R.string.msg_status_close)->{
                    GangguanDto.StatusGangguan.CLOSED.name
                }
                else -> {
                    return status
                }
            }
        }
    }

    /**
     * Unlike the companion helpers, this is an instance method, so callers need a FormatterUtil
     * object. It sets the view's tag to true when error is null, which marks the field as free of
     * errors.
     */
    fun setInputLayoutError(v: TextInputLayout, error: String?) {
        v.setError(error)
        v.setTag(error == null)
    }
}
