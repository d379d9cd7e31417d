/*
 * Calendar decorator that colours the text of Sundays red, but only for Sundays on or after a
 * cutoff date. The default cutoff is the moment the decorator is built.
 */
package id.co.fenbetec.majicplus.decoration

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.style.ForegroundColorSpan

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

import id.co.fenbetec.majicplus.R

import java.util.Calendar
import java.util.Date

class SundayDecoration(val context: Context, val date: Date = Calendar.getInstance().time) : DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay?): Boolean {
        val weekday = day?.calendar?.get(Calendar.DAY_OF_WEEK)
        // A null day is never decorated. The >= uses Date.compareTo, so a Sunday dated exactly at
        // the cutoff still qualifies.
        return day != null && weekday == Calendar.SUNDAY && day.date >= date
    }

    override fun decorate(view: DayViewFacade?) {
        view?.addSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)))
    }
}
