/*
 * A ViewPager that ignores touch, so pages change only when set from code. A nested Scroller
 * subclass fixes every animated scroll to a constant duration, and a private helper can put it
 * into ViewPager's mScroller field through reflection.
 */
package lib.fenbetec.fieldservice.widget

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller

class NonSwipeableViewPager : ViewPager {
    constructor(context: Context) : super(context){}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    /**
     * Returning false leaves every touch event to the child views, so a swipe never reaches the
     * pager.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    private fun setMyScroller() {
        try {
            val viewpager = ViewPager::class.java
            // Looked up on ViewPager itself, since getDeclaredField does not search subclasses;
            // any failure is only printed.
            val scroller = viewpager.getDeclaredField("mScroller")
            scroller.setAccessible(true)
            scroller.set(this, NonSwipeableViewPager(context).MyScroller(context))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    inner class MyScroller (context:Context): Scroller(context, DecelerateInterpolator() ) {
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // Ignore the requested duration and always scroll over a fixed 350 ms
            super.startScroll(startX, startY, dx, dy, 350)
        }
    }

}
