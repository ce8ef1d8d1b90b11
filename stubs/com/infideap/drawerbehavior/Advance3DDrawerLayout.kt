// Stand-in for drawerbehavior's Advance3DDrawerLayout (com.infideap.drawerbehavior, not served here): a
// plain DrawerLayout that keeps the scale, corner radius and elevation given for each drawer gravity,
// without the 3D effect.
package com.infideap.drawerbehavior

import android.content.Context
import android.util.AttributeSet
import androidx.drawerlayout.widget.DrawerLayout

class Advance3DDrawerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DrawerLayout(context, attrs) {
    private val viewScales = HashMap<Int, Float>()
    private val radii = HashMap<Int, Float>()
    private val viewElevations = HashMap<Int, Float>()

    fun setViewScale(gravity: Int, percentage: Float) {
        viewScales[gravity] = percentage
    }

    fun setRadius(gravity: Int, radius: Float) {
        radii[gravity] = radius
    }

    fun setViewElevation(gravity: Int, elevation: Float) {
        viewElevations[gravity] = elevation
    }
}
