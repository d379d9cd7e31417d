/*
 * Calendar decorator that sets the selector_calendar drawable as the selection background.
 * shouldDecorate returns true for every day, including null, so every day cell gets it.
 */
package id.co.fenbetec.majicplus.decoration

import android.content.Context

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

import id.co.fenbetec.majicplus.R

class SelectionDecoration (val context: Context) : DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay?) = true

    override fun decorate(view: DayViewFacade?) {
        view?.setSelectionDrawable(context.resources.getDrawable(R.drawable.selector_calendar))
    }
}
